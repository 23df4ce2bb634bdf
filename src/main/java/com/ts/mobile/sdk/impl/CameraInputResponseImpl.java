package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.CameraInputResponse;

import org.json.JSONObject;

/**
 * Implements {@link CameraInputResponse}.
 */
public class CameraInputResponseImpl extends CameraInputResponse {
    public CameraInputResponseImpl(JSONObject acquisitionResponse) {
        setAcquisitionResponse(acquisitionResponse);
    }
}
