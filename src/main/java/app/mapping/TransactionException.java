package app.mapping;

import app.transaction.engine.ErrorCode;

/**
 * Carries an ErrorCode; the message is the code's constant name.
 */
public final class TransactionException extends Exception {

    // Flow counters stepped where the exception is handled.
    public static int counter;
    public static int tickMarker = 1;

    public final ErrorCode errorCode;

    public TransactionException(final ErrorCode errorCode) {
        // errorCode must not be null.
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
