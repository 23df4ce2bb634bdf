package com.ts.mobile.sdkhost;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONObject;

/**
 * One step of an MPC token operation: the request for the server, then the server's answer.
 */
public interface DyadicOperationHandle {
    String getTokenId();

    JSONObject getServerRequest();

    PromiseFuture<Boolean, AuthenticationError> finalize(JSONObject serverResponse);
}
