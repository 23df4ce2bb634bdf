/*
 * Holds a fund composition response and exposes its entries, with an option to drop those whose
 * asset worth is the string "0". getEntries reaches the entry list through message and its
 * FullCompositionTable, returning null on any missing link, and getNonZeroEntries filters that
 * list. Message parcels only the base messages list, while Entry parcels its four string fields.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ZalreVikGtoStockFundCompositionData extends BaseResponseData<ZalreVikGtoStockFundCompositionData.Message> {

    public static class Message extends BaseMessageEntity {
        @SerializedName("FullComposition")
        public FullCompositionTable fullCompositionTable;

        public Message() {
        }

        public Message(Parcel source) {
            super(source);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        public FullCompositionTable getFullCompositionTable() {
            return fullCompositionTable;
        }
    }

    /**
     * Mapped from the FullComposition object; only entryList is read by the code here.
     */
    private static class FullCompositionTable {
        @SerializedName("-Key")
        public String key;
        @SerializedName("-AsOfDate")
        public String AsOfDate;
        @SerializedName("-CompositionValidityDate")
        public String compositionValidityDate;
        @SerializedName("Entry")
        public List<Entry> entryList;

        public FullCompositionTable() {
        }

        public List<Entry> getEntryList() {
            return entryList;
        }
    }

    public static class Entry implements Parcelable {
        @SerializedName("EquityName")
        public String equityName;
        @SerializedName("Precentage")
        public String precentage;
        @SerializedName("AssetsWorth")
        public String assetsWorth;
        @SerializedName("EquityId")
        public String equityId;

        public Entry() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        public Entry(Parcel source) {
            this.equityName = source.readString();
            this.precentage = source.readString();
            this.assetsWorth = source.readString();
            this.equityId = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.equityName);
            dest.writeString(this.precentage);
            dest.writeString(this.assetsWorth);
            dest.writeString(this.equityId);
        }

        public static final Creator<Entry> CREATOR = new Creator<Entry>() {
            @Override
            public Entry createFromParcel(Parcel source) {
                return new Entry(source);
            }

            @Override
            public Entry[] newArray(int size) {
                return new Entry[size];
            }
        };

        public String getAssetsWorth() {
            return assetsWorth;
        }

        public String getEquityName() {
            return equityName;
        }

        public String getPrecentage() {
            return precentage;
        }
    }

    /**
     * Returns null, not an empty list, when there is no message or table; the table's own list may
     * also be null.
     */
    public List<Entry> getEntries() {
        return message != null && message.getFullCompositionTable() != null
                ? message.getFullCompositionTable().getEntryList()
                : null;
    }

    /**
     * Keeps entries whose assetsWorth is not exactly the string "0". For worths "0", "0.00" and
     * null, only the first is dropped, because the test compares text and a null worth never
     * equals "0".
     */
    public List<Entry> getNonZeroEntries() {
        List<Entry> filteredEntries = new ArrayList<>();

        if (getEntries() != null) {
            for (Entry entry : getEntries()) {
                if (!"0".equals(entry.getAssetsWorth())) {
                    filteredEntries.add(entry);
                }
            }

            // An empty or all-zero list gives null, the same as having no entries, so callers
            // handle only one empty case.
            return filteredEntries.size() == 0 ? null : filteredEntries;
        }

        return null;
    }
}
