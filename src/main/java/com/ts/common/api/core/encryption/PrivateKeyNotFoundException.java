package com.ts.common.api.core.encryption;

/**
 * No private key is stored under the alias asked for.
 */
public class PrivateKeyNotFoundException extends RuntimeException {
    public PrivateKeyNotFoundException(String message) {
        super(message);
    }
}
