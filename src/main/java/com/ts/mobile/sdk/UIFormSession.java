package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.Map;
import org.json.JSONObject;

/**
 * A form shown by the policy.
 */
public interface UIFormSession {
    String __tarsusInterfaceName = "UIFormSession";

    void startSession(Map<String, Object> clientContext, PolicyAction action);
    PromiseFuture<FormInput, Void> promiseFormInput();
    void onContinue(JSONObject payload);
    void onError(JSONObject payload);
    void endSession();
}
