package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.PatternInput;

/**
 * Implements {@link PatternInput}.
 */
public class PatternInputImpl extends PatternInput {
    public PatternInputImpl(String patternDescription) {
        setPatternDescription(patternDescription);
    }
}
