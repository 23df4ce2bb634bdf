/*
 * Keeps the last timestamp in seconds, cached in lastTimestamp and persisted in SharedPreferences,
 * and passes each new value to the clock from ServiceLocator. saveTimestamp ignores -1, loads the
 * stored value on first use while the cache is 0, and writes and forwards only a value that
 * differs from the cache. The preference file and key names come from decode.
 */
package app.error;

import android.content.Context;

import app.lifecycle.ServiceLocator;

import java.util.Date;

public final class TimestampStore {
    /**
     * Cache of the last saved value; 0 means not yet loaded, and -1 is what loading yields when
     * nothing is stored.
     */
    public static long lastTimestamp;
    public static long decodeKey = -4033847736655180349L;
    public static int flowSeed = 1;
    public static int flowState = 0;

    static {
        int seed = flowSeed;
        int i = (seed ^ 75) + ((seed & 75) << 1);
        int i2 = i % 128;
        flowState = i2;
        if (i % 2 != 0) {
        }
    }

    // Decodes an obfuscated string; the first char is part of the key.
    public static String decode(String value) {
        Object obj = value;
        if (value != null) {
            int i = flowState + 69;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                value.toCharArray();
                throw null;
            }
            obj = value.toCharArray();
        }
        char[] chars = (char[]) obj;
        // The first char only feeds the key and is not copied, so the output is one char shorter
        // than the input.
        char first = chars[0];
        char[] decoded = new char[chars.length - 1];
        int i2 = 1;
        while (i2 < chars.length) {
            int i3 = flowState + 113;
            flowSeed = i3 % 128;
            if (i3 % 2 == 0) {
                decoded[i2 << 0] = (char) (chars[i2] | i2 << first | decodeKey);
                i2 += 59;
                continue;
            }
            // Output char i - 1 is input char i XORed with i times the first char and with
            // decodeKey, truncated to 16 bits.
            decoded[i2 - 1] = (char) ((i2 * first) ^ chars[i2] ^ decodeKey);
            i2++;
        }
        return new String(decoded);
    }

    public static void saveTimestamp(Context context, long timestamp) {
        int i = flowSeed + 21;
        flowState = i % 128;
        if (i % 2 == 0) {
        }
        // -1 matches the default passed to getLong below, so that value is never stored or
        // forwarded.
        if (timestamp == -1) {
            int i4 = flowSeed + 69;
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                return;
            }
            throw null;
        }
        // Load the stored value once before comparing.
        if (lastTimestamp == 0) {
            int seed = flowSeed;
            int i2 = (seed & 101) + (seed | 101);
            flowState = i2 % 128;
            i2 %= 2;
            lastTimestamp = context.getSharedPreferences(decode("").intern(), 0).getLong(decode("").intern(), -1L);
        }
        // Only a changed value is written and forwarded, so repeating the same timestamp causes no
        // write and no clock update.
        if (timestamp != lastTimestamp) {
            lastTimestamp = timestamp;
            // commit writes synchronously before returning.
            context.getSharedPreferences(decode("").intern(), 0).edit().putLong(decode("").intern(), timestamp).commit();
            // The timestamp is in seconds.
            Date date = new Date(timestamp * 1000);
            ServiceLocator.getInstance().getClock().setTime(date);
            int i5 = flowState + 88 - 1;
            flowSeed = i5 % 128;
            int i6 = i5 % 2;
        }
        int seed2 = flowSeed;
        int i7 = (seed2 & 49) + (seed2 | 49);
        flowState = i7 % 128;
        if (i7 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
