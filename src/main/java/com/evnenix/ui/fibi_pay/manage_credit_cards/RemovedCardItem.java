/*
 * Holds the card number and company code of a removed card, serialized by Gson under the names
 * given in @SerializedName, with @Keep keeping the fields through code shrinking.
 */
package com.evnenix.ui.fibi_pay.manage_credit_cards;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RemovedCardItem {
    @SerializedName("cardNumber")
    @Keep
    public String cardNumber;
    @SerializedName("companyCode")
    @Keep
    public String companyCode;

    public RemovedCardItem(String cardNumber, String companyCode) {
        // A null argument makes Intrinsics.checkNotNullParameter throw a NullPointerException
        // naming that parameter, so a new instance starts with both fields non-null.
        if (cardNumber == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cardNumber");
            throw null;
        }
        if (companyCode == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "companyCode");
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
