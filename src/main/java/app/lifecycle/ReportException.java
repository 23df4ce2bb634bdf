package app.lifecycle;

/**
 * Thrown when a transaction cannot take the wallet's transaction slot.
 */
public final class ReportException extends Exception {

    /** Why the slot was refused. */
    public enum Type {
        /** A transaction of another kind holds the slot. */
        CONFLICT,
        /** A transaction of the same kind holds the slot already. */
        REJECTED
    }

    public final Type type;

    public ReportException(Type type) {
        super(type.name());
        this.type = type;
    }

    public final Type getType() {
        return type;
    }
}
