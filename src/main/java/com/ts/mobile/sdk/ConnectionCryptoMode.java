package com.ts.mobile.sdk;

/**
 * Specifies the sensitivity of data.
 */
public enum ConnectionCryptoMode
{
    /**
     * Sensitive data neither will be redacted from the packets nor messages to be sent.
     */
    None,

    /**
     * Credentials in the packets will be redacted with some protection.
     */
    Credentials,

    /**
     * All data from messages to be sent will be filtered. Credentials in the packets will be redacted with the full
     * protection.
     */
    Full;

    ConnectionCryptoMode() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static ConnectionCryptoMode valueOf(Integer ordinal)
    {
        // 0 is None, 1 is Credentials and 2 is Full. Other values throw
        // ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }
}
