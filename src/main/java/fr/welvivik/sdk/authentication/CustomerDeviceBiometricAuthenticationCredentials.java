package fr.welvivik.sdk.authentication;

import javax.crypto.Cipher;

/**
 * A device biometric authentication: the cipher the biometric prompt unlocked.
 */
public final class CustomerDeviceBiometricAuthenticationCredentials extends CustomerAuthenticationCredentials {
    public final Cipher cipher;

    public CustomerDeviceBiometricAuthenticationCredentials(Cipher cipher) {
        this.cipher = cipher;
    }

    public final Cipher getCipher() {
        return cipher;
    }
}
