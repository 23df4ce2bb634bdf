package fr.welvivik.sdk.authentication;

/**
 * The device screen unlock, done by the customer just before.
 */
public final class CustomerScreenUnlockAuthenticationCredentials extends CustomerAuthenticationCredentials {
}
