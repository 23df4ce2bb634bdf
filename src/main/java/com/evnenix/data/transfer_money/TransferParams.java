/*
 * Collects the request fields for a money transfer: the TransferToType constructor picks the
 * request code, setters fill in the rest, and the @SerializedName annotations give the keys each
 * field takes when serialized with Gson. The object can also move through a Parcel, where
 * writeToParcel and the Parcel constructor use one fixed field order and encode transferToType as
 * its ordinal.
 */
package com.evnenix.data.transfer_money;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransferParams implements Parcelable {


    /**
     * Field initializers run before this body, so every default below is overwritten by the parcel
     * values, read in the order writeToParcel wrote them.
     */
    public TransferParams(Parcel parcel) {
        int tmpType = parcel.readInt();
        // -1 marks a null type; any other value is an ordinal, not the enum's type number:
        // RANDOM_BENEFICIARY is stored as ordinal 1 though its type is 0, and NO_TYPE as 0 though
        // its type is -1.
        this.transferToType = tmpType == -1 ? null : TransferToType.values()[tmpType];
        requestType = parcel.readString();
        inDispMutav = parcel.readString();
        sugMahut = parcel.readString();
        inMahut = parcel.readString();
        mchMtv = parcel.readString();
        shemMtv = parcel.readString();
        snifMtv = parcel.readString();
        bankMtv = parcel.readString();
        schumMtv = parcel.readString();
        mahutChofshi = parcel.readString();
        shlvIbud = parcel.readString();
        timeStamp = parcel.readString();
        strMtv = parcel.readString();
        token = parcel.readString();
        atidiInd = parcel.readString();
        trHaavara = parcel.readString();
        tipulHasnif = parcel.readString();
        periodTransferDay = parcel.readString();
        periodTransferMonthAndYear = parcel.readString();
        periodTransferCounter = parcel.readString();
    }

    /**
     * Lets Android rebuild the parameters from a parcel; newArray only allocates empty slots.
     */
    public static final Creator<TransferParams> CREATOR = new Creator<TransferParams>() {
        @Override
        public TransferParams createFromParcel(Parcel source) {
            return new TransferParams(source);
        }

        @Override
        public TransferParams[] newArray(int size) {
            return new TransferParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Sets the request code from the transfer kind: for example DEFINED_BENEFICIARY gives "522"
     * and also sets inDispMutav to "0", while RANDOM_BENEFICIARY gives "525" and ACCOUNTS "524".
     * NO_TYPE matches no case and keeps the empty default, and a null type makes the switch throw
     * NullPointerException.
     */
    public TransferParams(TransferToType type) {
        transferToType = type;
        switch (type) {
            case RANDOM_BENEFICIARY:
                requestType = "525";
                break;
            case DEFINED_BENEFICIARY:
                requestType = "522";
                inDispMutav = "0";
                break;
            case ACCOUNTS:
                requestType = "524";
                break;
        }
    }

    public TransferToType transferToType;

    /**
     * Request code set by the TransferToType constructor; stays empty for NO_TYPE.
     */
    @SerializedName("SUGBAKA")
    public String requestType = "";

    @SerializedName("IN-DISP-MUTAV")
    public String inDispMutav = "";

    /**
     * sugMahut and tipulHasnif start as "0"; the other string fields start empty, so unset fields
     * are sent as empty strings instead of being left out.
     */
    @SerializedName("IN-SUG-MAHUT")
    public String sugMahut = "0";

    @SerializedName("IN-MAHUT")
    public String inMahut = "";

    @SerializedName("IN-MCH-MTV")
    public String mchMtv = "";

    @SerializedName("IN-SHEM-MTV")
    public String shemMtv = "";

    @SerializedName("IN-SNIF-MTV")
    public String snifMtv = "";

    @SerializedName("IN-BANK-MTV")
    public String bankMtv = "";

    @SerializedName("IN-SCHUM")
    public String schumMtv = "";

    @SerializedName("IN-MAHUT-CHOFSHI")
    public String mahutChofshi = "";

    @SerializedName("IN-SHLVIBUD")
    public String shlvIbud = "";

    @SerializedName("IN-TIME-STAMP")
    public String timeStamp = "";

    @SerializedName("IN-MUTAV-STR")
    public String strMtv = "";

    /**
     * Unlike its neighbours, token has no annotation, so its JSON key is the field name itself.
     */
    public String token = "";

    @SerializedName("IN-ATIDI-IND")
    public String atidiInd = "";

    @SerializedName("IN-TR-HAAVARA")
    public String trHaavara = "";

    @SerializedName("IN-SW-TIPUL-HASNIF")
    public String tipulHasnif = "0";

    @SerializedName("IN-TR-ZEVER-DAY")
    public String periodTransferDay = "";

    @SerializedName("IN-TR-ZEVER-MMYYYY")
    public String periodTransferMonthAndYear = "";

    @SerializedName("IN-MONE-ZEVER-HVR")
    public String periodTransferCounter = "";

    /**
     * Getters and setters are plain field access with no checks; a setter given null stores null.
     */
    public String getAtidiInd() {
        return atidiInd;
    }

    public String getPeriodTransferMonthAndYear() {
        return periodTransferMonthAndYear;
    }

    public String getStrMtv() {
        return strMtv;
    }

    public String getTrHaavara() {
        return trHaavara;
    }

    public String getSnifMtv() {
        return snifMtv;
    }

    public String getPeriodTransferDay() {
        return periodTransferDay;
    }

    public String getShemMtv() {
        return shemMtv;
    }

    public String getPeriodTransferCounter() {
        return periodTransferCounter;
    }

    public String getSchumMtv() {
        return schumMtv;
    }

    public String getSugMahut() {
        return sugMahut;
    }

    public String getMahutChofshi() {
        return mahutChofshi;
    }

    public String getMchMtv() {
        return mchMtv;
    }

    public void setPeriodTransferDay(String periodTransferDay) {
        this.periodTransferDay = periodTransferDay;
    }

    public void setAtidiInd(String atidiInd) {
        this.atidiInd = atidiInd;
    }

    public TransferToType getTransferToType() {
        return transferToType;
    }

    /**
     * transferDateType has no default, so this returns null until setTransferDateType is called.
     */
    public TransferDateType getTransferDateType() {
        return transferDateType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTransferDateType(TransferDateType transferDateType) {
        this.transferDateType = transferDateType;
    }

    public void setTrHaavara(String trHaavara) {
        this.trHaavara = trHaavara;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setShemMtv(String shemMtv) {
        this.shemMtv = shemMtv;
    }

    public void setBankMtv(String bankMtv) {
        this.bankMtv = bankMtv;
    }

    public void setSnifMtv(String snifMtv) {
        this.snifMtv = snifMtv;
    }

    public void setMchMtv(String mchMtv) {
        this.mchMtv = mchMtv;
    }

    public void setSugMahut(String sugMahut) {
        this.sugMahut = sugMahut;
    }

    public void setSchumMtv(String schumMtv) {
        this.schumMtv = schumMtv;
    }

    public void setShlvIbud(String shlvIbud) {
        this.shlvIbud = shlvIbud;
    }

    public void setInMahut(String inMahut) {
        this.inMahut = inMahut;
    }

    public void setMahutChofshi(String mahutChofshi) {
        this.mahutChofshi = mahutChofshi;
    }

    public void setPeriodTransferCounter(String periodTransferCounter) {
        this.periodTransferCounter = periodTransferCounter;
    }

    public void setStrMtv(String strMtv) {
        this.strMtv = strMtv;
    }

    public void setTipulHasnif(String tipulHasnif) {
        this.tipulHasnif = tipulHasnif;
    }

    public void setPeriodTransferMonthAndYear(String periodTransferMonthAndYear) {
        this.periodTransferMonthAndYear = periodTransferMonthAndYear;
    }

    public TransferDateType transferDateType;

    /**
     * Writes transferToType first, then the strings in the exact order the Parcel constructor
     * reads them; inserting or reordering a line here without the same change there shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the ordinal ties the parcel to the declaration order of TransferToType, so
        // reordering its constants changes what a parcel decodes to.
        dest.writeInt(this.transferToType == null ? -1 : this.transferToType.ordinal());
        dest.writeString(this.requestType);
        dest.writeString(this.inDispMutav);
        dest.writeString(this.sugMahut);
        dest.writeString(this.inMahut);
        dest.writeString(this.mchMtv);
        dest.writeString(this.shemMtv);
        dest.writeString(this.snifMtv);
        dest.writeString(this.bankMtv);
        dest.writeString(this.schumMtv);
        dest.writeString(this.mahutChofshi);
        dest.writeString(this.shlvIbud);
        dest.writeString(this.timeStamp);
        dest.writeString(this.strMtv);
        dest.writeString(this.token);
        dest.writeString(this.atidiInd);
        dest.writeString(this.trHaavara);
        dest.writeString(this.tipulHasnif);
        dest.writeString(this.periodTransferDay);
        dest.writeString(this.periodTransferMonthAndYear);
        dest.writeString(this.periodTransferCounter);
    }
}
