package fr.welvivik.sdk;

import app.payment.mapping.WelvivikResult;

public final class WelvivikError {

    public final WelvivikResult innerError;

    public WelvivikError(WelvivikResult innerError) {
        this.innerError = innerError;
    }

    /**
     * Error code
     */
    public final WelvivikErrorCode getCode() {
        return innerError.getErrorCode();
    }

    /**
     * Reason code depending on the {@code code} value
     */
    public final int getReason() {
        return innerError.getNativeCode();
    }

    /**
     * Detailed message
     */
    public final String getMessage() {
        return innerError.getMessage();
    }

    @Override
    public final String toString() {
        return "WelvivikError{" +
                    "code=" + getCode() +
                    ",reason=" + getReason() +
                    ",message=" + getMessage() +
                "}";
    }
}
