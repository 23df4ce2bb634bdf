package com.evnenix.ui.fibi_pay.payment;

import fr.welvivik.sdk.AsyncRequestCode;
import fr.welvivik.sdk.Wallet;
import fr.welvivik.sdk.WalletManagerCallback;
import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerCredentialsRequiredReason;
import fr.welvivik.sdk.authentication.LocalAuthenticationErrorReason;

/**
 * Keeps the payment listener told whether its wallet manager is connected: credentials for the
 * transaction and its cancellation need a connected manager.
 */
public final class WalletConnectionCallback implements WalletManagerCallback {
    public final FibiHceTransactionListener listener;

    public WalletConnectionCallback(FibiHceTransactionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionSuccess(Wallet wallet, Object userData) {
        this.listener.isWalletManagerConnected = true;
    }

    @Override
    public void onConnectionError(WelvivikError error, Object userData) {
        this.listener.isWalletManagerConnected = false;
    }

    @Override
    public void onAsyncRequestError(AsyncRequestCode asyncRequestCode, WelvivikError error, Object userData) {
    }

    @Override
    public void onAsyncRequestSuccess(AsyncRequestCode asyncRequestCode, Object userData) {
    }

    @Override
    public void onCredentialsRequired(CustomerCredentialsRequiredReason reason, WelvivikError error, Object userData) {
    }

    @Override
    public void onLocalAuthenticationError(CustomerAuthenticationMethodType type, LocalAuthenticationErrorReason reason, String message, Object userData) {
    }

    @Override
    public void onLocalAuthenticationSuccess(CustomerAuthenticationMethodType type, Object userData) {
    }

    @Override
    public void onProvisioningRequired(Object userData) {
    }
}
