/*
 * Maps a Gson-parsed trading response that carries transaction numbers under TRANSNUM and a table
 * of deal entries under Tns. getEntries walks from message to table to entry list, and
 * getFirstTransNum returns the head of the number list. Unlike the other response classes here,
 * Message writes and reads its own fields through a Parcel. It nests TransTable, which in turn
 * nests a typed list of Entry, and each level must read in the order it writes. Entry values stay
 * strings as received.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ZalreVikGtoStockTransactionsData extends BaseResponseData<ZalreVikGtoStockTransactionsData.Message> {

    public List<Entry> getEntries() {

        // Returns null when the message or its Tns table is absent, and also when the table had no
        // Entry key.
        return (this.message != null && Message.getTransTable(this.message) != null) ? Message.getTransTable(this.message).getEntryList() : null;
    }

    public String getFirstTransNum(){
        // Checks message and list for null but not for size. An empty TRANSNUM array gives an
        // empty list, and get(0) then throws IndexOutOfBoundsException.
        return (this.message != null && Message.getTransNumList(this.message) != null) ? (String) Message.getTransNumList(this.message).get(0) : null;

    }

    public static class Message extends BaseMessageEntity {

        @SerializedName("TRANSNUM")
        public List<String> transNum;
        @SerializedName("Tns")
        public TransTable table;

        public Message(){}

        /**
         * Reads in the order writeToParcel writes: the inherited part through super first, then
         * the string list, then the table. createStringArrayList pairs with writeStringList, and
         * readParcelable needs the TransTable class loader to find its CREATOR.
         */
        public Message(Parcel source) {
            super(source);
            this.transNum = source.createStringArrayList();
            this.table = (TransTable) source.readParcelable(TransTable.class.getClassLoader());
        }


        public static TransTable getTransTable(Message msg) {
            return msg.table;
        }

        /**
         * Returns a raw List, which is why getFirstTransNum casts the element to String.
         */
        public static List getTransNumList(Message msg) {
            return msg.transNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeStringList(this.transNum);
            // writeParcelable stores the class name ahead of the table's own fields, and
            // readParcelable uses it to pick TransTable.CREATOR. A null table is written as a null
            // marker and read back as null.
            dest.writeParcelable((Parcelable) this.table, flags);
        }

        public List<String> getTransNum() {
            return  transNum;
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
     * Unlike the table classes in the other responses, this one is Parcelable, so its entries,
     * AsOfDate and key survive a Message round trip.
     */
    public static class TransTable implements Parcelable {
        @SerializedName("Entry")
        public List<Entry> entryList;
        @SerializedName("-AsOfDate")
        public String AsOfDate;
        /**
         * Mapped from the JSON key -Key; it is carried through the parcel, but no getter here
         * returns it.
         */
        @SerializedName("-Key")
        public String key;




        public List<Entry> getEntryList() {
            return entryList;
        }

        public TransTable() {
        }

        /**
         * Reads entryList, AsOfDate and key in that order, the same as writeToParcel.
         * createTypedArrayList builds each item with Entry.CREATOR.
         */
        public TransTable(Parcel in) {
            entryList = in.createTypedArrayList(Entry.CREATOR);
            AsOfDate = in.readString();
            key = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(entryList);
            dest.writeString(AsOfDate);
            dest.writeString(key);
        }

        public static final Creator<TransTable> CREATOR = new Creator<TransTable>() {
            @Override
            public TransTable createFromParcel(Parcel in) {
                return new TransTable(in);
            }

            @Override
            public TransTable[] newArray(int size) {
                return new TransTable[size];
            }
        };
    }

    public static class Entry implements Parcelable {

        @SerializedName("LastDealTime")
        public String lastDealTime;
        @SerializedName("LastDealRate")
        public String lastDealRate;
        @SerializedName("BaseRateChangePercentage")
        public String baseRateChangePercentage;
        @SerializedName("LastDealVolume")
        public String lastDealVolume;
        @SerializedName("DailyTurnover")
        public String dailyTurnover;
        @SerializedName("DailyNISRevenue")
        public String dailyNISRevenue;
        @SerializedName("RateCode")
        public String rateCode;
        @SerializedName("LastDealRevenue")
        public String lastDealRevenue;
        @SerializedName("DailyDealsQuantity")
        public String dailyDealsQuantity;

        /**
         * Has no SerializedName and is neither read nor written by the Parcel methods, so it is
         * null on any Entry built from a parcel.
         */
        public Date calculationTime;


        public Entry() {
        }

        /**
         * Nine strings in declaration order, lastDealTime first and dailyDealsQuantity last, the
         * same order writeToParcel uses. calculationTime is not among them.
         */
        public Entry(Parcel in) {
            lastDealTime = in.readString();
            lastDealRate = in.readString();
            baseRateChangePercentage = in.readString();
            lastDealVolume = in.readString();
            dailyTurnover = in.readString();
            dailyNISRevenue = in.readString();
            rateCode = in.readString();
            lastDealRevenue = in.readString();
            dailyDealsQuantity = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Raw string as received, so callers must parse it before any arithmetic or comparison.
         */
        public String getBaseRateChangePercentage() {
            return baseRateChangePercentage;
        }

        public String getDailyDealsQuantity() {
            return dailyDealsQuantity;
        }

        public String getLastDealRate() {
            return lastDealRate;
        }

        public String getLastDealRevenue() {
            return lastDealRevenue;
        }

        public String getLastDealTime() {
            return lastDealTime;
        }

        public String getLastDealVolume() {
            return lastDealVolume;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lastDealTime);
            dest.writeString(lastDealRate);
            dest.writeString(baseRateChangePercentage);
            dest.writeString(lastDealVolume);
            dest.writeString(dailyTurnover);
            dest.writeString(dailyNISRevenue);
            dest.writeString(rateCode);
            dest.writeString(lastDealRevenue);
            dest.writeString(dailyDealsQuantity);
        }

        public static final Creator<Entry> CREATOR = new Creator<Entry>() {
            @Override
            public Entry createFromParcel(Parcel in) {
                return new Entry(in);
            }

            @Override
            public Entry[] newArray(int size) {
                return new Entry[size];
            }
        };
    }
}
