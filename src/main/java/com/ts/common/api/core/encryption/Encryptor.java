package com.ts.common.api.core.encryption;

import com.ts.common.api.core.Error;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's key store: key pairs by alias, the master key that seals stored data, AES with given
 * keys and a one-way hash for identifiers the collectors report.
 */
public interface Encryptor {

    /** Receives the public key of a newly generated pair, or why generation failed. */
    interface GenerateKeysListener {
        void onKeyGenerated(PublicKeyData publicKeyData);

        void onKeyGenerationFailure(Error error);
    }

    /** A public key as Base64 of its encoded form, with its algorithm name. */
    class PublicKeyData {
        public final String mData;
        public final String mType;

        public PublicKeyData(String data, String type) {
            mData = data;
            mType = type;
        }

        public String getData() {
            return mData;
        }

        public String getType() {
            return mType;
        }
    }

    KeyPairGenerator initializeKeyPairGenerator(String alias, boolean requireUserAuthentication);

    KeyPair generateKeyPair(KeyPairGenerator generator, String alias);

    KeyPairGenerator initializeKeyPairGeneratorForEncryption(String alias, boolean requireUserAuthentication);

    KeyPair generateKeyPairForEncryption(KeyPairGenerator generator, String alias);

    void generateKeys(String alias, GenerateKeysListener listener, boolean requireUserAuthentication, boolean encryptionKey);

    void clearKey(String alias);

    boolean hasKey(String alias) throws IOException, GeneralSecurityException;

    PrivateKey getPrivateKey(String alias) throws IOException, GeneralSecurityException;

    PublicKey getPublicKey(String alias) throws IOException, GeneralSecurityException;

    String encryptWithKey(PublicKey key, byte[] data);

    String encryptWithKey(String alias, byte[] data);

    String encryptWithReEncodedPublicKey(String alias, byte[] data);

    String signWithSignature(Signature signature, byte[] data);

    String signWithKey(String alias, byte[] data);

    boolean verifyWithKey(String alias, String signature, String data);

    Signature loadSignature(String alias);

    boolean isSignatureInvalidated(String alias);

    Cipher getRSADecryptCipher(String alias);

    String decryptRSA(Cipher cipher, byte[] data);

    SecretKey generateKey(char[] rawPassword, byte[] salt);

    SecretKey generateKey(char[] rawPassword, byte[] salt, int iterationCount, int outputKeyLength);

    Boolean hasHWSecurityForKeys();

    void generateMasterKeyIfNeeded();

    long getMasterKeyGenerationTime();

    String encryptWithMasterKey(String plainText);

    byte[] decryptWithMasterKey(String sealed);

    String encryptAES(byte[] data, SecretKeySpec key, boolean withoutIntegrity);

    byte[] decryptAES(String sealed, SecretKeySpec key, boolean withoutIntegrity);

    String nhash(String value);
}
