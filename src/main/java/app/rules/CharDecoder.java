/*
 * Produces a string of a requested length by XORing each entry of a key table with a fixed char
 * and a per-position multiple of a long key. Along the way it steps two static counters, each kept
 * in 0 to 127.
 */
package app.rules;

/**
 * String decoder utility.
 */
public final class CharDecoder {
    public static int stateIndex;
    public static int stateSeed = 1;
    public static char[] keyChars = {};
    public static long keyLong = 4632591286201430789L;

    public static String decodeChars(int i, char j, int length) {
        int start = stateSeed + 11;
        CharDecoder.stateIndex = start % 128;
        int startParity = start % 2;
        char[] decoded = new char[length];
        int k = 0;
        while ((k < length ? 0 : 1) != 1) {
            int step = stateSeed + 57;
            CharDecoder.stateIndex = step % 128;
            int stepParity = step % 2;
            // The long XOR result is narrowed to char, keeping its low 16 bits. At k = 0 the
            // keyLong term is zero, so the first char is just j ^ keyChars[i].
            decoded[k] = (char) (j ^ (keyChars[i + k] ^ k * keyLong));
            k++;
            int after = stateSeed + 47;
            CharDecoder.stateIndex = after % 128;
            int afterParity = after % 2;
        }
        String result = new String(decoded);
        int last = CharDecoder.stateIndex + 121;
        stateSeed = last % 128;
        if ((last % 2 == 0 ? 5 : 28) != 28) {
            try {
                int trap = 58 / 0;
                return result;
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }
}
