/*
 * Maps two-character status codes to outcomes for blocking, alerts, card activation and a network
 * error. Each outcome may carry a string resource id for a message. The companion's fromCode turns
 * a code into its constant. It returns null for null or unrecognised input, so callers must check
 * the result before using it.
 */
package app.creditcard.controllers;

import com.evnenix.R;

public enum ControllerStatus {
    /**
     * Block and alert outcomes carry no message id, so getMessage returns null for them.
     */
    BLOCK_ON_SUCCESS("L0", null),
    BLOCK_ON_FAILED("L1", null),
    BLOCK_OFF_SUCCESS("L2", null),
    BLOCK_OFF_FAILED("L3", null),
    ALERT_ON_SUCCESS("N0", null),
    ALERT_ON_FAILED("N1", null),
    ALERT_OFF_SUCCESS("N2", null),
    ALERT_OFF_FAILED("N3", null),
    /**
     * The message id is boxed as an Integer so it can share the field type with the null entries
     * above.
     */
    CARD_ACTIVATION_SUCCESS("A0", Integer.valueOf(R.string.credit_card_controller_card_activation_success_a0)),
    CARD_ACTIVATION_FAILED("A1", Integer.valueOf(R.string.credit_card_controller_card_activation_failed_a1)),
    CARD_ACTIVATION_ALREADY_SUCCESS("A2", Integer.valueOf(R.string.credit_card_controller_card_activation_already_success_a2)),
    CARD_ACTIVATION_REJECTED("A3", Integer.valueOf(R.string.credit_card_controller_card_activation_rejected_a3)),
    NETWORK_ERROR_MAX_SERVERS("M1", Integer.valueOf(R.string.credit_card_controller_card_network_error_with_max_servers));
    
    /**
     * A single shared instance gives callers access to fromCode without needing a constant.
     */
    public static final ControllerStatusCompanion Companion = new ControllerStatusCompanion();
    /**
     * Holds a string resource id for the outcome, or null when there is none; check for null
     * before resolving it.
     */
    public final Integer message;
    public final String value;

    public static final class ControllerStatusCompanion {
        public ControllerStatusCompanion() {
        }

        /** Returns the status for a server status code, or null if the code is unknown. */
        public final ControllerStatus fromCode(String code) {
            if (code != null) {
                // Switching on hashCode narrows the match to one candidate, and equals then
                // confirms the exact text. For example, "L0" hashes to 76 * 31 + 48 = 2404 and
                // "A0" to 65 * 31 + 48 = 2063. A different string with the same hash fails equals,
                // breaks out of the switch and falls through to null.
                switch (code.hashCode()) {
                    case 2404:
                        if (code.equals("L0")) {
                            return ControllerStatus.BLOCK_ON_SUCCESS;
                        }
                        break;
                    case 2405:
                        if (code.equals("L1")) {
                            return ControllerStatus.BLOCK_ON_FAILED;
                        }
                        break;
                    case 2406:
                        if (code.equals("L2")) {
                            return ControllerStatus.BLOCK_OFF_SUCCESS;
                        }
                        break;
                    case 2407:
                        if (code.equals("L3")) {
                            return ControllerStatus.BLOCK_OFF_FAILED;
                        }
                        break;
                    case 2436:
                        if (code.equals("M1")) {
                            return ControllerStatus.NETWORK_ERROR_MAX_SERVERS;
                        }
                        break;
                    case 2466:
                        if (code.equals("N0")) {
                            return ControllerStatus.ALERT_ON_SUCCESS;
                        }
                        break;
                    case 2467:
                        if (code.equals("N1")) {
                            return ControllerStatus.ALERT_ON_FAILED;
                        }
                        break;
                    case 2468:
                        if (code.equals("N2")) {
                            return ControllerStatus.ALERT_OFF_SUCCESS;
                        }
                        break;
                    case 2469:
                        if (code.equals("N3")) {
                            return ControllerStatus.ALERT_OFF_FAILED;
                        }
                        break;
                    case 2063:
                        if (code.equals("A0")) {
                            return ControllerStatus.CARD_ACTIVATION_SUCCESS;
                        }
                        break;
                    case 2064:
                        if (code.equals("A1")) {
                            return ControllerStatus.CARD_ACTIVATION_FAILED;
                        }
                        break;
                    case 2065:
                        if (code.equals("A2")) {
                            return ControllerStatus.CARD_ACTIVATION_ALREADY_SUCCESS;
                        }
                        break;
                    case 2066:
                        if (code.equals("A3")) {
                            return ControllerStatus.CARD_ACTIVATION_REJECTED;
                        }
                        break;
                }
            }
            // Reached for null, for an unknown code, and for a hash match whose equals check
            // failed.
            return null;
        }
    }

    public final Integer getMessage() {
        return this.message;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Each constant supplies its code first and its optional message id second.
     */
    private ControllerStatus(String value, Integer message) {
        this.value = value;
        this.message = message;
    }
}
