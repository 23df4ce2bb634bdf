/*
 * Gathers a subtype string, a list of DraftParams and a lastScr string, built up through the
 * no-argument constructor and the add and set methods, and moves them across a Parcel.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SignaturesExtendValidityParams implements Parcelable {

    /**
     * Until set, SUGBAKA is empty and lastScr is the string "0".
     */
    public String SUGBAKA = "";
    public String lastScr = "0";
    public ArrayList<DraftParams> drafts = new ArrayList<>();

    public SignaturesExtendValidityParams() {
    }

    /**
     * Reads in the order writeToParcel writes, SUGBAKA, drafts, then lastScr; changing one side
     * without the other shifts every later value.
     */
    public SignaturesExtendValidityParams(Parcel in) {
        SUGBAKA = in.readString();
        drafts = in.createTypedArrayList(DraftParams.CREATOR);
        lastScr = in.readString();
    }

    public static final Creator<SignaturesExtendValidityParams> CREATOR = new Creator<SignaturesExtendValidityParams>() {
        @Override
        public SignaturesExtendValidityParams createFromParcel(Parcel in) {
            return new SignaturesExtendValidityParams(in);
        }

        @Override
        public SignaturesExtendValidityParams[] newArray(int size) {
            return new SignaturesExtendValidityParams[size];
        }
    };

    public void addDraft(DraftParams draft) {
        this.drafts.add(draft);
    }

    public void setLastScr(String lastScr) {
        this.lastScr = lastScr;
    }

    /**
     * Stores the subtype in SUGBAKA, the first value written to the Parcel.
     */
    public void setSubType(String subType) {
        this.SUGBAKA = subType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<DraftParams> getDrafts() {
        return this.drafts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SUGBAKA);
        dest.writeTypedList(drafts);
        dest.writeString(lastScr);
    }
}
