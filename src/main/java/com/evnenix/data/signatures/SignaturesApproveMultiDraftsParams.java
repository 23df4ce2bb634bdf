/*
 * Collects a request to approve several drafts at once: a request kind, a reference, an entry
 * time, a last-screen marker and a list of ApproveMultiDraftParams. Callers create it with the
 * no-argument constructor, set the scalar fields through the setters and append drafts with
 * addDraft. The Parcel order is SUGBAKA, tsKnisa, goref, drafts, lastScr, which differs from the
 * order the fields are declared in.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SignaturesApproveMultiDraftsParams implements Parcelable {
    public String SUGBAKA,goref;
    public String tsKnisa;
    public ArrayList<ApproveMultiDraftParams> drafts;
    public String lastScr ="0";

    public SignaturesApproveMultiDraftsParams(Parcel in) {
        SUGBAKA = in.readString();
        tsKnisa = in.readString();
        goref = in.readString();
        drafts = in.createTypedArrayList(ApproveMultiDraftParams.CREATOR);
        lastScr = in.readString();
    }

    /**
     * Starts with empty strings, lastScr "0" and an empty mutable drafts list, so addDraft works
     * right away.
     */
    public SignaturesApproveMultiDraftsParams(){
        this.SUGBAKA = "";
        this.tsKnisa = "";
        this.goref = "";
        this.drafts = new ArrayList<ApproveMultiDraftParams>();
        this.lastScr = "0";
    }

    public void addDraft(ApproveMultiDraftParams draft){
        drafts.add(draft);
    }

    public static final Creator<SignaturesApproveMultiDraftsParams> CREATOR = new Creator<SignaturesApproveMultiDraftsParams>() {
        @Override
        public SignaturesApproveMultiDraftsParams createFromParcel(Parcel in) {
            return new SignaturesApproveMultiDraftsParams((in));
        }

        @Override
        public SignaturesApproveMultiDraftsParams[] newArray(int size) {
            return new SignaturesApproveMultiDraftsParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the live list, so changes made through it alter this request.
     */
    public ArrayList<ApproveMultiDraftParams> getDrafts() {
        return drafts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SUGBAKA);
        dest.writeString(tsKnisa);
        dest.writeString(goref);
        dest.writeTypedList(drafts);
        dest.writeString(lastScr);
    }

    public void setReference(String reference){
        this.goref = reference;
    }

    public void setLastScreen(String lastScr) {
        this.lastScr = lastScr;
    }

    public void setRequestKind(String sugBaka) {
        this.SUGBAKA = sugBaka;
    }

    public void setEntryTime(String entryTime) {
        this.tsKnisa = entryTime;
    }
}
