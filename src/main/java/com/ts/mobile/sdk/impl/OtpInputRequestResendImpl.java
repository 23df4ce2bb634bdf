package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.OtpInputRequestResend;

/**
 * Implements {@link OtpInputRequestResend}.
 */
public class OtpInputRequestResendImpl extends OtpInputRequestResend {
    public OtpInputRequestResendImpl() {
    }
}
