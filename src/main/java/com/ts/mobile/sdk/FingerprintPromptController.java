package com.ts.mobile.sdk;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyFingerprintPromptController.
 */
public interface FingerprintPromptController {
    String __tarsusInterfaceName = "FingerprintPromptController";

    void hide();
    void setListener(FingerprintPromptControllerListener listener);
    void setPrompt(String argprompt, Boolean argbottomSheet);
    void setTitle(String argtitle);
    Boolean shouldReportOsLockAsSpecificError();
    void show();
}
