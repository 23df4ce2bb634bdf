/*
 * Holds a CMS track item together with the strings shown on its card. The item's id goes into
 * title, its title into name and its subtitle into description. selected starts false.
 */
package app.openaccount.tracks;

import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

/**
 * ViewModel class to be bound in {@link TrackCardView}.
 */
public class TrackViewModel {

    public boolean selected = false;
    public OACMSTracksData.Tracks.Items items;
    public String title;
    public String name;
    public String description;

    public TrackViewModel(OACMSTracksData.Tracks.Items items) {
        this.items = items;
        this.title = items.getId();
        this.name = items.getTitle();
        this.description = items.getSubtitle();
    }
}
