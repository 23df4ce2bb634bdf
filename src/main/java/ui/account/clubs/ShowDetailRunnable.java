/*
 * Task that ClubsFragment.onCreateView posts; when it runs, it passes that fragment's current
 * clubItem to showDetail.
 */
package ui.account.clubs;

public class ShowDetailRunnable implements Runnable{
    public final ClubsFragment fragment;

    public ShowDetailRunnable(ClubsFragment clubsFragment) {
        this.fragment = clubsFragment;
    }

    @Override
    public void run() {
        this.fragment.showDetail(this.fragment.clubItem);
    }
}
