package app.parse;

import lib.text.cipher.CharCipher;

public final class StringDecryptor {
    
    public static long key = 7496467090135565537L;
    
    public static String decrypt(String text) {
        
        char[] input = null;
        if (text != null) {
            input = text.toCharArray();
        }
        
        // Step 1: apply the character cipher
        char[] previous = CharCipher.transform(key, input);
        
        // Step 2: remove the positional XOR from everything after the 4-char header
        int i = 4;
        while (i < previous.length) {
            previous[i] = (char) (previous[i] ^ previous[i % 4] ^ (i - 4) * key);
            i++;
        }
        
        return new String(previous, 4, previous.length - 4);
        
    }

}
