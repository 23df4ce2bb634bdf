package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.FingerprintInput;

/**
 * Implements {@link FingerprintInput}.
 */
public class FingerprintInputImpl extends FingerprintInput {
    public FingerprintInputImpl(String prompt) {
        setPrompt(prompt);
    }

    public FingerprintInputImpl(String prompt, String fallbackButtonTitle, ControlRequestType fallbackControlRequestType) {
        setPrompt(prompt);
        setFallbackButtonTitle(fallbackButtonTitle);
        setFallbackControlRequestType(fallbackControlRequestType);
    }
}
