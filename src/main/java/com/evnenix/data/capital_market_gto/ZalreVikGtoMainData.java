/*
 * Holds a parsed market-data response: Gson fills the fields from the JSON keys named in each
 * SerializedName annotation, giving a message with two amount strings, two lists of index names
 * and a table of securities. The top-level getters reach through the inherited message and its
 * table, and return null instead of throwing when either is absent. Every type here is Parcelable,
 * so the whole tree can travel between Android components. Each type's writeToParcel must write
 * its fields in the same order that its Parcel constructor reads them back.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The inherited message field, typed by the generic argument as Message, is the only state this
 * outer object keeps and the only thing it parcels.
 */
public class ZalreVikGtoMainData extends BaseResponseData<ZalreVikGtoMainData.Message> implements Parcelable {

    /**
     * The date is passed through exactly as it arrived in the JSON, with no parsing.
     */
    public String getAsOfDate() {
        return message != null && message.getTable() != null ? message.getTable().getAsOfDate() : null;
    }

    /**
     * Returns the table's own list rather than a copy, so changes a caller makes to it show up in
     * this object.
     */
    public List<Security> getSecurities() {
        return message != null && message.getTable() != null ? message.getTable().getSecurity() : null;
    }

    /**
     * Builds a new list of each security's key in table order; for example, securities keyed "A"
     * then "B" give ["A", "B"]. getSecurities() is called again for every size check and every
     * element, so each call walks the same underlying list.
     */
    public ArrayList<String> getSecurityKeys() {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < getSecurities().size(); i++) {
           list.add(getSecurities().get(i).getKey());
        }

