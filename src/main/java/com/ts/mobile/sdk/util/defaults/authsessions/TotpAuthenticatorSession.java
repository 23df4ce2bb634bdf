package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.TotpInput;
import com.ts.mobile.sdk.TotpInputCodeSubmission;
import com.ts.mobile.sdk.UIAuthenticatorSessionTotp;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Default TOTP session: asks for the code in a text dialog.
 */
public class TotpAuthenticatorSession extends ATextualAuthenticatorSession<TotpInput> implements UIAuthenticatorSessionTotp {

    public TotpAuthenticatorSession(ViewGroup view) {
        super(view);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<TotpInput>, Void> promiseInput() {
        final PromiseFuture<InputOrControlResponse<TotpInput>, Void> result = new PromiseFuture<>();
        getInputForTextualAuthenticator(AuthenticatorType.Totp, new OnInputTextListener() {
            @Override
            public void onSecretSubmitted(String secret) {
                TotpInput input = TotpInputCodeSubmission.createTotpCodeSubmission(secret);
                result.complete(InputOrControlResponse.createInputResponse(input));
            }

            @Override
            public void onCancelSelected() {
                ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, result);
            }
        });
        return result;
    }
}
