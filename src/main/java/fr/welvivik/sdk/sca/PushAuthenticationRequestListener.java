package fr.welvivik.sdk.sca;

import android.content.Context;

/**
 * Callback interface allowing to be notified of authentication requests.
 */
public interface PushAuthenticationRequestListener {

    /**
     * A new authentication request has been received.
     *
     * @param context Application context.
     * @param request The created authentication request.
     */
    void onRequestReceived(Context context, PushAuthenticationRequest request);
}
