package app.request2;

import android.content.Context;

import app.auth.AuthCapability;
import app.session5.ActionRequest;

/**
 * Gathers the credentials of a wallet operation, for the capability the operation needs.
 */
public abstract class RequestHandler {

    public abstract AuthCapability createLoader();

    public abstract ResponseCache getCache();

    /**
     * Keeps the given credentials for the operation.
     *
     * @param origin what the credentials were given for, or {@code null}
     */
    public final void store(Context context, ActionRequest request, Object origin) {
        getCache().add(request);
    }
}
