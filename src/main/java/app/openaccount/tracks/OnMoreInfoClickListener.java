/*
 * Handles taps on a track card's more-info text. It logs a tracking event with the track's name
 * and opens RalviLixTracksMoreInfoActivity, passing the track items and a window size of 800. The
 * activity is started through the card's listener, which must be a ChooseTrackFragment, so the
 * result with request code 55 goes back to that fragment.
 */
package app.openaccount.tracks;

import android.content.Intent;
import android.view.View;

import app.openaccount.tracks.ui.ChooseTrackFragment;

import com.evnenix.R;
import com.ralvilix.data.open_account.cms_data.OACMSTracksData;
import com.ralvilix.ui.main.open_account_steps.tracks.RalviLixTracksMoreInfoActivity;

/**
 * Listener which is called when the more info text view is clicked.
 */
public class OnMoreInfoClickListener implements View.OnClickListener {

    /**
     * Reference to host card view.
     */
    public final TrackCardView cardView;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        // A card with no listener set ignores the tap entirely.
        if (TrackCardView.getListener(cardView) != null) {
            TrackCardView.TrackCardListener listener = TrackCardView.getListener(cardView);
            TrackViewModel model = TrackCardView.getViewModel(cardView);
            // The listener interface is empty, so the code casts to ChooseTrackFragment to reach
            // its methods; a listener of any other type throws ClassCastException.
            ChooseTrackFragment fragment = (ChooseTrackFragment) listener;
            fragment.trackEvent(fragment.getString(R.string.open_account_track_category_choose_bank_tracks),
                    fragment.getString(R.string.open_account_track_action_link),
                    fragment.getString(R.string.open_account_track_name_bank_track_more_info, model.name));
            OACMSTracksData.Tracks.Items items = model.items;
            Intent intent = new Intent(fragment.getActivity(), RalviLixTracksMoreInfoActivity.class);
            intent.putExtra("TRACKS_DATA_PARAMS_BUNDLE_KEY", items);
            // OpenAccountSlideUpActivity reads this same key as its frame height, with 1600 as its
            // default.
            intent.putExtra("WINDOW_SIZE_BUNDLE_KEY", 800);
            // Starting from the fragment rather than its activity sends onActivityResult for code
            // 55 to the fragment.
            fragment.startActivityForResult(intent, 55);
        }
    }

    /**
     * Standard c'tor.
     *
     * @param cardView reference to host card view.
     */
    public OnMoreInfoClickListener(TrackCardView cardView) {
        this.cardView = cardView;
    }
}
