/*
 * Holds an activity and a visibility flag so that the header change can be queued as a Runnable
 * and applied later.
 */
package com.evnenix.ui.signatures.fragments;

import com.evnenix.ui.signatures.extend_validity.SignaturesExtendValidityActivity;

/**
 * Runnable to switch the progress bar visibility in the activity's header view
 */
public class ProgressBarRunnable implements Runnable {
    public final SignaturesExtendValidityActivity activity;
    public final boolean progressBarVisible;

    public ProgressBarRunnable(final SignaturesExtendValidityActivity activity, final boolean progressBarVisible) {
        this.activity = activity;
        this.progressBarVisible = progressBarVisible;
    }

    @Override
    public void run() {
        // Looks up the header through the activity's static accessor when run() executes, not when
        // the object is built.
        SignaturesExtendValidityActivity.getFibiHeader(this.activity).setProgressBarVisibility(this.progressBarVisible);
    }
}
