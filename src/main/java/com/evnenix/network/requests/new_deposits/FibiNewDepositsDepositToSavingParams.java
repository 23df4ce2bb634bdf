/*
 * A plain Gson body of twelve public string fields under IN- keys, with no setters and no initial
 * values, so each field stays null until assigned. It shares most of its wire keys with
 * FibiNewDepositsDepositToDepositParams, but it has no IN-TKUFA-RB, IN-KINUY-AGREE or
 * IN-PIC-HIDUSH-RB field.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsDepositToSavingParams extends CreditLineViewModel {
    /**
     * The constructor is protected and the class is final, so only code in this package can create
     * an instance.
     */
    protected FibiNewDepositsDepositToSavingParams() {
        super(null);

    }

    /**
     * None of these fields has an initialiser, so every one reads null until code in the package
     * assigns it.
     */
    @SerializedName("IN-MISPAR-MUTZAR") @Keep
    public String misparMutzar;

    @SerializedName("IN-SUGPIK") @Keep
    public String insugpik;

    @SerializedName("IN-SHLVIBUD") @Keep
    public String shlvIbud;

    @SerializedName("IN-SCHTEXT-HAD-PAAMI") @Keep
    public String schTextHadPaami;

    @SerializedName("IN-SUG-MATARA") @Keep
    public String sugMatara;

    @SerializedName("IN-SCHTEXT") @Keep
    public String schText;

    @SerializedName("IN-TR-HAFKADA") @Keep
    public String inTrHafkada;

    @SerializedName("IN-DAY-IN-MM") @Keep
    public String inDayInMm;

    @SerializedName("IN-CHECK") @Keep
    public String inCheck;

    @SerializedName("IN-T-S-LOGP") @Keep
    public String inTSLogp;

    @SerializedName("IN-KINUY") @Keep
    public String inKinuy;

    @SerializedName("IN-SCHTEXT-YAAD") @Keep
    public String schTextYaad;
}
