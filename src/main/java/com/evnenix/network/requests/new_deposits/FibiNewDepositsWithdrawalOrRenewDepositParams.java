/*
 * Request body that begins in the "I" state with a deposit number and a renewal code.
 * setWithdrawalOrRenew then switches to "U" and adds a timestamp and the OUT-RAMAT-TIPUL value.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsWithdrawalOrRenewDepositParams extends CreditLineViewModel {
    /**
     * shlvIbud is set to "I" right away, unlike the sibling classes, which start with a blank and
     * rely on a setter to choose "I". The renewal code is fixed at construction.
     */
    public FibiNewDepositsWithdrawalOrRenewDepositParams(@NonNull String sugbaka, @NonNull String depositNumber, @NonNull String chidushKod) {
        super(sugbaka);
        this.depositNumber = depositNumber;
        shlvIbud = "I";
        xToken = "";
        inTimeStamp = "";
        inChidushKod = chidushKod;
        outRamatTipul = "";
    }

    /**
     * Sets only the timestamp and OUT-RAMAT-TIPUL. The renewal code and deposit number keep their
     * constructor values, and xToken stays empty.
     */
    public final void setWithdrawalOrRenew(@NonNull String inTimeStamp, @NonNull String outRamatTipul) {
        shlvIbud = "U";
        this.inTimeStamp = inTimeStamp;
        this.outRamatTipul = outRamatTipul;
    }

    @SerializedName("IN-MS-PIK") @Keep public String depositNumber;
    @SerializedName("IN-SHLVIBUD") @Keep public String shlvIbud;
    @SerializedName("XTOKEN") @Keep public String xToken;
    @SerializedName("IN-TIME-STAMP") @Keep public String inTimeStamp;
    @SerializedName("IN-CHIDUSH-KOD") @Keep public String inChidushKod;
    @SerializedName("OUT-RAMAT-TIPUL") @Keep public String outRamatTipul;
}
