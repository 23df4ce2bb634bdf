/*
 * Maps integer codes to activity-start reasons; only code 0 is valid.
 */
package com.ts.mobile.sdk;

public enum StartActivityReason {
    FidoAuthentication;
    
    public static StartActivityReason valueOf(Integer n) {
        return StartActivityReason.class.getEnumConstants()[n];
    }
}
