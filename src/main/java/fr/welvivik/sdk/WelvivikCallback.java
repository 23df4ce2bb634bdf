package fr.welvivik.sdk;

/**
 * Receives the result of a single wallet operation (card deletion, activation, ...).
 */
public interface WelvivikCallback {
    void onSuccess();

    void onError(WelvivikError error);
}
