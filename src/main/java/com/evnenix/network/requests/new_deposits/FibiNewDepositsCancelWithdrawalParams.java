/*
 * Request body for one deposit number, with shlvIbud, status, timestamp and token fields. The
 * constructor sets placeholders, and setCancelWithdrawal stamps "U" along with the status and
 * timestamp to send.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsCancelWithdrawalParams extends CreditLineViewModel {
    /**
     * Here shlvIbud starts as a single space while status, inTimeStamp and token start empty, and
     * these values are sent as they stand if no setter runs.
     */
    public FibiNewDepositsCancelWithdrawalParams(@NonNull String sugbaka, @NonNull String depositNumber) {
        super(sugbaka);
        this.depositNumber = depositNumber;
        shlvIbud = " ";
        status = "";
        inTimeStamp  = "";
        token = "";
    }

    /**
     * This is the only setter, and the token is never set here, so it stays empty.
     */
    public final void setCancelWithdrawal(@NonNull String status, @NonNull String inTimeStamp) {
        this.shlvIbud = "U";
        this.status = status;
        this.inTimeStamp = inTimeStamp;
    }

    @SerializedName("I-MISPIKADON") @Keep public String depositNumber;
    /**
     * This field is sent under IN-SHLVIBUD, whereas the other fields here use I- or XTOKEN keys.
     */
    @SerializedName("IN-SHLVIBUD") @Keep public String shlvIbud;
    @SerializedName("I-D-STATUS") @Keep public String status;
    @SerializedName("I-T-S-LOGP") @Keep public String inTimeStamp;
    @SerializedName("XTOKEN") @Keep public String token;
}
