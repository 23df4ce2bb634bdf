/*
 * Eligibility request built on DeviceReporter with config id 17, the same id prepare uses to check
 * the reply. It provides the target URL from decode and fills the payload with timestamp, device
 * and application fields. decode uses the static key fields, so changing them changes every
 * decoded string.
 */
package app.eligibility;

import android.content.Context;
import android.content.pm.PackageManager;

import app.config.DeviceReporter;
import lib.text.cipher.CharCipher;

public final class SdkStringRequest extends DeviceReporter {
    /**
     * keyMask, keyOffset and keyChar are XORed together into every char that decode outputs.
     */
    public static long keyMask;
    public static int keyOffset;
    public static char keyChar = '\u55ff';
    public static int branchSeed;
    public static int branchState = 1;

    public SdkStringRequest(Context context) throws PackageManager.NameNotFoundException {
        super(context, 17);
    }

    // Decodes an obfuscated string with a rolling four-char state.
    public static String decode(char mask, int offset, String data, String keySeed, String stateSeed) {
        char[] state = stateSeed != null ? stateSeed.toCharArray() : null;
        char[] key = keySeed != null ? keySeed.toCharArray() : null;
        char[] input = null;
        if (data != null) {
            input = data.toCharArray();
            branchState = (branchSeed + 97) % 128;
        }
        // Both seeds are cloned, so the caller's arrays stay unchanged. The state's first char is
        // XORed with mask, and the offset is added to the key's third char.
        char[] stateCopy = state.clone();
        char[] keyCopy = key.clone();
        stateCopy[0] = (char) (mask ^ stateCopy[0]);
        keyCopy[2] += (char) offset;
        int length = input.length;
        char[] result = new char[length];
        branchSeed = (branchState + 27) % 128;
        for (int index = 0; index < length; index++) {
            CharCipher.advance(stateCopy, keyCopy, index);
            // CharCipher.advance runs before each char, and the char is XORed with state slot
            // (index+3)%4; index 0 uses slot 3.
            result[index] = (char) (int) (input[index] ^ stateCopy[(index + 3) % 4] ^ keyMask ^ keyOffset ^ keyChar);
        }
        return new String(result);
    }

    @Override
    public final String getUrl() {
        int step = branchSeed + 77;
        branchState = step % 128;
        String url;
        if (step % 2 != 0) {
            // Both branches decode the same arguments, so the URL value does not depend on the
            // counter's parity.
            url = decode('\u3dfa', -1676383003,
                    "",
                    "", "").intern();
        } else {
            url = decode('\u3dfa', -1676383003,
                    "",
                    "", "").intern();
            int length = ((Object[]) null).length;
        }
        return url;
    }

    @Override
    public final void fillPayload() {
        int state = branchState;
        branchSeed = ((state ^ 0x27) + ((state & 0x27) << 1)) % 128;
        // Timestamp, device info and application fields are appended in this fixed order.
        addTimestampField();
        collectDeviceInfo();
        addApplicationFields();
        int step = branchSeed + 5;
        branchState = step % 128;
        if (step % 2 == 0) {
            int trap = 73 / 0;
        }
    }
}
