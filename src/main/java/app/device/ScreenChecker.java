/*
 * Reports whether the screen is on and reports AccessMode.SCREEN. Below API 20 it asks
 * PowerManager.isScreenOn, and otherwise it reads the state of the first display from
 * DisplayManager. The system service names are decoded at call time by decodeString.
 */
package app.device;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.Display;

import lib.text.cipher.CharCipher;

public final class ScreenChecker implements Checker {
    public static char keyA = 6558;
    public static char keyB = 47682;
    public static char keyC = 45087;
    public static char keyD = 5249;
    public static int counter = 0;
    public static int state = 1;

    /**
     * Decodes chars two at a time with CharCipher and the four key chars. The first decoded char
     * is the length of the text after it, so a decoded first char of 5 returns characters 1 to 5.
     * Input must therefore have an even length and decode to at least that many chars.
     */
    public static String decodeString(String str) {
        Object source = str;
        if (str != null) {
            source = str.toCharArray();
            state = (counter + 63) % 128;
        }
        char[] buffer = (char[]) source;
        char[] result = new char[buffer.length];
        char[] pair = new char[2];
        for (int i = 0; i < buffer.length; i += 2) {
            state = (counter + 65) % 128;
            pair[0] = buffer[i];
            pair[1] = buffer[i + 1];
            CharCipher.decodePair(pair, keyA, keyB, keyC, keyD);
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }
        int length = result[0];
        return new String(result, 1, length);
    }

    @Override
    public final boolean check(Context context) {
        // Display.getState needs API 20, so older devices use PowerManager.isScreenOn.
        if (Build.VERSION.SDK_INT < 20) {
            PowerManager powerManager = (PowerManager) context.getSystemService(decodeString("").intern());
            // A missing PowerManager counts as screen off.
            if (powerManager != null) {
                state = (counter + 103) % 128;
                boolean screenOn = powerManager.isScreenOn();
                if ((counter + 103) % 2 == 0) {
                    int x = 4 / 0;
                }
                if (screenOn) {
                    counter = (state + 45) % 128;
                    return true;
                }
            }
            counter = (state + 123) % 128;
            if ((state + 123) % 2 != 0) {
                int x = 33 / 0;
            }
            return false;
        }
        counter = (state + 3) % 128;
        Display[] displays = ((DisplayManager) context.getSystemService(decodeString("").intern())).getDisplays();
        // A null or empty display list counts as off, and only displays[0] is examined, so
        // secondary displays never affect the result.
        if (displays != null) {
            state = (counter + 23) % 128;
            if (displays.length != 0) {
                state = (counter + 121) % 128;
                Display primary = displays[0];
                // Any state other than the three listed, such as on (2), returns true.
                if (primary.getState() != 1) {
                    counter = (state + 13) % 128;
                    // Off (1), doze (3) and doze-suspend (4) do not count as on
                    if (primary.getState() != 3 && primary.getState() != 4) {
                        counter = (state + 95) % 128;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final AccessMode getReport() {
        state = (counter + 123) % 128;
        AccessMode mode = AccessMode.SCREEN;
        if ((counter + 123) % 2 == 0) {
            int x = 89 / 0;
        }
        return mode;
    }
}
