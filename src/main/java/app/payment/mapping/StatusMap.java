/*
 * Builds, once at class load, a table from ResultStatus ordinal to case numbers 1 through 27 that
 * WelvivikResult.fromResult switches on to pick a WelvivikErrorCode. Ordinals not assigned below
 * keep the array default of 0, which fromResult sends to its default case. switchState and
 * switchCounter are rewritten along the way but never feed into the table.
 */
package app.payment.mapping;

import app.request3.ResultStatus;

/**
 ResultStatus の ordinal から switch の case 番号への対応表。
 */
public final class StatusMap {

    public static final int[] SWITCH_MAP_LOAD_STATUS;
    public static int switchState;
    public static int switchCounter;

    static {
        switchState = 1;
        // Sized from values() so every ordinal has a slot, including constants with no mapping
        // below.
        SWITCH_MAP_LOAD_STATUS = new int[ResultStatus.values().length];
        // One try per constant: if a constant is absent at runtime, its ordinal access throws
        // NoSuchFieldError, that slot stays 0, and the following entries are still filled.
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.NETWORK_NOT_AVAILABLE.ordinal()] = 1;
            int counter = switchCounter;
            // Equals switchCounter + 29; switchCounter is still 0 during class initialisation, so
            // switchState becomes 29.
            int next = ((counter | 0x1d) << 1) - (counter ^ 0x1d);
            switchState = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // fromResult folds cases 2, 3 and 4 into a single GooglePlayServiceError code.
            SWITCH_MAP_LOAD_STATUS[ResultStatus.PLAY_SERVICES_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.PLAY_SERVICES_UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.PLAY_SERVICES_UPDATE_REQUIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.PERMISSION_NOT_GRANTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.ARCHITECTURE_NOT_SUPPORTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // fromResult merges 7 and 8 into OperationOnGoing, while TRANSACTION_ON_GOING keeps
            // its own case 9.
            SWITCH_MAP_LOAD_STATUS[ResultStatus.OPERATION_ON_GOING.ordinal()] = 7;
            // switchCounter is still 0, so this gives 123 and switchState becomes 123.
            int next = switchCounter + 124 - 1;
            switchState = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.OPERATION_PENDING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.TRANSACTION_ON_GOING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Locked and blocked wallets, cases 10 and 11, both become WalletLocked in fromResult.
            SWITCH_MAP_LOAD_STATUS[ResultStatus.WALLET_LOCKED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.WALLET_BLOCKED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.WALLET_DELETED.ordinal()] = 12;
            int counter = switchCounter;
            // Equals switchCounter + 101, so switchState becomes 101.
            int next = (counter ^ 0x65) + ((counter & 0x65) << 1);
            switchState = next % 128;
            if (next % 2 == 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.NO_PRODUCT_ALLOWED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Cases 14 and 15 both end up as CustomerCredentialsInvalid.
            SWITCH_MAP_LOAD_STATUS[ResultStatus.CREDENTIALS_INVALID.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.CREDENTIALS_REJECTED.ordinal()] = 15;
            int counter = switchCounter;
            int next = (counter & 0x65) + (counter | 0x65);
            switchState = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // 16 and 17 share ActivationRequired, and 18 and 19 below share OperationRefused.
            SWITCH_MAP_LOAD_STATUS[ResultStatus.ACTIVATION_REQUIRED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.NOT_ACTIVATED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.OPERATION_REFUSED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.OPERATION_DENIED.ordinal()] = 19;
            int next = switchCounter + 85;
            switchState = next % 128;
            if (next % 2 == 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.INVALID_ACTIVATION_CODE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.EXPIRED_ACTIVATION_CODE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            // 22 and 23 both become ScaTimeout, 24 and 25 ScaDuplicated, and 26 and 27
            // ScaCancelled.
            SWITCH_MAP_LOAD_STATUS[ResultStatus.SCA_TIMEOUT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.SCA_EXPIRED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.SCA_DUPLICATED.ordinal()] = 24;
            int next = switchCounter + 41;
            switchState = next % 128;
            if (next % 2 == 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.SCA_ALREADY_RUNNING.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.SCA_CANCELLED.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[ResultStatus.SCA_ABORTED.ordinal()] = 27;
            int state = switchState;
            // Equals switchState + 59; switchState was last set to 41 above, so switchCounter ends
            // at 100.
            int next = (state & 0x3b) + (state | 0x3b);
            switchCounter = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
