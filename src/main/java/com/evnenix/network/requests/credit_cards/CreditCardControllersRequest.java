/*
 * Defines a typed gateway request whose JSON body is the nested Params class. The constructor
 * gives JsonGatewayRequest the CreditCardControllersData class together with the caller's
 * callback. Params holds eight public string fields, and @SerializedName maps each one to an
 * upper-case wire key.
 */
package com.evnenix.network.requests.credit_cards;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import api.request.JsonGatewayRequest;
import app.network.api.request.CreditLineViewModel;
import api.request.ResponseCallback;

import com.evnenix.data.credit_cards.CreditCardControllersData;
import com.google.gson.annotations.SerializedName;

/**
 * Typed request: Params is the body, and CreditCardControllersData.Message and
 * CreditCardControllersData fill JsonGatewayRequest's other two type slots.
 */
public final class CreditCardControllersRequest
        extends JsonGatewayRequest<CreditCardControllersRequest.Params, CreditCardControllersData.Message, CreditCardControllersData> {
    /**
     * The class literal passed to super is the same type as the callback's type argument, so the
     * declared response type and the listener's type stay in step.
     */
    public CreditCardControllersRequest(@NonNull ResponseCallback<CreditCardControllersData> listener) {
        super(CreditCardControllersData.class, listener);
    }

    public static class Params extends CreditLineViewModel {
        /**
         * This field goes out as I-SHLVIBUD and is separate from inShlvibud below, which goes out
         * as IN-SHLVIBUD. Neither constructor sets it, so it stays null until setIShlvibud or a
         * direct assignment fills it.
         */
        @SerializedName("I-SHLVIBUD")
        @Keep
        public String iShlvibud;

        @SerializedName("IN-SHLVIBUD")
        @Keep
        public String inShlvibud;

        @SerializedName("IN-TIME-STAMP")
        @Keep
        public String timeStamp;

        @SerializedName("IN-CTRL-OPTION")
        @Keep
        public String ctrlOption;

        @SerializedName("IN-CTRL-ACTION")
        @Keep
        public String ctrlAction;

        @SerializedName("IN-MAX-PCI")
        @Keep
        public String maxPci;

        @SerializedName("IN-CARD-NUM")
        @Keep
        public String cardNum;

        @SerializedName("IN-KOD-HEVRA")
        @Keep
        public String kodHevra;

        @SuppressWarnings("WeakerAccess")
        public Params(String inShlvibud, String timeStamp, String ctrlOption, String ctrlAction, String maxPci, String cardNum, String kodHevra) {
            // The seven arguments fill every field except iShlvibud, in the order the parameters
            // are declared.
            super("237");

            this.inShlvibud = inShlvibud;
            this.timeStamp = timeStamp;
            this.ctrlOption = ctrlOption;
            this.ctrlAction = ctrlAction;
            this.maxPci = maxPci;
            this.cardNum = cardNum;
            this.kodHevra = kodHevra;
        }

        /**
         * This no-argument form leaves all eight fields null, and callers assign the public fields
         * afterwards.
         */
        public Params() {
            super("237");
        }

        public final void setIShlvibud(String iShlvibud) {
            this.iShlvibud = iShlvibud;
        }
    }
}
