package com.ts.mobile.sdk;

/**
 * An authenticator session that takes its input in several steps.
 */
public interface UIMultiInputAuthenticationSession<ResponseType extends InputResponseType, StepDescriptionType> extends UIAuthenticatorSession<ResponseType> {
    String __tarsusInterfaceName = "UIMultiInputAuthenticationSession";

    void setInputStep(Integer stepNumber, Integer maxStepNumber, StepDescriptionType stepDescription);
}
