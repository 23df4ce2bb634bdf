package app.payment.mapping;

import app.request3.LoadStatus;

/**
 LoadStatus の ordinal から switch の case 番号への対応表。
 */
public final class StatusMap {

    public static final int[] SWITCH_MAP_LOAD_STATUS;
    public static int switchState;
    public static int switchCounter;

    static {
        switchState = 1;
        SWITCH_MAP_LOAD_STATUS = new int[LoadStatus.values().length];
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.NETWORK_NOT_AVAILABLE.ordinal()] = 1;
            int counter = switchCounter;
            int next = ((counter | 0x1d) << 1) - (counter ^ 0x1d);
            switchState = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.PLAY_SERVICES_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.PLAY_SERVICES_UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.PLAY_SERVICES_UPDATE_REQUIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.PERMISSION_NOT_GRANTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.ARCHITECTURE_NOT_SUPPORTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.OPERATION_ON_GOING.ordinal()] = 7;
            int next = switchCounter + 124 - 1;
            switchState = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.OPERATION_PENDING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.TRANSACTION_ON_GOING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.WALLET_LOCKED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.WALLET_BLOCKED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.WALLET_DELETED.ordinal()] = 12;
            int counter = switchCounter;
            int next = (counter ^ 0x65) + ((counter & 0x65) << 1);
            switchState = next % 128;
            if (next % 2 == 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.NO_PRODUCT_ALLOWED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.CREDENTIALS_INVALID.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.CREDENTIALS_REJECTED.ordinal()] = 15;
            int counter = switchCounter;
            int next = (counter & 0x65) + (counter | 0x65);
            switchState = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.ACTIVATION_REQUIRED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.NOT_ACTIVATED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.OPERATION_REFUSED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.OPERATION_DENIED.ordinal()] = 19;
            int next = switchCounter + 85;
            switchState = next % 128;
            if (next % 2 == 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.INVALID_ACTIVATION_CODE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.EXPIRED_ACTIVATION_CODE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.SCA_TIMEOUT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.SCA_EXPIRED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.SCA_DUPLICATED.ordinal()] = 24;
            int next = switchCounter + 41;
            switchState = next % 128;
            if (next % 2 == 0) {
            }
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.SCA_ALREADY_RUNNING.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.SCA_CANCELLED.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP_LOAD_STATUS[LoadStatus.SCA_ABORTED.ordinal()] = 27;
            int state = switchState;
            int next = (state & 0x3b) + (state | 0x3b);
            switchCounter = next % 128;
            int parity = next % 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
