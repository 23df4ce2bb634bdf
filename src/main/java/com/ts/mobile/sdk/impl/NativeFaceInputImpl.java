package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.NativeFaceInput;

/**
 * Implements {@link NativeFaceInput}.
 */
public class NativeFaceInputImpl extends NativeFaceInput {
    public static NativeFaceInput createImpl(String prompt) {
        NativeFaceInput input = new NativeFaceInputImpl();
        input.setPrompt(prompt);
        return input;
    }

    public static NativeFaceInput createFallbackEnabledPromptImpl(String prompt, String fallbackButtonTitle, ControlRequestType fallbackControlRequestType) {
        NativeFaceInput input = createImpl(prompt);
        input.setFallbackButtonTitle(fallbackButtonTitle);
        input.setFallbackControlRequestType(fallbackControlRequestType);
        return input;
    }
}
