package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.List;
import java.util.Map;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyUIAuthenticatorSession.
 */
public interface UIAuthenticatorSession<ResponseType extends InputResponseType> {
    String __tarsusInterfaceName = "UIAuthenticatorSession";

    void changeSessionModeToRegistrationAfterExpiration();
    void endSession();
    PromiseFuture<InputOrControlResponse<ResponseType>, Void> promiseInput();
    PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error, List<AuthenticationErrorRecovery> allowedRecoveryActions, AuthenticationErrorRecovery defaultAction);
    void startSession(AuthenticatorDescription authenticator, AuthenticatorSessionMode sessionMode, PolicyAction policyAction, Map<String, Object> configuration);
}
