/*
 * Collects OTP input in two phases, chosen by state the platform sets between calls. Until
 * setGeneratedOtp supplies a format and a target, promiseInput resolves with a target selection.
 * It picks the only entry of mPossibleTargets directly, or otherwise asks the user through a list
 * dialog. Once both are set, it describes the format and opens either a QR dialog or a text entry
 * dialog, and the entered value becomes an OTP submission. Cancelling text entry asks whether to
 * resend: yes becomes a resend request and no becomes a cancel control request. Each call stores a
 * new promise in a field that every dialog callback completes.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.OtpFormat;
import com.ts.mobile.sdk.OtpFormatExternal;
import com.ts.mobile.sdk.OtpFormatNumeric;
import com.ts.mobile.sdk.OtpFormatQr;
import com.ts.mobile.sdk.OtpInput;
import com.ts.mobile.sdk.OtpInputOtpSubmission;
import com.ts.mobile.sdk.OtpInputRequestResend;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.common.QrDialog;

import java.util.List;

/**
 * UI for OTP authenticator
 */
public class OTPAuthenticatorSession
    extends ATextualAuthenticatorSession<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>
    implements UIAuthenticatorSessionOtp {

    public static final String TAG = OTPAuthenticatorSession.class.getName();

    /**
     * Event listener for OTP target selection or the cancel option.
     *
     * <p>A cancel event will terminate authentication without any next steps.</p>
     *
     * @see #onTargetSelected(OtpTarget)
     */
    private interface OnOTPTargetSelectionListener {
        /**
         * Should be called when a target has been selected.
         *
         * @param target
         *     The target object
         */
        void onTargetSelected(OtpTarget target);

        /**
         * Should be called if the user cancels the authentication.
         */
        void onCancelSelected();
    }

    /**
     * Event listener for OTP resend or cancel option.
     */
    private interface OnOTPResendRequestListener {
        /**
         * A resend request event is fired if the user selects yes in this dialog.
         */
        void onYesSelected();

        /**
         * A cancel event is fired if the user selects no in this dialog.
         */
        void onNoSelected();
    }

    /**
     * Set together with mCurrentTarget by setGeneratedOtp. While either is null, promiseInput asks
     * for a target instead of an OTP.
     */
    public OtpFormat mCurrentFormat;
    public OtpTarget mCurrentTarget;
    public List<OtpTarget> mPossibleTargets;
    /**
     * Replaced on every promiseInput call. The dialog callbacks read this field when they fire, so
     * a dialog left open across a later call completes the newer promise.
     */
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> promise;

    /**
     * The dialog cannot be cancelled, so the user leaves it only through its two buttons, each
     * mapped to one listener call.
     */
    private void showOTPResendQuestion(final OnOTPResendRequestListener _listener) {
        new AlertDialog.Builder(getView().getContext())
            .setTitle("Resend OTP")
            .setMessage("Would you like to resend the OTP?")
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    _listener.onYesSelected();
                }
            })
            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    _listener.onNoSelected();
                }
            })
            .setCancelable(false)
            .show();
    }

    private void showOTPTargetsSelectionMenu(final List<OtpTarget> possibleTargets,
        final OnOTPTargetSelectionListener _listener) {

        // Each label joins the channel's enum name and the target's description with ": ". Labels
        // keep list order, so the tapped index maps straight back to possibleTargets.
        CharSequence[] choiceItems = new CharSequence[possibleTargets.size()];

        for (int i = 0; i < possibleTargets.size(); i++) {
            OtpTarget target = possibleTargets.get(i);
            choiceItems[i] = target.getChannel().name() + ": " + target.getDescription();
        }

        // The dialog cannot be cancelled, so it closes only when a target is chosen or cancel is
        // pressed. With an empty list, only the cancel button is offered.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getView().getContext())
            .setTitle("Select OTP Target")
            .setItems(choiceItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    _listener.onTargetSelected(possibleTargets.get(which));
                }
            })
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    _listener.onCancelSelected();
                }
            })
            .setCancelable(false);

        dialogBuilder.show();
    }

    /**
     * Constructor for OTPAuthenticatorSession
     *
     * @param baseRichView
     *     View in which display will be shown
     * @param possibleTargets
     *     Possible target for OTP
     */
    public OTPAuthenticatorSession(
        ViewGroup baseRichView, List<OtpTarget> possibleTargets) {
        super(baseRichView);
        mPossibleTargets = possibleTargets;
    }

    @Override
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void>
    promiseInput() {

        promise = new PromiseFuture<>();

        if (mCurrentFormat == null || mCurrentTarget == null) {
            // A single possible target is chosen without any dialog, while zero or several targets
            // go to the menu.
            if (mPossibleTargets.size() == 1) {
                promise.complete(InputOrControlResponse.createInputResponse(
                    TargetBasedAuthenticatorInput
                        .<OtpInput, OtpTarget>createTargetSelectionRequest(
                            mPossibleTargets.get(0))));
            } else {
                showOTPTargetsSelectionMenu(mPossibleTargets,
                    new OnOTPTargetSelectionListener() {
                        @Override
                        public void onTargetSelected(OtpTarget target) {
                            promise.complete(InputOrControlResponse.createInputResponse(
                                TargetBasedAuthenticatorInput
                                    .<OtpInput, OtpTarget>createTargetSelectionRequest(
                                        target)));
                        }

                        @Override
                        public void onCancelSelected() {
                            ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, promise);
                        }
                    });
            }

        } else {
            boolean showQrMenu = false;
            // Builds a label from the runtime class name by removing the two fixed substrings. For
            // example, a class named OtpFormatNumericJsToJavaProxy becomes Numeric.
            String otpFormatDescription =
                mCurrentFormat.getClass().getSimpleName()
                    .replace("OtpFormat", "")
                    .replace("JsToJavaProxy", "");

            if (mCurrentFormat instanceof OtpFormatNumeric) {
                OtpFormatNumeric numericOtpFormat = (OtpFormatNumeric) mCurrentFormat;
                // Numeric formats add their length, for example "Numeric with length 6", and
                // external formats add the string form of their data. QR formats keep the bare
                // label and switch to the QR dialog.
                otpFormatDescription = ViewUtils.buildTwoStrings(otpFormatDescription, " with length ")
                    .append(numericOtpFormat.getOtpLength()).toString();
            } else if (mCurrentFormat instanceof OtpFormatExternal) {
                OtpFormatExternal externalOtpFormat = (OtpFormatExternal) mCurrentFormat;
                otpFormatDescription =
                    ViewUtils.buildTwoStrings(otpFormatDescription, " with data ")
                        .append(externalOtpFormat.getData().toString()).toString();
            } else if (mCurrentFormat instanceof OtpFormatQr) {
                showQrMenu = true;
            }

            if (showQrMenu) {
                new QrDialog(getView(), otpFormatDescription, new QrDialog.QrDialogListener() {
                    @Override
                    public void onComplete(byte[] in) {
                        // The scanned bytes are decoded with the platform default charset and
                        // submitted as the OTP.
                        String otpSubmission = new String(in);
                        OTPAuthenticatorSession.this.promise.complete(
                            InputOrControlResponse.createInputResponse(
                                TargetBasedAuthenticatorInput.<OtpInput, OtpTarget>createAuthenticatorInput(
                                    OtpInputOtpSubmission.createOtpSubmission(otpSubmission))));
                    }

                    @Override
                    public void onCancel() {
                        ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator,
                            OTPAuthenticatorSession.this.promise);
                    }
                });
            } else {
                // The builder from the base class is stored in dialogBuilder, given the format
                // line as its message, and shown.
                dialogBuilder = getInputForTextualAuthenticatorBuilder(AuthenticatorType.Otp, new OnInputTextListener() {
                    @Override
                    public void onSecretSubmitted(String secret) {
                        OTPAuthenticatorSession.this.promise.complete(InputOrControlResponse
                            .createInputResponse(
                                TargetBasedAuthenticatorInput
                                    .<OtpInput, OtpTarget>createAuthenticatorInput(
                                        OtpInputOtpSubmission.createOtpSubmission(secret))));
                    }

                    @Override
                    public void onCancelSelected() {
                        // Cancelling text entry does not end the session directly. The user is
                        // asked whether to resend, and only a no becomes a CancelAuthenticator
                        // request.
                        showOTPResendQuestion(new OnOTPResendRequestListener() {
                            @Override
                            public void onYesSelected() {
                                OTPAuthenticatorSession.this.promise.complete(InputOrControlResponse
                                    .createInputResponse(
                                        TargetBasedAuthenticatorInput
                                            .<OtpInput, OtpTarget>createAuthenticatorInput(
                                                OtpInputRequestResend
                                                    .createOtpResendRequest())));
                            }

                            @Override
                            public void onNoSelected() {
                                ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator,
                                    OTPAuthenticatorSession.this.promise);
                            }
                        });
                    }
                }).setMessage("Format: " + otpFormatDescription).show();
            }
        }
        // Returned at once, and completed later from a dialog callback. When a single target was
        // chosen automatically, it is already complete.
        return this.promise;
    }

    /**
     * Used by platform
     *
     * @param possibleTargets
     *     Possible target for OTP
     */
    public void setAvailableTargets(List<OtpTarget> possibleTargets) {
        // Read by the next promiseInput call that still lacks a format or a target.
        mPossibleTargets = possibleTargets;
    }

    /**
     * Used by platform
     *
     * @param format
     *     OTP format object
     * @param target
     *     Target for OTP
     */
    public void setGeneratedOtp(OtpFormat format, OtpTarget target) {
        // Once both values are non-null, promiseInput asks for the OTP itself rather than a
        // target.
        mCurrentFormat = format;
        mCurrentTarget = target;
    }
}
