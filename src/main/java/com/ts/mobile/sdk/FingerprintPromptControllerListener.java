package com.ts.mobile.sdk;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyFingerprintPromptControllerListener.
 */
public interface FingerprintPromptControllerListener {
    String __tarsusInterfaceName = "FingerprintPromptControllerListener";

    void onCancel();
}
