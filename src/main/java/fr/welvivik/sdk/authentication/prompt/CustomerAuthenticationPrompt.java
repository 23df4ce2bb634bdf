package fr.welvivik.sdk.authentication.prompt;

/**
 * A prompt shown to the customer to collect credentials (PIN pad, biometric, screen unlock,
 * consent).
 */
public abstract class CustomerAuthenticationPrompt {
}
