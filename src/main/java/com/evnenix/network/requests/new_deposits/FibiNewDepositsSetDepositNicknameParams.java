/*
 * Request body that always sends IN-SHLVIBUD as "K" with a deposit number. The nickname and its
 * code start empty until setDepositNickname fills both.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsSetDepositNicknameParams extends CreditLineViewModel {
    /**
     * The value "K" is assigned only here and no setter changes it, so every instance sends it.
     */
    public FibiNewDepositsSetDepositNicknameParams(@NonNull String sugbaka, @NonNull String depositNumber) {
        super(sugbaka);
        this.depositNumber = depositNumber;
        shlvIbud = "K";
        kinuy = "";
        kodIdkunKinuy = "";
    }

    /**
     * Writes the nickname and its code together, and a repeated call replaces both.
     */
    public final void setDepositNickname(@NonNull String newDepositNickname, @NonNull String kodIdkunKinuy) {
        this.kinuy = newDepositNickname;
        this.kodIdkunKinuy = kodIdkunKinuy;
    }

    @SerializedName("IN-MS-PIKADON") @Keep public String depositNumber;
    @SerializedName("IN-SHLVIBUD") @Keep public String shlvIbud;
    @SerializedName("IN-KINUY") @Keep public String kinuy;
    @SerializedName("IN-KOD-IDKUN-KINUY") @Keep public String kodIdkunKinuy;
}
