/*
 * Builds two static lookup tables that turn enum ordinals into small case numbers for switch
 * statements. AuthMethodKind constants map to 1 through 5, and CustomerAuthenticationFailureReason
 * constants map to 1 through 4. Each table is sized by its enum's values(), so every ordinal has a
 * slot, and any slot left unset stays 0. AuthPromptCallback reads FAILURE_REASON_CASES to choose
 * its failure branch.
 */
package app.auth2;

import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationFailureReason;

import app.auth.AuthMethodKind;

public final class PromptReasonMap {
    public static final int[] AUTH_METHOD_KIND_CASES;
    public static int switchCounter;
    public static final int[] FAILURE_REASON_CASES;
    public static int switchSeed;

    static {
        switchSeed = 1;
        // Slots default to 0, which no case label uses.
        AUTH_METHOD_KIND_CASES = new int[AuthMethodKind.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed, so only that
        // slot stays 0 and the rest are still filled.
        try {
            AUTH_METHOD_KIND_CASES[AuthMethodKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AUTH_METHOD_KIND_CASES[AuthMethodKind.SECONDARY.ordinal()] = 2;
            // Equals switchSeed + 0x71; with switchSeed 1 this is 114.
            int persistedTick = (switchSeed ^ 0x71) + ((switchSeed & 0x71) << 1);
            switchCounter = persistedTick % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            AUTH_METHOD_KIND_CASES[AuthMethodKind.TERTIARY.ordinal()] = 3;
            // Equals switchSeed + 0x77, so a seed of 1 gives 120.
            int persistedTick = (switchSeed & 0x77) + (switchSeed | 0x77);
            switchCounter = persistedTick % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            AUTH_METHOD_KIND_CASES[AuthMethodKind.QUATERNARY.ordinal()] = 4;
            // With switchSeed 1 this leaves switchCounter at 122.
            int persistedTick = switchSeed + 121;
            switchCounter = persistedTick % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            AUTH_METHOD_KIND_CASES[AuthMethodKind.QUINARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Sized the same way, so a reason left unmapped reads 0.
        FAILURE_REASON_CASES = new int[CustomerAuthenticationFailureReason.values().length];
        try {
            FAILURE_REASON_CASES[CustomerAuthenticationFailureReason.Cancelled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FAILURE_REASON_CASES[CustomerAuthenticationFailureReason.InternalError.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FAILURE_REASON_CASES[CustomerAuthenticationFailureReason.Timeout.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            FAILURE_REASON_CASES[CustomerAuthenticationFailureReason.Locked.ordinal()] = 4;
            // Equals switchCounter + 0x3d; when the earlier blocks have left it at 122, this gives
            // 183, so switchSeed becomes 55 and the odd tick skips the check.
            int persistedTick = (switchCounter ^ 0x3d) + ((switchCounter & 0x3d) << 1);
            switchSeed = persistedTick % 128;
            if (persistedTick % 2 == 0) {
                // deliberately fails with an ArithmeticException on an even counter
                int trap = 67 / 0;
            }
        } catch (NoSuchFieldError e) {
        }
    }
}
