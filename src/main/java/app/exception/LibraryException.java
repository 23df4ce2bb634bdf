package app.exception;

/**
 * Unchecked exception that carries a message.
 */
public final class LibraryException extends RuntimeException {
    /**
     * The message is passed unchanged to RuntimeException.
     */
    public LibraryException(String message) {
        super(message);
    }
}
