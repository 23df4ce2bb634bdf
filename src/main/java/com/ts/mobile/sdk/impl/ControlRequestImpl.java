package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;

/**
 * Implements {@link ControlRequest}.
 */
public class ControlRequestImpl extends ControlRequest {
    public ControlRequestImpl(ControlRequestType requestType) {
        setRequestType(requestType);
    }
}
