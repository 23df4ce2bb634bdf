package com.ts.mobile.sdk;

/**
 * The form of a generated OTP.
 */
public abstract class OtpFormat {
    public static String __tarsusInterfaceName = "OtpFormat";
    public String mType;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
