package com.ts.mobile.sdk;

/**
 * The code shown while a mobile-approve request waits.
 */
public abstract class MobileApproveOtp {
    public static String __tarsusInterfaceName = "MobileApproveOtp";
    public String mOtp;

    public String getOtp() {
        return mOtp;
    }

    public void setOtp(String otp) {
        mOtp = otp;
    }
}
