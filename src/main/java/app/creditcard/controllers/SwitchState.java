package app.creditcard.controllers;

/**
 * Models an on/off switch with its string form, "1" for ON and "0" for OFF, and converts those
 * strings back to constants through the companion.
 */
public enum SwitchState {
    ON("1"),
    OFF("0");
    
    public static final SwitchStateCompanion Companion = new SwitchStateCompanion();
    public final String value;

    public static final class SwitchStateCompanion {
        public SwitchStateCompanion() {
        }

        /** Maps "1" to ON and "0" to OFF; any other value is rejected. */
        public final SwitchState fromValue(String value) {
            // 48 and 49 are the hash codes of "0" and "1"; equals then confirms the exact string.
            int hashCode = value.hashCode();
            if (hashCode != 48) {
                if (hashCode == 49 && value.equals("1")) {
                    return SwitchState.ON;
                }
            } else if (value.equals("0")) {
                return SwitchState.OFF;
            }
            // Reached for any other string, including one that shares a hash; a null value already
            // fails at hashCode.
            throw new IllegalStateException();
        }
    }

    public final String getValue() {
        return this.value;
    }

    private SwitchState(String value) {
        this.value = value;
    }
}
