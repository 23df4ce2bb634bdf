package app.openaccount.tracks;

import android.widget.CompoundButton;

import app.openaccount.tracks.ui.ChooseTrackFragment;

import com.evnenix.R;

/**
 * Listener which is called when the radio state changes.
 */
public class OnRadioCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Reference to host card view.
     */
    public final TrackCardView cardView;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Fires on every state change, including setRadioState calls. The listener must be a
        // ChooseTrackFragment, or the cast throws. Only checking logs an event; the card is reported
        // called on both check and uncheck.
        if (TrackCardView.getListener(cardView) != null) {
            TrackCardView.TrackCardListener listener = TrackCardView.getListener(cardView);
            TrackCardView card = cardView;
            ChooseTrackFragment fragment = (ChooseTrackFragment) listener;
            if (b) fragment.trackEvent(fragment.getString(R.string.open_account_track_category_choose_bank_tracks),
                            fragment.getString(R.string.open_account_track_action_radio),
                            card.getViewModel().name);
            fragment.onTrackCardClicked(card);
        }
    }

    /**
     * Standard c'tor.
     *
     * @param cardView reference to host card view.
     */
    public OnRadioCheckedChangeListener(TrackCardView cardView) {
        this.cardView = cardView;
    }
}
