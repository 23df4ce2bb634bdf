package app.callback3;

/**
 * A pushed authentication request that can't be taken: unreadable, or already known.
 */
public final class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
