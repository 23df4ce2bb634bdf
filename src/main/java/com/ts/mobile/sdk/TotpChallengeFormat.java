package com.ts.mobile.sdk;

/**
 * How a TOTP challenge reaches the device.
 */
public enum TotpChallengeFormat {
    QrCode,
    Numeric;

    public static TotpChallengeFormat valueOf(Integer ordinal) {
        return values()[ordinal];
    }
}
