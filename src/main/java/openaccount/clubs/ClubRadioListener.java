/*
 * Forwards check-box changes on a club card to the card's Listener, when one is set, through
 * onRadioChanged.
 */
package openaccount.clubs;

import android.widget.CompoundButton;

public class ClubRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final ClubCardView cardView;
    public ClubRadioListener(final ClubCardView view) {
        cardView = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (ClubCardView.listenerOf(cardView) != null) {
            ClubCardView.listenerOf(cardView).onRadioChanged(cardView);
        }
    }
}
