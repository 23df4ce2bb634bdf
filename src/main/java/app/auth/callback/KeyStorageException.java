/*
 * Checked exception that carries only a message, with no cause.
 */
package app.auth.callback;

public final class KeyStorageException extends Exception {
    public KeyStorageException(String message) {
        super(message);
    }
}
