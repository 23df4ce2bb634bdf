/*
 * Keeps two in-memory caches, a SyncState and a PrefStore, and persists them as a single encrypted
 * JSON string in a SharedPreferences file. save writes each non-empty cache as a sub-object of one
 * root SafeJson, encrypts it with ScmCipher and commits it, then clears both caches' modified
 * flags. load reverses this: it reads the string, decrypts and parses it, and hands each
 * sub-object that is present back to its cache. hasData reports whether either cache has unsaved
 * changes. The file name and JSON keys come from decodeString, and most methods rewrite the static
 * seed and counter values.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import app.error.SdkException;

import app.json.SafeJson;

import app.crypto3.ScmCipher;

import lib.text.cipher.CharCipher;

import org.json.JSONException;

public final class JsonPrefsStore {

    /**
     * Both caches are public and not final, so load and save work on whatever instances are
     * assigned at the time of the call.
     */
    public SyncState primaryCache;
    public PrefStore secondaryCache;

    public JsonPrefsStore() {
        this.primaryCache = new SyncState();
        this.secondaryCache = new PrefStore();
    }

    // Unpacks two chars per int word, four at a time, and runs them through CharCipher.
    public static java.lang.String decodeString(int[] data, int count) {
        // buffer holds one pair of int words as four chars, and result has room for two chars per
        // input word.
        char[] buffer = new char[4];
        char[] result = new char[data.length << 1];
        // The transform only ever receives a copy, so the static keyTable is not passed to it.
        int[] key = (int[]) keyTable.clone();
        int offset = seed + 63;
        counter = offset % 128;
        int position = 0;
        // Each step reads data[position + 1], so data must have an even length. A word such as
        // 0x00010002 splits into char 1 (high half) and char 2 (low half).
        while (position < data.length) {
            buffer[0] = (char) (data[position] >> 16);
            buffer[1] = (char) data[position];
            buffer[2] = (char) (data[position + 1] >> 16);
            buffer[3] = (char) data[position + 1];
            CharCipher.transform(buffer, key, false);
            result[position << 1] = buffer[0];
            result[(position << 1) + 1] = buffer[1];
            result[(position << 1) + 2] = buffer[2];
            result[(position << 1) + 3] = buffer[3];
            position += 2;
            int check = seed + 23;
            counter = check % 128;
        }
        // count must be at most twice data.length, or the String constructor throws.
        java.lang.String decoded = new java.lang.String(result, 0, count);
        int flag = seed + 97;
        counter = flag % 128;
        if (flag % 2 == 0) {
            return decoded;
        }
        try {
            throw null;
        } finally {
        }
    }

    public static int[] keyTable;

    // Shared state of the control-flow checks spread through this class.
    public static int counter;

    public static int seed;

    static {
        seed = 1;
        keyTable = new int[]{};
    }

    public final SyncState getPrimaryCache() {
        int t = counter;
        int a = (t ^ 29) + ((t & 29) << 1);
        seed = a % 128;
        SyncState x;
        if (a % 2 == 0) {
            x = primaryCache;
            try {
                int g = 6 / 0;
            } catch (Throwable o) {
                throw o;
            }
        } else {
            x = primaryCache;
        }
        int r = counter + 81;
        seed = r % 128;
        return x;
    }

    public final void load(Context ctx) throws SdkException {
        int z = counter + 19;
        seed = z % 128;
        // Mode 0 is Context.MODE_PRIVATE. save opens the same file name.
        SharedPreferences prefs = ctx.getSharedPreferences(decodeString(new int[]{}, 47).intern(), 0);
        try {
            // A missing entry yields the empty default, so nothing is loaded and both caches keep
            // their current contents.
            java.lang.String cipherText = prefs.getString(decodeString(new int[]{}, 2).intern(), "");
            if (!cipherText.isEmpty()) {
                ScmCipher cipher = new ScmCipher(ctx);
                java.lang.String jsonStr = cipher.decryptText(cipherText);
                // A null or empty decrypted result also skips parsing and leaves the caches
                // untouched.
                if (jsonStr != null) {
                    int u = counter;
                    int p = (u | 97);
                    seed = ((p << 1) - (u ^ 97)) % 128;
                    if (!jsonStr.isEmpty()) {
                        try {
                            SafeJson root = new SafeJson(jsonStr);
                            if (root.has(decodeString(new int[]{}, 5).intern())) {
                                int w = seed + 31;
                                counter = w % 128;
                                SafeJson cacheJson = w % 2 != 0 ? root.getObject(decodeString(new int[]{}, 2).intern())
                                        : root.getObject(decodeString(new int[]{}, 5).intern());
                                // The parsed object is fed into the existing cache instance rather
                                // than replacing it.
                                primaryCache.loadFromJson(cacheJson);
                            }
                            if (root.has(decodeString(new int[]{}, 4).intern())) {
                                int s = seed + 97;
                                counter = s % 128;
                                SafeJson secCache = s % 2 != 0 ? root.getObject(decodeString(new int[]{}, 2).intern())
                                        : root.getObject(decodeString(new int[]{}, 4).intern());
                                secondaryCache.load(secCache);
                            }
                        } catch (JSONException ex) {
                            // The rethrown JSONException is caught by the outer handler below. As
                            // a result, callers see every JSON failure as an SdkException whose
                            // message carries the original text.
                            throw new JSONException(decodeString(new int[]{}, 37).intern() + ex.getMessage());
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            throw new SdkException(decodeString(new int[]{}, 45).intern() + ex.getMessage());
        }
    }

    /**
     * Clears both caches in memory only. The stored copy stays until save runs.
     */
    public final void clear() {
        int q = seed;
        counter = (((q & 57) + (q | 57))) % 128;
        primaryCache.reset();
        secondaryCache.clear();
        int n = seed;
        int m = (n & 57) + (n | 57);
        counter = m % 128;
        if (m % 2 != 0) {
            throw null;
        }
    }

    public final void save(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(decodeString(new int[]{}, 47).intern(), 0);
        try {
            // Empty caches are left out of the root, so a cache with nothing in it is never
            // written.
            SafeJson root = new SafeJson();
            SafeJson primaryJson = primaryCache.toJson();
            if (primaryJson.length() != 0) {
                int w = seed + 53;
                counter = w % 128;
                root.putObject(decodeString(new int[]{}, 5).intern(), primaryJson);
            }
            SafeJson secondaryJson = secondaryCache.export();
            if (secondaryJson.length() != 0) {
                int i = seed;
                int c = (i | 101) + (i & 101);
                counter = c % 128;
                root.putObject(c % 2 != 0 ? decodeString(new int[]{}, 3).intern() : decodeString(new int[]{}, 4).intern(), secondaryJson);
            }

            // When both caches are empty, the empty string is stored. A later load then finds
            // nothing and skips decryption.
            java.lang.String cipherText = root.length() != 0 ? new ScmCipher(ctx).fetchText(root.toString()) : "";
            // commit writes synchronously, so the flags below are cleared only after the write has
            // returned.
            prefs.edit().putString(decodeString(new int[]{}, 2).intern(), cipherText).commit();
            // Clearing both flags after saving makes hasData return false until either cache
            // changes again.
            secondaryCache.clearChanged();
            primaryCache.clearModified();
            int v = counter + 105;
            seed = v % 128;
            if (v % 2 == 0) {
                Object[] fault = (Object[]) null;
                int dummy = fault.length;
            }
        } catch (JSONException ex) {
            // If serialization fails, the stored entry is overwritten with an empty string instead
            // of keeping the previous ciphertext.
            prefs.edit().putString(decodeString(new int[]{}, 2).intern(), "").commit();
        }
    }

    /**
     * Returns true when the primary cache reports it is modified or the secondary cache reports a
     * change, and false otherwise.
     */
    public final boolean hasData() {
        int u = counter + 71;
        seed = u % 128;
        if (u % 2 != 0) {
            if (primaryCache.isModified()) {
                return true;
            }
        } else {
            primaryCache.isModified();
            Object[] fault = (Object[]) null;
            int dummy = fault.length;
        }
        int r = counter + 118 - 1;
        seed = r % 128;
        if (r % 2 == 0) {
            secondaryCache.isChanged();
            throw null;
        }
        if (!secondaryCache.isChanged()) {
            int b = seed + 81;
            counter = b % 128;
            return false;
        }
        return true;
    }

    public final PrefStore getSecondaryCache() {
        int r = seed;
        int q = ((r | 89) << 1) - (r ^ 89);
        counter = q % 128;
        if (q % 2 == 0) {
            return secondaryCache;
        }
        PrefStore s = secondaryCache;
        try {
            int xx = 2 / 0;
        } catch (Throwable e) {
            throw e;
        }
        return s;
    }
}
