/*
 * Shows a single-field text dialog in one of two ways. getInputForTextualAuthenticator builds one
 * titled by the session mode for Password, Pincode or Otp, while getInputForTextualBuilder builds
 * one titled by a given subtitle for any type. Both show the dialog at once and store it with
 * setDialogBuilder, so the base endSession dismisses it. OK passes the field's text to the
 * listener, Cancel calls onCancelSelected, and the dialog cannot be cancelled any other way.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.InputResponseType;

/**
 * This base class asks for a single text secret by displaying an input field within
 * a dialog window on the view group provided in the constructor.
 */
public abstract class ATextualAuthenticatorSession<T extends InputResponseType> extends AAuthenticatorSessionBase<T> {


    public ATextualAuthenticatorSession(ViewGroup view) {
        super(view);
    }

    /**
     * Of all known authenticator types, this class only handles Password, Pincode and Otp.
     */
    public void getInputForTextualAuthenticator(final AuthenticatorType type, final OnInputTextListener listener) {
        // show() returns the created AlertDialog, which is stored so endSession can close it.
        setDialogBuilder(getInputForTextualAuthenticatorBuilder(type, listener).show());
    }

    /**
     * Returns the builder unshown; a caller that shows it directly must call setDialogBuilder
     * itself for endSession to close it.
     */
    public AlertDialog.Builder getInputForTextualAuthenticatorBuilder(final AuthenticatorType type, final OnInputTextListener _listener) {
        switch (type) {
            case Password:
            case Pincode:
            case Otp:
                final EditText editText = new EditText(getView().getContext());
                // By default the hint is the type name, for example "Pincode".
                editText.setHint(getInputHint(type));
                return new AlertDialog.Builder(getView().getContext())
                        .setTitle(getMode().name())
                        .setView(editText)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Read when OK is tapped, so the listener gets the final text,
                                // possibly empty.
                                final String secret = editText.getText().toString(); // Given input has been received, hand it to the listener
                                _listener.onSecretSubmitted(secret);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                _listener.onCancelSelected();
                            }
                        })
                        .setCancelable(false);
        }

        // Reached for every type outside the three handled cases.
        throw new UnsupportedOperationException("unhandled authenticator: " + type);
    }

    /**
     * Titled by the given subtitle rather than the mode, so it works before startSession has set a
     * mode.
     */
    public void getInputForTextualBuilder(String subtitle, final OnInputTextListener _listener) {
        final EditText editText = new EditText(getView().getContext());
        setDialogBuilder(new AlertDialog.Builder(getView().getContext())
                .setTitle(subtitle)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        final String secret = editText.getText().toString(); // Given input has been received, hand it to the listener
                        _listener.onSecretSubmitted(secret);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        _listener.onCancelSelected();
                    }
                })
                .setCancelable(false).show());
    }

    /**
     * Overridable; the default returns the enum name.
     */
    public String getInputHint(final AuthenticatorType type) {
        return type.name();
    }

    protected interface OnInputTextListener {
        void onSecretSubmitted(String secret);

        void onCancelSelected();
    }
}
