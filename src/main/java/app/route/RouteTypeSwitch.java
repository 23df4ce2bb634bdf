/*
 * Built once at class load, a table indexed by AuthenticationOutcome ordinal holds case numbers 1
 * to 4 for FIRST through FOURTH. A switch can then branch on a fixed number instead of the
 * ordinal. Slots for any other constants stay 0.
 */
package app.route;

// Case numbers of the AuthenticationOutcome constants for switch statements.
public final class RouteTypeSwitch {
    public static final int[] $SwitchMap$app$route$AuthenticationOutcome;
    public static int scratchB;
    public static int scratchA;

    static {
        scratchA = 1;
        $SwitchMap$app$route$AuthenticationOutcome = new int[AuthenticationOutcome.values().length];
        try {
            // Catching NoSuchFieldError leaves a slot at 0 when a constant is absent at run time,
            // instead of failing class initialization.
            $SwitchMap$app$route$AuthenticationOutcome[AuthenticationOutcome.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$route$AuthenticationOutcome[AuthenticationOutcome.SECOND.ordinal()] = 2;
            scratchB = (scratchA + 37) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$route$AuthenticationOutcome[AuthenticationOutcome.THIRD.ordinal()] = 3;
            scratchA = (scratchB + 17) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$route$AuthenticationOutcome[AuthenticationOutcome.FOURTH.ordinal()] = 4;
            scratchB = (scratchA + 85) % 128;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
