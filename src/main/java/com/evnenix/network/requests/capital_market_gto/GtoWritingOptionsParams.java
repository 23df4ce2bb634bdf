/*
 * Holds the JSON body fields of an option-writing request, each keyed by a fixed name through
 * Gson. The constructor gives every field a starting value: mostly empty strings, plus item type
 * Option, inSugHoraa LMT, inMasach 0 and inOrigin HAZ. setTimestamp and setOrder then overwrite
 * subsets of these fields. Both setters assign inOrigin, so whichever is called last decides its
 * value.
 */
package com.evnenix.network.requests.capital_market_gto;

import androidx.annotation.Keep;

import common.framework.network.requests.BaseRequestParams;

import com.google.gson.annotations.SerializedName;

/**
 * A wrapper for params needed in writing options.
 */
public final class GtoWritingOptionsParams extends BaseRequestParams {

    @SerializedName("IN-ITEM-TYPE")
    @Keep
    public String itemType;

    @SerializedName("IN-TIMESTAMP")
    @Keep
    public String inTimestamp;

    @SerializedName("IN-MASACH")
    @Keep
    public String inMasach;

    @SerializedName("IN-ORIGIN")
    @Keep
    public String inOrigin;

    @SerializedName("IN-SUG-HORAA")
    @Keep
    public String inSugHoraa;

    @SerializedName("IN-MISPAR-NIAR")
    @Keep
    public String inMisparNiar;

    @SerializedName("IN-KEREN-SAL-SUG")
    @Keep
    public String inKerenSalSug;

    @SerializedName("IN-KAMUT")
    @Keep
    public String inKamut;

    @SerializedName("IN-SHAAR")
    @Keep
    public String inShaar;

    @SerializedName("IN-TOKEF")
    @Keep
    public String inTokef;

    @SerializedName("IN-STL-SHAAR-STOP")
    @Keep
    public String inSalYachasStop;

    @SerializedName("IN-STL-YACHAS")
    @Keep
    public String inSalYachas;

    @SerializedName("IN-ICE-KAMUT-1")
    @Keep
    public String inIceKamut1;

    @SerializedName("IN-ICE-KAMUT-2")
    @Keep
    public String inIceKamut2;

    @SerializedName("IN-TOEMET")
    @Keep
    public String inToemet;

    public final void setMisparNiar(String misparNiar) {
        this.inMisparNiar = misparNiar;
    }

    /**
     * inOrigin is assigned twice, and only the final BIZ value remains; inMasach becomes 1.
     */
    public final void setTimestamp(String timeStamp) {
        this.inTimestamp = timeStamp;
        this.inOrigin = "";
        this.inMasach = "1";
        this.inOrigin = "BIZ";
    }

    /**
     * Fills in the order details but leaves inMasach untouched and clears inOrigin, so calling
     * this after setTimestamp discards the BIZ origin.
     */
    public final void setOrder(String misparNiar, String timeStamp, String sugHoraa, String kamut, String shaar, String tokef, String toemet) {
        this.inMisparNiar = misparNiar;
        this.inTimestamp = timeStamp;
        this.inSugHoraa = sugHoraa;
        this.inKamut = kamut;
        this.inShaar = shaar;
        this.inTokef = tokef;
        this.inToemet = toemet;
        this.inOrigin = "";
    }

    /**
     * sugbaka goes unchanged to the base params; any field no later setter touches is serialized
     * with the value given here.
     */
    public GtoWritingOptionsParams(String sugbaka) {
        super(sugbaka);
        this.itemType = "Option";
        this.inTimestamp = "";
        this.inMasach = "0";
        this.inOrigin = "HAZ";
        this.inSugHoraa = "LMT";
        this.inMisparNiar = "";
        this.inKerenSalSug = "";
        this.inKamut = "";
        this.inShaar = "";
        this.inTokef = "";
        this.inSalYachasStop = "";
        this.inSalYachas = "";
        this.inIceKamut1 = "";
        this.inIceKamut2 = "";
        this.inToemet = "";
    }

    /**
     * These getters return whatever setOrder or the constructor last stored, without formatting.
     */
    public final String getKamut() {
        return this.inKamut;
    }

    public final String getShaar() {
        return this.inShaar;
    }

    public final String getSugHoraa() {
        return this.inSugHoraa;
    }
}
