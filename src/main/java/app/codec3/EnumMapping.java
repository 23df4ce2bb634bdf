/*
 * Builds a table from each DataField.Type constant's ordinal to a fixed number from 1 to 8, so a
 * switch over the enum can use stable case numbers whatever the constants' order at run time. The
 * table is sized from values() during class initialization, and slots for constants not listed
 * stay 0. Between entries, the static initializer also steps the branchSeed and branchState
 * counters.
 */
package app.codec3;

public final class EnumMapping {

    /**
     * Indexed by ordinal(); a value of 0 means the constant has no case number.
     */
    public static final int[] $SwitchMap$app$codec3$DataField$Type;

    public static int branchSeed;

    public static int branchState;

    static {
        branchState = 1;
        $SwitchMap$app$codec3$DataField$Type = new int[DataField.Type.values().length];
        l1: {
            // NoSuchFieldError is caught so that a constant missing from the enum at run time only
            // leaves its case unmapped and does not fail class initialization.
            try {
                $SwitchMap$app$codec3$DataField$Type[DataField.Type.ALPHA.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                break l1;
            }
            int state = branchState;
            // Adds 0x17 to branchState, since (a&b)+(a|b) = a+b, and stores the result modulo 128
            // in branchSeed.
            int i = (state & 0x17) + (state | 0x17);
            branchSeed = i % 128;
            if (i % 2 != 0) {}
        }
        l2: {
            try {
                $SwitchMap$app$codec3$DataField$Type[DataField.Type.BETA.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break l2;
            }
            int seed = branchSeed;
            int i = (seed & 0x33) + (seed | 0x33);
            branchState = i % 128;
            if (i % 2 == 0) {}
        }
        try {
            $SwitchMap$app$codec3$DataField$Type[DataField.Type.GAMMA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        l3: {
            try {
                $SwitchMap$app$codec3$DataField$Type[DataField.Type.DELTA.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                break l3;
            }
            int seed = branchSeed;
            int i = ((seed | 0x39) << 1) - (seed ^ 0x39);
            branchState = i % 128;
            if (i % 2 == 0) {}
        }
        try {
            $SwitchMap$app$codec3$DataField$Type[DataField.Type.EPSILON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        l4: {
            try {
                $SwitchMap$app$codec3$DataField$Type[DataField.Type.ZETA.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
                break l4;
            }
            int i = branchSeed + 81;
            branchState = i % 128;
            if (i % 2 == 0) {}
        }
        try {
            $SwitchMap$app$codec3$DataField$Type[DataField.Type.ETA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        l5: {
            try {
                $SwitchMap$app$codec3$DataField$Type[DataField.Type.THETA.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
                break l5;
            }
            int i = branchState + 7;
            branchSeed = i % 128;
            if ((i % 2 != 0 ? 53 : 43) == 53) {
                try {
                    int i1 = 32 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }
}
