/*
 * Request body for one deposit number, with text, timestamp and an indicator field.
 * setStationWithdrawal stamps "I" and fills all three of these fields, while
 * setStationWithdrawalUpdate stamps "U" and refreshes only the timestamp.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsStationWithdrawalParams extends CreditLineViewModel {
    /**
     * The fields start as a single space for shlvIbud and empty strings for the rest. xToken is
     * never filled by any setter.
     */
    public FibiNewDepositsStationWithdrawalParams(@NonNull String sugbaka, @NonNull String depositNumber) {
        super(sugbaka);
        this.depositNumber = depositNumber;
        shlvIbud = " ";
        xToken = "";
        inSchtext = "";
        inTimeStamp = "";
        inMeshichaInd = "";
    }

    public final void setStationWithdrawal(@NonNull String inSchtext, @NonNull String inTimeStamp, @NonNull String inMeshichaInd) {
        shlvIbud = "I";
        this.inSchtext = inSchtext;
        this.inTimeStamp = inTimeStamp;
        this.inMeshichaInd = inMeshichaInd;
    }

    /**
     * Keeps the inSchtext and inMeshichaInd values from an earlier setStationWithdrawal call, or
     * empty strings if there was none.
     */
    public final void setStationWithdrawalUpdate(@NonNull String inTimeStamp) {
        shlvIbud = "U";
        this.inTimeStamp = inTimeStamp;
    }

    /**
     * depositNumber is sent under the IN-SUGPIK key, and the timestamp below uses IN-TIME-STAMP
     * rather than the I-T-S-LOGP key used by several sibling classes.
     */
    @SerializedName("IN-SUGPIK") @Keep public String depositNumber;
    @SerializedName("IN-SHLVIBUD") @Keep public String shlvIbud;
    @SerializedName("XTOKEN") @Keep public String xToken;
    @SerializedName("IN-SCHTEXT") @Keep public String inSchtext;
    @SerializedName("IN-TIME-STAMP") @Keep public String inTimeStamp;
    @SerializedName("IN-MESHICHA-IND") @Keep public String inMeshichaInd;
}
