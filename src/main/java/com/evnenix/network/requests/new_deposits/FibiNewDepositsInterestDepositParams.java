/*
 * Holds a product number and a few optional values. Unlike its sibling classes, it does not extend
 * CreditLineViewModel. Construction sets KOD-PNIYA to "1", and either setter switches it to "2"
 * while filling its own subset of the value fields.
 */
package com.evnenix.network.requests.new_deposits;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public final class FibiNewDepositsInterestDepositParams {
    /**
     * All other value fields start empty, and column is fixed at "1" under a lower-case key that
     * no setter changes.
     */
    public FibiNewDepositsInterestDepositParams(String misparMutzar) {
        this.misparMutzar = misparMutzar;
        kodPniya = "1";
        trHafkadaRishona = "";
        schum = "";
        tkufa = "";
        trPeraon = "";
        column = "1";
    }

    /**
     * Sets schum and TR-HAFKADA-RISHONA but leaves tkufa and trPeraon as they were, so calling
     * setInterestDepositFull first keeps those two values.
     */
    public final void setInterestDepositSimple(String schum, String trHafkadaRishona) {
        kodPniya = "2";
        this.schum = schum;
        this.trHafkadaRishona = trHafkadaRishona;
    }

    /**
     * Fills schum, tkufa and trPeraon but not trHafkadaRishona. Whichever setter runs last decides
     * schum, and KOD-PNIYA is "2" either way.
     */
    public final void setInterestDepositFull(String schum, String tkufa, String trPeraon) {
        kodPniya = "2";
        this.schum = schum;
        this.tkufa = tkufa;
        this.trPeraon = trPeraon;
    }

    @SerializedName("MISPAR-MUTZAR") @Keep public String misparMutzar;
    @SerializedName("KOD-PNIYA") @Keep public String kodPniya;
    @SerializedName("TR-HAFKADA-RISHONA") @Keep public String trHafkadaRishona;
    @SerializedName("SCHUM") @Keep public String schum;
    @SerializedName("TKUFA") @Keep public String tkufa;
    @SerializedName("TR-PERAON") @Keep public String trPeraon;
    @SerializedName("column") @Keep public String column;
}
