package fr.welvivik.sdk.authentication;

import android.content.Context;

import java.util.List;

/**
 * A wallet process (push authentication request, signature) that needs the customer to
 * authenticate before it completes.
 */
public interface CustomerAuthenticatedProcess {
    List<CustomerAuthenticationMethodType> getAuthenticatedMethods();

    String getAuthenticationPatternName();

    void setCustomerCredentials(Context context, CustomerAuthenticationCredentials credentials);
}
