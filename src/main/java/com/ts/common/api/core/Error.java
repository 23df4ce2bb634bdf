package com.ts.common.api.core;

/**
 * An error reported by the SDK's native-side services (key store, biometrics) to the host: its
 * numeric code, how many failures led to it, a message and the exception behind it.
 */
public abstract class Error extends Exception {

    public Error(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getErrorCode();

    public abstract int getUnderlyingFailureCount();
}
