/*
 * Request body of four IN- search values that start as empty strings, and setSearchParams replaces
 * all four at once.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsToDepositParams extends CreditLineViewModel {
    /**
     * Unlike the deposit-numbered classes, this constructor takes only sugbaka and no deposit
     * number.
     */
    public FibiNewDepositsToDepositParams(@NonNull String sugbaka) {
        super(sugbaka);
        shlvIbud = "";
        depositType = "";
        depositPeriod = "";
        typeInterest = "";
    }

    /**
     * The caller supplies the IN-SHLVIBUD code directly, whereas other classes here hard-code "I"
     * or "U". Passing null leaves that field null.
     */
    public final void setSearchParams(String shlvIbud, String depositType, String depositPeriod, String typeInterest) {
        this.shlvIbud = shlvIbud;
        this.depositType = depositType;
        this.depositPeriod = depositPeriod;
        this.typeInterest = typeInterest;
    }

    @SerializedName("IN-SHLVIBUD") @Keep public String shlvIbud;
    @SerializedName("IN-SUG-CHIS") @Keep public String depositType;
    @SerializedName("IN-TKUFA-PKDN") @Keep public String depositPeriod;
    @SerializedName("IN-SUG-RB") @Keep public String typeInterest;
}
