package fr.welvivik.sdk.sca;

import android.content.Context;

import fr.welvivik.sdk.authentication.CustomCustomerAuthenticatedProcessCallback;
import fr.welvivik.sdk.authentication.CustomerAuthenticatedProcess;
import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.DefaultCustomerAuthenticatedProcessCallback;

import app.auth2.AuthenticationProcessor;
import app.sca.push.PushAuthenticationRequestData;
import app.json.AppHelper;
import app.auth.process.AuthProcessCallbackAdapter;

import java.util.Collection;
import java.util.List;

/**
 * Public view over a PushAuthenticationRequestData. All state stays in inner, and every method
 * here delegates to it.
 */
public final class PushAuthenticationRequest implements CustomerAuthenticatedProcess {

    public final PushAuthenticationRequestData inner;

    public PushAuthenticationRequest(PushAuthenticationRequestData inner) {
        this.inner = inner;
    }

    public final String getId() {
        // The identifier comes from the inner message field, converted with String.valueOf.
        return String.valueOf(inner.getMessage());
    }

    public final long getExpiryTimestamp() {
        // The expiry is passed through as a raw long with no unit conversion.
        return inner.getTimestamp();
    }

    @Override
    public final List<CustomerAuthenticationMethodType> getAuthenticatedMethods() {
        return AppHelper.collectValues((Collection) inner.getAuthenticationMethods());
    }

    @Override
    public final String getAuthenticationPatternName() {
        return inner.getKey();
    }

    /**
     * Fetch the data sent by the issuer.
     *
     * @return The issuer data.
     */
    public final byte[] getIssuerData() {
        return inner.getPayload();
    }

    @Override
    public final void setCustomerCredentials(Context context, CustomerAuthenticationCredentials credentials) {
        inner.authenticate(context, credentials);
    }

    /**
     * Perform the authentication of this request, asynchronously.
     *
     * @param context  Application context
     * @param callback A callback which is notified of the authentication result.
     */
    public final void authenticate(Context context, CustomCustomerAuthenticatedProcessCallback callback) {
        // This and the default-callback overload use the same inner entry point. They differ only
        // in how the caller's callback is wrapped.
        inner.attachWithCallback(context, new AuthProcessCallbackAdapter(callback, this));
    }

    /**
     * Perform the authentication of this request, asynchronously.
     *
     * @param context  Application context.
     * @param callback A callback which is notified of the authentication result.
     */
    public final void authenticate(Context context, DefaultCustomerAuthenticatedProcessCallback callback) {
        inner.attachWithCallback(context, new AuthenticationProcessor(context, callback, this));
    }

    /**
     * Cancel this request.
     *
     * @param context Application context.
     */
    public final void cancel(Context context) {
        // Cancelling delegates to inner.openAsync. This wrapper keeps no cancelled state of its
        // own.
        inner.openAsync(context);
    }
}
