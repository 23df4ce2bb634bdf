package com.ts.mobile.sdk;

/**
 * Base of the mobile-approve session inputs.
 */
public abstract class MobileApproveInput extends InputResponseType {
    public static String __tarsusInterfaceName = "MobileApproveInput";
}
