package app.auth2;

/**
 * Thrown when a push authentication step cannot start or go on.
 */
public final class ConnectionException extends RuntimeException {

    /**
     * Why the step could not run.
     */
    public enum ScaStepKind {
        NOT_READY,
        INVALID_STATE,
        MISSING_PATTERN,
        UNSUPPORTED,
    }

    public final ScaStepKind kind;

    public ConnectionException(ScaStepKind kind) {
        super(kind.name());
        this.kind = kind;
    }
}
