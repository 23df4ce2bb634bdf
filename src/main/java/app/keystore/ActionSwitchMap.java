/*
 * Builds, once in the static initializer, the table that OnboardingController.dispatchState
 * switches on, giving PRIMARY, SECONDARY and FALLBACK the case numbers 1, 2 and 3 so the switch
 * does not rely on their ordinals. The same initializer also steps the counters mixIndex and
 * mixSeed.
 */
package app.keystore;

import app.session2.ConfigSource;

public final class ActionSwitchMap {
    /**
     * Indexed by ConfigSource ordinal; a slot never assigned keeps the int default 0, which
     * reaches the switch's default case.
     */
    public static final int[] configSourceMap;
    public static int mixIndex;
    public static int mixSeed;

    static {
        mixSeed = 1;
        configSourceMap = new int[ConfigSource.values().length];
        primaryCase: {
            // A NoSuchFieldError, raised when the runtime enum lacks this constant, skips the rest
            // of this block and leaves the slot at 0.
            try {
                configSourceMap[ConfigSource.PRIMARY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                break primaryCase;
            }
            int mixed = mixSeed + 86 - 1;
            ActionSwitchMap.mixIndex = mixed % 128;
            if (mixed % 2 != 0) {}
        }
        secondaryCase: {
            try {
                configSourceMap[ConfigSource.SECONDARY.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break secondaryCase;
            }
            int index = ActionSwitchMap.mixIndex;
            int mixed = (index ^ 7) + ((index & 7) << 1);
            mixSeed = mixed % 128;
            int parity = mixed % 2;
        }
        fallbackCase: {
            try {
                configSourceMap[ConfigSource.FALLBACK.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break fallbackCase;
            }
            int mixed = ActionSwitchMap.mixIndex + 93;
            mixSeed = mixed % 128;
            if ((mixed % 2 == 0 ? 54 : 53) == 54) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }
}
