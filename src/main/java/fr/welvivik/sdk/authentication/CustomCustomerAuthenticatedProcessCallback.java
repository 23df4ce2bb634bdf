package fr.welvivik.sdk.authentication;

import fr.welvivik.sdk.WelvivikError;

import java.util.List;

/**
 * Follows a customer authenticated process whose prompts the app shows itself.
 */
public interface CustomCustomerAuthenticatedProcessCallback {
    void onProcessStart(CustomerAuthenticatedProcess process);

    void onCustomerCredentialsRequired(List<CustomerAuthenticationMethod> methods, CustomerAuthenticatedProcess process);

    void onCustomerCredentialsInvalid(LocalAuthenticationErrorReason reason, CustomerAuthenticatedProcess process);

    void onProcessSuccess(CustomerAuthenticatedProcess process);

    void onAuthenticationDeclined(CustomerAuthenticatedProcess process);

    void onError(WelvivikError error, CustomerAuthenticatedProcess process);
}
