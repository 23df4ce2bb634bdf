/*
 * Prepares and completes a two-step signature with a sign token identified by tid. The constructor
 * fetches the token and builds a SHA-256 sign request with empty credentials over the given data.
 * It adds a proxyPayload holding the base64 public key and the base64 data to the server request,
 * then stores that request and the request context. finalize must run after construction, on the
 * server's reply: it updates the same token with the stored context, then finalizes it.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import com.dyadicsec.mobile.DYMobileUtils;
import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.sign.IDYSignToken;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONException;
import org.json.JSONObject;

public class DyadicOperationSignHandle extends DyadicOperationBaseHandle {
    public final static String TAG = Log.getLogTag(DyadicOperationSignHandle.class);

    public DyadicOperationSignHandle(String tid, Context context, byte[] data) {
        super(context);
        retrieveAndSetSignToken(tid);

        // The token is read from inherited state filled by the call above; a null ends
        // construction with an Internal error.
        if (signToken == null) {
            Log.e(TAG, "DyadicOperationDeleteHandle SignToken couldn't be fetched");
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic delete failed: SignToken couldn't be fetched");
        }

        DYProxyRequest req = signToken.createSignRequest(data, generateEmptyCredentials(), IDYSignToken.HASH_ALGORITHM.SHA256);
        DYStatus status = req.getStatus();

        // Only code 0 counts as success; any other code aborts construction with the status
        // description.
        if (status.getCode() != 0) {
            Log.e(TAG, String.format("DYStatus createSignRequest failed. reason: %s. suggestion: %s", status.getDescription(), status.getSuggestion()));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic sign failed: " + status.getDescription());
        }

        JSONObject proxyPayload = new JSONObject();
        try {
            proxyPayload.put("publicKey", DYMobileUtils.BytesToBase64(signToken.getPublicKey().getEncoded()));
            proxyPayload.put("originalData", DYMobileUtils.BytesToBase64(data));
            // The payload lets the server side see the key and the unhashed data alongside the
            // sign request.
            req.getServerRequest().put("proxyPayload", proxyPayload);
        } catch (JSONException e) {
            Log.e(TAG, String.format("Payload json failed. reason: %s.", e.getMessage()), e);
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic sign failed: " + e.getMessage());
        }
        // Both values must be stored here, since finalize reads the context back through
        // getDyadicContext.
        setServerRequest(req.getServerRequest());
        setDyadicContext(req.getContext());
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> finalize(JSONObject serverSignedData) {
        PromiseFuture<Boolean, AuthenticationError> future = new PromiseFuture<>();

        DYStatus status = signToken.updateSignRequest(serverSignedData, generateEmptyCredentials(), getDyadicContext()).getStatus();

        if (status.getCode() != 0) {
            String errorMsg = String.format("DYStatus updateSignRequest failed. reason: %s. suggestion: %s", status.getDescription(), status.getSuggestion());
            Log.e(TAG, errorMsg);
            future.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "failed to finalize Dyadic Sign: " + status.getDescription()));
        } else {
            // Finalizing runs only after a successful update, and a false result becomes a
            // rejection.
            if (signToken.finalizeSignRequest(getDyadicContext())) {
                future.complete(true);
            } else {
                future.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Failed to finalize dyadic sign"));
            }
        }

        // The work is synchronous, so the future is already settled when returned.
        return future;
    }
}
