package app.strings2;

import lib.text.cipher.CharCipher;

/**
 * Decodes string constants stored as ciphertext, two chars at a time with CharCipher.
 */
public final class StringDecoder {
    // Keys handed to CharCipher for every block.
    public static char keyA = 0xcda6;
    public static char keyB = 0xc45e;
    public static char keyC = 0x8a2e;
    public static char keyD = 0x55b7;

    /**
     * Decodes a ciphered string; the first decoded char holds the length of the result.
     */
    public static String decode(String cipherText) {
        char[] encoded = cipherText.toCharArray();
        char[] decoded = new char[encoded.length];
        char[] block = new char[2];

        for (int i = 0; i < encoded.length; i += 2) {
            block[0] = encoded[i];
            block[1] = encoded[i + 1];
            CharCipher.decryptBlock(block, keyA, keyB, keyC, keyD);
            decoded[i] = block[0];
            decoded[i + 1] = block[1];
        }

        int length = decoded[0];
        return new String(decoded, 1, length);
    }
}
