/*
 * Keeps a byte payload encrypted under an asymmetric key pair held in an Android KeyStore and
 * decrypts it on demand. retrieve generates the key pair under a fixed alias and returns only the
 * encoded public key. store keeps the ciphertext, and decryptPayload loads the private key,
 * initialises a decrypting Cipher and runs it over that ciphertext. isProvisioned repeats the key
 * lookup and cipher setup without decrypting, and reset deletes the entry. Provider names,
 * aliases, algorithm strings and messages come from decode over a static char table, and most
 * methods advance the static counters flowCounter and flowState, whose parity picks between
 * alternative branches and is shared by every instance.
 */
package app.auth.callback;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.UserNotAuthenticatedException;

import h.screen.ScreenUnlockReceiver;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

/**
 * Callers are expected to call setAuthValiditySeconds before retrieve and decryptPayload, and
 * store before decryptPayload; payload stays null and authValiditySeconds stays 0 until then.
 */
public final class SecureKeyStore implements SecureStore {
    // Counters that drive the opaque branch predicates.
    public static int flowCounter = 1;
    /**
     * Source table for decode; each string is a slice of it selected by offset and count.
     */
    public static char[] encodedChars = {};
    /**
     * Multiplied by the character index inside decode, so each position in a slice is unmasked
     * with a different value.
     */
    public static long xorKey = -4342314245048288668L;
    /**
     * Second counter kept in 0..127 by the % 128 updates, alternating with flowCounter as the
     * value whose parity selects a branch.
     */
    public static int flowState;
    /**
     * Used twice: as the key's authentication validity when generating on API 23 and above, and as
     * the window for the screen-unlock check in decryptPayload.
     */
    public int authValiditySeconds;
    /**
     * Ciphertext set by store and consumed by decryptPayload; the reference is kept as passed.
     */
    public byte[] payload;
    /**
     * Recursion depth for isProvisioned retries; it is capped at 10 and reset on most exits.
     */
    public int retries = 0;
    /**
     * Recursion depth for decryptPayload retries, reset to 0 on every path that leaves without
     * recursing, so each new call starts with a full budget of ten.
     */
    public int failedAttempts = 0;

