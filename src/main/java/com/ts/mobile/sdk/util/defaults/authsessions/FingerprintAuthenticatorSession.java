package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Default fingerprint session: answers at once with the prompt text; the SDK then shows the
 * system prompt through the FingerprintPromptController.
 */
public class FingerprintAuthenticatorSession extends AAuthenticatorSessionBase<FingerprintInput> {

    public FingerprintAuthenticatorSession(ViewGroup view) {
        super(view);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<FingerprintInput>, Void> promiseInput() {
        PromiseFuture<InputOrControlResponse<FingerprintInput>, Void> result = new PromiseFuture<>();
        result.complete(InputOrControlResponse.createInputResponse(FingerprintInput.create("Authenticate with " + description.getName())));
        return result;
    }
}
