/*
 * Builds a request body holding a deposit number with amount, status, timestamp and token fields
 * under I- keys. The constructor fills placeholders first. A caller then picks setInsertAmount,
 * which stamps I-SHLVIBUD as "I", or setUpdateAmount, which stamps "U".
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsAddAmountParams extends CreditLineViewModel {
    /**
     * The sugbaka argument goes to the CreditLineViewModel constructor. Until a setter runs,
     * shlvIbud, status and inTimeStamp hold a single space, schum holds "0" and token is empty.
     */
    public FibiNewDepositsAddAmountParams(@NonNull String sugbaka,@NonNull String depositNumber) {
        super(sugbaka);
        this.depositNumber = depositNumber;
        shlvIbud = " ";
        schum = "0";
        status = " ";
        inTimeStamp = " ";
        token = "";
    }

    /**
     * Overwrites the amount, timestamp and status. If setUpdateAmount is called later, the code
     * switches to "U" but the amount set here is kept.
     */
    public final void setInsertAmount(@NonNull String schum, @NonNull String inTimeStamp, @NonNull String status) {
        this.shlvIbud = "I";
        this.schum = schum;
        this.inTimeStamp = inTimeStamp;
        this.status = status;
    }

    /**
     * Replaces only timestamp and status. For example, after construction alone, schum is still
     * sent as "0".
     */
    public final void setUpdateAmount(@NonNull String inTimeStamp, @NonNull String status) {
        this.shlvIbud = "U";
        this.inTimeStamp = inTimeStamp;
        this.status = status;
    }

    @SerializedName("I-MISPIKADON")
    @Keep public String depositNumber;
    @SerializedName("I-SHLVIBUD")
    @Keep public String shlvIbud;
    @SerializedName("I-SCHUM")
    @Keep public String schum;
    @SerializedName("I-D-STATUS")
    @Keep public String status;
    @SerializedName("I-T-S-LOGP")
    @Keep public String inTimeStamp;
    @SerializedName("XTOKEN")
    @Keep public String token;
}
