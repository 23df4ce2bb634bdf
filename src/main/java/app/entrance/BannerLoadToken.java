package app.entrance;

// Empty marker type taken by BannersViewModel.BannersLoadCallback's constructor
public class BannerLoadToken {
}
