/*
 * Maps each AuthStatus ordinal to a case number from 1 to 3 in a table built once at class
 * initialization, stepping two counters along the way.
 */
package app.auth;

public final class AuthStateSwitchMap {
    public static final int[] $SwitchMap$app$auth$AuthStatus;
    public static int flowCounter;
    public static int flowSeed;

    static {
        flowSeed = 1;
        $SwitchMap$app$auth$AuthStatus = new int[AuthStatus.values().length];
        try {
            $SwitchMap$app$auth$AuthStatus[AuthStatus.PENDING.ordinal()] = 1;
            // Since flowSeed starts at 1, 1 + 62 - 1 gives flowCounter 62.
            int step = flowSeed + 62 - 1;
            flowCounter = step % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$AuthStatus[AuthStatus.GRANTED.ordinal()] = 2;
            // 62 + 95 = 157, and 157 % 128 sets flowSeed to 29.
            int step = flowCounter + 96 - 1;
            flowSeed = step % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$AuthStatus[AuthStatus.DENIED.ordinal()] = 3;
            int counter = flowCounter;
            // Adds 25 to counter 62, so flowSeed becomes 87, overwriting 29.
            int step = (counter ^ 0x19) + ((counter & 0x19) << 1);
            flowSeed = step % 128;
        } catch (NoSuchFieldError e) {
        }
    }
}
