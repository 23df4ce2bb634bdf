package app.request2;

import android.content.Context;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthCapability;
import app.auth.AuthMethodCache;
import app.callback.ResultListener;
import app.session5.ActionRequest;
import app.session5.ActionResult;
import protocol.state.CallbackStatus;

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

    /**
     * Checks the credentials with the customer's method they belong to, for the capability the
     * operation needs; credentials it accepts are kept. The listener, if any, hears the outcome.
     */
    public final ActionResult resolve(Context context, ActionRequest request, ResultListener listener) {
        AbstractAuthenticationMethod method = AuthMethodCache.findMethod(request);
        ActionResult result = method == null ? ActionResult.INVALID : method.checkHandler(request, createLoader());
        if (result == ActionResult.CONTINUE) {
            store(context, request, null);
            if (listener != null) {
                listener.onComplete(method.getCustomer());
            }
        } else if (listener != null) {
            listener.onFailure(request.getKeyProvider(), CallbackStatus.Failure);
        }
        return result;
    }
}
