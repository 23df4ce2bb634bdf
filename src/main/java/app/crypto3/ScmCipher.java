/*
 * Prepares byte buffers for a native secure module and unwraps its replies. padBlock wraps each
 * input in a 16-byte leading block, an 0x80 end marker, zero fill and a byte chain, and unpadBlock
 * reverses that on what the native side returns. The instance methods pad their inputs, call one
 * of the ScmJni entry points with integer codes (modeCode turns a CipherMode into one), unpad the
 * result and zero selected buffers. execute is the shared route for the string methods, and for
 * certain codes it instead decodes Base64 text, gunzipping it when it starts with the gzip magic
 * bytes. The static counters are shared by every call; decodeText also reads count, total and
 * value.
 */
package app.crypto3;

import android.content.Context;
import android.util.Base64;

import fr.welvivik.antelopsecurecmodule.ScmJni;

import app.auth.CipherMode;
import app.json.CharsetLocale;
import app.state.Counters;
import lib.text.cipher.CharCipher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScmCipher {

    // Running counters; some parities deliberately end in a runtime exception.
    public static int offset = 1;
    /**
     * Each write to offset and size in this class takes a sum of non-negative values modulo 128,
     * so both stay in 0 to 127 as long as only this class writes them.
     */
    public static int size;
    /**
     * value, total and count feed the per-character formula in decodeText; count and total start
     * at zero.
     */
    public static char value = '\u7ff4';
    public static int count;
    public static long total;

    /**
     * Maps each listed CipherMode to a fixed integer from 1 to 6 for the native calls; any other
     * constant yields -1. The counter writes in each case do not change the returned code.
     */
    public static int modeCode(final CipherMode mode) {
        size = (offset + 67) % 128;
        switch (mode) {
            case DEK_UPDATE:
                return 1;
            case DEK_MIGRATION:
                return 2;
            case LOCAL_CIPHER:
                size = (offset + 87) % 128;
                return 3;
            case HYPER_CIPHER:
                return 4;
            case DERIVATION:
                size = (offset + 49) % 128;
                return 5;
            case GENERATION: {
                final int check = size + 123;
                offset = check % 128;
                if (check % 2 != 0) {
                    return 6;
                }
                int length = ((Object[]) null).length;
                return 6;
            }
            default:
                size = (offset + 0x43) % 128;
                return -1;
        }
    }

    /**
     * Builds a string as long as s, using s3 and s2 as key arrays: before the loop the first s3
     * character is XORed with c and the third s2 character is raised by n.
     */
    public static String decodeText(char c, int n, String s, String s2, String s3) {
        char[] charArray2;
        if (s3 != null) {
            size = (offset + 9) % 128;
            charArray2 = s3.toCharArray();
        } else {
            charArray2 = null;
        }
        char[] charArray3;
        if (s2 != null) {
            charArray3 = s2.toCharArray();
        } else {
            charArray3 = null;
        }
        char[] charArray = null;
        if (s != null) {
            final int check = size + 75;
            offset = check % 128;
            charArray = s.toCharArray();
            if (check % 2 == 0) {
                int trap = 42 / 0;
            }
        }
        final char[] array = charArray;
        final char[] array2 = charArray2.clone();
        final char[] array3 = charArray3.clone();
        array2[0] ^= c;
        array3[2] += (char) n;
        final int length = array.length;
        final char[] array4 = new char[length];
        int i = 0;
        // Each pass lets CharCipher.advance update the two key arrays for position i, then mixes
        // the input character with a key character and the shared counters; the parity of size +
        // 47 picks the formula and whether i steps by 1 or 25.
        while (i < length) {
            final int step = size + 47;
            offset = step % 128;
            if (step % 2 == 0) {
                CharCipher.advance(array2, array3, i);
                array4[i] = (char) ((((array[i] ^ array2[(i << 5) % 2]) & total) + count) * value);
                i += 25;
                continue;
            }
            CharCipher.advance(array2, array3, i);
            // Example: at i = 0 the input character is XORed with array2[3], then with total,
            // count and value; the char cast keeps only the low 16 bits of the long result.
            array4[i] = (char) (array[i] ^ array2[(i + 3) % 4] ^ total ^ count ^ value);
            i++;
        }
        return new String(array4);
    }

    /**
     * One native binding per instance, built in the constructor and used by every instance method
     * below.
     */
    public ScmJni scmJni;

    public ScmCipher(final Context context) {
        this.scmJni = new ScmJni(context);
    }

    // Prepends a 16-byte random block, appends 0x80 and padding up to a multiple of 16,
    // then chains every byte with the one 16 positions before it.
    public static byte[] padBlock(byte[] bytes) {
        // Null or empty input returns null rather than a padded block; any failure, checked
        // exceptions from reflection included, leaves through sneakyThrow without being wrapped.
        try {
            offset = (size + 55) % 128;
            if (bytes != null && bytes.length != 0) {
                size = (offset + 83) % 128;
                Object source;
                try {
                    // Creates, through the no-argument constructor, an instance of a class whose
                    // name decodeText produces; when reflection wraps a failure, the underlying
                    // cause is rethrown instead of the wrapper.
                    source = Class.forName(decodeText('\u4a31', 0, "", "", "").intern()).getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                } catch (Throwable t) {
                    final Throwable t2 = t.getCause();
                    if (t2 != null) {
                        throw t2;
                    }
                    throw t;
                }
                final byte[] seedBytes = new byte[16];
                size = (offset + 0x71) % 128;
                try {
                    final Object[] args = {seedBytes};
                    // Invokes a one-argument byte[] method, also named through decodeText, on that
                    // instance with seedBytes; that array then supplies the first 16 bytes of the
                    // result.
                    Class.forName(decodeText('\u4a31', 0, "", "", "").intern()).getMethod(decodeText('\0', -1139277024, "", "", "").intern(), byte[].class).invoke(source, args);
                } catch (Throwable t) {
                    final Throwable t2 = t.getCause();
                    if (t2 != null) {
                        throw t2;
                    }
                    throw t;
                }
                // Length is the data plus 16 leading bytes plus one marker byte, rounded up to a
                // multiple of 16. Example: 5 bytes give 22, rest 6, so n2 = 32; 15 bytes give
                // exactly 32 and need no fill.
                int n2 = bytes.length + 17;
                final int rest = n2 % 16;
                if (rest > 0) {
                    n2 = n2 + 16 - rest;
                    offset = (size + 5) % 128;
                }
                byte[] array = new byte[n2];
                int i = 0;
                while (i < 16) {
                    final int step = size + 37;
                    offset = step % 128;
                    if (step % 2 != 0) {
                        array[i] = seedBytes[i];
                        i = i + 1;
                    } else {
                        array[i] = seedBytes[i];
                        i = i + 1;
                    }
                    offset = (size + 25) % 128;
                }
                size = (offset + 107) % 128;
                int j = 0;
                while (j < bytes.length) {
                    array[j + 16] = bytes[j];
                    ++j;
                    size = (offset + 13) % 128;
                }
                // Byte.MIN_VALUE is 0x80; it sits right after the data, at index length + 16, so
                // unpadBlock can find where the data ends.
                array[bytes.length + 17 - 1] = Byte.MIN_VALUE;
                int n3 = bytes.length + 17;
                // Zero fill runs from the byte after the marker up to n2; in the 5-byte example
                // that is indices 22 to 31.
                while (n3 < n2) {
                    final int step = offset + 0x39;
                    size = step % 128;
                    if (step % 2 != 0) {
                        array[n3] = 0;
                        ++n3;
                        continue;
                    }
                    array[n3] = 0;
                    ++n3;
                }
                // Chains left to right: each byte from index 16 on is XORed with the already
                // chained byte 16 positions earlier and with (k + 26) % 256. Example: k = 16 gives
                // array[16] = array[0] ^ array[16] ^ 42. unpadBlock depends on this exact order
                // and salt.
                for (int k = 16; k < n2; ++k) {
                    offset = (size + 0x7d) % 128;
                    array[k] = (byte) (array[k - 16] ^ array[k] ^ (k + 26) % 256);
                }
                size = (offset + 81) % 128;
                return array;
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Reverses padBlock: removes the chaining and the random block, then cuts at the 0x80 marker.
    public static byte[] unpadBlock(final byte[] array) {
        // Null or empty input returns null. Input must hold at least 16 bytes; a shorter array
        // makes the new array size negative, which throws.
        if (array != null) {
            offset = (size + 51) % 128;
            if (array.length != 0) {
                final int n = array.length - 16;
                final byte[] array2 = new byte[n];
                int n2 = 0;
                while (n2 < n) {
                    final int step = offset + 0x37;
                    size = step % 128;
                    if (step % 2 == 0) {
                        // Undoes the chain with the stored byte 16 positions earlier, the same
                        // value padBlock XORed in; the salt (n2 + 42) % 256 equals padBlock's (k +
                        // 26) % 256 for k = n2 + 16. Both branches compute the same byte.
                        final int mixed = array[n2 + 16] ^ array[n2];
                        final int salt = (n2 + 0x2A) % 256;
                        array2[n2] = (byte) (mixed ^ salt);
                        n2++;
                    } else {
                        final int mixed = array[n2 + 16] ^ array[n2];
                        final int salt = (n2 + 0x2A) % 256;
                        array2[n2] = (byte) (mixed ^ salt);
                        n2++;
                    }
                    offset = (size + 0x77) % 128;
                }
                // Scans backwards for the 0x80 marker, -128 as a signed byte, and uses its index
                // as the data length. Example: the 5-byte case leaves 16 bytes with the marker at
                // index 5, so 5 bytes come back. Without a marker the loop stops at 0 and an empty
                // array results.
                int n3 = n - 1;
                size = (offset + 13) % 128;
                while (n3 > 0) {
                    final int check = size + 1;
                    offset = check % 128;
                    if (check % 2 == 0 ? array2[n3] == -128 : array2[n3] == -128) {
                        break;
                    }
                    final int step = size + 0x4f;
                    offset = step % 128;
                    if (step % 2 == 0) {
                        n3--;
                        continue;
                    }
                    n3--;
                }
                return Arrays.copyOf(array2, n3);
            }
        }
        return null;
    }

    /**
     * Pads all five byte inputs separately, hands them with the three integers and
     * modeCode(cipherMode) to encryptBlock, and unpads the reply. Afterwards only the last input
     * is cleared, both its padded copy and the caller's array.
     */
    public final byte[] runCipherFull(final byte[] array, final byte[] array2, final byte[] array3, final byte[] array4, final int n, final int n2, final int n3, final CipherMode cipherMode, final byte[] array5) {
        offset = (size + 3) % 128;
        // Null or empty inputs come back from padBlock as null, so the native call can receive
        // nulls in any of these positions.
        final byte[] padBlock = padBlock(array);
        final byte[] padBlock1 = padBlock(array2);
        final byte[] padBlock2 = padBlock(array3);
        final byte[] padBlock3 = padBlock(array4);
        final byte[] padBlock4 = padBlock(array5);
        final byte[] unpadBlock = unpadBlock(this.scmJni.encryptBlock(padBlock, padBlock1, padBlock2, padBlock3, n, n2, n3, modeCode(cipherMode), padBlock4));
        if (padBlock4 != null) {
            size = (offset + 51) % 128;
            Arrays.fill(padBlock4, (byte) 0);
        }
        if (array5 != null) {
            size = (offset + 43) % 128;
            Arrays.fill(array5, (byte) 0);
            offset = (size + 0x75) % 128;
        }
        size = (offset + 0x5b) % 128;
        return unpadBlock;
    }

    /**
     * Same pattern for wrapData with one data buffer and one extra buffer; the extra buffer is
     * cleared, in the caller's array and in its padded copy, after the reply is unpadded.
     */
    public final byte[] runCipher(final byte[] array, final int n, final int n2, final CipherMode cipherMode, final byte[] array2) {
        final int entry = size + 49;
        offset = entry % 128;
        final byte[] padBlock = padBlock(array);
        final byte[] padBlock2 = padBlock(array2);
        final byte[] unpadBlock = unpadBlock(this.scmJni.wrapData(padBlock, n, n2, modeCode(cipherMode), padBlock2));
        if (entry % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (array2 != null) {
            size = (offset + 15) % 128;
            Arrays.fill(array2, (byte) 0);
            size = (offset + 0x3f) % 128;
        }
        if (padBlock2 != null) {
            Arrays.fill(padBlock2, (byte) 0);
            size = (offset + 77) % 128;
        }
        final int exit = size + 31;
        offset = exit % 128;
        if (exit % 2 != 0) {
            return unpadBlock;
        }
        int length = ((Object[]) null).length;
        return unpadBlock;
    }

    public final String execute(final int n, final int n2, final String s, final byte[] array, final byte[] array2, final byte[] array3, final byte[][] array4) {
        final int entry = size + 27;
        offset = entry % 128;
        String text = null;
        // The first code that selects the Base64 path depends on the parity of size + 27: 100 when
        // even, 17 when odd. It is taken only with n2 == 1; every other case falls through to the
        // native transform below.
        if (entry % 2 == 0 ? n == 100 : n == 17) {
            offset = (size + 17) % 128;
            if (n2 == 1) {
                Counters.upper = (Counters.lower + 69) % 128;
                try {
                    // Decodes s as URL-safe Base64 without line wrapping, turning the string into
                    // bytes with CharsetLocale's charset.
                    final byte[] decoded = Base64.decode(s.getBytes(CharsetLocale.getCharset()), Base64.NO_WRAP | Base64.URL_SAFE);
                    boolean gzipped = false;
                    // 31 and -117 are the gzip magic bytes 0x1f and 0x8b as signed Java bytes; the
                    // data is inflated only when both match.
                    if (decoded[0] == 31) {
                        Counters.lower = (Counters.upper + 0x25) % 128;
                        gzipped = decoded[1] == -117;
                    }
                    if (gzipped) {
                        final GZIPInputStream stream = new GZIPInputStream(new ByteArrayInputStream(decoded));
                        final StringBuilder builder = new StringBuilder();
                        final byte[] buffer = new byte[32];
                        // Reads in 32-byte chunks and converts each chunk to text on its own
                        // before appending it.
                        while (true) {
                            final int read = stream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            builder.append(new String(buffer, 0, read, CharsetLocale.getCharset()));
                        }
                        stream.close();
                        text = builder.toString();
                        Counters.lower = (Counters.upper + 81) % 128;
                    } else {
                        text = new String(decoded, CharsetLocale.getCharset());
                        Counters.lower = (Counters.upper + 0x29) % 128;
                    }
                    final int verify = Counters.upper + 0x39;
                    Counters.lower = verify % 128;
                    if (verify % 2 == 0) {
                        int trap = 28 / 0;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final int exit = offset + 0x43;
                size = exit % 128;
                if (exit % 2 == 0) {
                    return text;
                }
                int trap = 59 / 0;
                return text;
            }
        }
        // Native path: the string and every byte input, each row of array4 included, are padded
        // with padBlock before transform receives them; null inputs stay null.
        byte[] array5;
        if (s != null) {
            final int step = offset + 0x3f;
            size = step % 128;
            array5 = padBlock(s.getBytes(CharsetLocale.getCharset()));
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        else {
            array5 = null;
        }
        final byte[] padBlock = padBlock(array);
        final byte[] padBlock2 = padBlock(array2);
        byte[] padBlock3;
        if (array3 != null) {
            final int step = size + 0x47;
            offset = step % 128;
            padBlock3 = padBlock(array3);
            if (step % 2 == 0) {
                int trap = 37 / 0;
            }
        }
        else {
            padBlock3 = null;
        }
        byte[][] array6;
        if (array4 != null) {
            final int step = size + 0x15;
            offset = step % 128;
            array6 = new byte[array4.length][];
            for (int i = 0; i < array4.length; ++i) {
                array6[i] = padBlock(array4[i]);
            }
        }
        else {
            array6 = null;
        }
        final byte[] transform = this.scmJni.transform(n, n2, array5, padBlock, padBlock2, padBlock3, array6);
        // After the call the caller's byte arrays and the padded copies are zeroed, each behind a
        // null check.
        if (array != null) {
            Arrays.fill(array, (byte) 0);
        }
        if (array2 != null) {
            Arrays.fill(array2, (byte) 0);
            size = (offset + 0x35) % 128;
        }
        if (array3 != null) {
            Arrays.fill(array3, (byte) 0);
        }
        if (padBlock != null) {
            Arrays.fill(padBlock, (byte) 0);
        }
        if (padBlock2 != null) {
            size = (offset + 0x4b) % 128;
            Arrays.fill(padBlock2, (byte) 0);
        }
        if (padBlock3 != null) {
            final int step = offset + 0x3d;
            size = step % 128;
            if (step % 2 != 0) {
                Arrays.fill(padBlock3, (byte) 0);
            } else {
                Arrays.fill(padBlock3, (byte) 0);
            }
            offset = (size + 119) % 128;
        }
        if (array6 != null) {
            for (int length = array6.length, j = 0; j < length; ++j) {
                size = (offset + 0x1d) % 128;
                if (array6[j] != null) {
                    size = (offset + 73) % 128;
                    Arrays.fill(array6[j], (byte) 0);
                }
            }
            offset = (size + 53) % 128;
            for (int length = array6.length, j = 0; j < length; ++j) {
                if (array6[j] != null) {
                    Arrays.fill(array6[j], (byte) 0);
                }
                offset = (size + 121) % 128;
            }
        }
        // The reply is unpadded; a null reply or an empty payload gives null, anything else is
        // decoded with CharsetLocale's charset.
        final byte[] unpadBlock = unpadBlock(transform);
        if (unpadBlock != null) {
            final int step = offset + 41;
            size = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (unpadBlock.length == 0) {
                return null;
            }
            return new String(unpadBlock, CharsetLocale.getCharset());
        }
        return null;
    }

    /**
     * Sends s through execute with codes 12 and 6 and no byte inputs, so only the padded string
     * reaches transform.
     */
    public final String decryptText(final String s) {
        final int entry = offset + 0x39;
        size = entry % 128;
        final String execute;
        if (entry % 2 == 0) {
            execute = this.execute(12, 6, s, null, null, null, null);
        }
        else {
            execute = this.execute(12, 6, s, null, null, null, null);
        }
        final int exit = offset + 81;
        size = exit % 128;
        if (exit % 2 == 0) {
            return execute;
        }
        throw null;
    }

    /**
     * Same as decryptText but with the second code 5.
     */
    public final String fetchText(final String s) {
        offset = (size + 47) % 128;
        final String execute = this.execute(12, 5, s, null, null, null, null);
        final int exit = size + 0x1f;
        offset = exit % 128;
        if (exit % 2 == 0) {
            int trap = 56 / 0;
        }
        return execute;
    }

    /**
     * Sends s through execute with codes 14 and 0 and returns the decoded reply or null.
     */
    public final String fetchString(final String s) {
        offset = (size + 0x29) % 128;
        final String execute = this.execute(14, 0, s, null, null, null, null);
        size = (offset + 0x73) % 128;
        return execute;
    }

    /**
     * Builds a two-field JSON object whose key names come from decodeText, sends its text through
     * execute with code 50 and discards the reply; a JSONException is dropped silently, so nothing
     * is sent in that case.
     */
    public final void reportPair(final String s, final String s2) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(decodeText('\u432c', 0, "", "", "").intern(), s);
            jsonObject.put(decodeText('\0', 0, "", "", "").intern(), s2);
            this.execute(50, 0, jsonObject.toString(), null, null, null, null);
            offset = (size + 0x51) % 128;
        }
        catch (JSONException ex) {}
    }

    /**
     * Like reportPair, but the second field holds the int n; the first key comes from the same
     * decodeText call as in reportPair.
     */
    public final void reportEvent(final String s, final int n) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(decodeText('\u432c', 0, "", "", "").intern(), s);
            jsonObject.put(decodeText('\u2a76', 292351087, "", "", "").intern(), n);
            this.execute(50, 0, jsonObject.toString(), null, null, null, null);
            offset = (size + 7) % 128;
        }
        catch (JSONException ex) {}
    }

    /**
     * Calls release on the native binding; nothing in this class recreates scmJni afterwards.
     */
    public final void releaseNative() {
        final int entry = offset + 0x2d;
        size = entry % 128;
        this.scmJni.release();
        if (entry % 2 != 0) {
            int trap = 97 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as it
        // is; the RuntimeException return type lets callers end a path with throw sneakyThrow(t).
        throw (T) thrown;
    }
}
