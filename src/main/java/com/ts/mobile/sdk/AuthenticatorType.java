package com.ts.mobile.sdk;

/**
 * Specifies the authentication method type.
 */
public enum AuthenticatorType
{
    /**
     * Text password authentication method type.
     */
    Password,

    /**
     * Fingerprint authentication method type.
     */
    Fingerprint,

    /**
     * Pin code (4-8 digits) authentication method type.
     */
    Pincode,

    /**
     * Pattern authentication method type.
     */
    Pattern,

    /**
     * One-time password authentication method type.
     */
    Otp,

    /**
     * Face image recognition method type.
     */
    Face,

    /**
     * Voice recognition method type.
     */
    Voice,

    /**
     * Eye recognition method type.
     */
    Eye,

    /**
     * Emoji authentication method type.
     */
    Emoji,

    /**
     * Questions authentication method type.
     */
    Questions,

    /**
     * FaceID authentication method type.
     */
    FaceID,

    /**
     * Generic authentication method type, for uncategorized methods
     */
    Generic,

    /**
     * Device managed approval process.
     */
    MobileApprove,

    /**
     * TOTP.
     */
    Totp,

    /**
     * Device Biometrics.
     */
    DeviceBiometrics;

    AuthenticatorType() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticatorType valueOf(Integer ordinal)
    {
        // Maps by declaration order: 0 is Password, 2 is Pincode and 14 is DeviceBiometrics. New
        // types must be appended so existing numbers keep their meaning.
        return values()[ordinal];
    }
}
