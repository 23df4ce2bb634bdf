/*
 * Provides an in-memory asymmetric key pair whose algorithm, key size, cipher transformation,
 * signature algorithm and type name come from abstract methods in subclasses. Constructors build
 * the keys from a Base64 "public|private" string, from KeySpecs, from a deterministic seed, from a
 * single hex-encoded key, or from nothing. Public operations decode hex input, call internalSign,
 * internalEncrypt or internalDecrypt, and complete a PromiseFuture with hex output. A
 * GeneralSecurityException becomes a rejected future. Wrapping encrypts a SymmetricKeyImpl's bytes
 * with the public key. Unwrapping decrypts with the private key and rebuilds a symmetric key or an
 * EC key pair.
 */
package com.ts.sdkhost.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Base64;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.BiometricPromptInfo;
import com.ts.mobile.sdkhost.KeyBiometricProtectionMode;
import com.ts.mobile.sdkhost.KeyClass;
import com.ts.mobile.sdkhost.KeyPair;
import com.ts.mobile.sdkhost.SymmetricKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.KeyPairGeneratorSpi;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VolatileKeyPairImpl
        implements KeyPair
{
    public static final String TAG = Log.getLogTag(VolatileKeyPairImpl.class);

    /**
     * Either key may stay null depending on the constructor used; operations needing the missing
     * key then fail.
     */
    public PublicKey publicKey;
    public PrivateKey privateKey;
    /**
     * Passed on unchanged to keys created by unwrapping, so unwrapped keys share this encryptor.
     */
    public Encryptor encryptor;

    /**
     * Parses the format written by export: Base64 X.509 public key, a '|' separator, then Base64
     * PKCS#8 private key. Any other number of '|' parts throws InvalidKeySpecException. The '|'
     * character is not in the Base64 alphabet, so the split is unambiguous.
     */
    public VolatileKeyPairImpl(@NonNull String encodedKeys, Encryptor encryptor)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        this.encryptor = encryptor;
        String[] splitEk = encodedKeys.split("\\|");
        if (splitEk.length != 2) {
            throw new InvalidKeySpecException("Not enough key components");
        }

        KeyFactory keyFactory = KeyFactory.getInstance(getKeyGenAlgorithm());
        publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(splitEk[0], Base64.DEFAULT)));
        privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(splitEk[1], Base64.DEFAULT)));
    }

    /**
     * Either spec may be null, leaving the matching key null, for example a verify-only or
     * encrypt-only pair.
     */
    public VolatileKeyPairImpl(KeySpec private_, KeySpec public_, Encryptor encryptor) throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        this.encryptor = encryptor;
        KeyFactory keyFactory = KeyFactory.getInstance(getKeyGenAlgorithm());
        privateKey = (private_ != null) ? keyFactory.generatePrivate(private_) : null;
        publicKey = (public_ != null) ? keyFactory.generatePublic(public_) : null;
    }

    /**
     * getKeySize is called while the subclass is still being constructed, so it must not depend on
     * subclass fields. The Bouncy Castle EC generator is used directly, whatever
     * getKeyGenAlgorithm returns.
     */
    public VolatileKeyPairImpl(@NonNull final byte[] seed, Encryptor encryptor)
    {
        this.encryptor = encryptor;
        // Deterministic random source derived from the seed, so the same seed yields the same key pair
        SecureRandom digest = new SecureRandom()
        {
            public MessageDigest md = null;

            @Override
            public synchronized void nextBytes(byte[] bytes)
            {
                try {
                    // The digest is created lazily and seeded once; later calls keep extending the
                    // same running state, so output depends on the seed and on the total bytes
                    // drawn so far.
                    if (md == null) {
                        md = MessageDigest.getInstance("SHA1");
                        md.update(seed);
                    }

                    // Each block appends one zero byte to the running digest and finalizes a
                    // clone, leaving the running state intact. With 25 bytes requested and 20-byte
                    // SHA-1 blocks, the first pass copies 20 bytes and the second copies 5.
                    for (int i = 0; i < bytes.length; ) {
                        md.update((byte)0);
                        byte[] digest = ((MessageDigest)md.clone()).digest();
                        int len = (bytes.length - i < digest.length) ? (bytes.length - i) : digest.length;
                        System.arraycopy(digest, 0, bytes, i, len);
                        i += len;
                    }
                } catch (CloneNotSupportedException | NoSuchAlgorithmException e) {
                    throw new RuntimeException("Cannot clone MessageDigest " + md, e);
                }
            }
        };

        KeyPairGeneratorSpi.EC kpg = new KeyPairGeneratorSpi.EC();
        kpg.initialize(getKeySize(), digest);
        java.security.KeyPair keyPair = kpg.generateKeyPair();
        this.privateKey = keyPair.getPrivate();
        this.publicKey = keyPair.getPublic();
    }


    /**
     * A null encoded value generates a fresh pair with the provider's default parameters.
     * Otherwise the hex decodes to a single key: X.509 public if createPublicKey, else PKCS#8
     * private, and the other key stays null.
     */
    public VolatileKeyPairImpl(@Nullable String encoded, boolean createPublicKey, Encryptor encryptor)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        this.encryptor = encryptor;
        if (encoded == null) {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(getKeyGenAlgorithm());
            java.security.KeyPair keyPair = kpg.generateKeyPair();
            this.privateKey = keyPair.getPrivate();
            this.publicKey = keyPair.getPublic();
        } else {
            KeyFactory kf = KeyFactory.getInstance(getKeyGenAlgorithm());
            if (createPublicKey) {
                EncodedKeySpec ks = new X509EncodedKeySpec(Util.byteArrayFromHexString(encoded));
                this.publicKey = kf.generatePublic(ks);
            } else {
                EncodedKeySpec ks = new PKCS8EncodedKeySpec(Util.byteArrayFromHexString(encoded));
                this.privateKey = kf.generatePrivate(ks);
            }
        }
    }

    /**
     * Provide a means for subclasses to construct themselves without a key.
     */
    public VolatileKeyPairImpl(Encryptor encryptor)
    {
        this.encryptor = encryptor;
    }

    /**
     * Only FidoECCSigningKey is supported, and the decrypted bytes are taken as a raw EC private
     * scalar.
     */
    public static KeyPair createFromWrappedData(KeyClass keyClass, byte[] decrypted, Encryptor encryptor)
            throws GeneralSecurityException
    {
        KeyPair result;

        byte[] decrypted33 = new byte[33];
        // Right-aligns the input in 33 bytes so a leading zero byte keeps BigInteger positive. A
        // 32-byte scalar starting 0xFF lands at offset 1 behind a zero and is read as positive.
        // Input longer than 33 bytes gives a negative offset, and arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(decrypted, 0, decrypted33, (decrypted33.length - decrypted.length), decrypted.length);
        switch (keyClass) {
            case FidoECCSigningKey:
                BigInteger scalar = new BigInteger(decrypted33);
                result = new VolatileRawEcKeyPairImpl(scalar, encryptor);
                break;
            default:
                throw new GeneralSecurityException("Cannot unwrap key of class " + keyClass);
        }
        return result;
    }

    public abstract String getKeyGenAlgorithm();

    public abstract String getKeyType();

    @NonNull
    @Override
    public KeyBiometricProtectionMode getBioProtected()
    {
        return KeyBiometricProtectionMode.None;
    }


    @NonNull
    @Override
    public String getTag()
    {
        return "<volatile>";
    }

    /**
     * Does nothing, consistent with getBioProtected reporting None.
     */
    @Override
    public void setBiometricPromptInfo(@Nullable BiometricPromptInfo l, @NonNull UIHandler uiHandler,
                                       @NonNull UIAuthenticatorSession<FingerprintInput> session)
    {
    }

    /**
     * Signs with the private key; only GeneralSecurityException is turned into a rejection, while
     * other exceptions, such as a null private key, propagate to the caller.
     */
    @NonNull
    @Override
    public PromiseFuture<String, AuthenticationError> signHex(@NonNull String hexInput)
    {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        try {
            byte[] inBytes = Util.byteArrayFromHexString(hexInput);
            byte[] signature = internalSign(inBytes);
            result.complete(Util.hexStringFromByteArray(signature));
        } catch (GeneralSecurityException cause) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unable to sign: " + cause.getMessage()));
        }
        return result;
    }

    @NonNull
    @Override
    public PromiseFuture<String, AuthenticationError> encrypt(@NonNull String hexInput)
    {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        try {
            byte[] inBytes = Util.byteArrayFromHexString(hexInput);
            byte[] output = internalEncrypt(inBytes);
            result.complete(Util.hexStringFromByteArray(output));
        } catch (GeneralSecurityException cause) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unable to encrypt: " + cause.getMessage()));
        }

        return result;
    }

    @NonNull
    @Override
    public PromiseFuture<String, AuthenticationError> decrypt(@NonNull String hexInput)
    {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        try {
            byte[] inBytes = Util.byteArrayFromHexString(hexInput);
            byte[] output = internalDecrypt(inBytes);
            result.complete(Util.hexStringFromByteArray(output));
        } catch (GeneralSecurityException cause) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unable to decrypt: " + cause.getMessage()));
        }

        return result;
    }

    /**
     * Decrypts the hex with this pair's private key, then builds the key pair through
     * createFromWrappedData, so the same 33-byte and key-class rules apply.
     */
    @Override
    @NonNull
    public PromiseFuture<KeyPair, AuthenticationError> unwrapAsymmetricKeyPairFromPrivateKeyHex(@NonNull String privateKeyHex,
                                                                                                KeyClass keyClass)
    {
        PromiseFuture<KeyPair, AuthenticationError> result = new PromiseFuture<>();

        try {
            byte[] encrypted = Util.byteArrayFromHexString(privateKeyHex);
            byte[] decrypted = internalDecrypt(encrypted);
            KeyPair unwrapped = createFromWrappedData(keyClass, decrypted, encryptor);
            result.complete(unwrapped);
        } catch (GeneralSecurityException cause) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unable to decrypt: " + cause.getMessage()));
        }
        return result;
    }

    /**
     * Inverse of wrapSymmetricKey. An unsupported key class throws IllegalArgumentException out of
     * this method rather than rejecting, because only GeneralSecurityException is caught.
     */
    @Override
    @NonNull
    public PromiseFuture<SymmetricKey, AuthenticationError> unwrapSymmetricKeyHex(@NonNull String encrypted, KeyClass keyClass)
    {
        PromiseFuture<SymmetricKey, AuthenticationError> result = new PromiseFuture<>();

        try {
            byte[] input = Util.byteArrayFromHexString(encrypted);
            byte[] decrypted = internalDecrypt(input);
            SymmetricKey symKey = SymmetricKeyImpl.createFromWrappedData(keyClass, encryptor, decrypted);
            result.complete(symKey);
        } catch (GeneralSecurityException cause) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unable to unwrap: " + cause.getMessage()));
        }

        return result;
    }

    @NonNull
    @Override
    public PromiseFuture<String, AuthenticationError> wrapSymmetricKey(@NonNull SymmetricKey input)
    {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();

        try {
            // Only SymmetricKeyImpl exposes raw key bytes, so other SymmetricKey implementations
            // are rejected rather than wrapped.
            if (input instanceof SymmetricKeyImpl) {
                byte[] blob = ((SymmetricKeyImpl)input).getKeyData();
                byte[] encrypted = internalEncrypt(blob);
                result.complete(Util.hexStringFromByteArray(encrypted));
            } else {
                result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                        "Unable to wrap symmetric key of type " + input.getClass() + " (" + input.getKeyClass() + ")"));
            }
        } catch (GeneralSecurityException cause) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Unable to wrap: " + cause.getMessage()));
        }
        return result;
    }

    /**
     * Uses getSignatureAlgorithm from the subclass; a fresh Signature per call means no state is
     * shared between calls.
     */
    public byte[] internalSign(byte[] inBytes) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException
    {
        Signature sig = Signature.getInstance(getSignatureAlgorithm());
        sig.initSign(privateKey);
        sig.update(inBytes);
        return sig.sign();
    }

    public byte[] internalEncrypt(byte[] plainInput) throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException
    {
        // Encrypts with the public key; the result is whatever doFinal returns after the input has
        // been fed through update.
        Cipher c = Cipher.getInstance(getCipherTransformation());
        c.init(Cipher.ENCRYPT_MODE, publicKey);
        c.update(plainInput);
        return c.doFinal();
    }

    public byte[] internalDecrypt(byte[] encrypted) throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException
    {
        // Decrypts with the private key, so a pair built with only a public key cannot decrypt or
        // unwrap.
        Cipher c = Cipher.getInstance(getCipherTransformation());
        c.init(Cipher.DECRYPT_MODE, privateKey);
        c.update(encrypted);
        return c.doFinal();
    }

    public abstract String getCipherTransformation();

    public abstract String getSignatureAlgorithm();

    /**
     * Output is readable by the two-string constructor. Base64.DEFAULT may insert line breaks,
     * which Base64.decode accepts. Both keys must be non-null.
     */
    public String export()
    {
        String encodedPublicKey = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        String encodedPrivateKey = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);

        return encodedPublicKey + "|" + encodedPrivateKey;
    }

    /**
     * Returns null rather than a partial object if a put fails; the key is Base64 DEFAULT-encoded
     * and tagged with the subclass's getKeyType.
     */
    @Override
    public JSONObject publicKeyToJson()
    {
        JSONObject result = new JSONObject();
        try {
            result.put("key", Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT));
            result.put("type", getKeyType());
        } catch (JSONException cause) {
            Log.e(TAG, "Error obtaining public key JSON representation", cause);
            result = null;
        }
        return result;
    }

    /**
     * Nothing to release, since both keys live only in memory.
     */
    @Override
    public void closeKeyPair() {}

    public abstract int getKeySize();
}
