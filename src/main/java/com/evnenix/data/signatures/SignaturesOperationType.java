/*
 * Maps numeric operation codes from signature data to enum constants, and each constant to an icon
 * drawable and a localized description. Callers typically resolve a code string with
 * getOperationTypeByCode, then pass the possibly null result to the icon and text lookups, which
 * both accept null. Unmapped constants yield -1 or null after a printed stack trace, so callers
 * must check for those values.
 */
package com.evnenix.data.signatures;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evnenix.R;

public enum SignaturesOperationType {

    /**
     * Each constant carries its operation code as a string; the codes are distinct, so a lookup by
     * code matches at most one constant.
     */
    PAYMENT_TO_GOVERNMENT_OFFICES("527"),
    DEFINED_PAYEE_IN_SHEKEL("522"),
    RANDOM_PAYEE_IN_SHEKEL("525"),
    DEFINED_PAYEE_IN_QUATEVIK_INSIDE_BANK("260"),
    RANDOM_PAYEE_IN_QUATEVIK_OUTSIDE_BANK("270"),
    EXTEND_VALIDITY_IN_SHEKEL("530"),
    EXTEND_VALIDITY_IN_QUATEVIK("278"),
    TRANSFER_LIST_IN("532"),
    TRANSFER_FOREIGN_TO_RANDOM_BENEFICIARY("508"),
    APPROVAL_FOR_ADDING_BENEFICIARIES("561");

    public String value;

    SignaturesOperationType(String value) {
        this.value = value;
    }

    /**
     * Returns a drawable id, or -1 for null and for constants with no icon case (both
     * extend-validity types and TRANSFER_LIST_IN).
     */
    public static int getOperationIcon(SignaturesOperationType signatureType) {

        if(signatureType == null)
            return -1;

        switch (signatureType) {
            case DEFINED_PAYEE_IN_QUATEVIK_INSIDE_BANK:
            case RANDOM_PAYEE_IN_QUATEVIK_OUTSIDE_BANK:
            case TRANSFER_FOREIGN_TO_RANDOM_BENEFICIARY:
                return R.drawable.signatures_transfer_quatevik;

            case PAYMENT_TO_GOVERNMENT_OFFICES:
                return R.drawable.signatures_government_payment;

            case DEFINED_PAYEE_IN_SHEKEL:
            case RANDOM_PAYEE_IN_SHEKEL:
            case APPROVAL_FOR_ADDING_BENEFICIARIES:
                return R.drawable.signatures_transfer_nis;
        }

        // Reached only by constants the switch skips; the exception is printed rather than thrown,
        // so the caller keeps running.
        new Exception("קוד פעולה אינו מוכר").printStackTrace();

        return -1;
    }


    /**
     * Returns null for null input and for both extend-validity types and TRANSFER_LIST_IN, which
     * fall to default.
     */
    public static String getOperationTextDescription(SignaturesOperationType signatureType, Resources resources) {

        if(signatureType == null)
            return null;

        int valueID = -1;

        switch (signatureType) {
            case PAYMENT_TO_GOVERNMENT_OFFICES:
                valueID = R.string.signatures_payment_to_government_offices;
                break;

            case DEFINED_PAYEE_IN_SHEKEL:
                valueID = R.string.signatures_defined_payee_in_shekel;
                break;

            case RANDOM_PAYEE_IN_SHEKEL:
                valueID = R.string.signatures_random_payee_in_shekel;
                break;

            case DEFINED_PAYEE_IN_QUATEVIK_INSIDE_BANK:
                valueID = R.string.signatures_defined_payee_in_quatevik_inside_bank;
                break;

            case RANDOM_PAYEE_IN_QUATEVIK_OUTSIDE_BANK:
                valueID = R.string.signatures_random_payee_in_quatevik_outside_bank;
                break;

            case TRANSFER_FOREIGN_TO_RANDOM_BENEFICIARY:
                valueID = R.string.signatures_transfer_foreign_to_random_beneficiary;
                break;

            case APPROVAL_FOR_ADDING_BENEFICIARIES:
                valueID = R.string.signatures_add_beneficiary_for_the_nis_transfer;
                break;

            default:
                new Exception("קוד פעולה אינו מוכר").printStackTrace();
                return null;
        }

        // valueID is always set here because the default branch returns first.
        return resources.getString(valueID);
    }

    /**
     * Linear scan using TextUtils.equals, which accepts null: "522" gives DEFINED_PAYEE_IN_SHEKEL,
     * while "999" or null gives null.
     */
    public static SignaturesOperationType getOperationTypeByCode(String operationCode) {
        for (SignaturesOperationType signatureType : SignaturesOperationType.values())
            if(TextUtils.equals(signatureType.getValue(), operationCode))
                return signatureType;
        return null;
    }

    public String getValue() {
        return value;
    }

    /**
     * True for exactly the three constants sharing the foreign-transfer icon.
     */
    public boolean isForeignOperation(){
        return (this == DEFINED_PAYEE_IN_QUATEVIK_INSIDE_BANK || this == RANDOM_PAYEE_IN_QUATEVIK_OUTSIDE_BANK || this == TRANSFER_FOREIGN_TO_RANDOM_BENEFICIARY);
    }

    /**
     * APPROVAL_FOR_ADDING_BENEFICIARIES uses the shekel icon but returns false here.
     */
    public boolean isShekelOperation(){
        return (this == DEFINED_PAYEE_IN_SHEKEL || this == RANDOM_PAYEE_IN_SHEKEL);
    }
}
