/*
 * Manages a key pair in a platform key store plus a Base64 string kept in SharedPreferences.
 * initKeyStore must run first, since getPublicKeyEncoded, decryptRSA and isKeyValid all read the
 * keyStore field it sets. generatePublicKey creates the pair and returns its public half.
 * isKeyValid probes the pair by initialising a decrypt cipher and deletes the entry on failure.
 * decryptRSA decrypts bytes with the private key. The static counters are shared by every method
 * and rewritten on each call, so branch choices depend on earlier calls.
 */
package app.keystore;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public final class KeyWrapper
{
    /**
     * Set by initKeyStore and null until then, so the instance methods that read it fail with
     * NullPointerException if called earlier.
     */
    public KeyStore keyStore;

    // Counters that steer the obfuscated control flow.
    public static int stateSeed = 1;

    /**
     * Paired with stateSeed: each method adds a constant, reduces modulo 128, and uses the parity
     * to pick a branch.
     */
    public static int stateIndex;

    /**
     * Table from which decodeString reads, by offset, every literal string this class uses, such
     * as aliases, provider names and preference names.
     */
    public static char[] encodedChars = {};

    /**
     * Mixed into each decoded character together with the character's index and the per-call key.
     */
    public static long xorKey = 5449142023432854705L;

    public final String getPublicKeyEncoded() {
        // Worked case: with stateSeed at 1 the counter is 26, which is even, so the lookup on the
        // second return line runs. Flag 2 is Base64.NO_WRAP, which gives a single-line string.
        int counter = stateSeed + 0x19;
        stateIndex = counter % 128;
        try {
            if (counter % 2 != 0) {
                return Base64.encodeToString(this.keyStore.getCertificate(decodeString(5, (char) 0, 50).intern()).getPublicKey().getEncoded(), 2);
            }
            return Base64.encodeToString(this.keyStore.getCertificate(decodeString(70, (char) 0, 6).intern()).getPublicKey().getEncoded(), 2);
        } catch (KeyStoreException e) {
            // The checked exception becomes a CryptoException that is thrown unchecked through
            // rethrow, so the method needs no throws clause.
            throw rethrow(new CryptoException(e.getMessage(), (byte) 0));
        }
    }

    public final String decryptRSA(byte[] data) {
        int counter = stateSeed + 0x63;
        stateIndex = counter % 128;
        try {
            Key key;
            try {
                // The key is read with a null password, under the same alias that
                // generatePublicKey generates.
                key = this.keyStore.getKey(decodeString(70, (char) 0, 6).intern(), (char[]) null);
            } catch (RuntimeException e) {
                throw rethrow(new CryptoException(e.getMessage(), (byte) 0));
            }
            int check = stateIndex + 0x75;
            stateSeed = check % 128;
            int branch = stateSeed + 0x1b;
            stateIndex = branch % 128;
            if (branch % 2 != 0) {
                throw new NullPointerException();
            }
            // A missing entry becomes a CryptoException with a fixed message before the cast
            // below.
            if (key == null) {
                throw rethrow(new CryptoException(decodeString(153, (char) 0, 20).intern(), (byte) 0));
            }
            PrivateKey privateKey = (PrivateKey) key;
            String intern = decodeString(76, (char) 0, 20).intern();
            int step = stateIndex + 92 - 1;
            stateSeed = step % 128;
            Cipher instance;
            try {
                Object[] objArr = {intern};
                // The cipher comes from a static method found by reflection, with the
                // transformation string as its only argument. Reflective calls wrap failures, so
                // the catch rethrows the underlying cause when there is one.
                instance = (Cipher) Class.forName(decodeString(96, (char) 0, 19).intern()).getMethod(decodeString(115, (char) 0, 11).intern(), String.class).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw rethrow(cause != null ? cause : th);
            }
            // Mode 2 is Cipher.DECRYPT_MODE, keyed with the stored private key.
            instance.init(2, privateKey);
            int nextStep = stateSeed + 0xb;
            stateIndex = nextStep % 128;
            byte[] decrypted;
            try {
                Object[] objArr2 = {data};
                // Processes all of data through a byte[] method found reflectively on the cipher
                // instance. The plaintext is returned as NO_WRAP Base64, not as raw bytes.
                decrypted = (byte[]) Class.forName(decodeString(96, (char) 0, 19).intern()).getMethod(decodeString(173, (char) 0, 7).intern(), byte[].class).invoke(instance, objArr2);
            } catch (Throwable th2) {
                Throwable cause = th2.getCause();
                throw rethrow(cause != null ? cause : th2);
            }
            String result = Base64.encodeToString(decrypted, 2);
            int tail = stateSeed + 0x71;
            stateIndex = tail % 128;
            return result;
        } catch (GeneralSecurityException e) {
            throw rethrow(new CryptoException(e.getMessage(), (byte) 0));
        }
    }

    public final void initKeyStore() {
        int counter = stateSeed + 0x39;
        stateIndex = counter % 128;
        try {
            // Uses the same provider name that generatePublicKey passes to KeyPairGenerator, and
            // loads the store with no stream or password.
            this.keyStore = KeyStore.getInstance(decodeString(55, (char) 0, 15).intern());
            this.keyStore.load((KeyStore.LoadStoreParameter) null);
        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e) {
            throw rethrow(new CryptoException(e.getMessage(), (byte) 0));
        }
        int tail = stateSeed + 72 - 1;
        stateIndex = tail % 128;
    }

    public final boolean isKeyValid() {
        /* Try to init the decrypt cipher.
         * If we can't, the key entry is deleted and false is returned (we'll need to create one)
         */
        int counter = stateSeed + 74 - 1;
        stateIndex = counter % 128;
        try {
            boolean missing;
            // A missing certificate means no pair exists yet, so the method returns false without
            // building a cipher.
            if (counter % 2 == 0) {
                missing = this.keyStore.getCertificate(decodeString(70, (char) 0, 6).intern()) == null;
            } else {
                missing = this.keyStore.getCertificate(decodeString(34, (char) 0, 58).intern()) == null;
            }
            if (missing) {
                int check = stateIndex + 93;
                stateSeed = check % 128;
                if (check % 2 == 0) {
                    throw new NullPointerException();
                }
                return false;
            }
            Key key;
            try {
                key = this.keyStore.getKey(decodeString(70, (char) 0, 6).intern(), (char[]) null);
            } catch (RuntimeException e) {
                throw rethrow(new CryptoException(e.getMessage(), (byte) 0));
            }
            if (key == null) {
                int check = stateIndex + 92 - 1;
                stateSeed = check % 128;
                int branch = stateIndex + 0x2b;
                stateSeed = branch % 128;
                if (branch % 2 != 0) {
                    return false;
                }
                throw new NullPointerException();
            }
            PrivateKey privateKey = (PrivateKey) key;
            String intern = decodeString(76, (char) 0, 20).intern();
            int step = stateIndex + 118 - 1;
            stateSeed = step % 128;
            Cipher instance;
            try {
                Object[] objArr = {intern};
                instance = (Cipher) Class.forName(decodeString(96, (char) 0, 19).intern()).getMethod(decodeString(115, (char) 0, 11).intern(), String.class).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw rethrow(cause != null ? cause : th);
            }
            // A successful init alone shows the private key is usable; no data is decrypted.
            instance.init(2, privateKey);
            return true;
        } catch (GeneralSecurityException e) {
            try {
                // Removing the entry under the generation alias lets a later generatePublicKey
                // call recreate the pair. A failure to delete surfaces as CryptoException instead
                // of false.
                this.keyStore.deleteEntry(decodeString(70, (char) 0, 6).intern());
            } catch (KeyStoreException e1) {
                throw rethrow(new CryptoException(e1.getMessage(), (byte) 0));
            }
            int tail = stateSeed + 0x43;
            stateIndex = tail % 128;
            return false;
        }
    }

    public static String generatePublicKey(Context context) {
        int counter = stateIndex + 20 - 1;
        stateSeed = counter % 128;
        String publicKey;
        try {
            KeyPairGenerator instance = KeyPairGenerator.getInstance(decodeString(126, '\u0df0', 3).intern(), decodeString(55, (char) 0, 15).intern());
            // API 23 and later use KeyGenParameterSpec with purposes 3 (encrypt and decrypt), one
            // block mode and one padding. Older releases use KeyPairGeneratorSpec, which needs a
            // certificate subject, a serial number and a validity window.
            if (Build.VERSION.SDK_INT >= 23) {
                instance.initialize(new KeyGenParameterSpec.Builder(decodeString(70, (char) 0, 6).intern(), 3).setBlockModes(decodeString(129, (char) 0, 3).intern()).setEncryptionPaddings(decodeString(132, (char) 0, 12).intern()).setKeySize(2048).build());
                int step = stateIndex + 0x13;
                stateSeed = step % 128;
            } else {
                Calendar instance2 = Calendar.getInstance();
                Calendar instance3 = Calendar.getInstance();
                // Field 1 is Calendar.YEAR, so the certificate runs from now to the same moment
                // ten years later.
                instance3.add(1, 10);
                instance.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias(decodeString(70, (char) 0, 6).intern()).setKeySize(2048).setSubject(new X500Principal(decodeString(144, '\uea9e', 9).intern())).setSerialNumber(BigInteger.ONE).setStartDate(instance2.getTime()).setEndDate(instance3.getTime()).build());
                int step = stateSeed + 95;
                stateIndex = step % 128;
            }
            // Only the public half is returned; the private key remains in the store for
            // decryptRSA and isKeyValid.
            publicKey = Base64.encodeToString(instance.generateKeyPair().getPublic().getEncoded(), 2);
        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException e) {
            throw rethrow(new CryptoException(e.getMessage(), (byte) 0));
        }
        int tail = stateSeed + 83;
        stateIndex = tail % 128;
        return publicKey;
    }

    public static byte[] loadWrappedKey(Context context) {
        int counter = stateSeed + 111;
        stateIndex = counter % 128;
        String str;
        if (counter % 2 == 0) {
            str = context.getSharedPreferences(decodeString(0, '\uc649', 47).intern(), 0).getString(decodeString(47, '\ud7ca', 8).intern(), "");
        } else {
            str = context.getSharedPreferences(decodeString(1, '\uc649', 111).intern(), 0).getString(decodeString(12, '\ud7ca', 9).intern(), "");
        }
        // The empty-string default makes an absent value and a cleared value take the same path.
        if (str.isEmpty()) {
            int check = stateIndex + 8 - 1;
            stateSeed = check % 128;
            if (check % 2 != 0) {
                return null;
            }
            throw new NullPointerException();
        }
        // Decodes with NO_WRAP, the same flag this class uses when it encodes.
        byte[] decoded = Base64.decode(str, 2);
        int tail = stateSeed + 0x41;
        stateIndex = tail % 128;
        return decoded;
    }

    /**
     * Synchronized on the instance, so concurrent saves through one object do not interleave;
     * commit() writes synchronously. The odd-counter branch writes the same file and key that
     * clearStoredKey uses and that loadWrappedKey reads on its even branch.
     */
    public final synchronized void saveWrappedKey(Context context, String str2) {
        int counter = stateIndex + 13;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            context.getSharedPreferences(decodeString(0, '\uc649', 48).intern(), 0).edit().putString(decodeString(104, '\ud7ca', 121).intern(), str2).commit();
        } else {
            context.getSharedPreferences(decodeString(0, '\uc649', 47).intern(), 0).edit().putString(decodeString(47, '\ud7ca', 8).intern(), str2).commit();
        }
    }

    public static void clearStoredKey(Context context) {
        int counter = stateSeed + 80 - 1;
        stateIndex = counter % 128;
        // Stores an empty string instead of removing the key, which loadWrappedKey handles the
        // same as nothing stored.
        context.getSharedPreferences(decodeString(0, '\uc649', 47).intern(), 0).edit().putString(decodeString(47, '\ud7ca', 8).intern(), "").commit();
        int tail = stateIndex + 77;
        stateSeed = tail % 128;
    }

    // Decodes an obfuscated string from the encoded character table.
    public static String decodeString(int offset, char key, int length) {
        int counter = stateSeed + 71;
        stateIndex = counter % 128;
        int i2 = 0;
        char[] cArr;
        // Counter parity sets the starting index; when it starts at 1, cArr[0] keeps its default
        // zero char.
        if (counter % 2 == 0) {
            cArr = new char[length];
        } else {
            cArr = new char[length];
            i2 = 1;
        }
        while (i2 < length) {
            int step = stateIndex + 121;
            stateSeed = step % 128;
            if (step % 2 != 0) {
                // The long XOR result is cast down, so only its low 16 bits become the output
                // character.
                cArr[i2] = (char) (int) (encodedChars[offset + i2] ^ i2 * xorKey ^ key);
                i2++;
                continue;
            }
            cArr[i2] = (char) (int) (encodedChars[offset / i2] / (i2 + xorKey) % key);
            i2 += 9;
        }
        String str = new String(cArr);
        int tail = stateSeed + 45;
        stateIndex = tail % 128;
        return str;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...), so
        // the compiler treats the branch as ending there.
        throw (T) thrown;
    }

    /**
     * Common checked failure type for this class. Only the wrapped exception's message is carried
     * over, not the exception itself as a cause.
     */
    static final class CryptoException extends Exception
    {
        /**
         * The byte argument is ignored; only the message reaches Exception.
         */
        public CryptoException(String detailMessage, byte flag)
        {
            super(detailMessage);
        }
    }

}
