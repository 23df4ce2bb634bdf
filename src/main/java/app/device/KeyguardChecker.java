/*
 * Passes only when the device is not in keyguard-restricted input mode and reports
 * AccessMode.KEYGUARD. The KeyguardManager is looked up by a service name decoded at call time
 * with CharCipher and the four char keys.
 */
package app.device;

import android.app.KeyguardManager;
import android.content.Context;

import lib.text.cipher.CharCipher;

public final class KeyguardChecker implements Checker {
    public static char charA = 37074;
    public static char charB = 53069;
    public static char charC = 56418;
    public static char charD = 37436;
    public static int counter = 0;
    public static int state = 1;

    @Override
    public final boolean check(Context context) {
        counter = (state + 47) % 128;
        String raw = "";
        state = (counter + 21) % 128;
        char[] chars = raw.toCharArray();
        counter = (state + 59) % 128;
        char[] tmp = new char[chars.length];
        char[] pair = new char[2];
        // Decodes two chars per step, so the encoded text must have an even length.
        for (int i = 0; i < chars.length; i += 2) {
            state = (counter + 39) % 128;
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharCipher.decodePair(pair, charA, charB, charC, charD);
            tmp[i] = pair[0];
            tmp[i + 1] = pair[1];
            state = (counter + 43) % 128;
        }
        // The first decoded char gives the length of the service name that follows it, so tmp must
        // hold at least len + 1 chars.
        int len = tmp[0];
        boolean locked = ((KeyguardManager) context.getSystemService(
                new String(tmp, 1, len).intern()
        )).inKeyguardRestrictedInputMode();
        // A restricted keyguard means the check fails.
        if (locked) {
            state = (counter + 101) % 128;
            counter = (state + 85) % 128;
            return false;
        }
        state = (counter + 91) % 128;
        return true;
    }

    @Override
    public final AccessMode getReport() {
        counter = (state + 49) % 128;
        AccessMode mode = AccessMode.KEYGUARD;
        counter = (state + 1) % 128;
        return mode;
    }
}
