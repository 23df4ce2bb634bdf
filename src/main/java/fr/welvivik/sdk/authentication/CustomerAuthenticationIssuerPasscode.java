package fr.welvivik.sdk.authentication;

import app.session5.KeyBuffer;

/**
 * A passcode checked by the card issuer, sent with its cryptogram.
 */
public final class CustomerAuthenticationIssuerPasscode extends CustomerAuthenticationCredentials {
    public final KeyBuffer passcode;
    public final KeyBuffer cryptogram;
    public final byte[] cryptogramExtraData;

    public CustomerAuthenticationIssuerPasscode(byte[] passcode, byte[] cryptogram, byte[] cryptogramExtraData) {
        this.passcode = new KeyBuffer(passcode);
        this.cryptogram = new KeyBuffer(cryptogram);
        this.cryptogramExtraData = cryptogramExtraData;
    }

    public final KeyBuffer getPasscode() {
        return passcode;
    }

    public final KeyBuffer getCryptogram() {
        return cryptogram;
    }

    public final byte[] getCryptogramExtraData() {
        return cryptogramExtraData;
    }
}
