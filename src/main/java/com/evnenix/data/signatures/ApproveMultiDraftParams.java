/*
 * Holds one draft entry for a multi-draft approval: the three inherited draft fields plus ctr,
 * parcelled as four strings. Instances go into SignaturesApproveMultiDraftsParams through addDraft
 * and travel inside its drafts list.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

public class ApproveMultiDraftParams extends DraftParams implements Parcelable {
    public String ctr;
    public ApproveMultiDraftParams(){
        ctr = "";
    }
    /**
     * super(in) consumes the first three strings, so ctr has to be read fourth, matching the last
     * write in writeToParcel.
     */
    public ApproveMultiDraftParams(Parcel in) {
        super(in);
        ctr = in.readString();
    }

    public static final Creator<ApproveMultiDraftParams> CREATOR = new Creator<ApproveMultiDraftParams>() {
        @Override
        public ApproveMultiDraftParams createFromParcel(Parcel in) {
            return new ApproveMultiDraftParams(in);
        }

        @Override
        public ApproveMultiDraftParams[] newArray(int size) {
            return new ApproveMultiDraftParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTimestamp(){
        return timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the inherited fields itself, in the order DraftParams(Parcel) reads them, then
        // ctr.
        dest.writeString(shlvibud);
        dest.writeString(timestamp);
        dest.writeString(tipulHasnif);
        dest.writeString(ctr);
    }

    public void setContractRef(String contractRef) {
        this.ctr = contractRef;
    }
}
