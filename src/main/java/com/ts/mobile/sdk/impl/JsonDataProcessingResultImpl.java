package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.JsonDataProcessingResult;

/**
 * Implements {@link JsonDataProcessingResult}.
 */
public class JsonDataProcessingResultImpl extends JsonDataProcessingResult {
    public JsonDataProcessingResultImpl(Boolean continueProcessing) {
        setContinueProcessing(continueProcessing);
    }
}
