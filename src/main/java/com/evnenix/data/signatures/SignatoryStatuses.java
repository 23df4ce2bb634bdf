/*
 * Maps signatory status codes to constants; getSignatoryTypeByCode scans the constants and returns
 * the one whose value equals the given code.
 */
package com.evnenix.data.signatures;

import android.text.TextUtils;

public enum SignatoryStatuses {
    NOT_LAST_SIGNATORY("1"), LAST_SIGNATORY("2"), PASSENGER_NOT_EXIST("6"), SIGNATURE_EXIST("7"), SIGNATORY_NOT_EXIST("8"), MALFUNCTION("9");
    public String value;

    SignatoryStatuses(String value) {
        this.value = value;
    }

    public static SignatoryStatuses getSignatoryTypeByCode(String code) {
        for (SignatoryStatuses type : SignatoryStatuses.values()) {
            if (TextUtils.equals(type.getValue(), code)) {
                return type;
            }
        }
        // No match gives null, for example for "3" or for null; "7" gives SIGNATURE_EXIST.
        return null;
    }

    public String getValue() {
        return value;
    }

}
