/*
 * Maps each DispatchAction ordinal to a case number for switches such as the one in
 * NfcStatusProvider.createSession. Only LOCKED is set to 1; every other slot stays 0.
 */
package app.nfc.apdu;

import app.callback2.DispatchAction;

/**
 * Ordinal lookup table for switches over {@link DispatchAction}.
 */
public final class ResultSwitchMap {
    public static int counter;
    public static final int[] $SwitchMap$app$callback2$DispatchAction = new int[DispatchAction.values().length];

    static {
        // A NoSuchFieldError is swallowed, so a missing LOCKED constant leaves the table all zeros
        // instead of failing class loading.
        try {
            $SwitchMap$app$callback2$DispatchAction[DispatchAction.LOCKED.ordinal()] = 1;
            int seed = counter;
            int next = ((seed | 87) << 1) - (seed ^ 87);
            int idx = next % 128;
            int tail = next % 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
