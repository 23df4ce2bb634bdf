package com.ts.common.internal.core.encryption;

import android.content.Context;
import android.util.Base64;

import com.ts.common.api.core.common.PreferencesStorage;
import com.ts.common.api.core.encryption.CryptographyProvider;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.encryption.MasterKeyException;
import com.ts.common.internal.core.ErrorHandlerImpl;
import com.ts.common.internal.core.logger.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * What the key-store encryptors share: the master key that seals stored data (by default an AES
 * key wrapped with a stored RSA key; key-store versions that hold AES keys override
 * generateMasterKey and getMasterKey), AES with given keys, key-pair generation reported to a
 * listener, and the CryptographyProvider calls for keys that need no biometric prompt.
 */
public abstract class CommonStoreEncryptor extends PreferencesStorage implements Encryptor, CryptographyProvider {
    public static final String TAG = Log.getLogTag(CommonStoreEncryptor.class);

    public static final String PREFS_FILE_NAME = "encryptor";
    public static final String PREF_MASTER_KEY_ALIAS = ".master_key.alias";
    public static final String PREF_MASTER_KEY_WRAPPED = ".master_key.wrapped";
    public static final String PREF_MASTER_KEY_GENERATION_TS = ".master_key.ts";
    public static final String MASTER_KEY_ALIAS = "ts.master_key";
    public static final String MASTER_KEY_TRANSFORMATION = "AES/CBC/PKCS7Padding";
    public static final int AES_BLOCK_SIZE = 16;
    public static final int GCM_IV_SIZE = 12;

    public final SecureRandom mRandom = new SecureRandom();

    public CommonStoreEncryptor(Context context) {
        super(context, PREFS_FILE_NAME);
    }

    // ------------------------------------------------------------------ master key

    /** Creates the master key under the alias: an RSA pair wrapping a random AES key. */
    public void generateMasterKey(String masterKeyAlias) throws GeneralSecurityException {
        KeyPairGenerator generator = initializeKeyPairGeneratorForEncryption(masterKeyAlias, false);
        generateKeyPairForEncryption(generator, masterKeyAlias);
        byte[] aesKey = new byte[32];
        mRandom.nextBytes(aesKey);
        setStringPref(PREF_MASTER_KEY_WRAPPED, encryptWithKey(masterKeyAlias, aesKey));
    }

    /** The master key: the AES key unwrapped with the stored RSA key. */
    public SecretKey getMasterKey() throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableEntryException, CertificateException, NoSuchPaddingException {
        String alias = getStringPref(PREF_MASTER_KEY_ALIAS);
        String wrapped = getStringPref(PREF_MASTER_KEY_WRAPPED);
        if (alias == null || wrapped == null) {
            throw new MasterKeyException("No stored master key");
        }
        Cipher cipher = getRSADecryptCipher(alias);
        byte[] keyBytes = Base64.decode(decryptRSA(cipher, Base64.decode(wrapped, Base64.NO_WRAP)), Base64.NO_WRAP);
        return new SecretKeySpec(keyBytes, "AES");
    }

    public void clearMasterKeyPrefs() {
        removeStringPref(PREF_MASTER_KEY_ALIAS);
        removeStringPref(PREF_MASTER_KEY_WRAPPED);
        removeStringPref(PREF_MASTER_KEY_GENERATION_TS);
    }

