package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.MobileApproveInputRequestPolling;

/**
 * Implements {@link MobileApproveInputRequestPolling}.
 */
public class MobileApproveInputRequestPollingImpl extends MobileApproveInputRequestPolling {
    public MobileApproveInputRequestPollingImpl() {
    }
}
