package com.ts.mobile.sdk;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyScanQrSession.
 */
public interface ScanQrSession {
    String __tarsusInterfaceName = "ScanQrSession";

    void endSession();
    com.ts.mobile.sdk.util.PromiseFuture<InputOrControlResponse<ScanQrCodeInput>,java.lang.Void> getScanQrResponse(java.lang.String arg0, QrCodeFormat arg1);
    void startSession(java.util.Map<java.lang.String, Object> arg0, PolicyAction arg1);
}
