/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.auth;

public final class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
