/*
 * Builds the request for a single action on a draft transfer: an action code, an entry time, a
 * one-element drafts list and a last-screen marker. buildRequest takes the draft at a position in
 * a SignaturesMainData response and chooses which of its identifiers and timestamps go into the
 * request. Gson serializes sugPeula under the key SUGBAKA, while the other fields keep their own
 * names.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SignaturesActionOnTransferRequestParams implements Parcelable {

    @SerializedName("SUGBAKA") public String sugPeula;
    public String tsKnisa;
    public List<SignaturesItem> drafts;
    public static final String SHLAV_IBUD_DETAILS = "";
    public String tipulHasnif;
    public String lastScr = "0";

    public SignaturesActionOnTransferRequestParams(Parcel in) {
        sugPeula = in.readString();
        tsKnisa = in.readString();
        drafts = in.createTypedArrayList(SignaturesItem.CREATOR);
        tipulHasnif = in.readString();
        lastScr = in.readString();
    }

    /**
     * Stores the enum's code rather than the enum and wraps shlavIbud, timestamp and tipulHasnif
     * in the single SignaturesItem of drafts; the tipulHasnif argument goes only into that item,
     * so the top-level tipulHasnif field stays null.
     */
    public SignaturesActionOnTransferRequestParams(SugPeula sugPeula, String entryTime, String shlavIbud, String timestamp, String tipulHasnif, String lastScr) {
        this.sugPeula = sugPeula.getCode();
        this.tsKnisa = entryTime;
        this.drafts = new ArrayList<>();
        this.lastScr = lastScr;
        drafts.add(new SignaturesItem(shlavIbud, timestamp, tipulHasnif));
    }

    public static SignaturesActionOnTransferRequestParams buildRequest(SugPeula sugPeula, SignaturesMainData response, int position, String lastScr){
        // position indexes getDraftTransfer(), and that same entry supplies the identifiers for
        // every branch below.
        SignaturesMainData.DraftData dd = response.getDraftTransfer().get(position);

        // Dispatches on the enum's ordinal; any other action builds a request without an entry time
        switch (sugPeula.ordinal()){
            // Ordinal 1 takes the Bitul identifiers and passes SHLAV_IBUD_DETAILS as the item's
            // tipulHasnif; reordering SugPeula's constants changes which branch a given action
            // reaches.
            case 1:
                return new SignaturesActionOnTransferRequestParams(sugPeula, response.getTimestamp(), dd.getBitulShlvibud(),dd.getBitulTimestamp(), SignaturesActionOnTransferRequestParams.SHLAV_IBUD_DETAILS, lastScr);
            // Ordinal 2 takes the Ishur identifiers with an empty tipulHasnif; like ordinal 1, it
            // uses the response timestamp as the entry time.
            case 2:
                return new SignaturesActionOnTransferRequestParams(sugPeula, response.getTimestamp(), dd.getIshurShlvibud(), dd.getIshurTimestamp(), "", lastScr);
            default:
                // Uses SHLAV_IBUD_DETAILS as the draft identifier, together with the Bitul
                // timestamp and a null tipulHasnif.
                return new SignaturesActionOnTransferRequestParams(sugPeula, null, SignaturesActionOnTransferRequestParams.SHLAV_IBUD_DETAILS, dd.getBitulTimestamp(), null, lastScr);
        }
    }

    public static final Creator<SignaturesActionOnTransferRequestParams> CREATOR = new Creator<SignaturesActionOnTransferRequestParams>() {
        @Override
        public SignaturesActionOnTransferRequestParams createFromParcel(Parcel in) {
            return new SignaturesActionOnTransferRequestParams(in);
        }

        @Override
        public SignaturesActionOnTransferRequestParams[] newArray(int size) {
            return new SignaturesActionOnTransferRequestParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order sugPeula, tsKnisa, drafts, tipulHasnif, lastScr must match the Parcel
        // constructor.
        dest.writeString(sugPeula);
        dest.writeString(tsKnisa);
        dest.writeTypedList(drafts);
        dest.writeString(tipulHasnif);
        dest.writeString(lastScr);
    }

    /**
     * One draft reference inside the request: identifier, timestamp and processing code, parcelled
     * in that order.
     */
    public static class SignaturesItem implements Parcelable {
        public String shlvibud;
        public String timestamp;
        public String tipulHasnif;

        public SignaturesItem(Parcel in) {
            shlvibud = in.readString();
            timestamp = in.readString();
            tipulHasnif = in.readString();
        }

        public static final Creator<SignaturesItem> CREATOR = new Creator<SignaturesItem>() {
            @Override
            public SignaturesItem createFromParcel(Parcel in) {
                return new SignaturesItem(in);
            }

            @Override
            public SignaturesItem[] newArray(int size) {
                return new SignaturesItem[size];
            }
        };

        public SignaturesItem(String shlvibud, String timestamp, String tipulHasnif) {
            this.shlvibud = shlvibud;
            this.timestamp = timestamp;
            this.tipulHasnif = tipulHasnif;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shlvibud);
            dest.writeString(timestamp);
            dest.writeString(tipulHasnif);
        }
    }
}
