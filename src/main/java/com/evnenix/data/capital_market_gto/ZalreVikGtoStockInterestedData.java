/*
 * Models an interested-parties response parsed by Gson, in which Message wraps an
 * InterestedParties table whose Entry list holds one InterestedPartiesEntry per party. Every value
 * stays as a string exactly as received. getInterestedPartiesEntries is the outer class's only
 * accessor and goes from the response to that list, returning null when the message or table is
 * missing. InterestedPartiesEntry is Parcelable and reads and writes its seventeen strings in one
 * fixed order.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoStockInterestedData
        extends BaseResponseData<ZalreVikGtoStockInterestedData.Message> {

    public List<InterestedPartiesEntry> getInterestedPartiesEntries() {
        // The method checks the table through the instance getter and then reads it through the
        // static getPartiesTable, which returns the same field. The list itself can still be null
        // when the table had no Entry key.
        return this.message != null && this.message.getInterestedPartiesTable() != null ?
                Message.getPartiesTable(this.message).getPartiesEntryList() : null;
    }

    /**
     * The Parcel constructor and writeToParcel work only through the inherited messages list.
     */
    public static class Message extends BaseMessageEntity {
        @SerializedName("InterestedParties")
        public InterestedPartiesTable interestedPartiesTable;

        public Message() {
            super();
        }

        public Message(Parcel in) {
            super(in);
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        public InterestedPartiesTable getInterestedPartiesTable() {
            return interestedPartiesTable;
        }

        /**
         * This static accessor reads the field directly, so its caller must pass a non-null
         * message, as getInterestedPartiesEntries does.
         */
        public static InterestedPartiesTable getPartiesTable(Message message) {
            return message.interestedPartiesTable;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * This Gson-only holder is not Parcelable, and the JSON key for AsOfDate includes the leading
     * hyphen.
     */
    public static class InterestedPartiesTable {

        @SerializedName("-AsOfDate")
        public String AsOfDate;
        @SerializedName("Entry")
        public List<InterestedPartiesEntry> partiesEntryList;

        public List<InterestedPartiesEntry> getPartiesEntryList() {
            return partiesEntryList;
        }
    }

    /**
     * Each party row keeps every value as a string. Only the name and total fortune percentage
     * have getters, so other values are read through the public fields.
     */
    public static class InterestedPartiesEntry implements Parcelable {

        @SerializedName("LastActionDate")
        public String lastActionDate;
        @SerializedName("IntrestedPartyName")
        public String intrestedPartyName;
        @SerializedName("Citizenship")
        public String citizenship;
        @SerializedName("Institutional")
        public String institutional;
        @SerializedName("CompanyNum")
        public String companyNum;
        @SerializedName("OpenBalance")
        public String openBalance;
        @SerializedName("CloseBalance")
        public String closeBalance;
        @SerializedName("FortunePrecent")
        public String fortunePrecent;
        @SerializedName("VotingPrecent")
        public String votingPrecent;
        @SerializedName("TotalFortunePrecent")
        public String totalFortunePrecent;
        @SerializedName("TotalVotingPrecent")
        public String totalVotingPrecent;
        @SerializedName("MarketWorth")
        public String marketWorth;
        @SerializedName("EquityHoldingPrecent")
        public String equityHoldingPrecent;
        @SerializedName("FortuneWorth")
        public String fortuneWorth;
        /**
         * The JSON key EquityNum binds to the field named euityNum, so a search for equityNum will
         * not find it.
         */
        @SerializedName("EquityNum")
        public String euityNum;
        @SerializedName("IntrestedPartyID")
        public String intrestedPartyID;
        @SerializedName("InstitutionalDescription")
        public String institutionalDescription;

        public InterestedPartiesEntry() {
        }

        /**
         * The reads must follow the exact order of writeToParcel, because Parcel strings carry no
         * names and any mismatch shifts every later field.
         */
        public InterestedPartiesEntry(Parcel in) {
            lastActionDate = in.readString();
            intrestedPartyName = in.readString();
            citizenship = in.readString();
            institutional = in.readString();
            companyNum = in.readString();
            openBalance = in.readString();
            closeBalance = in.readString();
            fortunePrecent = in.readString();
            votingPrecent = in.readString();
            totalFortunePrecent = in.readString();
            totalVotingPrecent = in.readString();
            marketWorth = in.readString();
            equityHoldingPrecent = in.readString();
            fortuneWorth = in.readString();
            euityNum = in.readString();
            intrestedPartyID = in.readString();
            institutionalDescription = in.readString();
        }

        public static final Creator<InterestedPartiesEntry> CREATOR = new Creator<InterestedPartiesEntry>() {
            @Override
            public InterestedPartiesEntry createFromParcel(Parcel in) {
                return new InterestedPartiesEntry(in);
            }

            @Override
            public InterestedPartiesEntry[] newArray(int size) {
                return new InterestedPartiesEntry[size];
            }
        };

        public String getIntrestedPartyName() {
            return intrestedPartyName;
        }

        public String getTotalFortunePrecent() {
            return totalFortunePrecent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here defines the parcel layout that the Parcel constructor reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lastActionDate);
            dest.writeString(intrestedPartyName);
            dest.writeString(citizenship);
            dest.writeString(institutional);
            dest.writeString(companyNum);
            dest.writeString(openBalance);
            dest.writeString(closeBalance);
            dest.writeString(fortunePrecent);
            dest.writeString(votingPrecent);
            dest.writeString(totalFortunePrecent);
            dest.writeString(totalVotingPrecent);
            dest.writeString(marketWorth);
            dest.writeString(equityHoldingPrecent);
            dest.writeString(fortuneWorth);
            dest.writeString(euityNum);
            dest.writeString(intrestedPartyID);
            dest.writeString(institutionalDescription);
        }
    }
}
