/*
 * Shows a slide-up detail screen for one tracks item taken from the launching intent and handed to
 * a TrackDetailFragment, which the base class gets through createFragment. A retry from that
 * fragment slides the screen out instead of reloading it.
 */
package com.ralvilix.ui.main.open_account_steps.tracks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.openaccount.slideup.OpenAccountSlideUpActivity;
import app.openaccount.tracks.ui.TrackDetailFragment;

import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

public class RalviLixTracksMoreInfoActivity extends OpenAccountSlideUpActivity
        implements TrackDetailFragment.TrackDetailListener {

    /**
     * Stays null when the intent carries no extra under that key, and the fragment is then built
     * with null.
     */
    public OACMSTracksData.Tracks.Items tracksItem;

    @Override
    public Fragment createFragment() {
        return TrackDetailFragment.newInstance(tracksItem);
    }

    @Override
    public void onRetry() {
        slideOut(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The item must be read before the base class builds the fragment
        this.tracksItem = (OACMSTracksData.Tracks.Items) getIntent().getParcelableExtra("TRACKS_DATA_PARAMS_BUNDLE_KEY");

        super.onCreate(savedInstanceState);
    }

}
