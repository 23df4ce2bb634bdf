package com.evnenix.ui.fibi_pay.payment;

import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationFailureReason;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptCallback;

/**
 * Hands the credentials the customer gave in the payment's prompt to the transaction; a failed
 * prompt cancels it.
 */
public final class AuthPromptCallback implements CustomerAuthenticationPromptCallback {
    public final FibiHceTransactionListener listener;

    public AuthPromptCallback(FibiHceTransactionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationSuccess(CustomerAuthenticationCredentials credentials) {
        this.listener.setCredentials(credentials);
    }

    @Override
    public void onAuthenticationFailure(CustomerAuthenticationFailureReason reason) {
        this.listener.cancelTransaction();
    }
}
