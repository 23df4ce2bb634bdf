package com.ts.mobile.sdk;

/**
 * Answers given to security questions.
 */
public abstract class SecurityQuestionInputResponse extends InputResponseType {
    public static String __tarsusInterfaceName = "SecurityQuestionInputResponse";
}
