/*
 * Placeholder provider for systems without biometrics: isSupported and isSystemEnrolled report
 * false, and every operation that would need a key or a prompt throws
 * UnsupportedOperationException, so callers check support first. Through the inherited
 * encryptWithKeyForTag the throw becomes a listener error with code 65535, while the inherited
 * decrypt and sign paths let it propagate.
 */
package com.ts.common.internal.core.external_authenticators.device.native_bio;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.fingerprint.FingerprintAuthenticateCallback;

/**
 * Crypto provider when a system does not have biometrics
 */
public class DeadBiometricCryptographyProvider extends BiometricCryptographyProvider {

    public DeadBiometricCryptographyProvider() {
        // No context is needed, so the base field mContext stays null.
        super(null);
    }

    @Override
    public String encrypt(String tag, byte[] raw) {
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    public void decrypt(final String tag, final byte[] encoded,
                        final FingerprintAuthenticateCallback listener) {
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    public void sign(String tag, byte[] encoded, FingerprintAuthenticateCallback listener) {
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    public void generateKeys(final String publicKeyAlias,
                             final Encryptor.GenerateKeysListener listener,
                             final boolean requireUserAuthentication,
                             boolean silentApi) {
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isSystemEnrolled() {
        return false;
    }

    @Override
    public void cancel(boolean timeout) {
        throw new UnsupportedOperationException("Should not get here");
    }
}
