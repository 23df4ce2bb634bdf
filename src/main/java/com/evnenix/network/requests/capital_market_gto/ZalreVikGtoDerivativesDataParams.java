/*
 * Carries five derivative-data values for Gson serialization and for Parcelable transfer. The
 * no-argument constructor starts every field as an empty string, and setValues replaces all five,
 * substituting defaults only when assetsRate or galumRate is null. writeToParcel writes the fields
 * in declaration order and the Parcel constructor reads them back in that same order, so the two
 * methods must change together.
 */
package com.evnenix.network.requests.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A wrapper for params needed in getting the derivatives data.
 */
public final class ZalreVikGtoDerivativesDataParams implements Parcelable {

    @SerializedName("Assets")
    @Keep
    public String assets;

    @SerializedName("IsPosition")
    @Keep
    public String isPosition;

    @SerializedName("AssetsRate")
    @Keep
    public String assetsRate;

    @SerializedName("LastKnowRate")
    @Keep
    public String lastKnowRate;

    @SerializedName("GalumRate")
    @Keep
    public String galumRate;

    /**
     * Updates the inner params.
     * @param assets the "Assets" value.
     * @param isPosition the "IsPosition" value.
     * @param assetsRate the "AssetsRate" value. If it's null it will have '0' value.
     * @param lastKnowRate the "LastKnowRate" value.
     * @param galumRate the "GalumRate" value. If it's null it will have '' value.
     */
    public final void setValues(String assets, String isPosition, String assetsRate, String lastKnowRate, String galumRate) {
        // assets, isPosition and lastKnowRate are stored as given, so a null passed here stays
        // null in the object, unlike the two rate fields.
        this.assets = assets;
        this.isPosition = isPosition;
        // One local variable serves both defaulted fields. For example, setValues("A", "1", null,
        // "5", null) leaves assetsRate as "0" and galumRate as an empty string.
        String value;
        if (assetsRate != null) {
            value = assetsRate;
        } else {
            value = "0";
        }

        this.assetsRate = value;
        this.lastKnowRate = lastKnowRate;
        if (galumRate != null) {
            value = galumRate;
        } else {
            value = "";
        }

        this.galumRate = value;
    }

    public ZalreVikGtoDerivativesDataParams() {
        this.assets = "";
        this.isPosition = "";
        this.assetsRate = "";
        this.lastKnowRate = "";
        this.galumRate = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcelOut, int flags) {
        parcelOut.writeString(this.assets);
        parcelOut.writeString(this.isPosition);
        parcelOut.writeString(this.assetsRate);
        parcelOut.writeString(this.lastKnowRate);
        parcelOut.writeString(this.galumRate);
    }

    public static final class ParamsCreator implements Parcelable.Creator {
        public ParamsCreator() {
        }

        @Override
        public Object createFromParcel(Parcel it) {
            return new ZalreVikGtoDerivativesDataParams(it);
        }

        @Override
        public Object[] newArray(int size) {
            return new ZalreVikGtoDerivativesDataParams[size];
        }
    }

    /**
     * Fields are first set to empty strings, then read back one at a time. The first null string
     * read throws NullPointerException and the remaining values are not read, so the parcel must
     * hold five non-null strings for construction to succeed.
     */
    public ZalreVikGtoDerivativesDataParams(Parcel parcelIn) {
        this.assets = "";
        this.isPosition = "";
        this.assetsRate = "";
        this.lastKnowRate = "";
        this.galumRate = "";
        String value = parcelIn.readString();
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.assets = value;
            value = parcelIn.readString();
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.isPosition = value;
                value = parcelIn.readString();
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.assetsRate = value;
                    value = parcelIn.readString();
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        this.lastKnowRate = value;
                        value = parcelIn.readString();
                        if (value == null) {
                            throw new NullPointerException();
                        } else {
                            this.galumRate = value;
                        }
                    }
                }
            }
        }
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     */
    public static final ParamsCreator CREATOR = new ParamsCreator();
}
