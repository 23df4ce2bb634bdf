package fr.welvivik.sdk.authentication.prompt;

import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;

/**
 * Receives the outcome of a customer authentication prompt.
 */
public interface CustomerAuthenticationPromptCallback {
    void onAuthenticationSuccess(CustomerAuthenticationCredentials credentials);

    void onAuthenticationFailure(CustomerAuthenticationFailureReason reason);
}
