package com.evnenix.ui.fibi_pay.manage_credit_cards;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import g.b.b.e_2;

public final class RemovedCardItem {
    @SerializedName("cardNumber")
    @Keep
    public String cardNumber;
    @SerializedName("companyCode")
    @Keep
    public String companyCode;

    public RemovedCardItem(String cardNumber, String companyCode) {
        // A null argument always ends in an exception: if the call before it returns, throw null
        // raises a NullPointerException.
        if (cardNumber == null) {
            e_2.a("cardNumber");
            throw null;
        }
        if (companyCode == null) {
            e_2.a("companyCode");
            throw null;
        }
        this.cardNumber = cardNumber;
        this.companyCode = companyCode;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getCompanyCode() {
        return this.companyCode;
    }
}
