/*
 * Handles taps on a club card's "more info" link. When the card has a Listener, it sends an
 * analytics event named with the card's title, then passes the card's model to onItemClicked.
 */
package openaccount.clubs;

import android.view.View;

import app.session.AnalyticsTracker;

import com.evnenix.R;

public class ClubMoreInfoListener implements View.OnClickListener {
    public final ClubCardView cardView;
    public ClubMoreInfoListener(final ClubCardView view) {
        cardView = view;
    }
    @Override
    public void onClick(View v) {
        // Without a listener, the tap is ignored and no analytics event is sent.
        if (ClubCardView.listenerOf(cardView) != null) {
            AnalyticsTracker.getInstance().sendEvent(cardView.getContext().getString(R.string.open_account_track_category_clubs),
                    cardView.getContext().getString(R.string.open_account_track_action_link),
                    cardView.getContext().getString(R.string.open_account_track_name_more_info,
                            ClubCardView.viewModelOf(cardView).title),
                    0f);
            ClubCardView.listenerOf(cardView).onItemClicked(ClubCardView.viewModelOf(cardView));
        }
    }
}
