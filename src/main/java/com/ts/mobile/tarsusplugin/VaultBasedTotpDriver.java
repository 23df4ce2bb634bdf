package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.Map;
import org.json.JSONObject;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyVaultBasedTotpDriver.
 */
public interface VaultBasedTotpDriver {
    String __tarsusInterfaceName = "VaultBasedTotpDriver";

    PromiseFuture<TotpCodeGenerator, AuthenticationError> promiseCodeGenerator(Integer codeLength, String type, JSONObject totpData, Map<String, Object> unprotectedTotpData, UIHandler uiHandler);
    PromiseFuture<VaultBasedTotpProvisionOutput, AuthenticationError> promiseProvisionOutput(JSONObject totpData, PolicyAction policyAction, Map<String, Object> extraData, UIHandler uiHandler);
}
