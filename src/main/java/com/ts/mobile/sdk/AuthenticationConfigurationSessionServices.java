package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.Map;

/**
 * What the authenticator configuration session may ask of the running policy.
 */
public interface AuthenticationConfigurationSessionServices {
    String __tarsusInterfaceName = "AuthenticationConfigurationSessionServices";

    PromiseFuture<AuthenticationResult, AuthenticationError> registerAuthenticator(ConfigurableAuthenticator authenticator, Map<String, Object> clientContext);
    PromiseFuture<AuthenticationResult, AuthenticationError> reregisterAuthenticator(ConfigurableAuthenticator authenticator, Map<String, Object> clientContext);
    PromiseFuture<Boolean, AuthenticationError> unregisterAuthenticator(ConfigurableAuthenticator authenticator, Map<String, Object> clientContext);
    PromiseFuture<Boolean, AuthenticationError> setDefaultAuthenticator(ConfigurableAuthenticator authenticator);
    PromiseFuture<Boolean, AuthenticationError> requestRefreshAuthenticators();
    void finishSession();
}
