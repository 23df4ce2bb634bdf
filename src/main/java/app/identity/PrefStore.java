/*
 * Keeps one preferences value both in memory and in a private SharedPreferences file, with the
 * file name and entry key rebuilt by decodeString from packed int arrays. getStoredToken reads the
 * file only while cachedToken is null, and TokenFetcher also assigns cachedToken directly after a
 * fetch. clearStored empties both copies.
 */
package app.identity;

import android.annotation.SuppressLint;
import android.content.Context;

import lib.text.cipher.CharCipher;

/**
 * Caches the instance ID token in SharedPreferences.
 */
public final class PrefStore {

    /**
     * Cloned on each decode, so the array handed to decryptBlock is a copy and this shared field
     * is not passed to it.
     */
    public static int[] cipherKey = {};

    public static String cachedToken = null;

    @SuppressLint("ApplySharedPref")
    public static void clearStored(Context context) {
        // Clearing the cache here makes the next getStoredToken read the file again; commit writes
        // synchronously before returning.
        cachedToken = null;

        context.getSharedPreferences(decodeString(new int[]{}, 47).intern(), Context.MODE_PRIVATE)
                .edit()
                .remove(decodeString(new int[]{}, 4).intern())
                .commit();
    }

    public static String getStoredToken(Context ctx) {
        if (cachedToken != null) {
            return cachedToken;
        }
        // A missing entry yields null, which leaves the cache empty so every later call retries
        // the read.
        cachedToken = ctx.getSharedPreferences(decodeString(new int[]{}, 47).intern(), Context.MODE_PRIVATE)
                .getString(decodeString(new int[]{}, 4).intern(), null);
        return cachedToken;
    }

    // Each int packs two chars; every pair of ints forms one 4-char block that is decrypted in place.
    public static String decodeString(final int[] encoded, final int length) {
        final char[] block = new char[4];
        // Each int gives two chars, so four ints make two blocks and eight chars; the loop reads
        // pairs of ints, so the array length must be even.
        final char[] out = new char[encoded.length << 1];
        final int[] key = (int[]) cipherKey.clone();
        for (int i1 = 0; i1 < encoded.length; i1 += 2) {
            block[0x00] = (char) (encoded[i1] >> 16);
            block[0x01] = (char) encoded[i1];
            block[0x02] = (char) (encoded[i1 + 1] >> 16);
            block[0x03] = (char) encoded[i1 + 1];
            CharCipher.decryptBlock(block, key, false);
            final int offset = i1 << 1;
            out[offset] = block[0x00];
            out[offset + 0x01] = block[0x01];
            out[offset + 0x02] = block[0x02];
            out[offset + 0x03] = block[0x03];
        }
        // length trims padding from the last block and must not exceed twice the array length.
        return new String(out, 0, length);
    }
}
