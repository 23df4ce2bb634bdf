/*
 * Queues an error for the activity's header: on run, it turns off the header's back-button mode
 * and then shows the given network result as the error message.
 */
package com.evnenix.ui.signatures.fragments;

import app.network.result.NetworkResult;

import com.evnenix.ui.signatures.extend_validity.SignaturesExtendValidityActivity;

public class ShowErrorRunnable implements Runnable {

    public final SignaturesExtendValidityActivity activity;
    public final NetworkResult errorMessage;

    public ShowErrorRunnable(final SignaturesExtendValidityActivity activity, final NetworkResult errorMessage) {
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        // Back-button mode is switched off before the error message is set.
        SignaturesExtendValidityActivity.getFibiHeader(this.activity).setIsBackButton(false);
        SignaturesExtendValidityActivity.getFibiHeader(this.activity).setErrorMessage(this.errorMessage);
    }
}
