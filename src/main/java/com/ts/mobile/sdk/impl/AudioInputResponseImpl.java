package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AudioInputResponse;

import org.json.JSONObject;

/**
 * Implements {@link AudioInputResponse}.
 */
public class AudioInputResponseImpl extends AudioInputResponse {
    public AudioInputResponseImpl(JSONObject acquisitionResponse) {
        setAcquisitionResponse(acquisitionResponse);
    }
}
