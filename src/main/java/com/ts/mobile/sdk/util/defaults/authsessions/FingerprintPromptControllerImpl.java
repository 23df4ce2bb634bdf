/*
 * Drives a fingerprint dialog that is built from a custom layout and cannot be cancelled. The
 * builder is set up in the constructor and in setListener, and the dialog is created only on the
 * first show(). setListener must therefore come before that first show to take effect, and later
 * shows reuse the same dialog. setPrompt and setTitle look up text views inside the created
 * dialog, so show() must have run first or mDialog is null.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.sdk.R;

/**
 * Implementation of custom controller for biometric prompt.
 */
public class FingerprintPromptControllerImpl implements FingerprintPromptController {
    public static final String TAG = FingerprintPromptController.class.getName();
    public AlertDialog.Builder mBuilder;
    public AlertDialog mDialog;
    
    /**
     * Default constructor.
     *
     * @param context
     *     the current context.
     */
    @SuppressWarnings("deprecation")
    public FingerprintPromptControllerImpl(Context context) {
        mBuilder = new AlertDialog.Builder(context);
        // Together with setCanceledOnTouchOutside in show, this stops a back press or an outside
        // touch from closing the dialog.
        mBuilder.setCancelable(false);
        mBuilder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_fingerprint_touch, null));
    }

    @Override
    public void hide() {
        // Calling hide before any show does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void setListener(final FingerprintPromptControllerListener listener) {
        // The cancel button and a cancel of the dialog both report onCancel to the same listener.
        mBuilder.setNegativeButton(R.string._TS_fingerauth_button_cancel_text,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    listener.onCancel();
                }
            });
        mBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void setPrompt(String text, Boolean shouldDisplayError) {
        ViewUtils.computeConcatStrings("setPrompt:", text);
        TextView statusView = (TextView) mDialog.findViewById(R.id.fingerprint_status);
        statusView.setText(text);
        // A null shouldDisplayError throws on unboxing. True plays the shake animation on the
        // status text.
        if (shouldDisplayError) {
            statusView.startAnimation(AnimationUtils.loadAnimation(mBuilder.getContext(), R.anim.shake));
        }

    }

    @Override
    public void setTitle(String text) {
        ViewUtils.computeConcatStrings("setTitle: ", text);
        TextView descriptionView = (TextView) mDialog.findViewById(R.id.fingerprint_description);
        descriptionView.setText(text);
    }

    @Override
    public Boolean shouldReportOsLockAsSpecificError() {
        return false;
    }

    @Override
    public void show() {
        // The dialog is created once, and builder changes made after this point do not reach it.
        if (mDialog == null) {
            mDialog = mBuilder.create();
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.show();
    }
}
