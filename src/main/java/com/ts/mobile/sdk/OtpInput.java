package com.ts.mobile.sdk;

/**
 * Base of the OTP session inputs.
 */
public abstract class OtpInput extends InputResponseType {
    public static String __tarsusInterfaceName = "OtpInput";
}
