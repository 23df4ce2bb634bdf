package com.ts.mobile.sdk;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxySecurityQuestion.
 */
public interface SecurityQuestion {
    String __tarsusInterfaceName = "SecurityQuestion";

    java.lang.String getSecurityQuestionId();
    java.lang.String getSecurityQuestionText();
}
