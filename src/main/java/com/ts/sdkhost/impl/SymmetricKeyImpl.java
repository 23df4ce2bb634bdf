/*
 * Wraps raw key bytes as an AES key and performs hex-in, hex-out encryption and decryption through
 * an injected Encryptor. The constructor or createFromWrappedData fixes the key class and builds
 * the SecretKeySpec once. encrypt and decrypt then pass that key to the Encryptor, with the
 * no-integrity flag derived from the class. Both report their result through a PromiseFuture
 * instead of throwing. getKeyData exposes the encoded bytes so a key pair can wrap this key.
 */
package com.ts.sdkhost.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.KeyBiometricProtectionMode;
import com.ts.mobile.sdkhost.KeyClass;
import com.ts.mobile.sdkhost.SymmetricKey;

import java.nio.charset.Charset;

import javax.crypto.spec.SecretKeySpec;

/**
 * A class encapsulating platform-specific symmetric keys for encryption and decryption, and creation from wrapped data.
 */
public class SymmetricKeyImpl implements SymmetricKey
{
    public static final String TAG = Log.getLogTag(SymmetricKeyImpl.class);

    /**
     * Set once by the constructor to one of the two AES classes; encrypt and decrypt branch on it
     * and derive the Encryptor's no-integrity flag from it.
     */
    public KeyClass mKeyClass;
    public SecretKeySpec mKey;
    public Encryptor mEncryptor;

    /**
     * Accepts only GeneralPurposeAES and NoIntegrityAES; any other class throws
     * IllegalArgumentException, so a constructed instance always holds an AES SecretKeySpec over
     * keyData, and SecretKeySpec itself rejects null or empty key bytes.
     */
    public SymmetricKeyImpl(KeyClass keyClass, Encryptor encryptor, byte[] keyData)
    {
        mKeyClass = keyClass;
        mEncryptor = encryptor;
        switch (keyClass) {
            case GeneralPurposeAES:
            case NoIntegrityAES:
                mKey = new SecretKeySpec(keyData, "AES");
                break;
            default:
                throw new IllegalArgumentException("Unhandled symmetric key class: " + keyClass.name());
        }
    }

    /**
     * Repeats the constructor's class check, so an unsupported class fails here with
     * IllegalArgumentException rather than as a GeneralSecurityException, and callers that catch
     * only the latter see it thrown.
     */
    public static SymmetricKey createFromWrappedData(KeyClass keyClass, Encryptor encryptor, byte[] keyData)
    {
        SymmetricKey result = null;
        switch (keyClass) {
            case GeneralPurposeAES:
            case NoIntegrityAES:
                result = new SymmetricKeyImpl(keyClass, encryptor, keyData);
                break;
            default:
                throw new IllegalArgumentException("Unhandled key class: " + keyClass.name());
        }
        return result;
    }

    @NonNull
    @Override
    public KeyBiometricProtectionMode getBioProtected()
    {
        return KeyBiometricProtectionMode.None;
    }

    @NonNull
    @Override
    public KeyClass getKeyClass()
    {
        return mKeyClass;
    }

    /**
     * Always the same fixed tag, because this key is held only in memory and is never stored under
     * a name.
     */
    @NonNull
    @Override
    public String getTag()
    {
        return "<volatile>";
    }

    @NonNull
    @Override
    public PromiseFuture<String, AuthenticationError> decrypt(@NonNull String hex, @Nullable final String password)
    {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        switch (mKeyClass) {
            case GeneralPurposeAES:
            case NoIntegrityAES:
                // Catching Throwable means any failure, including malformed hex, ends as a
                // rejected future with a generic message; the cause goes only to the log.
                try {
                    byte[] binaryInput = Util.byteArrayFromHexString(hex);
                    // The ciphertext travels as text encoded in hex, so the hex is decoded to
                    // bytes and read as UTF-8 to rebuild the string that encryptAES produced.
                    String strInput = new String(binaryInput, Charset.forName("UTF-8"));
                    // The third argument is true only for NoIntegrityAES, selecting the
                    // Encryptor's mode without integrity protection.
                    byte[] decrypted = mEncryptor.decryptAES(strInput, mKey, (mKeyClass == KeyClass.NoIntegrityAES));
                    result.complete(Util.hexStringFromByteArray(decrypted));
                } catch (Throwable cause) {
                    Log.w(TAG, "Decryption failed", cause);
                    result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "operation failed"));
                }
                break;
            // Reached only if mKeyClass has been reassigned after construction, since the
            // constructor admits no other class.
            default:
                Log.e(TAG, "Unhandled key class: " + mKeyClass.name());
                result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "operation cannot complete"));
                break;
        }
        return result;
    }

    @NonNull
    @Override
    public PromiseFuture<String, AuthenticationError> encrypt(@NonNull String hex)
    {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        switch (mKeyClass) {
            case GeneralPurposeAES:
            case NoIntegrityAES:
                try {
                    byte[] binaryInput = Util.byteArrayFromHexString(hex);
                    // encryptAES returns text, which is then turned into bytes and hex-encoded,
                    // the mirror image of the decoding in decrypt.
                    String encrypted = mEncryptor.encryptAES(binaryInput, mKey, (mKeyClass == KeyClass.NoIntegrityAES));
                    byte[] binaryEncrypted = encrypted.getBytes();
                    result.complete(Util.hexStringFromByteArray(binaryEncrypted));
                } catch (Throwable cause) {
                    // Unlike decrypt, the failure is not logged, and the cause message is placed
                    // in the error text.
                    result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Encryption failed: " + cause.getMessage()));
                }
                break;
            default:
                result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unhandled key class: " + mKeyClass.name()));
                break;
        }
        return result;
    }

    /**
     * Returns the raw AES key bytes; wrapSymmetricKey in the key pair class encrypts these to
     * export the key.
     */
    public byte[] getKeyData()
    {
        return mKey.getEncoded();
    }
}
