package com.ts.mobile.sdk;

/**
 * Base of the TOTP session inputs.
 */
public abstract class TotpInput extends InputResponseType {
    public static String __tarsusInterfaceName = "TotpInput";
}
