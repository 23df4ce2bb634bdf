/*
 * Close-button handler that reports onRetry to TrackDetailFragment's host listener, and skips the
 * call while the fragment has no listener.
 */
package app.openaccount.tracks.ui;

import android.view.View;

public class TrackDetailBackListener implements View.OnClickListener {

    public final TrackDetailFragment fragment;

    public TrackDetailBackListener(TrackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (TrackDetailFragment.getListener(fragment) != null) {
            TrackDetailFragment.getListener(fragment).onRetry();
        }
    }
}
