package com.ts.sdkhost.impl;

import com.ts.mobile.sdk.TransportResponse;

/**
 * Implements {@link TransportResponse}.
 */
public class TransportResponseImpl extends TransportResponse {
}
