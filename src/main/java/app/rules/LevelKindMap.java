/*
 * Maps AuthCapability ordinals to case numbers, STRONG 1, WEAK 2 and DEVICE 3, leaving 0 for any
 * other ordinal. Each store catches NoSuchFieldError, so a constant missing from the runtime enum
 * only leaves its slot at 0.
 */
package app.rules;

import app.auth.AuthCapability;

/**
 * Switch table for {@link AuthCapability} ordinals.
 */
public final class LevelKindMap {
    public static int seed = 1;
    /**
     * Created before the static block runs, since static field initializers and static blocks
     * execute in source order.
     */
    public static final int[] $SwitchMap$app$auth$AuthCapability = new int[AuthCapability.values().length];

    static {
        strongCase: {
            try {
                $SwitchMap$app$auth$AuthCapability[AuthCapability.STRONG.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                break strongCase;
            }
            int next = seed + 36 - 1;
            int bucket = next % 128;
            if (next % 2 != 0) {}
        }
        try {
            $SwitchMap$app$auth$AuthCapability[AuthCapability.WEAK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        deviceCase: {
            try {
                $SwitchMap$app$auth$AuthCapability[AuthCapability.DEVICE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break deviceCase;
            }
            int next = seed + 57;
            int bucket = next % 128;
            if ((next % 2 != 0 ? 1 : 0) == 1) {
                try {
                    int trap = 8 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }
}
