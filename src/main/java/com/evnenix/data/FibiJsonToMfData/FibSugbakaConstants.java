/*
 * Maps each operation constant to the numeric code string it carries, and toString returns that
 * code instead of the constant name, so string concatenation or String.valueOf yields the code
 * itself.
 */
package com.evnenix.data.FibiJsonToMfData;

public enum FibSugbakaConstants {
    GTO_MY_PORTFOLIO_OPERATIONS_SUGBAKA("325"),
    FOREIGN_SECURITIES_PURCHASE("390"),
    FOREIGN_SECURITIES_SALE("392"),
    /**
     * Shares "562" with the next constant, so the code string alone cannot tell these two
     * constants apart.
     */
    NEW_DEPOSITS_WITHDRAWAL_FROM_DEPOSIT_SUGBAKA("562"),
    NEW_DEPOSITS_RENEW_DEPOSIT_SUGBAKA("562"),
    NEW_DEPOSITS_ADD_AMOUNT_SUGBAKA("563"),
    NEW_DEPOSITS_WITHDRAWAL_STATION_SUGBAKA("566"),
    NEW_DEPOSITS_FREEZE_DEPOSIT_SUGBAKA("567"),
    NEW_DEPOSITS_UPDATE_DEPOSIT_SUGBAKA("569"),
    NEW_DEPOSITS_RENEW_AND_UPDATE_DEPOSIT_SUGBAKA("568"),
    NEW_DEPOSITS_OVERVIEW_SUGBAKA("565"),
    NEW_DEPOSITS_TO_DEPOSIT_SUGBAKA("547"),
    NEW_DEPOSITS_DEPOSIT_TO_SAVING_SUGBAKA("548"),
    NEW_DEPOSITS_DEPOSIT_TO_DEPOSIT_SUGBAKA("549"),
    NEW_DEPOSITS_CANCEL_WITHDRAWAL_SUGBAKA("519"),
    WRITING_OPTIONS_STEP2_SUGBAKA("309"),
    WRITING_OPTIONS_STEP1_SUGBAKA("307")
    ;

    /**
     * Set once per constant by the constructor from the argument in its declaration.
     */
    public String sugbakaValue;


    FibSugbakaConstants(String sugbakaValue) {
        this.sugbakaValue = sugbakaValue;
    }

    @Override
    public String toString() {
        return sugbakaValue;
    }
}
