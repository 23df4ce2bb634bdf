/*
 * Reports whether the value from DeviceInfo.getVersionCode differs from the one last saved in
 * SharedPreferences, and saves the new value when it does. checkDeviceChanged reads the stored
 * long, compares it, writes it back on a mismatch and caches the answer in the instance.
 * decodeString produces the preference file name and key at call time, so it must succeed before
 * either can be used. checkDeviceChanged holds the static LOCK while it reads and fills the cache.
 */
package app.payment.mapping;

import android.content.Context;
import app.json.DeviceInfo;

/**
 保存済みの値と現在の値を比べ、前回から変化したかを返す。
 */
public final class DeviceChangeChecker {

    /**
     * Static switches that pick the decodeString branch; while useFirstPath is true, decodeString
     * returns from the raw-bytes branch and never reaches the others.
     */
    public static boolean useSecondPath = true;
    public static boolean useFirstPath = true;
    public static int fieldCounter;
    public static char[] decodeChars = {};
    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    public static int decodeOffset = 237;
    public static final Object LOCK = new Object();
    /**
     * Per-instance cache: null until the first checkDeviceChanged call, then that call's answer,
     * so later calls on the same instance return it without touching preferences.
     */
    public Boolean reportFlag = null;

    static {
        int state = fieldCounter + 9;
        int mod = state % 128;
        int parity = state % 2;
    }

    /**
     * Maps a sequence back to front through decodeChars: output position i takes input element
     * length-1-i, adjusts it by offset to get a table index, then subtracts decodeOffset from the
     * table entry. Any exception is rethrown as is through rethrowUnchecked.
     */
    public static String decodeString(int[] codes, int offset, String text, String raw) {
        try {
            int index = 0;
            byte[] bytes = raw != null ? raw.getBytes("") : null;
            char[] chars = null;
            if (text != null) {
                int step = fieldCounter + 93;
                int mod = step % 128;
                int parity = step % 2;
                chars = text.toCharArray();
                int step2 = fieldCounter + 89;
                int mod2 = step2 % 128;
                int parity2 = step2 % 2;
            }
            char[] table = decodeChars;
            int shift = decodeOffset;
            if (useFirstPath) {
                int step = fieldCounter + 17;
                int mod = step % 128;
                int parity = step % 2;
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    // Example of the indexing: for three input bytes, result[0] comes from
                    // bytes[2] and result[2] from bytes[0].
                    result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                }
                return new String(result);
            }
            if (useSecondPath) {
                int length = chars.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            while (index < length) {
                int step = fieldCounter + 93;
                int mod = step % 128;
                if (step % 2 == 0) {
                    result[index] = (char) (table[codes[length % 1 / index] << offset] << shift);
                    index += 16;
                    continue;
                }
                result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                index++;
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final boolean checkDeviceChanged(Context context) {
        boolean changed;
        synchronized (LOCK) {
            if (reportFlag == null) {
                DeviceInfo.getInstance();
                // A missing preference reads as 0L below, so on a first run any nonzero version
                // code counts as a change.
                long stamp = DeviceInfo.getVersionCode(context);
                Boolean result;
                if (context.getSharedPreferences(decodeString(null, 127, null,
                        "")
                        .intern(), 0)
                        .getLong(decodeString(null, 127, null,
                        "")
                        .intern(), 0L) != stamp) {
                    // commit writes synchronously, so the new value is stored before the lock is
                    // released and a later checker instance reads it.
                    context.getSharedPreferences(decodeString(null, 127, null,
                            "")
                            .intern(), 0).edit()
                            .putLong(decodeString(null, 127, null,
                            "")
                            .intern(), stamp).commit();
                    result = Boolean.TRUE;
                } else {
                    result = Boolean.FALSE;
                }
                reportFlag = result;
            }
            // reportFlag is non-null here, either cached from an earlier call or assigned just
            // above.
            changed = reportFlag;
        }
        return changed;
    }

    // 検査例外を宣言なしでそのまま投げ直す。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
