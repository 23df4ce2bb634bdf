/*
 * Deferred task, posted from TrackDetailFragment.onCreateView, that shows the fragment's stored
 * track item in its child container when the view's message queue runs it.
 */
package app.openaccount.tracks.ui;

public class ShowTrackDetailRunnable implements Runnable {

    public final TrackDetailFragment fragment;

    public ShowTrackDetailRunnable(TrackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TrackDetailFragment.showTrackDetailIn(fragment, TrackDetailFragment.getTrackItem(fragment));
    }
}
