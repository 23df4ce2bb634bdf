package com.ts.common.api.core.encryption;

/**
 * The master key that seals stored data is missing or unusable.
 */
public class MasterKeyException extends RuntimeException {
    public MasterKeyException(String message) {
        super(message);
    }

    public MasterKeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
