/*
 * Collects the parameters for a deposit request whose fields all default to empty strings, except
 * IN-DAY-IN-MM ("000"), IN-CHECK ("0") and IN-KINUY-AGREE ("0"). setMisparMutzarAndSugpik fills
 * just two keys. Two full setters take the same thirteen values, but in different parameter
 * orders, and fill every field. They differ in what they write to IN-CHECK. Both derive
 * IN-KINUY-AGREE from whether the IN-KINUY value is present.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsDepositToDepositParams extends CreditLineViewModel {
    /**
     * Only sugbaka is passed on, to the CreditLineViewModel constructor. All other fields keep
     * their declared initialisers until a setter runs.
     */
    public FibiNewDepositsDepositToDepositParams(@NonNull String sugbaka) {
        super(sugbaka);
    }

    /**
     * Touches only these two fields, so IN-CHECK and IN-KINUY-AGREE keep "0" unless a full setter
     * runs later.
     */
    public final void setMisparMutzarAndSugpik(String misparMutzar, String insugpik) {
        this.misparMutzar = misparMutzar;
        this.insugpik = insugpik;
    }

    /**
     * The order here is shlvibud, misparMutzar, inSugMatara, insugpik, inKinuy, and so on.
     * setDepositToDepositWithCheck takes the same values in another order, so arguments copied
     * between the two calls can end up in the wrong fields.
     */
    public final void setDepositToDepositFull(String shlvibud, String misparMutzar, String inSugMatara,
                                              String insugpik, String inKinuy, String schTextHadPaami,
                                              String schText, String tkufaRb, String inTrHafkada,
                                              String inDayInMm, String inPkHidushRb, String inTSLogp,
                                              String inSchtextYaad) {

        this.shlvibud = shlvibud;
        this.misparMutzar = misparMutzar;
        this.inSugMatara = inSugMatara;
        this.insugpik = insugpik;
        this.inKinuy = inKinuy;
        this.schTextHadPaami = schTextHadPaami;
        this.schText = schText;
        this.tkufaRb = tkufaRb;
        this.inTrHafkada = inTrHafkada;
        this.inDayInMm = inDayInMm;
        this.inPkHidushRb = inPkHidushRb;
        this.inTSLogp = inTSLogp;
        // This setter clears IN-CHECK to an empty string rather than leaving the declared "0",
        // which sets it apart from both the default and the "1" written by
        // setDepositToDepositWithCheck.
        inCheck = "";
        this.inSchtextYaad = inSchtextYaad;
        // A null or zero-length nickname counts as empty. For example, null or "" sends
        // IN-KINUY-AGREE "0", and "abc" sends "1". A single space has length 1 and so also gives
        // "1".
        boolean emptyName = inKinuy == null || inKinuy.length() == 0;
        inKinuyAgree = (emptyName ? "0" : "1");
    }

    /**
     * This setter fills the same thirteen fields as setDepositToDepositFull. Note the argument
     * order: schText comes fifth here, and inKinuy comes tenth.
     */
    public final void setDepositToDepositWithCheck(String shlvibud, String misparMutzar, String inSugMatara,
                                                   String insugpik, String schText, String inSchtextYaad,
                                                   String schTextHadPaami, String inTrHafkada, String inDayInMm,
                                                   String inKinuy, String tkufaRb, String inPkHidushRb,
                                                   String inTSLogp) {
        this.shlvibud = shlvibud;
        this.misparMutzar = misparMutzar;
        this.inSugMatara = inSugMatara;
        this.insugpik = insugpik;
        this.inSchtextYaad = inSchtextYaad;
        this.schText = schText;
        this.schTextHadPaami = schTextHadPaami;
        this.inTrHafkada = inTrHafkada;
        this.inDayInMm = inDayInMm;
        this.inTSLogp = inTSLogp;
        this.tkufaRb = tkufaRb;
        this.inPkHidushRb = inPkHidushRb;
        this.inKinuy = inKinuy;
        // IN-CHECK is "1" only after this setter. The declared default is "0", and
        // setDepositToDepositFull writes an empty string.
        inCheck = "1";
        // Uses the same empty-name rule as the full setter, so a null or "" nickname gives "0" and
        // anything else gives "1".
        boolean emptyName = inKinuy == null || inKinuy.length() == 0;
        inKinuyAgree = (emptyName ? "0" : "1");
    }

    @SerializedName("IN-MISPAR-MUTZAR") @Keep
    public String misparMutzar = "";

    @SerializedName("IN-SUGPIK") @Keep
    public String insugpik = "";

    @SerializedName("IN-SHLVIBUD") @Keep
    public String shlvibud = "";

    @SerializedName("IN-SUG-MATARA") @Keep
    public String inSugMatara = "";

    @SerializedName("IN-TKUFA-RB") @Keep
    public String tkufaRb = "";

    @SerializedName("IN-SCHTEXT") @Keep
    public String schText = "";

    @SerializedName("IN-SCHTEXT-HAD-PAAMI") @Keep
    public String schTextHadPaami = "";

    @SerializedName("IN-TR-HAFKADA") @Keep
    public String inTrHafkada = "";

    /**
     * Defaults to "000" rather than an empty string, and both full setters replace it with
     * whatever the caller passes, including null.
     */
    @SerializedName("IN-DAY-IN-MM") @Keep
    public String inDayInMm = "000";

    @SerializedName("IN-CHECK") @Keep
    public String inCheck = "0";

    @SerializedName("IN-KINUY-AGREE") @Keep
    public String inKinuyAgree = "0";

    @SerializedName("IN-T-S-LOGP") @Keep
    public String inTSLogp = "";

    @SerializedName("IN-KINUY") @Keep
    public String inKinuy = "";

    @SerializedName("IN-SCHTEXT-YAAD") @Keep
    public String inSchtextYaad = "";

    @SerializedName("IN-PIC-HIDUSH-RB") @Keep
    public String inPkHidushRb = "";
}
