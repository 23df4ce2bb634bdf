/*
 * Drives a TOTP code-generation session through Android dialogs shown on the view given to the
 * constructor. startSession keeps the session services and starts generation. Codes then arrive
 * through setTotpCode, which builds one dialog on first use and afterwards only refreshes its
 * text; that dialog's OK button finishes the session. When a challenge is needed,
 * promiseChallengeInput asks for text or QR and passes its promise to the chosen input dialog.
 * That dialog completes the promise with the challenge or with an AbortAuthentication control
 * request.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TotpChallengeInput;
import com.ts.mobile.sdk.TotpGenerationSessionServices;
import com.ts.mobile.sdk.UITotpGenerationSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.common.QrDialog;

import java.util.Locale;
import java.util.Map;

public class TotpGenerationSession implements UITotpGenerationSession {

    public static final String TAG = TotpGenerationSession.class.getName();

    // data
    public String mMessage;

    // state
    public TextView mTextView;
    /**
     * Kept so the code dialog's OK button can call finishSession long after startSession has
     * returned.
     */
    public TotpGenerationSessionServices mSessionServices;

    public ViewGroup mRootView;

    public TotpGenerationSession(ViewGroup rootView) {
        mRootView = rootView;
    }

    @Override
    public void startSession(TotpGenerationSessionServices sessionServices, PolicyAction policyToExecute, Map<String, Object> profile) {
        // Stored before generation starts, so the services are in place for the code dialog's OK
        // button.
        mSessionServices = sessionServices;
        sessionServices.startCodeGeneration();
    }

    private void showTextualChallengeInputDialog(final PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> challengePromise) {

        final EditText input = new EditText(mRootView.getContext());
        input.setHint("challenge");
        // Not cancelable, so back or an outside touch cannot close it and leave the promise
        // unsettled; only OK or Cancel closes it.
        new AlertDialog.Builder(mRootView.getContext())
                .setTitle("TOTP")
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when OK is pressed; an empty field yields an empty
                        // challenge string.
                        challengePromise.complete(InputOrControlResponse.createInputResponse(TotpChallengeInput.create(input.getText().toString())));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.completeControlRequest(ControlRequestType.AbortAuthentication, challengePromise);
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void showQrChallengeInputDialog(final PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> challengePromise ) {

        new QrDialog(mRootView, "QR", new QrDialog.QrDialogListener() {
            @Override
            public void onComplete(byte[] message) {
                // Bytes are decoded with the platform default charset, unlike the scan session,
                // which Base64-encodes them.
                String challange = new String(message);
                challengePromise.complete(InputOrControlResponse.createInputResponse(TotpChallengeInput.create(challange)));
            }
            @Override
            public void onCancel() {
                ViewUtils.completeControlRequest(ControlRequestType.AbortAuthentication, challengePromise);
            }
        });
    }


    /**
     * Asks the user whether to enter the challenge as text or scan it as a QR code.
     */
    @Override
    public PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> promiseChallengeInput() {
        // One promise is returned now and handed to whichever follow-up dialog the user picks, so
        // it settles only after that second dialog; choosing Cancel here settles it at once with
        // AbortAuthentication.
        final PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> promise = new PromiseFuture<>();
        // Non-cancelable for the same reason as the textual dialog: one of the three buttons must
        // be pressed to move on.
        new AlertDialog.Builder(mRootView.getContext())
                .setTitle("TOTP")
                .setPositiveButton("Textual", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showTextualChallengeInputDialog(promise);
                    }
                })
                .setNeutralButton("QR", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showQrChallengeInputDialog(promise);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.completeControlRequest(ControlRequestType.AbortAuthentication, promise);
                    }
                })
                .setCancelable(false)
                .show();


        return promise;
    }

    @Override
    public void endSession() {
    }

    /**
     * Stores the message used as the title of the TOTP code dialog.
     */
    @Override
    public void setMessage(String message) {
        // Read only when the code dialog is first built, so a message set after the first
        // setTotpCode does not change the title.
        mMessage = message;
    }

    @Override
    public void setTotpCode(String totpCode, Integer period, Integer remainingTtl) {
        String.format("received TOTP code: %s, ttl: %d, remaining: %d", totpCode, period, remainingTtl);

        // The dialog is built on the first code only; later calls skip this block and just replace
        // the text in the same TextView.
        if (mTextView == null) {
            mTextView = new TextView(mRootView.getContext());
            mTextView.setGravity(Gravity.CENTER);

            // The title falls back to "TOTP" when no message was set.
            new AlertDialog.Builder(mRootView.getContext())
                    .setTitle(mMessage != null ? mMessage : "TOTP")
                    .setView(mTextView)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSessionServices.finishSession();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }

        // Locale.US fixes digit formatting, and %3d pads the remaining seconds to three places:
        // code "123456" with 7 seconds left shows "--- 123456 ---" above "(  7 seconds to change
        // )"; period is not shown.
        mTextView.setText(String.format(Locale.US, "--- %s ---\n(%3d seconds to change )", totpCode, remainingTtl));
    }
}
