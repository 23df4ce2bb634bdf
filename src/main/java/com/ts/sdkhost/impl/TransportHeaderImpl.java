package com.ts.sdkhost.impl;

import com.ts.mobile.sdk.TransportHeader;

/**
 * Implements {@link TransportHeader}.
 */
public class TransportHeaderImpl extends TransportHeader {
}
