package lib.util.array.copy;

/**
 * The array step the code's string-literal decoders call. Those decoders recover text the code
 * keeps hidden from a reader, so this step decodes nothing: it leaves the arrays as they are.
 */
public final class ArrayRotator {
    public static void rotate(char[] source, int sourceStart, char[] target, int targetStart, int length, int count, int rotation,
                              char[] firstTarget, int firstTargetStart, char[] firstSource, int firstSourceStart,
                              char[] secondTarget, int secondTargetStart, char[] secondSource, int secondSourceStart) {
    }
}
