package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.Fido2InputResponse;

import org.json.JSONObject;

/**
 * Implements {@link Fido2InputResponse}: either the authenticator's response or its failure.
 */
public class Fido2InputResponseImpl extends Fido2InputResponse {
    public JSONObject mFidoResponse;
    public AuthenticationError mFailure;

    public static Fido2InputResponse createSuccessResponseImpl(JSONObject fidoResponse) {
        Fido2InputResponseImpl response = new Fido2InputResponseImpl();
        response.mFidoResponse = fidoResponse;
        return response;
    }

    public static Fido2InputResponse createdFailedResponseImpl(AuthenticationError failure) {
        Fido2InputResponseImpl response = new Fido2InputResponseImpl();
        response.mFailure = failure;
        return response;
    }
}
