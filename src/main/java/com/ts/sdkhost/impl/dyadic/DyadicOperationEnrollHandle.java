/*
 * Creates a new Dyadic sign token for a user and runs its enrollment in two steps. The constructor
 * pushes the given server info to DYMobile, creates the token with empty credentials and a
 * metadata map, and records the token's UID along with the enrollment proxy request's server
 * payload and context. finalize sends the reply through updateEnrollmentRequest and then
 * finalizeEnrollmentRequest. Every SDK call is checked by its status code: in the constructor a
 * nonzero code throws an Internal error, while finalize reports failure through a rejected future
 * instead of throwing.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import com.dyadicsec.mobile.DYMobile;
import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.DYTokenFactory;
import com.dyadicsec.mobile.tokens.sign.DYSign;
import com.dyadicsec.mobile.tokens.sign.IDYSignToken;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DyadicOperationEnrollHandle extends DyadicOperationBaseHandle
{
    public static final String TAG = Log.getLogTag(DyadicOperationEnrollHandle.class);

    public DyadicOperationEnrollHandle(final Context applicationContext, final String username, final JSONObject serverInfo)
    {
        super(applicationContext);

        // Server info is applied before the token is created; if this status fails, the
        // constructor stops before createToken is called.
        DYStatus dyStatus = DYMobile.getInstance().updateServerInfo(serverInfo);

        if (dyStatus.getCode() != 0)
        {
            Log.e(TAG, String.format("DYStatus updateServerInfo failed. reason: %s. suggestion: %s",
                                     dyStatus.getDescription(), dyStatus.getSuggestion()));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                              "Dyadic enroll failed: " + dyStatus.getDescription());
        }

        /* Create the sign token for the user. */
        Map<String, String> signMetadata = new HashMap<String, String>();

        // This same map is passed to both createToken and createEnrollmentRequest, so both calls
        // see identical metadata.
        signMetadata.put("is_pqc", "TRUE");

        // The token type is stored as the string form of the SDK enum's RSA value.
        signMetadata.put("SIGN_TOKEN_TYPE", IDYSignToken.SignTokenType.RSA.toString());

        DYTokenFactory.DYCreateTokenResult dyCreateTokenResult = DYSign.getInstance().getFactory()
                                                                       .createToken(username,
                                                                                    username,
                                                                                    generateEmptyCredentials(),
                                                                                    signMetadata);

        if (dyCreateTokenResult.getStatus().getCode() != 0)
        {
            Log.e(TAG, String.format("DYStatus createToken failed. reason: %s. suggestion: %s",
                                     dyCreateTokenResult.getStatus().getDescription(),
                                     dyCreateTokenResult.getStatus().getSuggestion()));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                              "Dyadic enroll failed: " +
                                                      dyCreateTokenResult.getStatus().getDescription());
        }

        // signToken must be set here because finalize calls both updateEnrollmentRequest and
        // finalizeEnrollmentRequest on it.
        signToken = (IDYSignToken)dyCreateTokenResult.getToken();
        tokenId = signToken.getUID();

        // generateEmptyCredentials returns a new DYNoCredentials each time, so this call gets its
        // own instance rather than the one given to createToken.
        DYProxyRequest proxyRequest = ((IDYSignToken)dyCreateTokenResult.getToken())
                                              .createEnrollmentRequest(generateEmptyCredentials(), signMetadata);


        DYStatus requestStatus = proxyRequest.getStatus();

        if (requestStatus.getCode() != 0)
        {
            Log.e(TAG, String.format("DYStatus createEnrollmentRequest failed. reason: %s. suggestion: %s",
                                     requestStatus.getDescription(), requestStatus.getSuggestion()));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                              "Dyadic enroll failed: " + requestStatus.getDescription());
        }

        setServerRequest(proxyRequest.getServerRequest());
        setDyadicContext(proxyRequest.getContext());
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> finalize(final JSONObject serverResponse)
    {
        PromiseFuture<Boolean, AuthenticationError> promiseFuture = new PromiseFuture<>();

        // The context stored by the constructor ties this reply to the enrollment request created
        // there, and empty credentials are passed again.
        DYProxyRequest proxyRequest = signToken.updateEnrollmentRequest(serverResponse,
                                                                        generateEmptyCredentials(), getDyadicContext());
        DYStatus status = proxyRequest.getStatus();

        if (status.getCode() != 0)
        {
            Log.e(TAG, String.format("DYStatus request failed. reason: %s. suggestion: %s",
                                     status.getDescription(),
                                     status.getSuggestion()));
            promiseFuture.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                                             "failed to finalize Dyadic Enroll: " +
                                                                       status.getDescription()));
        }
        else if (signToken.finalizeEnrollmentRequest(getDyadicContext()))
        {
            // The future completes only when the update status is zero and
            // finalizeEnrollmentRequest also returns true.
            promiseFuture.complete(true);
        }
        else
        {
            promiseFuture.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                                                             "Failed to finalize dyadic enrollment"));
        }

        return promiseFuture;
    }
}
