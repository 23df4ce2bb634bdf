/*
 * Builds a string by reading values from the scmJni of a new ScmCipher until one is zero. Each
 * pass appends the value in decimal and then the text from one char-cipher pass. The ending then
 * either drops the last char or keeps the whole buffer, depending on the parity of the counters.
 */
package app.payment.mapping;

import android.content.Context;
import app.crypto3.ScmCipher;
import lib.text.cipher.CharCipher;

public final class TextLoader {

    /**
     * These are XORed into every output char together with a key slot; the cast to char keeps only
     * the low 16 bits.
     */
    public static long keyLong = 1960703207636653314L;
    public static int keyInt;
    public static char keyChar;
    public static int stepCounter;
    public static int stepState = 1;

    public static String loadText(Context context) {
        ScmCipher scmCipher = new ScmCipher(context);

        StringBuilder sb = new StringBuilder();
        int i = stepCounter + 73;
        stepState = i % 128;

        int value;
        // Appends values from the source until it yields zero
        do {
            int i1 = ScmCipher.offset + 83;
            ScmCipher.size = i1 % 128;
            value = scmCipher.scmJni.getState();
            if (i1 % 2 == 0) {
                // always faults
                int faultLength = ((Object[]) null).length;
            }
            sb.append(value);

            int state = stepState;
            stepCounter = (state + 87) % 128;
            state += 39;
            stepCounter = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            char[] keyChars = "".toCharArray();
            int i2 = stepState + 93;
            stepCounter = i2 % 128;
            char[] seedChars = "".toCharArray();
            char[] data = "".toCharArray();
            char[] key = keyChars.clone();
            char[] seed = seedChars.clone();
            key[0] = (char) (0xa5ec ^ key[0]);
            seed[2] += (char) -2140208081;
            int length = data.length;
            char[] out = new char[length];
            // CharCipher.advance steps key and seed for position j, and key slot (j + 3) % 4 is
            // used, so j 0 reads slot 3 and j 1 reads slot 0.
            for (int j = 0; j < length; j++) {
                CharCipher.advance(key, seed, j);
                out[j] = (char) (int) (data[j] ^ key[(j + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            }
            sb.append(new String(out).intern());
        } while (value != 0);

        int i3 = stepCounter + 45;
        stepState = i3 % 128;
        String sb3;
        // An odd i3 drops the last char, so "50" becomes "5". Otherwise a shift by 0 keeps the
        // full length.
        if (i3 % 2 != 0) {
            sb3 = sb.substring(0, sb.length() - 1);
        } else {
            sb3 = sb.substring(0, ((sb.length() >> 0)));
        }
        int i4 = stepCounter + 45;
        stepState = i4 % 128;
        return sb3;
    }
}
