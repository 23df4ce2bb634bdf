/*
 * Converts between byte arrays and hexadecimal text, combines equal-length byte arrays bitwise,
 * checks prefixes and the characters of formatted bytes, and formats a month's last day. Hex
 * parsing runs through hexValue, which hexToBytes and parseHexByte call once per character. toHex
 * and toBigDecimal both go through toHexString. Format patterns and exception messages are built
 * at run time by xorChars from key strings and the three static key fields. Nearly every method
 * also updates the two shared static counters, reducing each new value modulo 128, and several
 * branches depend on their parity, so their values depend on the sequence of earlier calls.
 */
package app.bytes2;

import lib.text.cipher.CharCipher;
import app.json.CharsetLocale;
import app.math.Arith;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class HexCodec {
    // State counters driving the obfuscated control flow; their parity selects branches.
    public static int primaryCounter;
    /**
     * Starts at 1 while primaryCounter starts at 0. Most updates set one counter from the other
     * plus a constant, modulo 128.
     */
    public static int secondaryCounter = 1;
    /**
     * Mixed into every character xorChars produces, together with keyInt and keyLong, so changing
     * any of the three changes all decoded text.
     */
    public static char keyChar = (char) 42171;
    public static int keyInt;
    public static long keyLong;

    /**
     * The byte two hexadecimal digits stand for ("0A" gives 10).
     *
     * @throws IllegalArgumentException for anything but two hexadecimal digits
     */
    public static byte hexToByte(String hex) {
        if (hex == null || hex.length() != 2) {
            throw new IllegalArgumentException(hex);
        }
        // Character.digit returns -1 for any character that is not a digit in radix 16, so one
        // check after both calls covers both positions.
        int high = Character.digit(hex.charAt(0), 16);
        int low = Character.digit(hex.charAt(1), 16);
        if (high < 0 || low < 0) {
            throw new IllegalArgumentException(hex);
        }
        // The high digit fills the upper four bits, so "FF" gives 0xF0 | 0xF = 255, which the cast
        // turns into -1.
        return (byte) (high << 4 | low);
    }

    // Value of a hexadecimal digit, or -1 if the character is not one.
    public static int hexValue(char c) {
        int current = primaryCounter;
        // ((x | k) << 1) - (x ^ k) equals x + k, so step is primaryCounter + 99. This identity and
        // its variants (x ^ k) + ((x & k) << 1) and (x & k) + (x | k) recur throughout the class.
        int step = ((current | 0x63) << 1) - (current ^ 0x63);
        secondaryCounter = step % 128;
        int shifted;
        int mask;
        // Both arms test the same condition, so the counter's parity does not change the result;
        // true means c sorts below '0'.
        boolean belowDigits = step % 2 == 0 ? c < '0' : c < '0';
        if (belowDigits || c > '9') {
            if ('A' <= c) {
                int tick = secondaryCounter;
                int upperStep = (tick ^ 0x2b) + ((tick & 0x2b) << 1);
                primaryCounter = upperStep % 128;
                // Upper-case letters map to c - 55, so 'A' (65) gives 10 and 'F' (70) gives 15.
                if (c <= 'F') {
                    int check = secondaryCounter + 113;
                    primaryCounter = check % 128;
                    return check % 2 != 0 ? c - 55
                            : Arith.add(c & ~0x40, c | 0xffffffbf, 11, -1);
                }
            }
            // Characters above '9' that are neither A-F nor at least 'a', such as '@' or 'G', end
            // here with -1.
            if ('a' > c) {
                return -1;
            }
            int tick = secondaryCounter;
            int lowerStep = (tick ^ 0x3b) + ((tick & 0x3b) << 1);
            primaryCounter = lowerStep % 128;
            // Anything beyond 'f' returns -1; together with the check above, only 'a' to 'f'
            // continue.
            if (c > 'f') {
                return -1;
            }
            int check = primaryCounter + 32 - 1;
            secondaryCounter = check % 128;
            // The final subtraction adds 10 to the letter's offset from 'a', so 'c' gives 2 + 10 =
            // 12.
            int offset = c - 97;
            shifted = (offset | 0xa) << 1;
            mask = offset ^ 0xa;
        } else {
            int tick = secondaryCounter;
            int digitStep = (tick ^ 0x5d) + ((tick & 0x5d) << 1);
            primaryCounter = digitStep % 128;
            // Adding 0xffffffd0 (-48) yields c - '0', so '7' (55) gives 7.
            shifted = (c | 0xffffffd0) << 1;
            mask = c ^ 0xffffffd0;
        }
        // (x | y) * 2 - (x ^ y) == x + y
        return shifted - mask;
    }

    // Index of the first array in the list equal to the target, or -1.
    public static int indexOf(List<int[]> list, int[] target) {
        int first = primaryCounter + 17;
        secondaryCounter = first % 128;
        int current = primaryCounter;
        int second = (current & 0x59) + (current | 0x59);
        secondaryCounter = second % 128;
        int index = 0;
        while (true) {
            int size = list.size();
            if (index < size) {
                int probe = secondaryCounter + 63;
                primaryCounter = probe % 128;
                // Arrays.equals compares contents, so a distinct array holding the same ints
                // counts as a match, and a null target matches only a null element.
                if (!Arrays.equals(list.get(index), target)) {
                    index = Arith.add(index & ~0x41, index | 0xffffffbe, 68, -1);
                    continue;
                }
                int tick = secondaryCounter;
                int found = ((tick | 0x29) << 1) - (tick ^ 0x29);
                primaryCounter = found % 128;
                int check = secondaryCounter + 54 - 1;
                primaryCounter = check % 128;
                if (check % 2 != 0) {
                    int trap = 73 / 0;
                }
                return index;
            }
            // Reached only after every element was compared without a match, which includes an
            // empty list.
            int missing = primaryCounter + 7;
            secondaryCounter = missing % 128;
            return -1;
        }
    }

    // Decodes an obfuscated string from its key material.
    public static String xorChars(char keyByte,
                                  int keyOffset,
                                  String key3,
                                  String key2,
                                  String key1) {
        int step = primaryCounter + 33;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 43 / 0;
        }
        // key1 supplies the running mask, key2 a second array that CharCipher.advance receives at
        // every position, and key3 the encoded characters.
        char[] maskBuf = key1 != null ? key1.toCharArray() : null;
        char[] refBuf  = key2 != null ? key2.toCharArray() : null;
        char[] baseBuf = null;
        if (key3 != null) {
            baseBuf = key3.toCharArray();
            int tick = secondaryCounter + 27;
            primaryCounter = tick % 128;
        }
        char[] maskClone = maskBuf.clone();
        char[] refClone  = refBuf.clone();
        // keyByte is XORed into the first mask character and keyOffset is added to the third
        // character of the second array, so key2 needs at least three characters.
        maskClone[0] = (char) (keyByte ^ maskClone[0]);
        refClone[2]  = (char) (keyOffset + refClone[2]);
        // The output length follows key3, giving one decoded character per encoded one.
        char[] out = new char[baseBuf.length];
        int tick = secondaryCounter + 45;
        primaryCounter = tick % 128;
        for (int j = 0; j < out.length; j++) {
            CharCipher.advance(maskClone, refClone, j);
            // Each output character is the encoded one XORed with mask slot (j + 3) % 4, taken
            // after advance has run for position j, so key1 must hold at least four characters. It
            // is then XORed with the three static key fields, and the wide result is narrowed back
            // to a char.
            out[j] = (char) (baseBuf[j]
                             ^ maskClone[(j + 3) % 4]
                             ^ keyLong
                             ^ keyInt
                             ^ keyChar);
        }
        return String.copyValueOf(out);
    }

    /**
     * Text for the last calendar day of the given month, formatted with a pattern decoded by
     * xorChars and the locale from CharsetLocale.getLocale().
     */
    public static String formatLastDayOfMonth(int month, int year) {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, hence month - 1. Fixing the day to 1 makes the calendar
        // hold the requested month before its length is asked.
        cal.set(year, month - 1, 1);
        // getActualMaximum gives that month's real length, for example 29 for month 2 in a leap
        // year and 30 for month 4.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        cal.getTime();
        String formatted = new SimpleDateFormat(
                xorChars((char) 2285, 0, "", "", "").intern(),
                CharsetLocale.getLocale())
            .format(cal.getTime());
        int step = primaryCounter + 100 - 1;
        secondaryCounter = step % 128;
        return formatted;
    }

    /**
     * Formats each byte with a decoded pattern and joins the pieces with sep. A null sep means no
     * separator, and a null array gives an empty string.
     */
    public static String toHexString(byte[] bytes, String sep) {
        int current = primaryCounter;
        int step = ((current | 0x1b) << 1) - (current ^ 0x1b);
        secondaryCounter = step % 128;
        String separator = "";
        if (bytes != null) {
            if (sep != null) {
                separator = sep;
            } else {
                int current2 = primaryCounter;
                int step2 = ((current2 | 0x4b) << 1) - (current2 ^ 0x4b);
                secondaryCounter = step2 % 128;
                if (step2 % 2 == 0) {
                    int trap = 79 / 0;
                }
            }
            StringBuilder sb = new StringBuilder();
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                int tick = secondaryCounter;
                int step3 = (tick ^ 0x11) + ((tick & 0x11) << 1);
                primaryCounter = step3 % 128;
                boolean last;
                if (step3 % 2 != 0) {
                    String format = xorChars('\ua2b5', 1, "", "", "").intern();
                    Object[] args = new Object[0];
                    args[0] = bytes[i];
                    sb.append(String.format(format, args));
                    last = i >>> 1 >= length;
                } else {
                    sb.append(
                        String.format(
                            xorChars('\ua2b5', 0, "", "", "")
                                .intern(),
                            bytes[i]));
                    // last is true only for the final byte, so the separator goes between entries
                    // and never after the last one; three bytes joined with "-" contain two
                    // separators.
                    last = i + 1 >= length;
                }
                if (!last) {
                    int tick2 = secondaryCounter;
                    int step4 = (tick2 & 0x77) + (tick2 | 0x77);
                    primaryCounter = step4 % 128;
                    sb.append(separator);
                }
                int tick3 = secondaryCounter;
                int step5 = ((tick3 | 9) << 1) - (tick3 ^ 9);
                primaryCounter = step5 % 128;
            }
            return sb.toString();
        }
        int current3 = primaryCounter;
        int step6 = ((current3 | 0x21) << 1) - (current3 ^ 0x21);
        secondaryCounter = step6 % 128;
        if (step6 % 2 == 0) {
            int trap = 42 / 0;
        }
        return "";
    }

    /**
     * Parses the text two characters per byte. Null, empty or odd-length input falls through to
     * the exception at the end, whose message ends with the input.
     */
    public static byte[] hexToBytes(String s) {
        int current = primaryCounter;
        int step = ((current | 0x21) << 1) - (current ^ 0x21);
        secondaryCounter = step % 128;
        if (s != null) {
            int current2 = primaryCounter;
            int step2 = (current2 ^ 0x59) + ((current2 & 0x59) << 1);
            secondaryCounter = step2 % 128;
            if (step2 % 2 == 0) {
                int trap = 14 / 0;
            }
            if (s.length() != 0) {
                int step3 = secondaryCounter + 56 - 1;
                primaryCounter = step3 % 128;
                if (s.length() % 2 == 0) {
                    int length = s.length();
                    // Each output byte takes two input characters, so "0aFF" (length 4) yields two
                    // bytes.
                    byte[] result = new byte[length / 2];
                    int i = 0;
                    while (i < length) {
                        int current3 = primaryCounter;
                        int step4 = ((current3 | 0xb) << 1) - (current3 ^ 0xb);
                        secondaryCounter = step4 % 128;
                        int hi = hexValue(s.charAt(i));
                        int lo = hexValue(s.charAt(step4 % 2 == 0 ? i + 1 : i + 1));
                        // An invalid character anywhere aborts the whole parse, and no partial
                        // array is returned.
                        if (hi == -1 || lo == -1) {
                            throw new IllegalArgumentException(xorChars('\0', 0,
                                    "", "", "").intern() + s);
                        }
                        // hi supplies the upper four bits: "0a" gives 0 * 16 + 10 = 10, and "FF"
                        // gives 15 * 16 + 15 = 255, stored as -1.
                        result[i / 2] = (byte) ((hi << 4) + lo);
                        i += 2;
                        int step5 = primaryCounter + 97;
                        secondaryCounter = step5 % 128;
                    }
                    return result;
                }
            }
        }
        throw new IllegalArgumentException(xorChars('\ub7b5', -127970010,
                "", "", "").intern() + s);
    }

    /**
     * True when the byte, formatted with a decoded pattern, contains no letter characters
     * according to Character.isLetter.
     */
    public static boolean isNumericByte(byte b) {
        int current = primaryCounter;
        int step = ((current | 0x7d) << 1) - (current ^ 0x7d);
        secondaryCounter = step % 128;
        char[] cs = String.format(
            xorChars('\ua2b5', 0, "", "", "").intern(),
            b).toCharArray();
        int length = cs.length;
        int tick = secondaryCounter;
        int step2 = (tick ^ 0x73) + ((tick & 0x73) << 1);
        primaryCounter = step2 % 128;
        for (int i = 0; i < length; i++) {
            int step3 = primaryCounter + 94 - 1;
            secondaryCounter = step3 % 128;
            if (step3 % 2 == 0) {
                int trap = 28 / 0;
            }
            // The first letter found decides the result; a formatted string with no letters
            // returns true.
            if (Character.isLetter(cs[i])) {
                return false;
            }
            int step4 = secondaryCounter + 78 - 1;
            primaryCounter = step4 % 128;
        }
        return true;
    }

    /**
     * Element-wise XOR of two equal-length arrays into a new array, leaving both inputs
     * unmodified; for example 0x0F ^ 0x3C gives 0x33.
     */
    public static byte[] xorBytes(byte[] bytes, byte[] key) {
        int current = primaryCounter;
        int step = (current ^ 0x13) + ((current & 0x13) << 1);
        secondaryCounter = step % 128;
        int length = bytes.length;
        // A length mismatch throws RuntimeException before any output is built, and a null
        // argument fails on .length first.
        if (key.length != length) {
            throw new RuntimeException(xorChars((char) 3979, -1054184563,
                    "", "", "").intern());
        }
        byte[] out = new byte[length];
        int i = 0;
        while (i < length) {
            int step2 = primaryCounter + 48 - 1;
            secondaryCounter = step2 % 128;
            out[i] = (byte) (bytes[i] ^ key[i]);
            if (step2 % 2 == 0) {
                i++;
            } else {
                i++;
            }
            int step3 = primaryCounter + 17;
            secondaryCounter = step3 % 128;
        }
        int step4 = secondaryCounter + 6 - 1;
        primaryCounter = step4 % 128;
        return out;
    }

    /**
     * Element-wise AND of two equal-length arrays into a new array, for example 0x0F & 0x3C gives
     * 0x0C. Mismatched lengths throw IllegalArgumentException.
     */
    public static byte[] andBytes(byte[] a, byte[] b) {
        int current = primaryCounter;
        int step = ((current | 0x51) << 1) - (current ^ 0x51);
        secondaryCounter = step % 128;
        int length = a.length;
        if (length != b.length) {
            throw new IllegalArgumentException(xorChars('\0', -1809507360,
                    "", "", "").intern());
        }
        byte[] out = new byte[length];
        int step2 = primaryCounter + 7;
        secondaryCounter = step2 % 128;
        int i = 0;
        while (true) {
            if (i >= length) {
                int step3 = primaryCounter + 80 - 1;
                secondaryCounter = step3 % 128;
                if (step3 % 2 == 0) {
                    int trap = 0 / 0;
                }
                return out;
            }
            int tick = secondaryCounter;
            int step4 = (tick & 0x25) + (tick | 0x25);
            primaryCounter = step4 % 128;
            if (step4 % 2 != 0) {
                out[i] = (byte) (a[i] & b[i]);
                // (i ^ 1) + ((i & 1) << 1) equals i + 1, so both branches advance by one element.
                i = (i ^ 1) + ((i & 1) << 1);
                continue;
            }
            out[i] = (byte) (a[i] & b[i]);
            i++;
        }
    }

    /**
     * Formats the bytes through toHexString with an empty separator, so the pieces run together.
     */
    public static String toHex(byte[] bytes) {
        int step = secondaryCounter + 117;
        primaryCounter = step % 128;
        String s = toHexString(bytes, "");
        int tick = secondaryCounter;
        int step2 = (tick ^ 0x43) + ((tick & 0x43) << 1);
        primaryCounter = step2 % 128;
        return s;
    }

    /**
     * Formats the bytes without a separator and parses the text as a decimal BigDecimal. An empty
     * result, which includes a null or empty array, throws NumberFormatException, as does any text
     * the BigDecimal constructor rejects.
     */
    public static BigDecimal toBigDecimal(byte[] bytes) {
        int tick = secondaryCounter;
        int step = (tick & 0x3f) + (tick | 0x3f);
        primaryCounter = step % 128;
        String hexString = toHexString(bytes, "");
        if ("".equals(hexString)) {
            throw new NumberFormatException();
        }
        BigDecimal bp = new BigDecimal(hexString);
        int step2 = primaryCounter + 65;
        secondaryCounter = step2 % 128;
        return bp;
    }

    /**
     * Element-wise OR of two equal-length arrays into a new array, for example 0x0F | 0x30 gives
     * 0x3F. Mismatched lengths throw IllegalArgumentException.
     */
    public static byte[] orBytes(byte[] a, byte[] b) {
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        int length = a.length;
        if (length != b.length) {
            throw new IllegalArgumentException(xorChars('\0', 0,
                    "", "", "").intern());
        }
        byte[] out = new byte[length];
        int tick = secondaryCounter;
        int step2 = (tick & 0x37) + (tick | 0x37);
        primaryCounter = step2 % 128;
        for (int i = 0; i < length; i++) {
            int step3 = secondaryCounter + 41;
            primaryCounter = step3 % 128;
            out[i] = (byte) (a[i] | b[i]);
        }
        int tick2 = secondaryCounter;
        int step4 = (tick2 & 0x63) + (tick2 | 0x63);
        primaryCounter = step4 % 128;
        if (step4 % 2 != 0) {
            int trap = 83 / 0;
        }
        return out;
    }

    /**
     * Parses exactly two hex characters through hexValue, so "a0" gives 10 * 16 + 0 = 160, stored
     * as -96. A wrong length and an invalid character throw IllegalArgumentException with
     * different decoded message prefixes.
     */
    public static byte parseHexByte(String hexStr) {
        int current = primaryCounter;
        int step = (current & 0x31) + (current | 0x31);
        secondaryCounter = step % 128;
        if (hexStr.length() != 2) {
            throw new IllegalArgumentException(xorChars('\ub7b5', -127970010,
                    "", "", "").intern() + hexStr);
        }
        int hi = hexValue(hexStr.charAt(0));
        int lo = hexValue(hexStr.charAt(1));
        if (hi != -1) {
            int step2 = primaryCounter + 85;
            secondaryCounter = step2 % 128;
            if (lo != -1) {
                // The sum is cast to byte, so values from 128 to 255 wrap to negative numbers.
                byte value = (byte) ((hi << 4) + lo);
                int step3 = primaryCounter + 25;
                secondaryCounter = step3 % 128;
                if (step3 % 2 != 0) {
                    return value;
                }
                throw null;
            }
        }
        throw new IllegalArgumentException(xorChars('\0', 0,
                "", "", "").intern() + hexStr);
    }

    /**
     * True only when isNumericByte accepts every byte; an empty array has no byte to reject and
     * returns true.
     */
    public static boolean isNumeric(byte[] bytes) {
        int step = primaryCounter + 14 - 1;
        secondaryCounter = step % 128;
        int length = bytes.length;
        for (int w = 0; w < length; w++) {
            int current = primaryCounter;
            int step2 = (current & 0x47) + (current | 0x47);
            secondaryCounter = step2 % 128;
            if (!isNumericByte(bytes[w])) {
                int tick = secondaryCounter;
                int step3 = ((tick | 0x67) << 1) - (tick ^ 0x67);
                primaryCounter = step3 % 128;
                return false;
            }
        }
        int step4 = secondaryCounter + 56 - 1;
        primaryCounter = step4 % 128;
        return true;
    }

    /**
     * Compares the first prefix.length bytes of data with prefix, so an empty prefix matches any
     * data.
     */
    public static boolean hasPrefix(byte[] data, byte[] prefix) {
        int tick = secondaryCounter;
        int step = (tick ^ 0x6d) + ((tick & 0x6d) << 1);
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 29 / 0;
        }
        // A prefix longer than data can never match, and this check also keeps arraycopy within
        // the bounds of data.
        if (prefix.length <= data.length) {
            byte[] out = new byte[prefix.length];
            System.arraycopy(data, 0, out, 0, prefix.length);
            return Arrays.equals(out, prefix);
        }
        int current = primaryCounter;
        int step2 = ((current | 0x2d) << 1) - (current ^ 0x2d);
        secondaryCounter = step2 % 128;
        int tick2 = secondaryCounter;
        int step3 = (tick2 & 0x1d) + (tick2 | 0x1d);
        primaryCounter = step3 % 128;
        return false;
    }
}
