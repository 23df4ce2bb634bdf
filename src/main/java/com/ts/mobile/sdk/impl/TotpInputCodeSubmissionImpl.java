package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.TotpInputCodeSubmission;

/**
 * Implements {@link TotpInputCodeSubmission}.
 */
public class TotpInputCodeSubmissionImpl extends TotpInputCodeSubmission {
    public static TotpInputCodeSubmission createTotpCodeSubmissionImpl(String code) {
        TotpInputCodeSubmission input = new TotpInputCodeSubmissionImpl();
        input.setCode(code);
        return input;
    }
}
