package shield.strings.codec;

/**
 * The cipher steps under the fully qualified name one caller writes out; they are in
 * lib.text.cipher.CharCipher.
 */
public class CharCipher extends lib.text.cipher.CharCipher {
}
