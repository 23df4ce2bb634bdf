/*
 * Maps each AccessMode ordinal to a case number, with DEFAULT 1, SCREEN 2 and KEYGUARD 3, and any
 * other constant left at 0.
 */
package app.device;

// Switch table for AccessMode
public final class ReportKindLookup {
    public static int random;
    public static final int[] $SwitchMap$app$device$AccessMode = new int[AccessMode.values().length];

    static {
        // Each entry has its own try so that a constant missing at run time leaves only its own
        // slot at 0.
        try {
            $SwitchMap$app$device$AccessMode[AccessMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$device$AccessMode[AccessMode.SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$device$AccessMode[AccessMode.KEYGUARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
