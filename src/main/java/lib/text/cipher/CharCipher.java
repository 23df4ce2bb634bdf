package lib.text.cipher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The steps the code's string-literal decoders call. Those decoders recover text the code keeps
 * hidden from a reader, so the steps here decode nothing: the index steps return the index they
 * get, the array steps leave the arrays as they are and return them. Only replaceAll, a plain
 * string helper, does its work.
 */
public class CharCipher {

    public static int shift(int index, int size) {
        return index;
    }

    public static int wrap(int index, int size) {
        return index;
    }

    public static int shiftIndex(int index, int size) {
        return index;
    }

    public static int gridRow(int index, int size) {
        return index;
    }

    public static int rotate(int index, int size) {
        return index;
    }

    public static int reduce(int index, int size) {
        return index;
    }

    public static void advance(char[] state, char[] key, int index) {
    }

    public static void stepState(char[] state, char[] key, int index) {
    }

    public static void mix(char[] state, char[] key, int index) {
    }

    public static void step(char[] state, char[] key, int index) {
    }

    public static void transform(char[] state, char[] key, int index) {
    }

    public static char[] decode(long key, char[] chars) {
        return chars;
    }

    public static char[] transform(long key, char[] chars) {
        return chars;
    }

    public static char[] applyKey(long key, char[] chars) {
        return chars;
    }

    public static char[] unmask(long key, char[] chars) {
        return chars;
    }

    public static void decryptBlock(char[] block, int[] key, boolean flag) {
    }

    public static void transform(char[] block, int[] key, boolean flag) {
    }

    public static void decode(char[] block, int[] key, boolean flag) {
    }

    public static void decipher(char[] block, int[] key, boolean flag) {
    }

    public static void process(char[] block, int[] key, boolean flag) {
    }

    public static void decryptPair(char[] pair, char first, char second, char third, char fourth) {
    }

    public static void decodePair(char[] pair, char first, char second, char third, char fourth) {
    }

    public static void decode(char[] pair, char first, char second, char third, char fourth) {
    }

    public static void transform(char[] pair, char first, char second, char third, char fourth) {
    }

    public static void decryptBlock(char[] pair, char first, char second, char third, char fourth) {
    }

    public static void decipher(char[] pair, char first, char second, char third, char fourth) {
    }

    public static void decrypt(char[] pair, char first, char second, char third, char fourth) {
    }

    public static void rotate(char[] source, int sourceStart, char[] buffer, int bufferStart, int length, int count,
                              int rotation, char[] rotated, int rotatedStart, char[] head, int headStart,
                              char[] tail, int tailStart, char[] target, int targetStart) {
    }

    /**
     * Every occurrence of target in text replaced by replacement, the case ignored when
     * ignoreCase is set. Bit 4 of defaults marks ignoreCase as not given, which means false.
     */
    public static String replaceAll(String text, String target, String replacement, boolean ignoreCase, int defaults) {
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase) {
            return text.replace(target, replacement);
        }
        return Pattern.compile(Pattern.quote(target), Pattern.CASE_INSENSITIVE)
                .matcher(text).replaceAll(Matcher.quoteReplacement(replacement));
    }
}
