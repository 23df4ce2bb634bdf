/*
 * Request body for one deposit number, with amount, day, status and timestamp fields.
 * setUpdateDeposit stamps "I" and fills all four, while setUpdateDepositStatus stamps "U" and
 * fills only status and timestamp.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsUpdateDepositParams extends CreditLineViewModel {
    /**
     * Here yomAfkada defaults to "00" while the other value fields start empty, and no setter ever
     * fills the token.
     */
    public FibiNewDepositsUpdateDepositParams(@NonNull String sugbaka, @NonNull String depositNumber) {
        super(sugbaka);
        this.depositNumber = depositNumber;
        shlvIbud = "";
        yomAfkada = "00";
        schum = "";
        status = "";
        inTimeStamp = "";
        token = "";
    }

    /**
     * Writes the amount and the day along with status and timestamp. These are the only writes to
     * schum and yomAfkada.
     */
    public final void setUpdateDeposit(@NonNull String schum, @NonNull String yomAfkada, @NonNull String status, @NonNull String inTimeStamp) {
        shlvIbud = "I";
        this.schum = schum;
        this.yomAfkada = yomAfkada;
        this.status = status;
        this.inTimeStamp = inTimeStamp;
    }

    /**
     * schum and yomAfkada stay as they were. For example, after construction alone they are sent
     * as "" and "00".
     */
    public final void setUpdateDepositStatus(@NonNull String status, @NonNull String inTimeStamp) {
        shlvIbud = "U";
        this.status = status;
        this.inTimeStamp = inTimeStamp;
    }

    @SerializedName("I-MISPIKADON") @Keep public String depositNumber;
    @SerializedName("IN-SHLVIBUD") @Keep public String shlvIbud;
    @SerializedName("I-YOM-HAFKADA") @Keep public String yomAfkada;
    @SerializedName("I-SCHUM") @Keep public String schum;
    @SerializedName("I-D-STATUS") @Keep public String status;
    @SerializedName("I-T-S-LOGP") @Keep public String inTimeStamp;
    @SerializedName("XTOKEN") @Keep public String token;
}
