/*
 * Keeps RSA key pairs in the AndroidKeyStore for API 18 and later and uses them to sign, verify,
 * encrypt and decrypt. Keys are made in two steps: initializeKeyPairGenerator builds a 2048-bit
 * KeyPairGeneratorSpec under the store key ID, then generateKeyPair creates the key. Each key
 * lookup reloads the keystore and resolves the caller's alias through getStoreKeyID and
 * getPrivateKeyEntry, and most failures are rethrown as RuntimeException. Encryption uses OAEP in
 * the provider, while decryption runs raw RSA and then strips the OAEP padding in software with
 * decodeBlock and its MGF1 helper, which share two SHA-1 digest fields. Passwords are stretched
 * into secret keys with PBKDF2.
 */
package com.ts.common.internal.core.encryption.post18;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ts.common.api.SDKBase;
import com.ts.common.api.core.encryption.PrivateKeyNotFoundException;
import com.ts.common.internal.core.encryption.CommonStoreEncryptor;
import com.ts.common.internal.core.logger.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.DigestException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.KeySpec;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

/**
 * Keys made here can't require user authentication; both generator initializers throw
 * UnsupportedOperationException when that flag is set.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class Post18EncryptorImpl extends CommonStoreEncryptor {

    //==============================================================================================
    // members
    //==============================================================================================
    public static final String TAG = com.ts.common.internal.core.logger.Log.getLogTag(Post18EncryptorImpl.class);

    /**
     * Put in front of every alias by getStoreKeyID to form the keystore entry name; hasKey does
     * not apply it.
     */
    public final String mUsernameKeyIDPrefix;
    public Context mContext;
    /**
     * Supplies the PBKDF2 iteration count for the two-argument generateKey.
     */
    public SDKBase.AuthenticatorsProperties mSDKProperties;

    /**
     * Raw RSA, so decryptRSA gets the whole padded block and decodeBlock removes the OAEP padding
     * itself.
     */
    public String POST18_RSA_DECRYPT_CIPHER_ALGORITHM = "RSA/None/NoPadding";

    public static final String KEY_GENERATION_ALGORITHM = "PBKDF2WithHmacSHA1";
    /**
     * Picked by getSignatureAlgorithm from the key's algorithm name.
     */
    public static final String EC_SIGNATURE_ALGORITHM = "SHA256withECDSA";
    public static final String RSA_SIGNATURE_ALGORITHM = "SHA256withRSA";

    //==============================================================================================
    // constructor
    //==============================================================================================
    public Post18EncryptorImpl(Context context, SDKBase.AuthenticatorsProperties sdkProperties) {
        super(context);
        mContext = context;
        mUsernameKeyIDPrefix = "";
        mSDKProperties = sdkProperties;
    }


    /**
     * hash digests the OAEP label and mgf1Hash builds masks; decodeBlock creates both on each
     * call, so maskGeneratorFunction1 may only run after decodeBlock has set them.
     */
    public MessageDigest hash;
    public MessageDigest mgf1Hash;

    /**
     * Writes i as a 4-byte big-endian counter into sp[0..3], e.g. 11 becomes 00 00 00 0B; sp must
     * hold at least four bytes.
     */
    private void ItoOSP(int i, byte[] sp)
    {
        sp[0] = (byte)(i >>> 24);
        sp[1] = (byte)(i >>> 16);
        sp[2] = (byte)(i >>> 8);
        sp[3] = (byte)(i >>> 0);
    }

    /**
     * Removes OAEP padding (SHA-1, MGF1 with SHA-1, default label) from a raw RSA block and
     * returns the message. The block is fitted to 255 bytes, one less than a 2048-bit modulus: the
     * first 20 bytes are the masked seed and the other 235 the masked data block.
     */
    private byte[] decodeBlock(byte[] block) throws DigestException, NoSuchAlgorithmException {
        mgf1Hash = MessageDigest.getInstance("SHA-1");
        hash = MessageDigest.getInstance("SHA-1");
        byte defHash[] = new byte[hash.getDigestLength()];
        //
        // copy out the label and add the fixed data to it.
        //
        byte[] label = ((PSource.PSpecified)OAEPParameterSpec.DEFAULT.getPSource()).getValue();
        // defHash becomes the hash of the default OAEP label, which the unmasked data block must
        // start with.
        hash.update(label, 0, label.length);
        hash.digest(defHash, 0, defHash.length);

        //
        // test the padding
        //
        byte[] dataToDecode = null;
        int bad = 0;
        // A shorter result is left-padded with zeros, e.g. 254 bytes become one zero byte followed
        // by those bytes.
        if (block.length < 255)
        {
            dataToDecode = new byte[255];
            System.arraycopy(block, 0, dataToDecode, dataToDecode.length - block.length, block.length);
        }
        else if (block.length == 255)
        {
            dataToDecode = block;
        }
        else
        {
            // A 256-byte block keeps its last 255 bytes; the dropped leading bytes must be zero,
            // so they are ORed into bad instead of failing at once.
            dataToDecode = new byte[255];
            System.arraycopy(block, block.length - 255, dataToDecode, 0, 255);
            for (int i = 0; i < block.length - 255; i++)
            {
                bad |= block[i];
            }
        }

        // With a 20-byte hash this needs at least 41 bytes, which the fixed 255 always meets.
        if (dataToDecode.length < 1 + 2 * defHash.length)
        {
            throw new IllegalStateException("data too short");
        }

        //
        // unmask the seed.
        //
        byte[] mask = maskGeneratorFunction1(dataToDecode, defHash.length, dataToDecode.length - defHash.length, defHash.length);

        // The seed mask is MGF1 over the 235 masked data-block bytes at offset 20; XORing it onto
        // the first 20 bytes recovers the seed.
        for (int i = 0; i != defHash.length; i++)
        {
            dataToDecode[i] ^= mask[i];
        }

        //
        // unmask the db
        //
        mask = maskGeneratorFunction1(dataToDecode, 0, defHash.length, dataToDecode.length - defHash.length);

        // The recovered seed (bytes 0..19) then feeds MGF1 for a 235-byte mask that unmasks bytes
        // 20..254 in place.
        for (int i = defHash.length; i != dataToDecode.length; i++)
        {
            dataToDecode[i] ^= mask[i - defHash.length];
        }

        //
        // check the hash of the encoded data is the same as the lHash
        //
        for (int i = 0; i != defHash.length; i++)
        {
            // Any difference between the label hash and the data block's first 20 bytes leaves bad
            // nonzero; every byte is compared without stopping early.
            bad |= defHash[i] ^ dataToDecode[defHash.length + i];
        }

        //
        // find the data block
        //
        int start = dataToDecode.length;

        // Scans from index 40, past the seed and label hash, for the first nonzero byte without
        // breaking, so the whole padding is always read; start stays at 255 if none is found.
        for (int index = defHash.length * 2; index != dataToDecode.length; index++)
        {
            if (dataToDecode[index] != 0 & start == dataToDecode.length)
            {
                start = index;
            }
        }

        // The separator must be 0x01 and not the last byte; Math.min keeps the index in range when
        // no separator was found, and the non-short-circuit operators evaluate every check
        // together.
        boolean dataStartWrong = (start >= dataToDecode.length - 1)
                | (dataToDecode[Math.min(start, dataToDecode.length - 1)] != 1);

        if ((bad != 0) | dataStartWrong)
        {
            throw new IllegalStateException("decoding error");
        }

        // Skips the 0x01 separator, e.g. a 2-byte message has its separator at 252, so start
        // becomes 253 and the output is 2 bytes. At most 255 - 41 = 214 message bytes fit.
        start++;

        //
        // extract the data block
        //
        byte[] output = new byte[dataToDecode.length - start];

        System.arraycopy(dataToDecode, start, output, 0, output.length);

        return output;
    }

    /**
     * MGF1: joins the SHA-1 of z[zOff..zOff+zLen) followed by a 4-byte counter for counters 0, 1,
     * and so on, cut to length bytes. For length 235 with 20-byte digests, counters 0 to 10 fill
     * 220 bytes and counter 11 supplies the last 15.
     */
    private byte[] maskGeneratorFunction1(byte[] z, int zOff, int zLen, int length) throws DigestException {
        byte[] mask = new byte[length];
        byte[] hashBuf = new byte[mgf1Hash.getDigestLength()];
        byte[] C = new byte[4];
        int counter = 0;

        // Only the label digest is reset here; each digest call leaves mgf1Hash reset for the next
        // block.
        hash.reset();

        // The do-while always copies at least one full digest, so length must be at least the
        // digest length; the two callers pass 20 and 235.
        do
        {
            ItoOSP(counter, C);

            mgf1Hash.update(z, zOff, zLen);
            mgf1Hash.update(C, 0, C.length);
            mgf1Hash.digest(hashBuf, 0, hashBuf.length);

            System.arraycopy(hashBuf, 0, mask, counter * hashBuf.length, hashBuf.length);
        }
        while (++counter < (length / hashBuf.length));

        // Covers the remainder when length isn't a multiple of the digest size, copying only the
        // bytes still missing.
        if ((counter * hashBuf.length) < length)
        {
            ItoOSP(counter, C);

            mgf1Hash.update(z, zOff, zLen);
            mgf1Hash.update(C, 0, C.length);
            mgf1Hash.digest(hashBuf, 0, hashBuf.length);

            System.arraycopy(hashBuf, 0, mask, counter * hashBuf.length, mask.length - (counter * hashBuf.length));
        }

        return mask;
    }

    //==============================================================================================
    // implementations
    //==============================================================================================

    /////////// keys manipulation
    @Override
    @NonNull
    public Boolean hasHWSecurityForKeys() {
        // True when the platform reports RSA keys as bound to secure hardware.
        return KeyChain.isBoundKeyAlgorithm(KeyProperties.KEY_ALGORITHM_RSA);
    }

    @Override
    @Nullable
    public KeyPairGenerator initializeKeyPairGenerator(@NonNull String alias, boolean requirePinCodeForKeyUse) {
        if (requirePinCodeForKeyUse)
            throw new UnsupportedOperationException("Post18Encryptor does not support user authentication");

        // Only configures the generator; no key exists in the keystore until generateKeyPair runs
        // it.
        return initializeRsaKeyPairGenerator(alias);
    }

    @Override
    @NonNull
    public KeyPair generateKeyPair(@NonNull KeyPairGenerator generator, @NonNull String alias) {
        try {
            Locale prevLocale = Locale.getDefault();
            // The default locale is set to US only for key generation and restored after it.
            Locale.setDefault(Locale.US);

            KeyPair keyPair = generator.generateKeyPair();

            Locale.setDefault(prevLocale);

            return keyPair;
        } catch (Exception e) {
            // Any failure is wrapped together with the getKeyStoreInfo status.
            throw new RuntimeException("Could not generate keys; " + getKeyStoreInfo(), e);
        }

    }

    @Override
    @Nullable
    public KeyPairGenerator initializeKeyPairGeneratorForEncryption(@NonNull String alias, boolean requirePinCodeForKeyUse) {
        if (requirePinCodeForKeyUse)
            throw new UnsupportedOperationException("Post18Encryptor does not support user authentication");

        // Encryption keys use the same RSA spec as signing keys.
        return initializeRsaKeyPairGenerator(alias);
    }

    @NonNull
    @Override
    public KeyPair generateKeyPairForEncryption(@NonNull KeyPairGenerator generator, @NonNull String alias) {
        return generateKeyPair(generator, alias);
    }

    @Override
    public void clearKey(@NonNull String alias) {
        // Deletes the entry under the prefixed store key ID; keystore load or delete failures
        // become RuntimeException.
        String keyID = getStoreKeyID(alias);
        try {
            KeyStore keyStore = loadKeyStore();
            keyStore.deleteEntry(keyID);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Failed clearing key", e);
        }
    }

    @Override
    public boolean hasKey(@NonNull String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = loadKeyStore();
        // Looks up the alias as passed, without the getStoreKeyID prefix used elsewhere.
        return keyStore.containsAlias(alias);

    }

    @NonNull
    @Override
    public String encryptWithKey(@NonNull PublicKey key, @NonNull byte[] data) {
        try {
            // decryptRSA expects SHA-1 OAEP with the default label; the Base64 result has no line
            // breaks.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptedData = cipher.doFinal(data);
            return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Could not encrypt.", e);
        }
    }

    @NonNull
    @Override
    public String signWithSignature(@NonNull Signature signature, @NonNull byte[] data) {
        try {
            // The Signature must already be initialized for signing, as loadSignature returns it;
            // sign() resets it for further data.
            signature.update(data);
            byte[] signatureBytes = signature.sign();
            return Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Failed signing with Signature", e);
        }
    }

    @NonNull
    @Override
    public String signWithKey(@NonNull String alias, @NonNull byte[] data) {
        try {
            PrivateKey privateKey = getPrivateKey(alias);
            // The signature algorithm follows the stored key's algorithm; keys from
            // initializeRsaKeyPairGenerator are RSA, giving SHA256withRSA. An unknown algorithm
            // throws IllegalArgumentException, which this catch does not wrap.
            Signature signature = Signature.getInstance(getSignatureAlgorithm(privateKey.getAlgorithm()));
            signature.initSign(privateKey);
            signature.update(data);
            byte[] signatureBytes = signature.sign();
            return Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Could not sign data!", e);
        }
    }

    @Override
    public boolean verifyWithKey(@NonNull String alias, @NonNull String strSignature, @NonNull String strData) {
        try {
            PublicKey publicKey = getPublicKey(alias);
            Signature signature = Signature.getInstance(getSignatureAlgorithm(publicKey.getAlgorithm()));
            signature.initVerify(publicKey);
            // Data is verified as its UTF-8 bytes; a mismatch returns false, while keystore
            // failures throw.
            signature.update(strData.getBytes(Charset.forName("utf-8")));

            // Expects the NO_WRAP Base64 that signWithKey produces; Base64.decode throws
            // IllegalArgumentException on bad input, which passes through uncaught.
            byte[] signatureBytes = Base64.decode(strSignature, Base64.NO_WRAP);
            return signature.verify(signatureBytes);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Could not validate signature", e);
        }
    }

    @NonNull
    @Override
    public String encryptWithKey(@NonNull String alias, @NonNull byte[] data) {
        try {
            // The public key comes from the certificate stored with the private key entry.
            PublicKey key = getPublicKey(alias);
            return encryptWithKey(key, data);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Could not encrypt.", e);
        }
    }

    @NonNull
    @Override
    public Signature loadSignature(@NonNull String alias) {
        try {
            // Returns a Signature already initialized for signing, ready for signWithSignature.
            PrivateKey privateKey = getPrivateKey(alias);
            Signature signature = Signature.getInstance(getSignatureAlgorithm(privateKey.getAlgorithm()));
            signature.initSign(privateKey);
            return signature;
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Failed loading Signature", e);
        }
    }

    /////////// cipher manipulation
    @NonNull
    @Override
    public Cipher getRSADecryptCipher(@NonNull String alias) {
        try {
            Cipher cipher = Cipher.getInstance(POST18_RSA_DECRYPT_CIPHER_ALGORITHM);
            // Decrypts with the private key and no padding, so doFinal yields the full padded
            // block that decodeBlock expects.
            cipher.init(Cipher.DECRYPT_MODE, getPrivateKey(alias));
            return cipher;
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Failed loading cipher for decryption", e);
        }
    }

    @NonNull
    @Override
    public String decryptRSA(@NonNull Cipher cipher, @NonNull byte[] data) {
        try {
            byte[] rawData = cipher.doFinal(data);
            // The result is the Base64 of the recovered plaintext; decoding errors from
            // decodeBlock are wrapped like cipher failures.
            rawData = decodeBlock(rawData);

            byte[] encryptedData = rawData;

            return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Could not decrypt.", e);
        }
    }

    /////////// keys in storage manipulation
    @Override
    @Nullable
    public PrivateKey getPrivateKey(@NonNull String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        // getPrivateKeyEntry throws PrivateKeyNotFoundException when no private key entry exists
        // for the alias.
        KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry(alias);

        return privateKeyEntry.getPrivateKey();
    }

    @Override
    @Nullable
    public PublicKey getPublicKey(@NonNull String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry(alias);

        return entry.getCertificate().getPublicKey();
    }

    @NonNull
    public String getStoreKeyID(@NonNull String alias) {
        // Builds the keystore entry name used by key generation, deletion and lookup.
        StringBuilder keyID = new StringBuilder();
        keyID.append(mUsernameKeyIDPrefix);
        keyID.append(alias);
        return keyID.toString();
    }
    ////// utils

    @Override
    public SecretKey generateKey(char[] rawPassword, byte[] salt) {
        // Derives a 256-bit key with the iteration count from the SDK properties.
        return generateKey(rawPassword, salt, mSDKProperties.keyDerivationParameters.iterationsCount, 256);
    }


    @Override
    public SecretKey generateKey(char[] rawPassword, byte[] salt, int iterationCount, int outputKeyLength) {
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_GENERATION_ALGORITHM);
            // outputKeyLength is in bits, e.g. 256 gives a 32-byte key.
            KeySpec keySpec = new PBEKeySpec(rawPassword, salt, iterationCount, outputKeyLength);

            return keyFactory.generateSecret(keySpec);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Could not extends auth data", e);
        }
    }


    @NonNull
    private String getSignatureAlgorithm(String keyAlgorithm) {

        // Matches case-insensitively, e.g. "EC" or "RSA" from Key.getAlgorithm(); anything else
        // throws.
        if ("ec".equalsIgnoreCase(keyAlgorithm))
            return EC_SIGNATURE_ALGORITHM;

        if ("rsa".equalsIgnoreCase(keyAlgorithm))
            return RSA_SIGNATURE_ALGORITHM;

        throw new IllegalArgumentException("Unknown key algorithm");
    }

    private KeyPairGenerator initializeRsaKeyPairGenerator(String alias) {

        try {
            String keyID = getStoreKeyID(alias);

            Calendar calendar = Calendar.getInstance();
            // Validity starts one day back and ends ten years after that start.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            Date startDate = calendar.getTime();
            calendar.add(Calendar.YEAR, 10);
            Date endDate = calendar.getTime();

            // The AndroidKeyStore provider creates the key inside the keystore under keyID.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            KeyPairGeneratorSpec parameterSpec = new KeyPairGeneratorSpec.Builder(mContext)
                    .setAlias(keyID)
                    .setStartDate(startDate)
                    .setEndDate(endDate)
                    .setSerialNumber(BigInteger.valueOf(1))
                    .setSubject(new X500Principal("CN=" + "ExampleOrg"))
                    .setKeySize(2048)
                    .build();

            keyPairGenerator.initialize(parameterSpec);

            return keyPairGenerator;
        } catch (Exception e) {
            throw new RuntimeException("Could not initialize keys generator; " + getKeyStoreInfo(), e);
        }
    }

    /**
     * Never throws; reports whether the keystore loads, for appending to exception messages.
     */
    public String getKeyStoreInfo() {
        try {
            loadKeyStore();
            return "Could load keystore";
        } catch (Exception e) {
            return "Could not load keystore; " + e.getMessage();
        }
    }

    /* ***********************************************************
     *                      Helpers
     * ***********************************************************/

    /**
     * Load KeyStore instance for further managing of keys inside.
     *
     * @return loaded KeyStore instance
     * @throws IOException
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     */
    public KeyStore loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // A fresh instance is loaded on every call; AndroidKeyStore is loaded with a null stream.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    public KeyStore.PrivateKeyEntry getPrivateKeyEntry(@NonNull String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        String keyID = getStoreKeyID(alias);
        KeyStore keyStore = loadKeyStore();
        // No protection parameter is passed. A missing alias yields null, which also fails the
        // instanceof test, so absent and wrong-type entries both raise PrivateKeyNotFoundException
        // after a warning.
        KeyStore.Entry entry = keyStore.getEntry(keyID, null);

        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            Log.w(TAG, "Not an instance of a PrivateKeyEntry");
            throw new PrivateKeyNotFoundException("Could not get private key");
        }

        return (KeyStore.PrivateKeyEntry) entry;
    }

}
