/*
 * Request parameters that pass the fixed "546" to CreditLineViewModel and send a single Empty
 * field initialised to an empty string.
 */
package com.evnenix.network.requests.mortgages;

import app.network.api.request.CreditLineViewModel;

import com.google.gson.annotations.SerializedName;

public final class MortgageParams extends CreditLineViewModel {
    @SerializedName("Empty")
    public String empty;

    public MortgageParams() {
        super("546");
        empty = "";
    }
}
