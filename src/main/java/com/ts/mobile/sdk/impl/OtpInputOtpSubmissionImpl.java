package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.OtpInputOtpSubmission;

/**
 * Implements {@link OtpInputOtpSubmission}.
 */
public class OtpInputOtpSubmissionImpl extends OtpInputOtpSubmission {
    public OtpInputOtpSubmissionImpl(String otp) {
        setOtp(otp);
    }
}
