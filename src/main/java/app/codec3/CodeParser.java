/*
 * Converts raw bytes into amount values. parseCode joins a two-byte big-endian code into an int
 * and resolves it through Amount.fromCode. parseDecimal reads the bytes as a decimal through
 * HexCodec and moves the point left by a scale taken from the amount's currency. Both methods step
 * the shared branchSeed and branchState counters, and each picks branches on the parity of those
 * values, so the path taken depends on earlier calls in the same process.
 */
package app.codec3;

import app.bytes2.HexCodec;
import lib.text.cipher.CharCipher;

import java.math.BigDecimal;
import java.util.Currency;

public final class CodeParser {

    /**
     * Key passed to CharCipher.decode and also multiplied into each message character while the
     * length error is built.
     */
    public static long cipherKey = -8721014775369954727L;

    /**
     * Parity counter shared with branchState; each update adds a small constant to the other
     * counter and reduces the sum modulo 128.
     */
    public static int branchSeed;

    public static int branchState = 1;

    /** Reads a two-byte big-endian code and resolves it to an {@link Amount}. */
    public static Amount parseCode(byte[] bArr) {
        int seed = branchSeed;
        // This equals seed + 0x13, because (a|b)*2 - (a^b) = a+b; the same identity stands in for
        // plain additions throughout.
        int i = ((seed | 0x13) << 1) - (seed ^ 0x13);
        branchState = i % 128;
        int i1 = i % 2;
        // A null bArr fails here with NullPointerException; any length other than two ends in
        // IllegalArgumentException.
        if (bArr.length != 2) {
            Object source = "";
            if (1 != 0) {
                int i2 = branchSeed + 21;
                branchState = i2 % 128;
                int i3 = i2 % 2;
                source = "".toCharArray();
            }
            char[] charArray = (char[]) source;
            char[] a = CharCipher.decode(cipherKey, charArray);
            int i17 = 4;
            while (i17 < a.length) {
                int i18 = branchSeed + 19;
                branchState = i18 % 128;
                if ((i18 % 2 == 0 ? 1 : 0) != 0) {
                    int i4 = i17 % 4;
                    a[i17] = (char) (int) ((a[i17] | a[i17 - 3]) * (i4 | cipherKey));
                    i17 += 53;
                } else {
                    a[i17] = (char) (int) (a[i17] ^ a[i17 % 4] ^ (i17 - 4) * cipherKey);
                    i17++;
                }
                int i19 = branchState + 17;
                branchSeed = i19 % 128;
                int i5 = i19 % 2;
            }
            int i3 = a.length - 4;
            // The first four decoded characters are dropped, and only the rest becomes the
            // message.
            String intern = new String(a, 4, i3).intern();
            throw new IllegalArgumentException(intern);
        }
        int i20 = branchState;
        int i21 = (i20 ^ 0x3f) + ((i20 & 0x3f) << 1);
        branchSeed = i21 % 128;
        int i22 = i21 % 2;
        int i23 = 0;
        int next;
        // The loop step works out to i24 + 1: on the accumulating path, next comes to i24 + 2, and
        // the update subtracts one.
        for (int i24 = 0; (i24 < 2 ? 0 : 1) == 0; i24 = next - 1) {
            int i25 = branchState;
            int i7 = (i25 ^ 0x47) + ((i25 & 0x47) << 1);
            branchSeed = i7 % 128;
            if ((i7 % 2 != 0 ? 1 : 0) != 1) {
                int i8 = i23 << 8;
                int i9 = bArr[i24] & 0xff;
                // Adds the unsigned byte to the previous value shifted one byte left; for {0x01,
                // 0x2C} this gives 1, then 256 + 44 = 300.
                i23 = ((i8 & i9) << 1) + (i8 ^ i9);
                next = (i24 ^ 0xffffff9d) + ((i24 & ~0x62) << 1) + 101;
            } else {
                int i8 = i23 / 100;
                byte b1 = bArr[i24];
                i23 = i8 >>> (~b1 & 0x6b6 | b1 & ~0x6b6);
                next = (i24 ^ 0xb5) + ((i24 & 0xb5) << 1) - 100;
            }
        }
        return Amount.fromCode(i23);
    }

    /** Converts the bytes to a decimal scaled by the fraction digits of the given currency. */
    public static BigDecimal parseDecimal(byte[] bArr, Amount amount) {
        int seed = branchSeed;
        int i = (seed & 0x51) + (seed | 0x51);
        branchState = i % 128;
        int scale = 2;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            int i2 = 33;
            // With no amount, the bytes are returned unscaled.
            if ((amount == null ? 79 : 33) != 33) {
                BigDecimal decimal = HexCodec.toBigDecimal(bArr);
                int b1 = branchSeed;
                int i3 = (b1 ^ 0x35) + ((b1 & 0x35) << 1);
                branchState = i3 % 128;
                int i4 = i3 % 2;
                return decimal;
            }
            if ((amount == Amount.PRECISE ? 74 : 68) != 74) {
                // The scale is the ISO 4217 default fraction digits, for example 2 for USD or 0
                // for JPY; Currency.getInstance throws IllegalArgumentException for an unknown
                // code.
                scale = Currency.getInstance(amount.getCurrencyCode()).getDefaultFractionDigits();
            } else {
                int b1 = branchSeed;
                int i3 = ((b1 | 0x59) << 1) - (b1 ^ 0x59);
                branchState = i3 % 128;
                if ((i3 % 2 == 0 ? 72 : i2) == 72) {
                    scale = 5;
                }
            }
            // With scale 2, 12345 becomes 123.45; PRECISE uses 5 when its parity check passes and
            // keeps 2 otherwise.
            return HexCodec.toBigDecimal(bArr).movePointLeft(scale);
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
