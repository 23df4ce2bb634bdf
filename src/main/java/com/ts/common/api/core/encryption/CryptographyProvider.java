package com.ts.common.api.core.encryption;

import com.ts.common.api.core.Error;

/**
 * Uses a key pair by its tag; the outcome comes back through a listener, since a biometric
 * prompt may stand before it.
 */
public interface CryptographyProvider {

    interface CryptographyListener {
        void cryptographySuccess(String result);

        void cryptographyError(Error error);

        void cryptographyCancel(String reason);
    }

    void generateKeys(String tag, Encryptor.GenerateKeysListener listener, boolean requireUserAuthentication, boolean encryptionKey);

    void encryptWithKeyForTag(String tag, byte[] raw, CryptographyListener listener);

    void decryptWithKeyForTag(String tag, byte[] raw, CryptographyListener listener);

    void signWithKeyForTag(String tag, byte[] raw, CryptographyListener listener);
}
