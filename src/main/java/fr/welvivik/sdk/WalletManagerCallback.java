package fr.welvivik.sdk;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerCredentialsRequiredReason;
import fr.welvivik.sdk.authentication.LocalAuthenticationErrorReason;

/**
 * Receives the results of the {@link WalletManager} operations.
 */
public interface WalletManagerCallback {
    void onAsyncRequestError(AsyncRequestCode asyncRequestCode, WelvivikError error, Object userData);

    void onAsyncRequestSuccess(AsyncRequestCode asyncRequestCode, Object userData);

    void onConnectionError(WelvivikError error, Object userData);

    void onConnectionSuccess(Wallet wallet, Object userData);

    void onCredentialsRequired(CustomerCredentialsRequiredReason reason, WelvivikError error, Object userData);

    void onLocalAuthenticationError(CustomerAuthenticationMethodType type, LocalAuthenticationErrorReason reason, String message, Object userData);

    void onLocalAuthenticationSuccess(CustomerAuthenticationMethodType type, Object userData);

    void onProvisioningRequired(Object userData);
}
