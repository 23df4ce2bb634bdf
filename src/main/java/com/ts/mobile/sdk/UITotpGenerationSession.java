package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.Map;

/**
 * The TOTP generation session.
 */
public interface UITotpGenerationSession {
    String __tarsusInterfaceName = "UITotpGenerationSession";

    void startSession(TotpGenerationSessionServices services, PolicyAction action, Map<String, Object> clientContext);
    PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> promiseChallengeInput();
    void setMessage(String message);
    void setTotpCode(String code, Integer period, Integer remainingTtl);
    void endSession();
}