    @Override
    public synchronized void generateMasterKeyIfNeeded() {
        if (getStringPref(PREF_MASTER_KEY_ALIAS) != null) {
            return;
        }
        try {
            generateMasterKey(MASTER_KEY_ALIAS);
        } catch (GeneralSecurityException e) {
            throw new MasterKeyException("Could not generate the master key", e);
        }
        setStringPref(PREF_MASTER_KEY_ALIAS, MASTER_KEY_ALIAS);
        setStringPref(PREF_MASTER_KEY_GENERATION_TS, String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public long getMasterKeyGenerationTime() {
        String timestamp = getStringPref(PREF_MASTER_KEY_GENERATION_TS);
        return timestamp == null ? 0 : Long.parseLong(timestamp);
    }

    public SecretKey masterKey() {
        generateMasterKeyIfNeeded();
        try {
            return getMasterKey();
        } catch (IOException | GeneralSecurityException e) {
            throw new MasterKeyException("Could not load the master key", e);
        }
    }

    /** Base64 of the IV followed by the AES/CBC cipher text. */
    @Override
    public String encryptWithMasterKey(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance(MASTER_KEY_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, masterKey());
            byte[] sealed = cipher.doFinal(plainText.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(concat(cipher.getIV(), sealed), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new MasterKeyException("Could not encrypt with the master key", e);
        }
    }

    @Override
    public byte[] decryptWithMasterKey(String sealed) {
        try {
            byte[] data = Base64.decode(sealed, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(MASTER_KEY_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, masterKey(), new IvParameterSpec(data, 0, AES_BLOCK_SIZE));
            return cipher.doFinal(data, AES_BLOCK_SIZE, data.length - AES_BLOCK_SIZE);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new MasterKeyException("Could not decrypt with the master key", e);
        }
    }

    // ------------------------------------------------------------------ AES with given keys

    /**
     * Base64 of the IV followed by the cipher text: AES/GCM, or AES/CBC when no integrity is
     * asked for.
     */
    @Override
    public String encryptAES(byte[] data, SecretKeySpec key, boolean withoutIntegrity) {
        try {
            byte[] iv = new byte[withoutIntegrity ? AES_BLOCK_SIZE : GCM_IV_SIZE];
            mRandom.nextBytes(iv);
            Cipher cipher = aesCipher(Cipher.ENCRYPT_MODE, key, iv, withoutIntegrity);
            return Base64.encodeToString(concat(iv, cipher.doFinal(data)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Could not encrypt.", e);
        }
    }

    @Override
    public byte[] decryptAES(String sealed, SecretKeySpec key, boolean withoutIntegrity) {
        try {
            byte[] data = Base64.decode(sealed, Base64.NO_WRAP);
            int ivSize = withoutIntegrity ? AES_BLOCK_SIZE : GCM_IV_SIZE;
            byte[] iv = new byte[ivSize];
            System.arraycopy(data, 0, iv, 0, ivSize);
            Cipher cipher = aesCipher(Cipher.DECRYPT_MODE, key, iv, withoutIntegrity);
            return cipher.doFinal(data, ivSize, data.length - ivSize);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Could not decrypt.", e);
        }
    }

    public Cipher aesCipher(int mode, SecretKeySpec key, byte[] iv, boolean withoutIntegrity) throws GeneralSecurityException {
        Cipher cipher;
        if (withoutIntegrity) {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, new IvParameterSpec(iv));
        } else {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, key, new GCMParameterSpec(128, iv));
        }
        return cipher;
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    // ------------------------------------------------------------------ key pairs

    @Override
    public void generateKeys(String alias, GenerateKeysListener listener, boolean requireUserAuthentication, boolean encryptionKey) {
        try {
            KeyPair keyPair;
            if (encryptionKey) {
                keyPair = generateKeyPairForEncryption(initializeKeyPairGeneratorForEncryption(alias, requireUserAuthentication), alias);
            } else {
                keyPair = generateKeyPair(initializeKeyPairGenerator(alias, requireUserAuthentication), alias);
            }
            PublicKey publicKey = keyPair.getPublic();
            listener.onKeyGenerated(new PublicKeyData(Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP),
                    publicKey.getAlgorithm()));
        } catch (RuntimeException e) {
            Log.e(TAG, "failed to generate keys for " + alias, e);
            listener.onKeyGenerationFailure(new ErrorHandlerImpl(65535, "key generation failed", e));
        }
    }

    /** Encrypts with a software copy of the stored public key, which key-store keys may refuse to do. */
    @Override
    public String encryptWithReEncodedPublicKey(String alias, byte[] data) {
        try {
            PublicKey stored = getPublicKey(alias);
            PublicKey reEncoded = KeyFactory.getInstance(stored.getAlgorithm())
                    .generatePublic(new X509EncodedKeySpec(stored.getEncoded()));
            return encryptWithKey(reEncoded, data);
        } catch (IOException | GeneralSecurityException e) {
            throw new RuntimeException("Could not encrypt.", e);
        }
    }

    @Override
    public boolean isSignatureInvalidated(String alias) {
        try {
            loadSignature(alias);
            return false;
        } catch (RuntimeException e) {
            return e.getCause() instanceof InvalidKeyException;
        }
    }

    /** Hex of the SHA-256 of the value, so identifiers are reported without being revealed. */
    @Override
    public String nhash(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ CryptographyProvider

    @Override
    public void encryptWithKeyForTag(String tag, byte[] raw, CryptographyListener listener) {
        try {
            listener.cryptographySuccess(encryptWithReEncodedPublicKey(tag, raw));
        } catch (RuntimeException e) {
            listener.cryptographyError(new ErrorHandlerImpl(65535, "encryption failed", e));
        }
    }

    @Override
    public void decryptWithKeyForTag(String tag, byte[] raw, CryptographyListener listener) {
        try {
            listener.cryptographySuccess(decryptRSA(getRSADecryptCipher(tag), raw));
        } catch (RuntimeException e) {
            listener.cryptographyError(new ErrorHandlerImpl(65535, "decryption failed", e));
        }
    }

    @Override
    public void signWithKeyForTag(String tag, byte[] raw, CryptographyListener listener) {
        try {
            listener.cryptographySuccess(signWithSignature(loadSignature(tag), raw));
        } catch (RuntimeException e) {
            listener.cryptographyError(new ErrorHandlerImpl(65535, "signing failed", e));
        }
    }
}
