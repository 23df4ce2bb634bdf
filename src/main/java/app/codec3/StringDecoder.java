/*
 * Recovers strings from an XOR-masked character table, and turns a short into a four-character
 * padded string that HexCodec converts to bytes. Both methods advance the shared branchSeed and
 * branchState counters.
 */
package app.codec3;

import app.bytes2.HexCodec;

public final class StringDecoder {

    public static int branchSeed;

    public static int branchState = 1;

    public static char[] table = {};

    public static long mask = 5526513973100117338L;

    /**
     * Decodes {@code length} characters of the table starting at {@code offset},
     * XOR-ing each one with its position times the mask and with {@code key}.
     */
    public static String decode(int offset, char key, int length) {
        int i2 = branchSeed + 85;
        branchState = i2 % 128;
        char[] cArr;
        int start;
        if ((i2 % 2 == 0 ? 59 : 70) != 70) {
            cArr = new char[length];
            start = 1;
        } else {
            cArr = new char[length];
            start = 0;
        }
        int i4 = branchSeed + 117;
        branchState = i4 % 128;
        if (i4 % 2 == 0) {}
        for (int i5 = start; (i5 < length ? 1 : 0) == 1; i5++) {
            // The long product is cast to char, so only its low 16 bits affect the result; at i5 =
            // 0 the value is just table[offset] ^ key.
            cArr[i5] = (char) (int) (table[offset + i5] ^ i5 * mask ^ key);
        }
        return new String(cArr);
    }

    public static String decryptChars(int offset, char key, int length) {
        return decode(offset, key, length);
    }

    /** Left-pads the decimal digits of {@code value} to four characters and converts them to bytes. */
    public static byte[] toBytes(short value) {
        int i = branchState + 123;
        branchSeed = i % 128;
        String valueOf = String.valueOf(value);
        // Depending on parity, strings longer than three characters, or longer than two, are
        // rejected; String.valueOf keeps a minus sign, so -5 counts as two characters.
        if ((i % 2 != 0 ? 0 : 1) != 1 ? valueOf.length() > 2 : valueOf.length() > 3) {
            throw new IllegalArgumentException(decode(0, '\u6336', 26).intern());
        }
        while ((valueOf.length() < 4 ? 1 : 0) != 0) {
            int seed = branchSeed;
            int i1 = ((seed | 0x47) << 1) - (seed ^ 0x47);
            branchState = i1 % 128;
            // Prepends one decoded character on each pass, so 42 needs two passes to reach four
            // characters.
            valueOf = ((i1 % 2 == 0 ? 0 : 1) != 1 ? decode(48, '\u181d', 1) : decode(26, '\u181d', 1)).intern().concat(valueOf);
            int seed1 = branchSeed;
            int i2 = (seed1 ^ 0x2f) + ((seed1 & 0x2f) << 1);
            branchState = i2 % 128;
            int i3 = i2 % 2;
        }
        return HexCodec.hexToBytes(valueOf);
    }
}
