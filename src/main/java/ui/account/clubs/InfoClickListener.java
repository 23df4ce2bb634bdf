/*
 * Forwards close-button taps from ClubsFragment to the host's onMoreInfoClicked, doing nothing
 * once onDetach has cleared the listener.
 */
package ui.account.clubs;

import android.view.View;

public class InfoClickListener implements View.OnClickListener{
    public final ClubsFragment fragment;

    public InfoClickListener(ClubsFragment clubsFragment) {
        this.fragment = clubsFragment;
    }

    @Override
    public void onClick(View v) {

        if(this.fragment.listener != null){
            this.fragment.listener.onMoreInfoClicked();
        }

    }
}
