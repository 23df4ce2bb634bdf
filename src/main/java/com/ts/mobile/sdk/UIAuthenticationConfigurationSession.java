package com.ts.mobile.sdk;

import java.util.List;
import java.util.Map;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyUIAuthenticationConfigurationSession.
 */
public interface UIAuthenticationConfigurationSession {
    String __tarsusInterfaceName = "UIAuthenticationConfigurationSession";

    void endSession();
    void setAuthenticatorsList(List<ConfigurableAuthenticator> authenticators);
    void startSession(AuthenticationConfigurationSessionServices session, PolicyAction policyAction, Map<String, Object> configuration);
}
