package com.ts.common.api.core;

/**
 * An error reported by the SDK's native-side services (key store, biometrics) to the host: its
 * numeric code, how many failures led to it, a message and the exception behind it.
 */
public interface Error {
    int getErrorCode();

    int getUnderlyingFailureCount();

    String getMessage();

    Throwable getCause();
}
