package app.auth;

import app.error.Labeled;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;

/**
 * The wallet's customer authentication methods, with the method type the app sees for each.
 * Some files name a method differently; those names stand below the constants as aliases.
 */
public enum CipherMode implements Labeled {
    PIN(CustomerAuthenticationMethodType.Pin),
    PIN_FALLBACK(CustomerAuthenticationMethodType.Pin),
    BIOMETRIC(CustomerAuthenticationMethodType.DeviceBiometric),
    SCREEN_UNLOCK(CustomerAuthenticationMethodType.ScreenUnlock),
    CONSENT(CustomerAuthenticationMethodType.Consent),
    NONE(CustomerAuthenticationMethodType.None),
    CUSTOM(CustomerAuthenticationMethodType.None),
    SESSION(CustomerAuthenticationMethodType.None),
    BUILT_IN(CustomerAuthenticationMethodType.None),
    UNEXPECTED(CustomerAuthenticationMethodType.None),
    FIRST(CustomerAuthenticationMethodType.None),
    PRIMARY(CustomerAuthenticationMethodType.None),
    SECONDARY(CustomerAuthenticationMethodType.None),
    TERTIARY(CustomerAuthenticationMethodType.None),
    QUATERNARY(CustomerAuthenticationMethodType.None),
    ALPHA(CustomerAuthenticationMethodType.None),
    BETA(CustomerAuthenticationMethodType.None),
    SIGN(CustomerAuthenticationMethodType.None),
    VERIFY(CustomerAuthenticationMethodType.None),
    DECRYPT(CustomerAuthenticationMethodType.None),
    CBC(CustomerAuthenticationMethodType.None),
    GCM(CustomerAuthenticationMethodType.None),
    ECB(CustomerAuthenticationMethodType.None),
    CTR(CustomerAuthenticationMethodType.None),
    CFB(CustomerAuthenticationMethodType.None),
    OFB(CustomerAuthenticationMethodType.None),
    DEK_UPDATE(CustomerAuthenticationMethodType.None),
    DEK_MIGRATION(CustomerAuthenticationMethodType.None),
    LOCAL_CIPHER(CustomerAuthenticationMethodType.None),
    HYPER_CIPHER(CustomerAuthenticationMethodType.None),
    DERIVATION(CustomerAuthenticationMethodType.None),
    GENERATION(CustomerAuthenticationMethodType.None);

    /** The device biometric method. */
    public static final CipherMode DEVICE_BIOMETRIC = BIOMETRIC;
    /** The PIN method of {@link ConfigRecord}, a {@link PinAttemptState}. */
    public static final CipherMode DEFAULT = PIN;
    /** The screen unlock method of {@link ScreenUnlockAuthenticator}. */
    public static final CipherMode ENCRYPT = SCREEN_UNLOCK;
    /** The method of the screen unlock credentials' seed. */
    public static final CipherMode SECOND = SCREEN_UNLOCK;
    /** The method of the biometric credentials' seed, which holds the cipher. */
    public static final CipherMode THIRD = BIOMETRIC;
    /** The PIN, as the method ranking names it. */
    public static final CipherMode PASSWORD = PIN;

    public final CustomerAuthenticationMethodType authType;

    CipherMode(CustomerAuthenticationMethodType authType) {
        this.authType = authType;
    }

    public final CustomerAuthenticationMethodType getAuthType() {
        return authType;
    }

    @Override
    public final String getKey() {
        return name();
    }

    /**
     * The method the app means by the given type.
     */
    public static CipherMode fromType(CustomerAuthenticationMethodType type) {
        for (CipherMode mode : values()) {
            if (mode.authType == type) {
                return mode;
            }
        }
        return NONE;
    }
}
