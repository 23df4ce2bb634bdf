/*
 * Checked exception carrying only a message; ValidationException extends it.
 */
package app.error;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
