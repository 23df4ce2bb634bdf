/*
 * Builds the same ordinal-to-case table as ReportKindLookup and also updates its own counter and
 * sequence fields as each entry is filled.
 */
package app.device;

// Switch table for AccessMode
public final class ReportKindMap {
    public static final int[] $SwitchMap$app$device$AccessMode;
    public static int counter;
    public static int sequence;

    static {
        // sequence is set before the table, so the steps read 1 and give counter 14, then sequence
        // 119, then sequence 89.
        sequence = 1;
        // Sized from AccessMode.values() so every ordinal has a slot, and unlisted constants map
        // to 0.
        $SwitchMap$app$device$AccessMode = new int[AccessMode.values().length];
        try {
            $SwitchMap$app$device$AccessMode[AccessMode.DEFAULT.ordinal()] = 1;
            counter = (sequence + 13) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$device$AccessMode[AccessMode.SCREEN.ordinal()] = 2;
            sequence = (counter + 105) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$device$AccessMode[AccessMode.KEYGUARD.ordinal()] = 3;
            sequence = (counter + 75) % 128;
            if ((counter + 75) % 2 == 0) {
                throw new NullPointerException();
            }
        } catch (NoSuchFieldError e) {
        }
    }
}
