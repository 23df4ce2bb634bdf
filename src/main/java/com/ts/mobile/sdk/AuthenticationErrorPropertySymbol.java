package com.ts.mobile.sdk;

/**
 * Means the symbol of a property of an error.
 */
public enum AuthenticationErrorPropertySymbol
{
    /**
     * Biometrics are not enrolled.
     */
    AuthenticatorExternalConfigErrorReasonBiometricsNotEnrolled,

    /**
     * Temporary biometrics lock by OS.
     */
    AuthenticatorExternalConfigErrorReasonBiometricsOsLockTemporary,

    /**
     * Permanent biometrics lock by OS.
     */
    AuthenticatorExternalConfigErrorReasonBiometricsOsLockPermanent,

    /**
     * Entered TOTP code is incorrect.
     */
    AuthenticatorInvalidInputErrorDescriptionTotpIncorrectCheckDigit,

    /**
     * ID Token is expired.
     */
    InvalidIdTokenErrorReasonExpiredToken,

    /**
     * General failure to process ID Token.
     */
    InvalidIdTokenErrorReasonBadToken;

    AuthenticationErrorPropertySymbol() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticationErrorPropertySymbol valueOf(Integer ordinal)
    {
        // Valid ordinals are 0 to 5. 0 is BiometricsNotEnrolled and 5 is
        // InvalidIdTokenErrorReasonBadToken. Appending keeps existing mappings, reordering does
        // not.
        return values()[ordinal];
    }
}
