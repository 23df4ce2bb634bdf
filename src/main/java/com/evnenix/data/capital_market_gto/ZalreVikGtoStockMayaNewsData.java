/*
 * Maps a Gson-parsed response whose message holds a news table under the JSON key MayaEvents, and
 * lets each news entry be written to and rebuilt from an Android Parcel. Callers read the list
 * through getMayaNewsEntries, which walks from message to table to entry list. Each MayaNewsEntry
 * keeps the JSON values as strings, and turns its date string into a Date only when first asked,
 * caching the result on the entry.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import app.navigation.DatePattern;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ZalreVikGtoStockMayaNewsData extends BaseResponseData<ZalreVikGtoStockMayaNewsData.Message> {

    public List<MayaNewsEntry> getMayaNewsEntries() {

        // Only message and table are null-checked. An Entry key missing from the JSON leaves the
        // list null, which is returned as is. A present but empty array gives an empty list.
        return (this.message != null && Message.getMayaNewsTable(this.message) != null) ? Message.getMayaNewsTable(this.message).getMayaNewsEntryList() : null;
    }

    public static class Message extends BaseMessageEntity {
        @SerializedName("MayaEvents")
        public MayaNewsTable mayaNewsTable;

        public Message() {
        }

        public Message(Parcel source) {
            super(source);
        }

        public static MayaNewsTable getMayaNewsTable(Message msg) {
            return msg.mayaNewsTable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the inherited messages list goes into the parcel. mayaNewsTable is left out and
            // Message(Parcel) never sets it, so a Message rebuilt from a parcel has a null table.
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


    public static class MayaNewsTable {
        @SerializedName("Entry")
        public List<MayaNewsEntry> mayaNewsEntryList;
        @SerializedName("-AsOfDate")
        public String AsOfDate;

        public List<MayaNewsEntry> getMayaNewsEntryList() {
            return mayaNewsEntryList;
        }
    }

    public static class MayaNewsEntry implements Parcelable {


        @SerializedName("EquityName")
        public String equityName;
        @SerializedName("Contributor")
        public String contributor;
        @SerializedName("Title")
        public String title;
        @SerializedName("Date")
        public String date;
        @SerializedName("EquityNumber")
        public String equityNumber;
        @SerializedName("Link")
        public String link;
        @SerializedName("Details")
        public String details;
        /**
         * Cache for the parsed form of date. It starts null and is filled by the first getDateTime
         * call.
         */
        public Date dateTime = null;

        public MayaNewsEntry() {
        }


        /**
         * Reads the seven strings in exactly the order writeToParcel writes them, details first
         * and link last. Parcel strings carry no names, so changing one order without the other
         * shifts every value into the wrong field. dateTime is not in the parcel, so a rebuilt
         * entry parses date again on first use.
         */
        public MayaNewsEntry(Parcel in) {
            details = in.readString();
            equityName = in.readString();
            contributor = in.readString();
            title = in.readString();
            date = in.readString();
            equityNumber = in.readString();
            link = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Sets only title, date and link; every other string field stays null.
         */
        public MayaNewsEntry(String title, String date, String url) {
            this.title = title;
            this.date = date;
            this.link = url;
        }

        public String getContributor() {
            return contributor;
        }

        public String getDate() {
            return date;
        }

        public String getLink() {
            return link;
        }

        public Date getDateTime() {
            if (this.dateTime == null) {
                // Parsing runs only while the cache is null, so if parseDate yields null, the next
                // call parses again. Once a Date is kept, later changes to date do not change what
                // this returns.
                this.dateTime = ViewUtils.parseDate(date, DatePattern.GTO_ISO_TIME);
            }
            return this.dateTime;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(details);
            dest.writeString(equityName);
            dest.writeString(contributor);
            dest.writeString(title);
            dest.writeString(date);
            dest.writeString(equityNumber);
            dest.writeString(link);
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
