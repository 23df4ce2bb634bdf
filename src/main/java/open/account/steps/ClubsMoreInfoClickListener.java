/*
 * Forwards a tap on the clubs screen's logo image to the fragment's listener as onMoreInfoClicked,
 * and ignores it while that listener is null.
 */
package open.account.steps;

import android.view.View;

public class ClubsMoreInfoClickListener implements View.OnClickListener {

    public final OpenAccountClubsFragment fragment;

    public ClubsMoreInfoClickListener(OpenAccountClubsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        if (fragment.listener !=null) {
            fragment.listener.onMoreInfoClicked();
        }
    }
}
