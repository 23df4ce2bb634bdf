package app.secure;

import app.bytes.ByteHolder;
import lib.text.cipher.CharCipher;

public final class ShortHeader extends ByteHolder {
    public static int lastIndex;
    public static int seed = 1;
    public static char[] alphabet = {};
    public static char radix = 2;

    public ShortHeader(byte[] cardData) {
        super(buildScrambledKey(), new byte[2]);
        System.arraycopy(cardData, 0, getPayload(), 0, 2);
    }

    // Decodes the key pair by pair over a grid of alphabet with radix columns.
    private static String buildScrambledKey() {
        final char[] sourceChars = "".toCharArray();
        final char[] alphabet = ShortHeader.alphabet;
        final char radix = ShortHeader.radix;
        final char[] scrambledChars = new char[4];

        for (int index = 0, length = 4; index < length; index += 2) {
            final int firstChar = sourceChars[index];
            final int secondChar = sourceChars[index + 1];

            if (firstChar != secondChar) {
                final int firstRow = firstChar / radix;
                final int firstCol = firstChar % radix;
                final int secondRow = secondChar / radix;
                final int secondCol = secondChar % radix;
                if (firstCol == secondCol) {
                    lastIndex = (seed + 103) % 128;
                    final int rowOffset1 = CharCipher.reduce(firstRow, radix);
                    final int rowOffset2 = CharCipher.reduce(secondRow, radix);
                    scrambledChars[index] = alphabet[(rowOffset1 * radix) + firstCol];
                    scrambledChars[index + 1] = alphabet[(rowOffset2 * radix) + secondCol];
                } else {
                    if (firstRow == secondRow) {
                        lastIndex = (seed + 65) % 128;
                        final int colOffset1 = CharCipher.reduce(firstCol, radix);
                        final int colOffset2 = CharCipher.reduce(secondCol, radix);
                        scrambledChars[index] = alphabet[(firstRow * radix) + colOffset1];
                        scrambledChars[index + 1] = alphabet[(secondRow * radix) + colOffset2];
                    } else {
                        scrambledChars[index] = alphabet[(firstRow * radix) + secondCol];
                        scrambledChars[index + 1] = alphabet[(secondRow * radix) + firstCol];
                    }
                }
            } else {
                scrambledChars[index] = (char) (firstChar - 118);
                scrambledChars[index + 1] = (char) (secondChar - 118);
            }
        }
        return new String(scrambledChars).intern();
    }
}
