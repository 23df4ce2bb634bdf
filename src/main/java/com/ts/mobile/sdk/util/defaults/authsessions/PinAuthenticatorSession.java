/*
 * Asks for a PIN through the base class's text input flow, using a hint that names the expected
 * number of digits. The promise resolves with a PinInput for a submitted secret, or with a
 * CancelAuthenticator control request on cancel.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PinInput;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Locale;

/**
 * UI for PIN authenticator
 */
public class PinAuthenticatorSession extends ATextualAuthenticatorSession<PinInput> {

    public static final String TAG = PinAuthenticatorSession.class.getName();
    /**
     * Used only to build the input hint.
     */
    public int length;

    /**
     * Constructor
     *
     * @param baseRichView
     *     View in which display will be shown
     * @param length
     *     PIN length
     */
    public PinAuthenticatorSession(ViewGroup baseRichView, int length) {
        super(baseRichView);
        this.length = length;
    }

    @Override
    public String getInputHint(AuthenticatorType authenticatorType) {
        // Locale.US keeps the digit count in ASCII digits whatever the device locale. With length
        // 4 and the Pincode type, this yields "Pincode (4 digits)".
        return String.format(Locale.US, "%s (%d digits)", authenticatorType.name(), length);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<PinInput>, Void> promiseInput() {
        // A new promise for each call, completed from the listener callbacks below.
        final PromiseFuture<InputOrControlResponse<PinInput>, Void> result = new PromiseFuture<>();

        getInputForTextualAuthenticator(AuthenticatorType.Pincode, new OnInputTextListener() {
            @Override
            public void onSecretSubmitted(String secret) {
                result.complete(InputOrControlResponse.createInputResponse(PinInput.create(secret)));
            }


            @Override
            public void onCancelSelected() {
                ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, result);
            }
        });

        return result;
    }
}
