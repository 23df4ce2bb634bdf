/*
 * Refreshes an existing OTP token identified by its UID. The constructor scans the DYOtp factory's
 * tokens and, for the first one whose UID equals tokenId, creates a refresh proxy request. It then
 * stores the token, the request's server payload and context, and the id. finalize passes the
 * reply and that context to updateRefreshRequest and, on a zero status, to finalizeRefreshRequest.
 * Unlike the sign-token handles, it works through the token field and never sets signToken.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.DYToken;
import com.dyadicsec.mobile.tokens.otp.DYOtp;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;

import org.json.JSONObject;

public class DyadicOperationRefreshTokenHandle extends DyadicOperationBaseHandle
{
    public static final String TAG = Log.getLogTag(DyadicOperationRefreshTokenHandle.class);

    /**
     * Holds the matched OTP token; finalize calls both refresh steps on it.
     */
    public DYToken token;

    public DyadicOperationRefreshTokenHandle(final Context applicationContext, final String tokenId)
    {
        super(applicationContext);

        // Tokens are listed from DYOtp, not DYSign, so only OTP tokens can match; the raw List
        // cast gives an unchecked List<DYToken>.
        for (DYToken t: (List<DYToken>) (List) DYOtp.getInstance().getFactory().listTokens())
        {
            if(tokenId.equals(t.getUID()))
            {
                final DYProxyRequest proxyRequest = t.createRefreshRequest();

                final DYStatus requestStatus = proxyRequest.getStatus();

                // A failed request throws at once, without trying any later token that has the
                // same UID.
                if (requestStatus.getCode() != 0)
                {
                    Log.e(TAG, String.format("DYStatus createRefreshRequest failed. reason: %s. suggestion: %s",
                                             requestStatus.getDescription(), requestStatus.getSuggestion()));
                    throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                                      "Dyadic refresh failed: " + requestStatus.getDescription());
                }

                token = t;
                setServerRequest(proxyRequest.getServerRequest());
                setDyadicContext(proxyRequest.getContext());
                // The stored id is the argument, equal to the matched UID, and is what getTokenId
                // returns.
                this.tokenId = tokenId;
                return;
            }
        }

        // Reached when no listed token has this UID, including when the list is empty.
        Log.e(TAG, "Failed to find token for id: " + tokenId);
        throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Failed to find token for id: " + tokenId);
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> finalize(JSONObject jsonObject)
    {
        PromiseFuture<Boolean, AuthenticationError> promiseFuture = new PromiseFuture<>();
        DYProxyRequest status = token.updateRefreshRequest(jsonObject, getDyadicContext());

        DYStatus statusRes = status.getStatus();
        // A nonzero update status rejects the future without calling finalizeRefreshRequest.
        if (statusRes.getCode() != 0)
        {
            Log.e(TAG, String.format("DYStatus updateRefreshRequest failed. reason: %s. suggestion: %s",
                                     statusRes.getDescription(), statusRes.getSuggestion()));
            promiseFuture.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                                             "failed to finalize Dyadic Refresh: " +
                                                                       statusRes.getDescription()));
        }
        else if (token.finalizeRefreshRequest(getDyadicContext()))
        {
            promiseFuture.complete(true);
        }
        else
        {
            promiseFuture.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                                             "Failed to finalize dyadic refresh"));
        }

        return promiseFuture;
    }
}
