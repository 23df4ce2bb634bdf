package fr.welvivik.sdk.authentication;

/**
 * The ways a customer can authenticate. The app reads the ordinal: 0 PIN, 1 biometric,
 * 2 screen unlock, 3 consent.
 */
public enum CustomerAuthenticationMethodType {
    Pin,
    DeviceBiometric,
    ScreenUnlock,
    Consent,
    None,
}
