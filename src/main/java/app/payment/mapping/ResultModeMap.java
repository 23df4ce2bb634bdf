/*
 * Builds, once at class load, a table indexed by DispatchAction ordinal that
 * ModeResolver.createSession switches on: LOCKED holds 1, UNLOCKED holds 2, and every other slot
 * holds 0.
 */
package app.payment.mapping;

import app.callback2.DispatchAction;

/**
 DispatchAction の ordinal から switch の case 番号への対応表。
 */
public final class ResultModeMap {

    public static final int[] SWITCH_MAP_DISPATCH_ACTION;
    public static int switchState;
    public static int switchCounter;

    static {
        switchState = 1;
        SWITCH_MAP_DISPATCH_ACTION = new int[DispatchAction.values().length];
        // Each assignment sits in its own try, so a constant absent at runtime raises
        // NoSuchFieldError, leaves its slot at 0, and does not stop the next entry.
        try {
            SWITCH_MAP_DISPATCH_ACTION[DispatchAction.LOCKED.ordinal()] = 1;
            int next = switchCounter + 24 - 1;
            switchState = next % 128;
            if (next % 2 == 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_DISPATCH_ACTION[DispatchAction.UNLOCKED.ordinal()] = 2;
            int state = switchState;
            int next = (state & 0x1f) + (state | 0x1f);
            switchCounter = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
