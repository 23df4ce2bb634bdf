/*
 * Fills lookup tables from the ordinals of StorageKind and StatusKind to case numbers starting at
 * 1, so a switch over either enum can jump by array index. The static block also steps the
 * counters stepCounter and stepState.
 */
package app.payment.mapping;

import app.db.StorageKind;
import app.status.StatusKind;

public final class EnumSwitchMap {

    public static final int[] $SwitchMap$app$db$StorageKind;
    public static int stepCounter;
    public static final int[] $SwitchMap$app$status$StatusKind;
    public static int stepState;

    // Empty catches skip constants missing at runtime
    static {
        stepCounter = 1;
        // The table has one slot per constant, so every ordinal is in range; slots that are never
        // assigned stay 0, which matches no case.
        $SwitchMap$app$db$StorageKind = new int[StorageKind.values().length];
        try {
            $SwitchMap$app$db$StorageKind[StorageKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$db$StorageKind[StorageKind.SECONDARY.ordinal()] = 2;
            // stepState is still 0 here because it has no initializer, so stepCounter becomes 11.
            stepCounter = (stepState + 11) % 128;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$status$StatusKind = new int[StatusKind.values().length];
        try {
            $SwitchMap$app$status$StatusKind[StatusKind.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$status$StatusKind[StatusKind.ACTIVE.ordinal()] = 2;
            // stepCounter is 11 at this point, so stepState becomes (11 + 121) % 128 = 4.
            stepState = (stepCounter + 121) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$status$StatusKind[StatusKind.FINAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }

}
