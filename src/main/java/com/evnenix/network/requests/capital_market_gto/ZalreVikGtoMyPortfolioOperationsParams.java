/*
 * Holds the filter and paging fields of the portfolio-operations request, serialized by Gson under
 * fixed keys, with the operation code taken from a shared constant. Until withSikum runs, every
 * field is null. withSikum resets all filters to zero-filled defaults, paging to 0 and the
 * timestamp to empty, then sets inSikum and returns this for chaining. A filter setter called
 * before withSikum has its value overwritten, so the filter setters belong after it.
 */
package com.evnenix.network.requests.capital_market_gto;

import androidx.annotation.Keep;

import common.framework.network.requests.BaseRequestParams;

import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.google.gson.annotations.SerializedName;

/**
 * A wrapper for params needed in getting the my portfolio operations.
 */
public class ZalreVikGtoMyPortfolioOperationsParams extends BaseRequestParams {

    @SerializedName("IN-NIAR")
    @Keep
    public String filterPaper;

    @SerializedName("IN-SUG-NIAR")
    @Keep
    public String filterPaperType;

    @SerializedName("IN-STAT-HOR")
    @Keep
    public String filterStatus;

    @SerializedName("IN-PKUDA")
    @Keep
    public String filterOrderType;

    @SerializedName("IN-SUG-PEULA")
    @Keep
    public String filterActionType;

    @SerializedName("IN-TIMESTAMP")
    @Keep
    public String inTimestamp;

    @SerializedName("IN-ASM")
    @Keep
    public String inAsm;

    @SerializedName("IN-SUG-RESHUMA")
    @Keep
    public String inSugReshuma;

    @SerializedName("IN-MISP-BIZUA")
    @Keep
    public String inMispBizua;

    @SerializedName("IN-PAGE")
    @Keep
    public String inPage;

    @SerializedName("IN-SIKUM")
    @Keep
    public String inSikum;

    public ZalreVikGtoMyPortfolioOperationsParams() {
        super(FibSugbakaConstants.GTO_MY_PORTFOLIO_OPERATIONS_SUGBAKA.toString());
    }

    /**
     * For example, new ZalreVikGtoMyPortfolioOperationsParams().withSikum("1") yields filterPaper
     * "000000000", filterActionType "00", inPage "0" and inSikum "1".
     */
    public ZalreVikGtoMyPortfolioOperationsParams withSikum(String inSikum) {
        this.filterPaper = "000000000";
        this.filterPaperType = "0";
        this.filterStatus = "0";
        this.filterOrderType = "0";
        this.filterActionType = "00";
        this.inTimestamp = "";
        this.inAsm = "0";
        this.inSugReshuma = "0";
        this.inMispBizua = "0";
        this.inPage = "0";

        this.inSikum = inSikum;

        return this;
    }

    /**
     * Each filter setter stores its value as given, without checks, and returns nothing, so unlike
     * withSikum it cannot be chained.
     */
    public void setFilterPaper(String filterPaper) {
        this.filterPaper = filterPaper;
    }

    public void setFilterPaperType(String filterPaperType) {
        this.filterPaperType = filterPaperType;
    }

    public void setFilterStatus(String filterStatus) {
        this.filterStatus = filterStatus;
    }

    public void setFilterOrderType(String filterOrderType) {
        this.filterOrderType = filterOrderType;
    }

    public void setFilterActionType(String filterActionType) {
        this.filterActionType = filterActionType;
    }
}
