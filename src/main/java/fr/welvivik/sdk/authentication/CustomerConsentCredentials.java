package fr.welvivik.sdk.authentication;

/**
 * The customer's consent, given without any secret.
 */
public final class CustomerConsentCredentials extends CustomerAuthenticationCredentials {
}
