package fr.welvivik.sdk.authentication;

import app.payment.mapping.ScrambledBytes;
import app.session5.KeyBuffer;

/**
 * The customer's wallet passcode (PIN).
 */
public final class CustomerAuthenticationPasscode extends CustomerAuthenticationCredentials {
    public final KeyBuffer value;

    public CustomerAuthenticationPasscode(byte[] passcode) {
        this.value = new KeyBuffer(passcode);
    }

    public final ScrambledBytes getValue() {
        return value;
    }
}
