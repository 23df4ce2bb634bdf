/*
 * Click handler for the title text that tells the chosen-track fragment's host to continue, and
 * does nothing while the fragment has no listener, as before attach or after detach.
 */
package app.openaccount.tracks.ui;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final ChooseTrackFragment fragment;

    public ConfirmClickListener(ChooseTrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ChooseTrackFragment.getListener(fragment) != null) {
            ChooseTrackFragment.getListener(fragment).onContinue();
        }
    }
}
