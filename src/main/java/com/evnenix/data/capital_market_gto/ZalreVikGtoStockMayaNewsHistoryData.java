/*
 * Holds the Gson-mapped message of a news history response, whose table sits under MayaNews, and
 * gives out its entries through getMayaNewsHistoryEntries. Lookup goes from message to table to
 * entry list, with null returned when message or table is absent. The table type is private, so
 * outside code reaches only the entry list. Each MayaNewsEntry is a set of strings that is written
 * to and rebuilt from a Parcel in one fixed field order.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoStockMayaNewsHistoryData extends BaseResponseData<ZalreVikGtoStockMayaNewsHistoryData.Message> {
    public List<MayaNewsEntry> getMayaNewsHistoryEntries() {
        // Returns null rather than an empty list when message or table is missing, so callers must
        // null-check before iterating.
        return (this.message != null && Message.getMayaNewsTable(this.message) != null) ? Message.getMayaNewsTable(this.message).getMayaNewsEntryList() : null;
    }

    public static class Message extends BaseMessageEntity {
        /**
         * This key differs from ZalreVikGtoStockMayaNewsData, which reads MayaEvents. The two
         * Message classes cannot stand in for each other.
         */
        @SerializedName("MayaNews")
        public MayaNewsTable mayaNewsTable;

        public Message() {
        }

        public Message(Parcel source) {
            super(source);
        }

        public static ZalreVikGtoStockMayaNewsHistoryData.MayaNewsTable getMayaNewsTable(ZalreVikGtoStockMayaNewsHistoryData.Message msg) {
            return msg.mayaNewsTable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // mayaNewsTable is not part of the parcel. A Message made by Message(Parcel) has a
            // null table, so history entries read through it come back null.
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
     * Private, yet Gson fills it by reflection through the no-argument constructor below. Only its
     * entry list is handed out, never the table itself.
     */
    private static class MayaNewsTable {
        @SerializedName("Entry")
        public List<MayaNewsEntry> mayaNewsEntryList;
        @SerializedName("-AsOfDate")
        public String AsOfDate;

        public MayaNewsTable() {

        }

        public List<ZalreVikGtoStockMayaNewsHistoryData.MayaNewsEntry> getMayaNewsEntryList() {
            return mayaNewsEntryList;
        }
    }

    public static class MayaNewsEntry implements Parcelable {

        /**
         * All fields, including Index and IsEssential, stay strings as received; no number or
         * boolean conversion happens here.
         */
        @SerializedName("Id")
        public String id;
        @SerializedName("Index")
        public String index;
        @SerializedName("IsEssential")
        public String isEssential;
        @SerializedName("MessageDate")
        public String messageDate;
        @SerializedName("MessageTitle")
        public String messageTitle;
        @SerializedName("CompanyNumber")
        public String companyNumber;
        @SerializedName("Url")
        public String url;

        public MayaNewsEntry() {
        }

        /**
         * Reads messageDate, messageTitle, companyNumber, isEssential, index, id and url in that
         * order, which matches writeToParcel. This sequence differs from the order the fields are
         * declared in, so keep the two methods aligned with each other rather than with the
         * declarations.
         */
        public MayaNewsEntry(Parcel in) {
            messageDate = in.readString();
            messageTitle = in.readString();
            companyNumber= in.readString();
            isEssential = in.readString();
            index = in.readString();
            id = in.readString();
            url =in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getMessageDate() {
            return messageDate;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(messageDate);
            dest.writeString(messageTitle);
            dest.writeString(companyNumber);
            dest.writeString(isEssential);
            dest.writeString(index);
            dest.writeString(id);
            dest.writeString(url);
        }

        public static final Parcelable.Creator<MayaNewsEntry> CREATOR = new Parcelable.Creator<MayaNewsEntry>() {
            @Override
            public MayaNewsEntry createFromParcel(Parcel in) {
                return new MayaNewsEntry(in);
            }

            @Override
            public MayaNewsEntry[] newArray(int size) {
                return new MayaNewsEntry[size];
            }
        };
    }
}
