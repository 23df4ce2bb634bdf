/*
 * Builds two ordinal-to-case tables when the class loads. ResultStatus values PENDING,
 * IN_PROGRESS, SUCCESS, FAILURE and CANCELLED map to 1 through 5, and SessionEndReason values
 * PPSE_UNDEFINED and STEP_RESTART map to 1 and 2. Each entry sits in its own try block, so a
 * constant missing at run time only leaves its slot at 0. The static counters lastResult and
 * stepCounter are updated along the way.
 */
package app.nfc.apdu;

import app.request3.ResultStatus;

/**
 * Ordinal lookup tables for switches over {@link ResultStatus} and {@link SessionEndReason}.
 */
public final class TransactionSwitchMaps {
    /**
     * Indexed by ResultStatus ordinal; a slot holding 0 matches no case, so a switch over it takes
     * the default branch.
     */
    public static final int[] $SwitchMap$app$status$ResultStatus;
    public static int lastResult;
    public static int stepCounter;
    public static final int[] $SwitchMap$app$nfc$apdu$SessionEndReason;

    static {
        // Set before the tables are built because the first try block reads it.
        stepCounter = 1;
        $SwitchMap$app$status$ResultStatus = new int[ResultStatus.values().length];
        try {
            $SwitchMap$app$status$ResultStatus[ResultStatus.PENDING.ordinal()] = 1;
            int step = stepCounter;
            // Equals stepCounter + 0x2d, so with stepCounter 1, lastResult becomes 46.
            int next = (step & 0x2d) + (step | 0x2d);
            lastResult = next % 128;
            int i = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$status$ResultStatus[ResultStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$status$ResultStatus[ResultStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$status$ResultStatus[ResultStatus.FAILURE.ordinal()] = 4;
            int countStep = stepCounter + 49;
            lastResult = countStep % 128;
            if (countStep % 2 != 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$status$ResultStatus[ResultStatus.CANCELLED.ordinal()] = 5;
            int step2 = lastResult;
            // lastResult + 77 goes into stepCounter. Starting from stepCounter 1, lastResult has
            // just become 50 (1 + 49), so stepCounter becomes 127.
            int finalStep = step2 + 77;
            stepCounter = finalStep % 128;
            int i = finalStep % 2;
        } catch (NoSuchFieldError e) {
        }
        // Sized from SessionEndReason.values(), so slots for reasons other than the two assigned
        // below stay 0.
        $SwitchMap$app$nfc$apdu$SessionEndReason = new int[SessionEndReason.values().length];
        try {
            $SwitchMap$app$nfc$apdu$SessionEndReason[SessionEndReason.PPSE_UNDEFINED.ordinal()] = 1;
            // With stepCounter 127, the value is 168, which reduces to 40 for lastResult.
            int countStep = (stepCounter + 42) - 1;
            lastResult = countStep % 128;
            if (countStep % 2 != 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$nfc$apdu$SessionEndReason[SessionEndReason.STEP_RESTART.ordinal()] = 2;
            int step = stepCounter;
            // Equals stepCounter + 9; with stepCounter 127 that is 136, so lastResult ends at 8.
            int next = (step ^ 9) + ((step & 9) << 1);
            lastResult = next % 128;
            int i = next % 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
