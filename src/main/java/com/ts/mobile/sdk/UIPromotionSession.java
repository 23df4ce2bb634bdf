package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.List;
import java.util.Map;

/**
 * The session promoting the registration of authenticators.
 */
public interface UIPromotionSession {
    String __tarsusInterfaceName = "UIPromotionSession";

    void startSession(Map<String, Object> clientContext, PolicyAction action);
    PromiseFuture<PromotionInput, Void> promptIntroduction(String title, String body, String yes, String no);
    PromiseFuture<PromotionInput, Void> setPromotedAuthenticators(List<AuthenticatorDescription> descriptions);
    void endSession();
}
