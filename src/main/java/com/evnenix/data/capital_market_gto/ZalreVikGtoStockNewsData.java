/*
 * Models a Gson-mapped response whose message carries a table of news articles under GtoNews, and
 * offers the article list through getNewsEntries. Each NewsEntry keeps thirteen text fields
 * exactly as received, including creation and modification timestamps, with no parsing. Entries
 * can be written to and rebuilt from a Parcel, so the read constructor and writeToParcel must
 * agree on field order.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoStockNewsData extends BaseResponseData<ZalreVikGtoStockNewsData.Message> {

    public List<NewsEntry> getNewsEntries() {

        // getGtoNewsTable runs twice, once for the test and once for the read. With no message or
        // no table the result is null. With a table whose Entry key was absent, the result is also
        // null.
        return (this.message != null && Message.getGtoNewsTable(this.message) != null) ? Message.getGtoNewsTable(this.message).getNewsEntryList() : null;
    }

    public static class Message extends BaseMessageEntity {
        @SerializedName("GtoNews")
        public GtoNewsTable gtoNewsTable;

        public Message() {
        }

        public Message(Parcel source) {
            super(source);
        }

        public static GtoNewsTable getGtoNewsTable(Message msg) {
            return msg.gtoNewsTable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // gtoNewsTable is not written, so a Message rebuilt through the CREATOR has no table
            // and yields no entries.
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
     * AsOfDate is filled from the JSON key -AsOfDate; only newsEntry is reachable through a
     * getter.
     */
    public static class GtoNewsTable {
        @SerializedName("Entry")
        public List<NewsEntry> newsEntry;
        @SerializedName("-AsOfDate")
        public String AsOfDate;


        public List<NewsEntry> getNewsEntryList() {
            return newsEntry;
        }
    }

    public static class NewsEntry implements Parcelable {
        @SerializedName("Text")
        public String text;
        @SerializedName("Title")
        public String title;
        @SerializedName("EquityNumber")
        public String equityNumber;
        @SerializedName("SubTitle")
        public String subTitle;
        @SerializedName("Author")
        public String author;
        @SerializedName("Url")
        public String url;
        @SerializedName("DocId")
        public String docId;
        @SerializedName("PictureTitle")
        public String pictureTitle;
        @SerializedName("ModifiedDateTime")
        public String modifiedDateTime;
        @SerializedName("CreatedDateTime")
        public String createdDateTime;
        @SerializedName("Language")
        public String language;
        @SerializedName("PictureLink")
        public String pictureLink;
        @SerializedName("Contributor")
        public String contributor;


        public NewsEntry() {
        }

        /**
         * Reads thirteen strings, createdDateTime first and docId last, in the same sequence
         * writeToParcel uses. The declaration order of the fields plays no part; only the two
         * methods have to match.
         */
        public NewsEntry(Parcel in) {
            createdDateTime = in.readString();
            modifiedDateTime = in.readString();
            text = in.readString();
            title = in.readString();
            subTitle = in.readString();
            author = in.readString();
            pictureLink = in.readString();
            url = in.readString();
            language = in.readString();
            pictureTitle = in.readString();
            contributor = in.readString();
            equityNumber = in.readString();
            docId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAuthor() {
            return author;
        }

        /**
         * Returns the raw string. Unlike MayaNewsEntry in ZalreVikGtoStockMayaNewsData, no Date is
         * parsed or cached for this entry.
         */
        public String getModifiedDateTime() {
            return modifiedDateTime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createdDateTime);
            dest.writeString(modifiedDateTime);
            dest.writeString(text);
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeString(author);
            dest.writeString(pictureLink);
            dest.writeString(url);
            dest.writeString(language);
            dest.writeString(pictureTitle);
            dest.writeString(contributor);
            dest.writeString(equityNumber);
            dest.writeString(docId);
        }

        public static final Parcelable.Creator<NewsEntry> CREATOR = new Parcelable.Creator<NewsEntry>() {
            @Override
            public NewsEntry createFromParcel(Parcel in) {
                return new NewsEntry(in);
            }

            @Override
            public NewsEntry[] newArray(int size) {
                return new NewsEntry[size];
            }
        };
    }
}
