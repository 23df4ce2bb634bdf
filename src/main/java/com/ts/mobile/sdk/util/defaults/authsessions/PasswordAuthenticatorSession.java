/*
 * Asks for a password through the base class's text input flow and turns the outcome into the
 * promise's value. A submitted secret becomes a PasswordInput response, and a cancel becomes a
 * CancelAuthenticator control request.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * UI for password authenticator
 */
public class PasswordAuthenticatorSession extends ATextualAuthenticatorSession<PasswordInput>  {

    /**
     * Constructor
     *
     * @param baseRichView
     *     View in which display will be shown
     */
    public PasswordAuthenticatorSession(ViewGroup baseRichView) {
        super(baseRichView);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promiseInput() {
        // A fresh promise for each call, captured by the listener, so each input request completes
        // only its own promise.
        final PromiseFuture<InputOrControlResponse<PasswordInput>, Void> result = new PromiseFuture<>();

        getInputForTextualAuthenticator(AuthenticatorType.Password, new OnInputTextListener() {
            @Override
            public void onSecretSubmitted(String secret) {
                result.complete(InputOrControlResponse.createInputResponse(PasswordInput.create(secret)));
            }

            @Override
            public void onCancelSelected() {
                ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, result);
            }
        });

        return result;
    }
}