    // Decodes a slice of the encoded string table.
    public static String decode(int offset, int count, char key) {
        // Advances the counters before and after decoding; the decoded string itself never depends
        // on them.
        int i = flowState + 55;
        flowCounter = i % 128;
        int i1 = i % 2;
        char[] chars = new char[count];
        for (int index = 0; index < count; index++) {
            // Each output char is table[offset + index] ^ (index * xorKey) ^ key, truncated to 16
            // bits; at index 0 the product is 0, so the first char is only table[offset] ^ key.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
        }
        String str = new String(chars);
        int i2 = flowCounter + 117;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int trap = ((Object[]) null).length;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    @Override
    public final void reset() throws StorageException {
        int i = flowCounter;
        // (i ^ 59) + ((i & 59) << 1) is i + 59 written as sum plus carry, for example i = 1 gives
        // 58 + 2 = 60; the result is stored modulo 128.
        int i1 = (i ^ 59) + ((i & 59) << 1);
        flowState = i1 % 128;
        int i2 = i1 % 2;
        try {
            KeyStore keyStore = KeyStore.getInstance(decode(11, 15, '\0').intern());
            // A KeyStore must be loaded before use; null means no input stream or password, as
            // keystore providers take.
            keyStore.load(null);
            // Removes the key pair under the same alias that retrieve creates and decryptPayload
            // reads, so a stored payload can no longer be decrypted afterwards.
            keyStore.deleteEntry(decode(26, 9, '\0').intern());
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            // Only the message is carried over into StorageException; the original exception is
            // not attached.
            throw new StorageException(e.getMessage());
        }
        int i3 = flowCounter;
        int i4 = ((i3 | 91) << 1) - (i3 ^ 91);
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void setAuthValiditySeconds(int seconds) {
        int i = flowState;
        // (i & 21) + (i | 21) equals i + 21, the same add-by-bits pattern used for every counter
        // update.
        int i1 = (i & 21) + (i | 21);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        this.authValiditySeconds = seconds;
        int i3 = flowState;
        int i4 = (i3 ^ 43) + ((i3 & 43) << 1);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void store(byte[] payload) {
        int i = flowCounter + 40 - 1;
        flowState = i % 128;
        int i1 = i % 2;
        this.payload = payload;
        int i2 = flowCounter + 118 - 1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final byte[] retrieve(Context context) throws StorageException {
        int i = flowCounter + 83;
        flowState = i % 128;
        int i1 = i % 2;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(decode(8, 3, '\0').intern(), decode(11, 15, '\0').intern());
            if (Build.VERSION.SDK_INT >= 23) {
                // Purpose 3 combines encrypt and decrypt; the 2048-bit key requires user
                // authentication, and each successful authentication stays valid for
                // authValiditySeconds.
                generator.initialize(new KeyGenParameterSpec.Builder(decode(26, 9, '\0').intern(), 3).setUserAuthenticationRequired(true).setBlockModes(decode(35, 3, '\u9185').intern()).setEncryptionPaddings(decode(38, 12, '\0').intern()).setKeySize(2048).setUserAuthenticationValidityDurationSeconds(authValiditySeconds).build());
                int i2 = flowCounter + 62 - 1;
                flowState = i2 % 128;
                int i3 = i2 % 2;
            } else {
                if (Build.VERSION.SDK_INT < 21) {
                    int i2 = flowCounter + 124 - 1;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    return null;
                }
                int i2 = flowState;
                int i3 = (i2 & 57) + (i2 | 57);
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                // Execution reaches here only on API 21 or 22, where both alternatives hold, so
                // the legacy KeyPairGeneratorSpec is always used on those levels.
                if (i4 == 0 ? Build.VERSION.SDK_INT < 74 : Build.VERSION.SDK_INT < 23) {
                    Calendar calendar = Calendar.getInstance();
                    Calendar endCalendar = Calendar.getInstance();
                    // Field 1 is Calendar.YEAR, so the self-signed certificate is valid from now
                    // until ten years from now.
                    endCalendar.add(1, 10);
                    // The legacy spec cannot demand per-use authentication, so decryptPayload
                    // checks screen-unlock time itself on API 21 and 22.
                    generator.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias(decode(26, 9, '\0').intern()).setEncryptionRequired().setKeySize(2048).setSubject(new X500Principal(decode(50, 12, '\ubc67').intern())).setSerialNumber(BigInteger.ONE).setStartDate(calendar.getTime()).setEndDate(endCalendar.getTime()).build());
                } else {
                    int i5 = flowCounter + 124 - 1;
                    flowState = i5 % 128;
                    int i6 = i5 % 2;
                    return null;
                }
            }
            // The private key stays inside the keystore; only the public key leaves, as its
            // standard encoded bytes.
            byte[] encoded = generator.generateKeyPair().getPublic().getEncoded();
            int i2 = flowCounter;
            int i3 = ((i2 | 125) << 1) - (i2 ^ 125);
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return encoded;
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | ProviderException e) {
            throw new StorageException(e.getMessage());
        }
    }

    @Override
    public final boolean isSupported(Context context) {
        int i = flowState;
        int i1 = ((i | 119) << 1) - (i ^ 119);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // The system service named by the decoded string is cast to KeyguardManager; a null
        // service counts as unsupported.
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(decode(0, 8, '\u2223').intern());
        if (keyguardManager != null) {
            int i3 = flowCounter;
            int i4 = (i3 & 63) + (i3 | 63);
            flowState = i4 % 128;
            int i5 = i4 % 2;
            // True only when the device has a secure lock screen, which keys that require user
            // authentication depend on.
            if (keyguardManager.isKeyguardSecure()) {
                int i6 = flowState + 41;
                flowCounter = i6 % 128;
                int i7 = i6 % 2;
                return true;
            }
        }
        int i3 = flowCounter + 84 - 1;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            return false;
        }
        try {
            int trap = 79 / 0;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Success path: check payload, check recent unlock on API 21 and 22, load the private key,
     * build and init a decrypting cipher, run it over payload, reset the attempt counter and
     * return the plain bytes.
     */
    public final byte[] decryptPayload() throws StorageException, KeyStorageException {
        try {
            int i = flowState;
            int i1 = ((i | 97) << 1) - (i ^ 97);
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            try {
                if (payload == null) {
                    failedAttempts = 0;
                    // Calling this before store always fails here.
                    throw new StorageException(decode(157, 23, '\u9481').intern());
                }
                boolean checkUnlock;
                // On API 21 the unlock-time check applies; on other levels the counter's parity
                // picks which single API level also enables it.
                if (Build.VERSION.SDK_INT == 21) {
                    checkUnlock = true;
                } else {
                    int i3 = flowCounter + 101;
                    flowState = i3 % 128;
                    int i4 = i3 % 2;
                    checkUnlock = i4 != 0 ? Build.VERSION.SDK_INT == 79 : Build.VERSION.SDK_INT == 22;
                }
                // Rejects when the last user-present event is older than the validity window, for
                // example 45000 ms ago against 30 seconds (30000 ms); the product is int, so
                // values above 2147483 seconds wrap.
                if (checkUnlock && System.currentTimeMillis() - ScreenUnlockReceiver.getLastUserPresentEvent() > authValiditySeconds * 1000) {
                    failedAttempts = 0;
                    throw new KeyStorageException(decode(180, 50, '\u90f8').intern());
                }
                KeyStore keyStore = KeyStore.getInstance(decode(11, 15, '\0').intern());
                keyStore.load(null);
                Key key;
                try {
                    // Runtime failures from the key lookup are turned into StorageException here
                    // instead of reaching the retry handling below.
                    key = keyStore.getKey(decode(26, 9, '\0').intern(), null);
                } catch (RuntimeException e) {
                    throw new StorageException(e.getMessage());
                }
                if (key == null) {
                    failedAttempts = 0;
                    throw new StorageException(String.format(decode(230, 53, '\u2b4d').intern(), decode(26, 9, '\0').intern()));
                }
                if (!(key instanceof PrivateKey)) {
                    failedAttempts = 0;
                    throw new StorageException(decode(283, 35, '\0').intern());
                }
                PrivateKey privateKey = (PrivateKey) key;
                String transformation = decode(62, 20, '\0').intern();
                Cipher cipher;
                try {
                    Object[] args = {transformation};
                    // A static method taking the transformation string is reached by reflection;
                    // the catch unwraps the invocation wrapper so the real checked exception
                    // reaches the handlers below.
                    cipher = (Cipher) Class.forName(decode(82, 19, '\u39f6').intern()).getMethod(decode(101, 11, '\0').intern(), String.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Mode 2 is Cipher.DECRYPT_MODE, which fits a private key opening data encrypted
                // with the public key.
                cipher.init(2, privateKey);
                byte[] data = payload;
                int i3 = flowState;
                int i4 = (i3 ^ 77) + ((i3 & 77) << 1);
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
                byte[] plain;
                try {
                    Object[] args = {data};
                    // Runs the cipher over the whole payload in one reflective call on the cipher,
                    // which takes and returns a byte array; its exceptions are unwrapped the same
                    // way.
                    plain = (byte[]) Class.forName(decode(82, 19, '\u39f6').intern()).getMethod(decode(318, 7, '\u1e76').intern(), byte[].class).invoke(cipher, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                failedAttempts = 0;
                int i6 = flowCounter;
                int i7 = (i6 & 115) + (i6 | 115);
                flowState = i7 % 128;
                if (i7 % 2 != 0) {
                    try {
                        int trap = 27 / 0;
                        return plain;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return plain;
            } catch (KeyStoreException | UnrecoverableKeyException | IOException | CertificateException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                // On API 23 and above this exception means the authentication validity window has
                // lapsed, so it is reported as KeyStorageException to let the caller ask the user
                // to authenticate again.
                if (Build.VERSION.SDK_INT >= 23 && e instanceof UserNotAuthenticatedException) {
                    failedAttempts = 0;
                    throw new KeyStorageException(decode(325, 22, '\0').intern());
                }
                // Certain keystore failures are retried up to ten times.
                try {
                    if (e.getCause() != null) {
                        int i3 = flowCounter + 61;
                        flowState = i3 % 128;
                        int i4 = i3 % 2;
                        if (e.getCause().getMessage() != null) {
                            int i5 = flowState;
                            int i6 = (i5 & 69) + (i5 | 69);
                            flowCounter = i6 % 128;
                            int i7 = i6 % 2;
                            // Retry when the cause's message equals a decoded string or parses to
                            // an integer above 17; a non-numeric message throws
                            // NumberFormatException and drops to the final failure below.
                            boolean retry = e.getCause().getMessage().equals(decode(112, 45, '\u06f0').intern());
                            if (!retry) {
                                int i8 = flowCounter;
                                int i9 = (i8 & 17) + (i8 | 17);
                                flowState = i9 % 128;
                                int i10 = i9 % 2;
                                retry = Integer.valueOf(e.getCause().getMessage()).intValue() > 17;
                            }
                            if (retry) {
                                // Attempts 0 through 9 each retry, so an eleventh consecutive
                                // failure resets the counter and gives up, making at most eleven
                                // passes in all.
                                if (failedAttempts >= 10) {
                                    failedAttempts = 0;
                                    throw new StorageException(decode(347, 33, '\u0f96').intern() + e.getMessage());
                                }
                                int i11 = flowState + 81;
                                flowCounter = i11 % 128;
                                int i12 = i11 % 2;
                                failedAttempts++;
                                try {
                                    Thread.sleep(100L);
                                } catch (InterruptedException e2) {
                                    e2.printStackTrace();
                                }
                                // Retries by recursion after a 100 ms pause, so each retry adds
                                // one stack frame.
                                byte[] result = decryptPayload();
                                int i13 = flowState + 28 - 1;
                                flowCounter = i13 % 128;
                                if (i13 % 2 != 0) {
                                    return result;
                                }
                                try {
                                    throw null;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                        }
                    }
                } catch (NumberFormatException e2) {
                }
                failedAttempts = 0;
                // Reached for failures that are not retried, including messages that fail to parse
                // as numbers.
                throw new StorageException(decode(347, 33, '\u0f96').intern() + e.getMessage());
            }
        } catch (Throwable th) {
            // Funnels everything, including the declared StorageException and KeyStorageException,
            // back out unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean isEnabled(Context context) {
        int i = flowState;
        int i1 = (i ^ 39) + ((i & 39) << 1);
        flowCounter = i1 % 128;
        // The counter's parity picks the minimum API level, 21 or 34, at which the store reports
        // itself enabled.
        if (i1 % 2 != 0 ? Build.VERSION.SDK_INT >= 21 : Build.VERSION.SDK_INT >= 34) {
            return true;
        }
        int i2 = flowState;
        int i3 = (i2 ^ 63) + ((i2 & 63) << 1);
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return false;
        }
        try {
            int trap = ((Object[]) null).length;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final boolean isProvisioned() {
        try {
            int i = flowState;
            int i1 = ((i | 89) << 1) - (i ^ 89);
            flowCounter = i1 % 128;
            boolean z = i1 % 2 != 0;
            KeyStore keyStore = null;
            Key key = null;
            try {
                // The counter's parity picks between two provider names and two aliases decoded
                // from different table slices.
                if (z) {
                    keyStore = KeyStore.getInstance(decode(11, 15, '\0').intern());
                } else {
                    keyStore = KeyStore.getInstance(decode(7, 66, '\0').intern());
                }
                keyStore.load(null);
                String alias;
                try {
                    alias = z ? decode(26, 9, '\0').intern() : decode(65, 123, '\0').intern();
                } catch (RuntimeException e) {
                    // Lookup failures thrown at runtime count as not provisioned instead of
                    // escaping.
                    return false;
                }
                try {
                    key = keyStore.getKey(alias, null);
                } catch (RuntimeException e) {
                    return false;
                }
                if (key == null) {
                    int i2 = flowState;
                    int i3 = (i2 & 125) + (i2 | 125);
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                    return false;
                }
                if (!(key instanceof PrivateKey)) {
                    int i2 = flowState;
                    int i3 = (i2 & 15) + (i2 | 15);
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                    return false;
                }
                PrivateKey privateKey = (PrivateKey) key;
                String transformation = decode(62, 20, '\0').intern();
                int i2 = flowCounter;
                int i3 = (i2 ^ 99) + ((99 & i2) << 1);
                flowState = i3 % 128;
                int i4 = i3 % 2;
                Cipher cipher;
                try {
                    Object[] args = {transformation};
                    cipher = (Cipher) Class.forName(decode(82, 19, '\u39f6').intern()).getMethod(decode(101, 11, '\0').intern(), String.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Succeeding here proves the key can be used for decryption, so the attempt
                // counter is cleared.
                cipher.init(2, privateKey);
                retries = 0;
                return true;
            } catch (KeyStoreException | UnrecoverableKeyException | IOException | CertificateException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                // The key exists but needs fresh user authentication, which still counts as
                // provisioned; retries is left at 0 or 1 depending on parity.
                if (Build.VERSION.SDK_INT >= 23 && e instanceof UserNotAuthenticatedException) {
                    int i2 = flowCounter;
                    int i3 = (i2 & 119) + (i2 | 119);
                    flowState = i3 % 128;
                    if (i3 % 2 == 0) {
                        retries = 0;
                        return true;
                    }
                    retries = 1;
                    return true;
                }
                // Certain keystore failures are retried up to ten times.
                try {
                    if (e.getCause() != null) {
                        int i2 = flowCounter + 6 - 1;
                        flowState = i2 % 128;
                        int i3 = i2 % 2;
                        if (e.getCause().getMessage() != null) {
                            int i4 = flowState;
                            int i5 = (i4 & 93) + (i4 | 93);
                            flowCounter = i5 % 128;
                            int i6 = i5 % 2;
                            // Parity picks which decoded message counts as retryable; a numeric
                            // message above 17 also qualifies.
                            boolean retry = i6 != 0
                                    ? e.getCause().getMessage().equals(decode(112, 45, '\u06f0').intern())
                                    : e.getCause().getMessage().equals(decode(26, 118, '\u06f0').intern());
                            if (!retry) {
                                int i7 = flowCounter + 42 - 1;
                                flowState = i7 % 128;
                                int i8 = i7 % 2;
                                retry = Integer.valueOf(e.getCause().getMessage()).intValue() > 17;
                            }
                            if (retry) {
                                // After ten retries the key is reported as not provisioned,
                                // without deleting it.
                                if (retries >= 10) {
                                    retries = 0;
                                    return false;
                                }
                                retries++;
                                try {
                                    Thread.sleep(100L);
                                } catch (InterruptedException e2) {
                                    e2.printStackTrace();
                                }
                                // Recursive retry after 100 ms, mirroring decryptPayload.
                                return isProvisioned();
                            }
                        }
                    }
                } catch (NumberFormatException e2) {
                }
                // A key that was found but cannot be used is deleted so the next retrieve starts
                // clean; a failure to delete is ignored.
                if (key != null) {
                    int i2 = flowState + 25;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    try {
                        keyStore.deleteEntry((i3 == 0 ? decode(75, 4, '\0') : decode(26, 9, '\0')).intern());
                    } catch (KeyStoreException e2) {
                    }
                }
                retries = 0;
                return false;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable leaves as-is with no
        // wrapping and no checked declaration; the RuntimeException return type only lets callers
        // write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
