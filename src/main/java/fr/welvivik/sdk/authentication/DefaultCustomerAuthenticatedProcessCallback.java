package fr.welvivik.sdk.authentication;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptBuilder;

/**
 * Follows a customer authenticated process whose prompts the wallet shows; the app only
 * fills in the prompt texts.
 */
public interface DefaultCustomerAuthenticatedProcessCallback {
    void onProcessStart(CustomerAuthenticatedProcess process);

    CustomerAuthenticationPrompt buildCustomerAuthenticationPrompt(CustomerAuthenticationMethodType type, CustomerAuthenticationPromptBuilder builder);

    void onProcessSuccess(CustomerAuthenticatedProcess process);

    void onAuthenticationDeclined(CustomerAuthenticatedProcess process);

    void onError(WelvivikError error, CustomerAuthenticatedProcess process);
}
