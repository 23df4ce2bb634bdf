/*
 * Handles the UNEXPECTED mode by refusing every prompt: createAuthenticationRequest never returns
 * a route and its normal exit is a WalletValidationException with code Unexpected. The message is
 * built at run time: CharCipher.mix steps a state array with a key for each position, and each
 * encoded character is XORed with one state element and the static seed fields.
 */
package app.auth;

import android.content.Context;

import app.route.Route;

import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import lib.text.cipher.CharCipher;

public final class UnexpectedErrorFactory extends AbstractAuthenticationMethod {

    /**
     * The seed fields are XORed into every character of the message.
     */
    public static long seedKey = 4775082992635618065L;
    public static int seedMask;
    public static char seedChar;

    // Control-flow counters; their parity picks the branch taken.
    public static int flowCounter;
    public static int flowStep = 1;

    public UnexpectedErrorFactory() {
        super(CipherMode.UNEXPECTED);
    }

    @Override
    public final Route createAuthenticationRequest(Context context, CustomerAuthenticationPrompt prompt) throws WalletValidationException {
        WalletValidationErrorCode code = WalletValidationErrorCode.Unexpected;
        char[] keyChars = "".toCharArray();
        flowStep = (flowCounter + 19) % 128;
        char[] encoded = "".toCharArray();
        char[] state = "".toCharArray().clone();
        char[] key = keyChars.clone();
        state[0] = (char) (0x6bbf ^ state[0]);
        key[2] += (char) 0;
        int length = encoded.length;
        char[] decoded = new char[length];
        // For each index, mix first updates state, and then character i takes state[(i + 3) % 4];
        // for example, i = 0 uses state[3] and i = 1 uses state[0].
        for (int i = 0; i < length; i++) {
            flowStep = (flowCounter + 13) % 128;
            CharCipher.mix(state, key, i);
            // XOR with the long seedKey widens the value to long, and the cast back to char keeps
            // only the low 16 bits.
            decoded[i] = (char) (encoded[i] ^ state[(i + 3) % 4] ^ seedKey ^ seedMask ^ seedChar);
            flowCounter = (flowStep + 11) % 128;
        }
        throw new WalletValidationException(code, new String(decoded).intern());
    }
}
