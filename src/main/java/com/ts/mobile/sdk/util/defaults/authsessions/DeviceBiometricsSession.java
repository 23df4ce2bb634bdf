package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import com.ts.mobile.sdk.DeviceBiometricsInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Default device-biometrics session: answers at once with the prompt title; the SDK then shows
 * the system biometric prompt.
 */
public class DeviceBiometricsSession extends AAuthenticatorSessionBase<DeviceBiometricsInput> {

    public DeviceBiometricsSession(ViewGroup view) {
        super(view);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<DeviceBiometricsInput>, Void> promiseInput() {
        PromiseFuture<InputOrControlResponse<DeviceBiometricsInput>, Void> result = new PromiseFuture<>();
        result.complete(InputOrControlResponse.createInputResponse(DeviceBiometricsInput.create("Authenticate with " + description.getName())));
        return result;
    }
}
