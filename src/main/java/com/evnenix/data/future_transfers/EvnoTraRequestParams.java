/*
 * Holds the string parameters of a future-transfers list request and carries them between Android
 * components as a Parcelable. A new instance asks for all periods and all statuses through the
 * ObvaRoData code values, and every other field starts as the empty string. Callers fill it
 * through the setters or the public fields. The Parcel constructor and writeToParcel must walk the
 * same twelve fields in the same order, because a Parcel stores only values, not names.
 */
package com.evnenix.data.future_transfers;

import android.os.Parcel;
import android.os.Parcelable;

public class EvnoTraRequestParams  implements Parcelable{
    /**
     * Code values a caller can put in shlvibud; a new instance starts with the empty string in
     * that field, not either of these.
     */
    public static final String SHLVIBUD_FILTER_VALUE = "F";
    public static final String SHLVIBUD_PAGING_VALUE = "N";
    public String shlvibud = "";
    public String statuses = ObvaRoData.DISPLAY_ALL_STATUSES;
    public String action = ObvaRoData.DISPLAY_ALL_PERIODS;
    public String mispDaf = "";
    public String keyDaf = "";
    public String keydafNext = "";
    public String keydafPrev = "";
    public String fromTr = "";
    public String tillTr = "";
    public String trLmtB = "";
    public String trLmtE = "";
    public String lineCtr = "";

    public EvnoTraRequestParams(){

    }

    /**
     * Rebuilds an instance from what writeToParcel stored, reading strictly in write order.
     * Adding, removing or reordering a field here without the same change in writeToParcel shifts
     * every later value into the wrong field. A null written by writeString comes back as null,
     * not as the empty default.
     */
    public EvnoTraRequestParams(Parcel in){
        shlvibud    = in.readString();
        statuses    = in.readString();
        action      = in.readString();
        mispDaf     = in.readString();
        keyDaf      = in.readString();
        keydafNext  = in.readString();
        keydafPrev  = in.readString();
        fromTr      = in.readString();
        tillTr      = in.readString();
        trLmtB      = in.readString();
        trLmtE      = in.readString();
        lineCtr     = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors, which is true here since every field is
        // a plain string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor: shlvibud first, lineCtr
        // last.
        dest.writeString(shlvibud);
        dest.writeString(statuses);
        dest.writeString(action);
        dest.writeString(mispDaf);
        dest.writeString(keyDaf);
        dest.writeString(keydafNext);
        dest.writeString(keydafPrev);
        dest.writeString(fromTr);
        dest.writeString(tillTr);
        dest.writeString(trLmtB);
        dest.writeString(trLmtE);
        dest.writeString(lineCtr);
    }

    /**
     * The Parcelable framework looks up this static CREATOR by name to rebuild instances and
     * arrays, so it must stay public, static and named CREATOR.
     */
    public static final Creator<EvnoTraRequestParams> CREATOR = new Creator<EvnoTraRequestParams>() {
        @Override
        public EvnoTraRequestParams createFromParcel(Parcel in) {
            return new EvnoTraRequestParams(in);
        }

        @Override
        public EvnoTraRequestParams[] newArray(int size) {
            return new EvnoTraRequestParams[size];
        }
    };

    public void setAction(String action) {
        this.action = action;
    }

    public void setFromTr(String fromTr) {
        this.fromTr = fromTr;
    }

    public void setKeyDaf(String keyDaf) {
        this.keyDaf = keyDaf;
    }

    public void setKeydafNext(String keydafNext) {
        this.keydafNext = keydafNext;
    }

    public String getAction() {
        return action;
    }

    public void setKeydafPrev(String keydafPrev) {
        this.keydafPrev = keydafPrev;
    }

    public String getFromTr() {
        return fromTr;
    }

    public void setLineCtr(String lineCtr) {
        this.lineCtr = lineCtr;
    }

    public String getKeyDaf() {
        return keyDaf;
    }

    public void setMispDaf(String mispDaf) {
        this.mispDaf = mispDaf;
    }

    public String getKeydafNext() {
        return keydafNext;
    }

    public void setShlvibud(String shlvibud) {
        this.shlvibud = shlvibud;
    }

    public String getKeydafPrev() {
        return keydafPrev;
    }

    public void setStatuses(String statuses) {
        this.statuses = statuses;
    }

    public String getLineCtr() {
        return lineCtr;
    }

    public void setTillTr(String tillTr) {
        this.tillTr = tillTr;
    }

    public String getMispDaf() {
        return mispDaf;
    }

    public String getShlvibud() {
        return shlvibud;
    }

    public String getStatuses() {
        return statuses;
    }

    public String getTillTr() {
        return tillTr;
    }

    public String getTrLmtB() {
        return trLmtB;
    }

    public String getTrLmtE() {
        return trLmtE;
    }
}
