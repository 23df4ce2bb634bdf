/*
 * Shows a pattern-drawing grid inside the session's view and reports the drawn pattern, or a
 * cancel, through the promise from promiseInput. The constructor inflates the layout and wires the
 * cancel button. startSession attaches the layout and sets the grid size and listener, and
 * endSession detaches it. A finished drawing and a cancel both pass through complete, which hands
 * out at most one response per promiseInput call. Invalid-input errors are handled here by marking
 * the pattern wrong and resuming with the default recovery.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PatternInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.control.PatternInputView;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.sdk.R;

import java.util.List;
import java.util.Map;

/**
 * UI for pattern authentication
 */
public class PatternAuthenticatorSession extends AAuthenticatorSessionBase<PatternInput>
                                         implements PatternInputView.Listener {

    public static final String TAG = PatternAuthenticatorSession.class.getName();
    /**
     * Non-null only between promiseInput and the first response, because complete() clears it.
     */
    public PromiseFuture<InputOrControlResponse<PatternInput>,Void> mPromiseResult;

    public View mRootView;
    public PatternInputView mPatternView;
    public Integer gridHeight;
    public Integer gridWidth;

    public PatternAuthenticatorSession(ViewGroup baseRichView, Integer gridWidth, Integer gridHeight) {
        super(baseRichView);
        this.gridHeight = gridHeight;
        this.gridWidth = gridWidth;
        mRootView = LayoutInflater.from(baseRichView.getContext()).inflate(R.layout.uihandler_pattern_auth, null);
        mPatternView = mRootView.findViewById(R.id.pattern_input_view);
        mRootView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete(InputOrControlResponse
                        .<PatternInput>createControlResponse(
                                ControlRequest.create(ControlRequestType.CancelAuthenticator)
                        ));
            }
        });
        LinearLayout patternContainerView = mRootView.findViewById(R.id.pattern_container_view);
        if (patternContainerView != null) {
            // The accessibility string receives the height, then the width, as its format
            // arguments.
            patternContainerView.setContentDescription(baseRichView.getContext().getString(
                R.string.ts_authenticator_pattern_accessibility_description, gridHeight, gridWidth));
        }

    }

    private boolean complete(final InputOrControlResponse<PatternInput> response) {
        // The field is cleared before posting. A second drawing or cancel that arrives before the
        // next promiseInput is then logged and dropped, and the method returns false.
        final PromiseFuture<InputOrControlResponse<PatternInput>, Void> temp = mPromiseResult;
        if (temp != null) {
            mPromiseResult = null;
            // Posting to the root view's queue delivers the result after the current touch or
            // click handler has returned.
            this.mRootView.post(new Runnable() {
                @Override
                public void run() {
                    temp.complete(response);
                }
            });

            return true;
        } else {
            Log.d(TAG, "complete() stopped due to promise being null.");
        }

        return false;
    }

    @Override
    public void endSession() {
        super.endSession();
        // Removes the root view only if it is attached, so ending a session that never started, or
        // ending it twice, does nothing here.
        if (this.mRootView.getParent() != null) {
            this.getView().removeView(this.mRootView);
        }
    }

    @Override
    public void onDrawingComplete(PatternInputView view, PatternInputView.Result result) {
        // The grid shows the correct state only when the pattern was actually delivered. A drawing
        // with no pending promise leaves the display unchanged.
        if (complete(InputOrControlResponse.createInputResponse(PatternInput.create(result.getPattern())))) {
            mPatternView.setDisplayMode(PatternInputView.DisplayMode.Correct);
        }
    }

    @Override
    public void onStartedPattern(PatternInputView view) {

    }

    @Override
    public PromiseFuture<InputOrControlResponse<PatternInput>, Void> promiseInput() {
        mPromiseResult = new PromiseFuture<>();

        return mPromiseResult;
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error, List<AuthenticationErrorRecovery> possibleActions, AuthenticationErrorRecovery defaultAction) {
        // Invalid input is recovered without any prompt: the grid shows the wrong state and the
        // returned promise is already completed with defaultAction.
        if (error.getErrorCode() == AuthenticationErrorCode.InvalidInput) {
            PromiseFuture<AuthenticationErrorRecovery, Void> promise = new PromiseFuture<>();

            mPatternView.setDisplayMode(PatternInputView.DisplayMode.Wrong);

            promise.complete(defaultAction);

            return promise;
        } else {
            return super.promiseRecoveryForError(error, possibleActions, defaultAction);
        }
    }

    @Override
    public void startSession(AuthenticatorDescription authenticator, AuthenticatorSessionMode authenticatorSessionMode, PolicyAction policyAction, Map<String, Object> options) {
        super.startSession(authenticator, authenticatorSessionMode, policyAction, options);
        // Adding a view that already has a parent throws, so each startSession needs an endSession
        // before the next one. The grid dimensions and this listener are set before build() is
        // called.
        this.getView().addView(mRootView);
        mPatternView.setDotsVertical(this.gridHeight);
        mPatternView.setDotsHorizontal(this.gridWidth);
        mPatternView.setListener(this);
        mPatternView.build();
    }
}
