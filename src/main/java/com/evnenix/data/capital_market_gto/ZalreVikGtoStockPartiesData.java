/*
 * Maps a Gson-parsed response listing transactions of interested parties, taken from the
 * InterestedPartiesTransactions table, into PartiesEntry records. getPartiesEntries follows
 * message to table to entry list and returns null when the message or the table is missing. The
 * table class is private, so the entry list is all callers can reach. Every PartiesEntry value,
 * including percentages, prices and amounts, stays a string as sent, and entries round-trip
 * through a Parcel in a fixed order of sixteen fields.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoStockPartiesData extends BaseResponseData<ZalreVikGtoStockPartiesData.Message> {


    public List<PartiesEntry> getPartiesEntries() {

        // Hands back the list held by the table itself, not a copy, so changes a caller makes to
        // it show up on later calls. An empty Entry array gives an empty list; a missing one gives
        // null.
        return (this.message != null && Message.getPartiesTransactionsTable(this.message) != null) ? Message.getPartiesTransactionsTable(this.message).getPartiesEntryList() : null;
    }

    public static class Message extends BaseMessageEntity {
        @SerializedName("InterestedPartiesTransactions")
        public InterestedPartiesTransactionsTable partiesTransactionsTable;

        public Message() {
        }

        public Message(Parcel source) {
            super(source);
        }

        public static InterestedPartiesTransactionsTable getPartiesTransactionsTable(Message msg) {
            return msg.partiesTransactionsTable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only messages is written. partiesTransactionsTable does not travel through the
            // parcel and is null on a Message built by the CREATOR.
            dest.writeTypedList(this.messages);
        }

        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }


    /**
     * Gson creates this private class by reflection through its no-argument constructor. AsOfDate
     * is mapped from JSON but is not handed out by any getter.
     */
    private static class InterestedPartiesTransactionsTable {
        @SerializedName("Entry")
        public List<PartiesEntry> partiesEntryList;
        @SerializedName("-AsOfDate")
        public String AsOfDate;


        public List<PartiesEntry> getPartiesEntryList() {
            return partiesEntryList;
        }

        public InterestedPartiesTransactionsTable() {
        }
    }

    public static class PartiesEntry implements Parcelable {
        @SerializedName("EquityNum")
        public String equityNum;
        @SerializedName("CompanyNum")
        public String companyNum;
        /**
         * The key strings must match the JSON exactly, including spellings such as
         * IntrestedPartyName and HoldingPrecent. Changing them here would leave these fields null
         * after parsing.
         */
        @SerializedName("IntrestedPartyName")
        public String intrestedPartyName;
        @SerializedName("IntrestedPartyID")
        public String intrestedPartyID;
        @SerializedName("CompanyNationality")
        public String companyNationality;
        @SerializedName("Institutional")
        public String institutional;
        @SerializedName("SecurityType")
        public String securityType;
        @SerializedName("HoldingPrecent")
        public String holdingPrecent;
        @SerializedName("VotingPrecent")
        public String votingPrecent;
        @SerializedName("ReportingDate")
        public String reportingDate;
        @SerializedName("Price")
        public String price;
        @SerializedName("TransactionAmount")
        public String transactionAmount;
        @SerializedName("TransactionRevenue")
        public String transactionRevenue;
        @SerializedName("ReasonForChange")
        public String reasonForChange;
        @SerializedName("TransactionStatus")
        public String transactionStatus;
        @SerializedName("ReasonForChangeDescription")
        public String reasonForChangeDescription;


        public PartiesEntry() {
        }

        /**
         * Reads transactionAmount before price, and transactionRevenue near the end, matching
         * writeToParcel but not the declaration order. Reordering one method alone would, for
         * example, put the price into transactionAmount.
         */
        public PartiesEntry(Parcel in) {
            equityNum = in.readString();
            companyNum = in.readString();
            intrestedPartyName = in.readString();
            intrestedPartyID = in.readString();
            companyNationality = in.readString();
            institutional = in.readString();
            securityType = in.readString();
            holdingPrecent = in.readString();
            votingPrecent = in.readString();
            reportingDate = in.readString();
            transactionAmount = in.readString();
            price = in.readString();
            reasonForChange = in.readString();
            transactionStatus = in.readString();
            transactionRevenue = in.readString();
            reasonForChangeDescription =in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Returns the raw string; no percent sign, rounding or number conversion is applied.
         */
        public String getHoldingPrecent() {
            return holdingPrecent;
        }

        public String getIntrestedPartyName() {
            return intrestedPartyName;
        }

        public String getPrice() {
            return price;
        }

        public String getReasonForChangeDescription() {
            return reasonForChangeDescription;
        }

        public String getReportingDate() {
            return reportingDate;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionRevenue() {
            return transactionRevenue;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(equityNum);
            dest.writeString(companyNum);
            dest.writeString(intrestedPartyName);
            dest.writeString(intrestedPartyID);
            dest.writeString(companyNationality);
            dest.writeString(institutional);
            dest.writeString(securityType);
            dest.writeString(holdingPrecent);
            dest.writeString(votingPrecent);
            dest.writeString(reportingDate);
            dest.writeString(transactionAmount);
            dest.writeString(price);
            dest.writeString(reasonForChange);
            dest.writeString(transactionStatus);
            dest.writeString(transactionRevenue);
            dest.writeString(reasonForChangeDescription);
        }

        public static final Parcelable.Creator<PartiesEntry> CREATOR = new Parcelable.Creator<PartiesEntry>() {
            @Override
            public PartiesEntry createFromParcel(Parcel in) {
                return new PartiesEntry(in);
            }

            @Override
            public PartiesEntry[] newArray(int size) {
                return new PartiesEntry[size];
            }
        };
    }
}
