/*
 * Transfer destinations, each with a numeric code from getNumericType: -1 for NO_TYPE, 0 to 2
 * otherwise.
 */
package com.evnenix.data.transfer_money;

public enum  TransferToType {
    NO_TYPE(-1),
    RANDOM_BENEFICIARY(0),
    DEFINED_BENEFICIARY(1),
    ACCOUNTS(2);

    public int type;

    TransferToType(int type) {
        this.type = type;
    }


    public int getNumericType() {
        return type;
    }

}
