/*
 * Builds and completes the deletion of the sign token that belongs to a user. The constructor
 * finds the token by user name, asks it for a delete proxy request, and keeps that request's
 * server payload and context. finalize passes the reply JSON and the stored context to
 * updateDeleteRequest, and calls finalizeDeleteRequest only when that status is zero. Construction
 * fails with an Internal error when no token matches or the request cannot be created, so a
 * constructed handle starts with a non-null signToken.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.sign.IDYSignToken;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONObject;

public class DyadicOperationDeleteHandle extends DyadicOperationBaseHandle
{
    public static final String TAG = Log.getLogTag(DyadicOperationDeleteHandle.class);

    public DyadicOperationDeleteHandle(final String username, final Context applicationContext)
    {
        super(applicationContext);

        retrieveAndSetSignToken(username);

        final IDYSignToken iDYSignToken = signToken;

        // A null token means no token is registered under this user name, and the
        // createDeleteRequest call below would have nothing to run on.
        if (iDYSignToken == null)
        {
            Log.e(TAG, "DyadicOperationDeleteHandle SignToken couldn't be fetched");
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                              "Dyadic delete failed: SignToken couldn't be fetched");
        }

        final DYProxyRequest proxyRequest = iDYSignToken.createDeleteRequest();

        final DYStatus requestStatus = proxyRequest.getStatus();

        if (requestStatus.getCode() != 0)
        {
            Log.e(TAG, String.format("DYStatus createDeleteRequest failed. reason: %s. suggestion: %s",
                                     requestStatus.getDescription(), requestStatus.getSuggestion()));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                              "Dyadic delete failed: " + requestStatus.getDescription());
        }

        // Both values must be kept: getServerRequest hands the first to the caller, and finalize
        // needs the second to continue this same request.
        setServerRequest(proxyRequest.getServerRequest());
        setDyadicContext(proxyRequest.getContext());
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> finalize(final JSONObject jsonObject)
    {
        PromiseFuture<Boolean, AuthenticationError> promiseFuture = new PromiseFuture<>();
        DYProxyRequest proxyRequest = signToken.updateDeleteRequest(jsonObject, getDyadicContext());

        DYStatus status = proxyRequest.getStatus();

        // A failed update returns a future that is already rejected and skips
        // finalizeDeleteRequest entirely.
        if (status.getCode() != 0)
        {
            Log.e(TAG, String.format("DYStatus request failed. reason: %s. suggestion: %s",
                                     status.getDescription(),
                                     status.getSuggestion()));
            promiseFuture.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                                             "failed to finalize Dyadic Delete: " +
                                                                       status.getDescription()));
            return promiseFuture;
        }

        // The future is settled before it is returned in every branch; its Boolean value is only
        // ever true, and failures go through reject.
        if (signToken.finalizeDeleteRequest(getDyadicContext()))
        {
            promiseFuture.complete(true);
        }
        else
        {
            promiseFuture.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                                             "Failed to finalize dyadic delete"));
        }

        return promiseFuture;
    }
}
