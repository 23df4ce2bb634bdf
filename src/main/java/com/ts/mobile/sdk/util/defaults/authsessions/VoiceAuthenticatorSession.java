package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import com.ts.mobile.sdk.AudioAcquisitionStepDescription;
import com.ts.mobile.sdk.AudioInputResponse;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.control.AudioInputController;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Default voice session: records one sample with the AudioInputController and answers with it.
 */
public class VoiceAuthenticatorSession
        extends AMultiInputAuthenticationSessionBase<AudioInputResponse, AudioAcquisitionStepDescription> {

    public AudioInputController mController;

    public VoiceAuthenticatorSession(ViewGroup view) {
        super(view);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<AudioInputResponse>, Void> promiseInput() {
        final PromiseFuture<InputOrControlResponse<AudioInputResponse>, Void> result = new PromiseFuture<>();
        mController = new AudioInputController(getView().getContext());
        mController.setListener(new AudioInputController.Listener() {
            @Override
            public void onResponseCollected(AudioInputResponse response) {
                mController.endSampling();
                result.complete(InputOrControlResponse.createInputResponse(response));
            }

            @Override
            public void onResponseCollectionError(Throwable throwable) {
                mController.endSampling();
            }

            @Override
            public void onStartedSampling() {
            }
        });
        mController.startSampling();
        return result;
    }

    @Override
    public void endSession() {
        super.endSession();
        if (mController != null) {
            mController.endSampling();
        }
    }
}
