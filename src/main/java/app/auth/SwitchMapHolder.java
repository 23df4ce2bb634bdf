package app.auth;

/**
 * Maps AuthState constants to the case indexes of a switch.
 */
public final class SwitchMapHolder {
    public static final int[] $SwitchMap$app$auth$AuthState = new int[AuthState.values().length];

    // A constant missing at runtime is skipped
    static {
        try {
            $SwitchMap$app$auth$AuthState[AuthState.INACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$AuthState[AuthState.UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$AuthState[AuthState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$AuthState[AuthState.READY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
