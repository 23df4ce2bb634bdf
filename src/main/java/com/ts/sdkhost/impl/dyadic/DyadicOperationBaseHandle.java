/*
 * Shared base for handles that run a Dyadic token operation in two phases. A subclass constructor
 * builds a proxy request and stores its server request and its DYContext here; the subclass's
 * finalize later feeds a JSON reply back using that same stored context. Building any handle first
 * makes sure the DYMobile singleton is initialized, so each subclass can use the SDK right after
 * super. The public fields are written by subclasses and read through the accessors, and tokenId
 * and signToken stay null when no matching token is found.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import com.dyadicsec.mobile.DYMobile;
import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.credentials.DYNoCredentials;
import com.dyadicsec.mobile.credentials.DYNonBlockingCredentials;
import com.dyadicsec.mobile.tokens.DYContext;
import com.dyadicsec.mobile.tokens.DYToken;
import com.dyadicsec.mobile.tokens.sign.DYSign;
import com.dyadicsec.mobile.tokens.sign.IDYSignToken;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdkhost.DyadicOperationHandle;

import java.util.List;

import org.json.JSONObject;

abstract public class DyadicOperationBaseHandle implements DyadicOperationHandle
{
    public static final String TAG = Log.getLogTag(DyadicOperationBaseHandle.class);

    public String tokenId;
    public IDYSignToken signToken;
    public DYContext dyadicContext;
    public JSONObject serverRequest;

    public DyadicOperationBaseHandle(final Context applicationContext)
    {
        // Init is skipped when DYMobile already reports itself initialized, so a handle built
        // after a successful init does not call init again.
        if (! DYMobile.getInstance().isInitialized())
        {
            Log.d(TAG, "Initializing 'DYMobile' since it isn't initialized, version: " + DYMobile.getInstance().getVersion());

            final DYStatus dyStatus = DYMobile.getInstance().init(applicationContext, null);
            // Any nonzero status code counts as failure and is thrown as an Internal
            // AuthenticationErrorImpl, so no handle object is produced.
            if(dyStatus.getCode() != 0)
            {
                Log.e(TAG, String.format("DYStatus init failed. reason: %s. suggestion: %s",
                                         dyStatus.getDescription(), dyStatus.getSuggestion()));
                throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, dyStatus.getDescription());
            }
        }
    }

    public final DYContext getDyadicContext()
    {
        return dyadicContext;
    }

    public final void setDyadicContext(final DYContext context)
    {
        dyadicContext = context;
    }

    public final DYNonBlockingCredentials generateEmptyCredentials()
    {
        return new DYNoCredentials();
    }


    public final void retrieveAndSetSignToken(final String username)
    {
        // The double cast through the raw List turns the factory's token list into List<DYToken>
        // with no compile-time check on its elements.
        List<DYToken> listTokens = (List<DYToken>) (List) DYSign.getInstance().getFactory().listTokens();
        if (listTokens != null && listTokens.size() > 0)
        {
            for (DYToken token : listTokens)
            {
                // The first token whose user name equals username wins, and any later match is
                // ignored.
                if (token.getUserName().equals(username))
                {
                    tokenId = token.getUID();
                    signToken = (IDYSignToken)token;
                    return;
                }
            }
        }

        // Reached on a null or empty list or when nothing matches, so a token found by an earlier
        // lookup is cleared rather than kept.
        tokenId = null;
        signToken = null;
    }


    @Override
    public final String getTokenId()
    {
        return tokenId;
    }

    @Override
    public final JSONObject getServerRequest()
    {
        return serverRequest;
    }

    public final void setServerRequest(JSONObject serverRequest)
    {
        this.serverRequest = serverRequest;
    }
}
