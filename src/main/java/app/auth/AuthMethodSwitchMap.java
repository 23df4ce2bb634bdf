/*
 * Builds two tables, one per enum, that map a constant's ordinal to a fixed case number counting
 * up from 1, so readers get the same numbers whatever order the constants are declared in. The
 * static block fills both tables once, at class initialization, and meanwhile steps two counters
 * through additions reduced modulo 128.
 */
package app.auth;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;

public final class AuthMethodSwitchMap {
    public static final int[] $SwitchMap$fr$welvivik$sdk$authentication$CustomerAuthenticationMethodType;
    /**
     * Starts at 1; every later write is a sum taken modulo 128.
     */
    public static int flowSeed;
    public static final int[] $SwitchMap$app$auth$CipherMode;
    public static int flowCounter;

    static {
        flowSeed = 1;
        // Sized by the enum's current constant count, so every ordinal is in range; slots never
        // assigned stay 0.
        $SwitchMap$fr$welvivik$sdk$authentication$CustomerAuthenticationMethodType = new int[CustomerAuthenticationMethodType.values().length];
        try {
            // Each assignment has its own try, so a constant absent at run time raises
            // NoSuchFieldError, which is swallowed, leaving that slot 0 while the others still
            // fill.
            $SwitchMap$fr$welvivik$sdk$authentication$CustomerAuthenticationMethodType[CustomerAuthenticationMethodType.Pin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fr$welvivik$sdk$authentication$CustomerAuthenticationMethodType[CustomerAuthenticationMethodType.DeviceBiometric.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fr$welvivik$sdk$authentication$CustomerAuthenticationMethodType[CustomerAuthenticationMethodType.ScreenUnlock.ordinal()] = 3;
            int counter = flowCounter;
            // The xor plus the shifted and equals counter + 9; flowCounter is still 0 here, so
            // flowSeed becomes 9.
            int step = (counter ^ 9) + ((counter & 9) << 1);
            flowSeed = step % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fr$welvivik$sdk$authentication$CustomerAuthenticationMethodType[CustomerAuthenticationMethodType.Consent.ordinal()] = 4;
            int counter = flowCounter;
            // Twice the or minus the xor equals counter + 107, so from 0 flowSeed becomes 107.
            int step = ((counter | 0x6b) << 1) - (counter ^ 0x6b);
            flowSeed = step % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fr$welvivik$sdk$authentication$CustomerAuthenticationMethodType[CustomerAuthenticationMethodType.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$auth$CipherMode = new int[CipherMode.values().length];
        try {
            $SwitchMap$app$auth$CipherMode[CipherMode.PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$CipherMode[CipherMode.DEVICE_BIOMETRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$CipherMode[CipherMode.SCREEN_UNLOCK.ordinal()] = 3;
            int seed = flowSeed;
            // Computes seed + 49: 107 + 49 = 156, and 156 % 128 sets flowCounter to 28.
            int step = (seed ^ 0x31) + ((seed & 0x31) << 1);
            flowCounter = step % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$CipherMode[CipherMode.CONSENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$CipherMode[CipherMode.NONE.ordinal()] = 5;
            // With flowCounter at 28 this is 141 % 128, so flowSeed becomes 13.
            int step = flowCounter + 113;
            flowSeed = step % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$CipherMode[CipherMode.CUSTOM.ordinal()] = 6;
            // 28 + 93 = 121, which is under 128, so flowSeed ends at 121 when all constants exist.
            int step = flowCounter + 93;
            flowSeed = step % 128;
        } catch (NoSuchFieldError e) {
        }
    }
}
