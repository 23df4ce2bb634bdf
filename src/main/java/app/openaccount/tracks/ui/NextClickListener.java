/*
 * Click handler for the next button that reports step 13 to the fragment's host listener, and does
 * nothing while that listener is null.
 */
package app.openaccount.tracks.ui;

import android.view.View;

public class NextClickListener implements View.OnClickListener {
    public final ChooseTrackFragment fragment;

    public NextClickListener(ChooseTrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onStepChanged(13);
        }
    }
}
