/*
 * Runs a face capture session by attaching a FaceAuthenticatorView to the hosting view group
 * between startSession and endSession and routing its callbacks to the input future. promiseInput
 * creates a fresh future on each call. A finished acquisition completes it with an input response,
 * while cancel or an acknowledged error completes it with a CancelAuthenticator control request.
 * setInputStep hands each step's acquisition challenges to the view. promiseInput must run before
 * the view reports anything, since the callbacks use mPromiseResult directly.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.CameraAcquisitionStepDescription;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

/**
 * Session that shows a {@link FaceAuthenticatorView} on the hosting view group while it is active.
 */
public class FaceAuthenticatorSession
        extends AMultiInputAuthenticationSessionBase<CameraInputResponse, CameraAcquisitionStepDescription>
        implements FaceAuthenticatorView.Listener {
    public FaceAuthenticatorView mFaceView;
    public PromiseFuture<InputOrControlResponse<CameraInputResponse>, Void> mPromiseResult;
    public AlertDialog mErrorDialog;

    public FaceAuthenticatorSession(final ViewGroup view) {
        super(view);
        // Created once and reused for every session of this instance.
        mFaceView = new FaceAuthenticatorView(view.getContext());
        mFaceView.setListener(this);
    }

    @Override
    public void endSession() {
        super.endSession();

        // Removes the view only if this host is its parent, so a repeated endSession or a view
        // attached elsewhere is left alone.
        if (mFaceView.getParent() != null && getView() == mFaceView.getParent()) {
            getView().removeView(mFaceView);
        }
    }

    @Override
    public void onAcquisitionComplete(final CameraInputResponse response) {
        mPromiseResult.complete(InputOrControlResponse.createInputResponse(response));
    }

    @Override
    public void onAcquisitionError(final Throwable error) {
        // At most one error dialog at a time; errors arriving while it shows are dropped.
        if (mErrorDialog == null) {
            mErrorDialog = new AlertDialog.Builder(getView().getContext())
                    .setCancelable(false)
                    .setTitle("Image Acquisition")
                    .setMessage("Received an error report: " + error.getMessage())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Cleared first so a later error can open a new dialog.
                            mErrorDialog = null;
                            ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, mPromiseResult);
                        }
                    }).show();
        }
    }

    @Override
    public void onCancelClicked() {
        ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, mPromiseResult);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<CameraInputResponse>, Void> promiseInput() {
        // Replaces any earlier future, which then receives no further callbacks.
        mPromiseResult = new PromiseFuture<>();
        return mPromiseResult;
    }

    @Override
    public void setInputStep(final Integer integer, final Integer integer2, final CameraAcquisitionStepDescription stepDescription) {
        // Only the challenges are used; the two step numbers are ignored.
        mFaceView.setAcquisitionChallenges(stepDescription.getAcquisitionChallenges());
    }

    @Override
    public void startSession(final AuthenticatorDescription description,
                             final AuthenticatorSessionMode mode,
                             final PolicyAction action,
                             final Map<String, Object> clientContext) {

        super.startSession(description, mode, action, clientContext);

        // endSession must run before the next startSession, because ViewGroup.addView throws when
        // mFaceView still has a parent.
        getView().addView(mFaceView);
    }
}
