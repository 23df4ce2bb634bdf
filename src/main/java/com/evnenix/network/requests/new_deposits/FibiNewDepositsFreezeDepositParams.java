/*
 * Request body for one deposit number with a two-step code. The constructor sets placeholders.
 * setFreezeDeposit then stamps "I" together with a count, timestamp and status, and
 * setFreezeDepositUpdate stamps "U" with only timestamp and status.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsFreezeDepositParams extends CreditLineViewModel {
    /**
     * Here shlvIbud starts as a single space while every other field except depositNumber starts
     * empty, and no setter ever fills the token.
     */
    public FibiNewDepositsFreezeDepositParams(@NonNull String sugbaka, @NonNull String depositNumber) {
        super(sugbaka);
        this.depositNumber = depositNumber;
        shlvIbud = " ";
        status = "";
        misAfkadot = "";
        inTimeStamp = "";
        token = "";
    }

    /**
     * This setter is the only one that writes misAfkadot, and it sends the value under
     * I-MIS-HAFKADOT.
     */
    public final void setFreezeDeposit(@NonNull String misAfkadot, @NonNull String inTimeStamp, @NonNull String status) {
        shlvIbud = "I";
        this.misAfkadot = misAfkadot;
        this.inTimeStamp = inTimeStamp;
        this.status = status;
    }

    /**
     * Leaves misAfkadot untouched, so it is sent as empty unless setFreezeDeposit ran first.
     */
    public final void setFreezeDepositUpdate(@NonNull String inTimeStamp, @NonNull String status) {
        shlvIbud = "U";
        this.inTimeStamp = inTimeStamp;
        this.status = status;
    }

    @SerializedName("I-MISPIKADON") @Keep public String depositNumber;
    @SerializedName("I-SHLVIBUD") @Keep public String shlvIbud;
    @SerializedName("I-D-STATUS") @Keep public String status;
    @SerializedName("I-MIS-HAFKADOT") @Keep public String misAfkadot;
    @SerializedName("I-T-S-LOGP") @Keep public String inTimeStamp;
    @SerializedName("XTOKEN") @Keep public String token;
}
