package fr.welvivik.sdk.ui.enrollcard;

/**
 * Receives the result of the card enrollment screen.
 */
public interface EnrollCardActivityCallback {
}
