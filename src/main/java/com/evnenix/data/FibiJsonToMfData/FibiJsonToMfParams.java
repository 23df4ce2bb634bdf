/*
 * Holds one operation code, turns it into a parameter list with a single SUGBAKA entry, and can be
 * written to and restored from an Android Parcel. getParams rebuilds the list from sugbaka on
 * every call, replacing whatever list the field held before.
 */
package com.evnenix.data.FibiJsonToMfData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FibiJsonToMfParams implements Parcelable {

    public List<Param> params;
    public String sugbaka;

    public static final String PARAM_SUGBAKA = "SUGBAKA";

    public FibiJsonToMfParams(String sugbakaValue){
        this.sugbaka = sugbakaValue;
    }

    /**
     * Reads in the same order writeToParcel writes, list first and then the code; changing one
     * order without the other mixes up the two fields.
     */
    public FibiJsonToMfParams(Parcel in) {
        params = new ArrayList<>();
        in.readList(params, Param.class.getClassLoader());
        sugbaka = in.readString();
    }

    public static final Creator<FibiJsonToMfParams> CREATOR = new Creator<FibiJsonToMfParams>() {
        @Override
        public FibiJsonToMfParams createFromParcel(Parcel in) {
            return new FibiJsonToMfParams(in);
        }

        @Override
        public FibiJsonToMfParams[] newArray(int size) {
            return new FibiJsonToMfParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Param> getParams() {
        buildParams();
        return params;
    }

    public void buildParams() {
        params = new ArrayList<>();
        params.add(new Param(PARAM_SUGBAKA,sugbaka));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes params as it stands; buildParams is not called here, so the list is only as
        // current as the last getParams call.
        dest.writeList(params);
        dest.writeString(sugbaka);
    }
}
