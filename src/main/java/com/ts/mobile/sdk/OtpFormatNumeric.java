package com.ts.mobile.sdk;

/**
 * A numeric OTP of a given length.
 */
public abstract class OtpFormatNumeric extends OtpFormat {
    public static String __tarsusInterfaceName = "OtpFormatNumeric";
    public Integer mOtpLength;

    public Integer getOtpLength() {
        return mOtpLength;
    }

    public void setOtpLength(Integer otpLength) {
        mOtpLength = otpLength;
    }
}
