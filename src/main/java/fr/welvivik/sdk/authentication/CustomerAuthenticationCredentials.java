package fr.welvivik.sdk.authentication;

/**
 * Credentials given by the customer to authenticate (a passcode, a consent, the screen unlock,
 * a biometric cipher, ...).
 */
public abstract class CustomerAuthenticationCredentials {
}