        return list;
    }


    /**
     * Only message is checked here, because the index lists hang directly off it and not off the
     * table.
     */
    public List<String> getTopIndex() {
        return message != null ? message.getTopIndex() : null;
    }

    public List<String> getMainIndex() {
        return message != null ? message.getMainIndex() : null;
    }

    /**
     * Gson fills these public fields from the annotated JSON keys, and the Parcel constructor
     * fills them when the object is rebuilt from a Parcel.
     */
    public static class Message extends BaseMessageEntity {

        /**
         * The key is used exactly as the server sends it, and the amount stays a string.
         */
        @SerializedName("SACH-SHOVI-SHKL")
        public String totalNisAmount;

        @SerializedName("SACH-ACHUZ-YOMI")
        public String totalDayChangeAmount;

        @SerializedName("topindex")
        public List<String> topIndex;

        @SerializedName("mainindex")
        public List<String> mainIndex;

        @SerializedName("Table")
        public Table table;

        public Message() {
        }

        public List<String> getTopIndex() {
            return topIndex;
        }

        public List<String> getMainIndex() {
            return mainIndex;
        }

        public Table getTable() {
            return table;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The messages list is written first because the Parcel constructor calls super(in)
            // before its own reads. The five writes that follow must keep exactly this order.
            parcel.writeTypedList(messages);
            parcel.writeString(totalNisAmount);
            parcel.writeString(totalDayChangeAmount);
            parcel.writeParcelable(table, i);
            parcel.writeStringList(topIndex);
            parcel.writeStringList(mainIndex);
        }

        /**
         * super(in) has to run first so that it consumes the leading block before the fields below
         * are read.
         */
        public Message(Parcel in) {
            super(in);
            this.totalNisAmount = in.readString();
            this.totalDayChangeAmount = in.readString();
            // The Table class loader lets readParcelable find Table's CREATOR when it rebuilds the
            // table.
            this.table = in.readParcelable(Table.class.getClassLoader());
            // If a null list was written, createStringArrayList returns null, so the null state of
            // each index list survives a round trip.
            this.topIndex = in.createStringArrayList();
            this.mainIndex = in.createStringArrayList();
        }

        /**
         * Android looks up this static field by name when it rebuilds a Message from a Parcel.
         */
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


    }

    /**
     * Wraps the quote date and the list of securities, matching the nested "Table" object in the
     * JSON.
     */
    public static class Table implements Parcelable {

        /**
         * The JSON key begins with a hyphen, so the annotation is needed to map it to this field.
         */
        @SerializedName("-AsOfDate")
        public String asOfDate;

        @SerializedName("Security")
        public List<Security> security;

        public Table() {
        }

        public String getAsOfDate() {
            return asOfDate;
        }

        public List<Security> getSecurity() {
            return security;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            parcel.writeString(asOfDate);
            // writeTypedList calls each Security's writeToParcel in turn. The constructor reads
            // the list back with createTypedArrayList and Security.CREATOR, so the list type has
            // to stay the same on both sides.
            parcel.writeTypedList(security);
        }

        public Table(Parcel in) {
            this.asOfDate = in.readString();
            this.security = in.createTypedArrayList(Security.CREATOR);
        }

        public static final Creator<Table> CREATOR = new Creator<Table>() {
            @Override
            public Table createFromParcel(Parcel in) {
                return new Table(in);
            }

            @Override
            public Table[] newArray(int size) {
                return new Table[size];
            }
        };


    }

    /**
     * Holds one quote row with fourteen string fields. Only eight of them have getters, but all
     * fourteen are written to and read from a Parcel.
     */
    public static class Security implements Parcelable {

        @SerializedName("-Key")
        public String key;

        @SerializedName("GalumPrice")
        public String galumPrice;

        @SerializedName("ItemType")
        public String itemType;

        @SerializedName("HebName")
        public String hebName;

        @SerializedName("LastDealTime")
        public String lastDealTime;

        @SerializedName("LastDealRate")
        public String lastDealRate;

        @SerializedName("LastKnownRate")
        public String lastKnownRate;

        @SerializedName("BaseRate")
        public String baseRate;

        @SerializedName("BaseRateChangePercentage")
        public String baseRateChangePercentage;

        @SerializedName("SellLimit1")
        public String sellLimit1;

        @SerializedName("SellVolume1")
        public String sellVolume1;

        @SerializedName("BuyLimit1")
        public String buyLimit1;

        @SerializedName("BuyVolume1")
        public String buyVolume1;

        @SerializedName("DailyNISRevenue")
        public String dailyNISRevenue;


        public Security() {
        }

        public String getKey() {
            return key;
        }

        public String getGalumPrice() {
            return galumPrice;
        }

        public String getItemType() {
            return itemType;
        }

        public String getHebName() {
            return hebName;
        }

        public String getLastDealRate() {
            return lastDealRate;
        }

        public String getLastKnownRate() {
            return lastKnownRate;
        }

        public String getBaseRateChangePercentage() {
            return baseRateChangePercentage;
        }

        public String getBuyVolume1() {
            return buyVolume1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The fourteen writes must line up one for one with the reads in the Parcel
            // constructor. A field added or moved here needs the same change there, or every later
            // value is read into the wrong field.
            parcel.writeString(key);
            parcel.writeString(galumPrice);
            parcel.writeString(itemType);
            parcel.writeString(hebName);
            parcel.writeString(lastDealTime);
            parcel.writeString(lastDealRate);
            parcel.writeString(lastKnownRate);
            parcel.writeString(baseRate);
            parcel.writeString(baseRateChangePercentage);
            parcel.writeString(sellLimit1);
            parcel.writeString(sellVolume1);
            parcel.writeString(buyLimit1);
            parcel.writeString(buyVolume1);
            parcel.writeString(dailyNISRevenue);
        }

        /**
         * Fields are read in the same fixed order that writeToParcel wrote them.
         */
        public Security(Parcel in) {
            key = in.readString();
            galumPrice = in.readString();
            itemType = in.readString();
            hebName = in.readString();
            lastDealTime = in.readString();
            lastDealRate = in.readString();
            lastKnownRate = in.readString();
            baseRate = in.readString();
            baseRateChangePercentage = in.readString();
            sellLimit1 = in.readString();
            sellVolume1 = in.readString();
            buyLimit1 = in.readString();
            buyVolume1 = in.readString();
            dailyNISRevenue = in.readString();
        }

        public static final Creator<Security> CREATOR = new Creator<Security>() {
            @Override
            public Security createFromParcel(Parcel in) {
                return new Security(in);
            }

            @Override
            public Security[] newArray(int size) {
                return new Security[size];
            }
        };


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the message is written; the table and the securities inside it are carried by
        // Message's and Table's own writeToParcel.
        parcel.writeParcelable(message, i);
    }

    public ZalreVikGtoMainData(Parcel in) {
        // Message's class loader is passed so that readParcelable can resolve Message.CREATOR.
        this.message = in.readParcelable(Message.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild the whole response, and through it the nested message,
     * table and securities.
     */
    public static final Creator<ZalreVikGtoMainData> CREATOR = new Creator<ZalreVikGtoMainData>() {
        @Override
        public ZalreVikGtoMainData createFromParcel(Parcel in) {
            return new ZalreVikGtoMainData(in);
        }

        @Override
        public ZalreVikGtoMainData[] newArray(int size) {
            return new ZalreVikGtoMainData[size];
        }
    };

}
