/*
 * Final SdkException subtype that adds nothing beyond the message constructor.
 */
package app.error;

public final class ValidationException extends SdkException {
    public ValidationException(String message) {
        super(message);
    }
}
