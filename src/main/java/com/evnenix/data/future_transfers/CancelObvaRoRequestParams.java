/*
 * Collects twelve string parameters for a request, each set and read through plain setters and
 * getters, and lets the whole set travel in a Parcel. Every field starts as an empty string, so a
 * parameter that is never set holds "" rather than null unless a setter stores null. The Parcel
 * constructor reads the strings in the same order writeToParcel writes them.
 */
package com.evnenix.data.future_transfers;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelObvaRoRequestParams implements Parcelable {

    //SHLVIBUD field related constants
    static public final String SHLVIBUD_STEP1_VALUE = "F";
    static public final String SHLVIBUD_BACK_STEP2_VALUE = "Z";

    /**
     * With empty-string defaults, a freshly built instance has no null fields. These values also
     * round-trip as "" through the Parcel, because writeString and readString keep an empty string
     * distinct from null.
     */
    public String shlvibud = "";
    public String shlvibudBack = "";
    public String action = "";
    public String statuses = "";
    public String keyDaf = "";
    public String timestamp = "";
    public String mispDaf = "";
    public String fromTr = "";
    public String tillTr = "";
    public String trLmtB = "";
    public String trLmtE = "";
    public String tsKfilut = "";

    public void setAction(String action) {
        this.action = action;
    }

    public void setFromTr(String fromTr) {
        this.fromTr = fromTr;
    }

    public void setKeyDaf(String keyDaf) {
        this.keyDaf = keyDaf;
    }

    public void setMispDaf(String mispDaf) {
        this.mispDaf = mispDaf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    public void setShlvibud(String shlvibud) {
        this.shlvibud = shlvibud;
    }

    public String getFromTr() {
        return fromTr;
    }

    public void setShlvibudBack(String shlvibudBack) {
        this.shlvibudBack = shlvibudBack;
    }

    public String getKeyDaf() {
        return keyDaf;
    }

    public void setStatuses(String statuses) {
        this.statuses = statuses;
    }

    public String getMispDaf() {
        return mispDaf;
    }

    public void setTillTr(String tillTr) {
        this.tillTr = tillTr;
    }

    public String getShlvibud() {
        return shlvibud;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getShlvibudBack() {
        return shlvibudBack;
    }

    public void setTrLmtB(String trLmtB) {
        this.trLmtB = trLmtB;
    }

    public String getStatuses() {
        return statuses;
    }

    public void setTrLmtE(String trLmtE) {
        this.trLmtE = trLmtE;
    }

    public String getTillTr() {
        return tillTr;
    }

    public void setTsKfilut(String tsKfilut) {
        this.tsKfilut = tsKfilut;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTrLmtB() {
        return trLmtB;
    }

    public String getTrLmtE() {
        return trLmtE;
    }

    public String getTsKfilut() {
        return tsKfilut;
    }

    public CancelObvaRoRequestParams() {
    }

    /**
     * Writes the twelve fields in declaration order: shlvibud, shlvibudBack, action, statuses,
     * keyDaf, timestamp, mispDaf, fromTr, tillTr, trLmtB, trLmtE, tsKfilut. The Parcel constructor
     * below must read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shlvibud);
        dest.writeString(this.shlvibudBack);
        dest.writeString(this.action);
        dest.writeString(this.statuses);
        dest.writeString(this.keyDaf);
        dest.writeString(this.timestamp);
        dest.writeString(this.mispDaf);
        dest.writeString(this.fromTr);
        dest.writeString(this.tillTr);
        dest.writeString(this.trLmtB);
        dest.writeString(this.trLmtE);
        dest.writeString(this.tsKfilut);
    }

    /**
     * Reads back in writeToParcel's order. Field initializers run before this body, so a field
     * that held null when written comes back null here and replaces the empty-string default.
     */
    public CancelObvaRoRequestParams(Parcel in) {
        this.shlvibud = in.readString();
        this.shlvibudBack = in.readString();
        this.action = in.readString();
        this.statuses = in.readString();
        this.keyDaf = in.readString();
        this.timestamp = in.readString();
        this.mispDaf = in.readString();
        this.fromTr = in.readString();
        this.tillTr = in.readString();
        this.trLmtB = in.readString();
        this.trLmtE = in.readString();
        this.tsKfilut = in.readString();
    }

    /**
     * Parcel readers such as readParcelable and createTypedArrayList use this to rebuild an
     * instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<CancelObvaRoRequestParams> CREATOR = new Parcelable.Creator<CancelObvaRoRequestParams>() {
        @Override
        public CancelObvaRoRequestParams createFromParcel(Parcel source) {
            return new CancelObvaRoRequestParams(source);
        }

        @Override
        public CancelObvaRoRequestParams[] newArray(int size) {
            return new CancelObvaRoRequestParams[size];
        }
    };
}
