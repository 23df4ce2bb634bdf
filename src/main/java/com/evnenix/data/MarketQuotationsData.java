/*
 * Holds a market-quotations response (quotation groups plus message-level date, time, sum, change
 * and remarks) and carries it across Android Parcels. postProcess walks every group and stamps
 * each quotation in it with the group's name and the message's date and time, so a quotation can
 * later be shown or passed on without its group. The outer class parcels only its message.
 * MarketQuotationsEntity, SpecificEntity and QuotationsEntity each write their fields and read
 * them back in the same order in their Parcel constructors. The getters and postProcess read
 * fields straight from message, so it must be set before either is used.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MarketQuotationsData extends BaseResponseData<MarketQuotationsData.MessageEntity> implements Parcelable {

    public static final String TYPE_KEREN = "007";

    public static class MessagesEntity {
        public String id;
        public String value;
    }

    public MarketQuotationsData() {
    }

    public MarketQuotationsData(Parcel in) {
        // readParcelable reads the class name that writeParcelable stored in writeToParcel and
        // finds MessageEntity.CREATOR through this class loader; a message written as null comes
        // back null.
        this.message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero because none of the parceled fields holds a file descriptor.
        return 0;
    }

    @Override
    public void postProcess() {
        // A null group list, or a null quotations list inside one group, is skipped, so a message
        // without quotations leaves nothing to stamp; message itself must be non-null.
        if (getMarketQuotations() != null) {
            for (MarketQuotationsEntity marketQuotationsEntity : getMarketQuotations()) {
                List<QuotationsEntity> quotations = marketQuotationsEntity.getQuotations();
                if (quotations != null) {
                    for (QuotationsEntity quotationsEntity : quotations) {
                        // getDate and getTime are re-read for each quotation but return the same
                        // message fields, so every quotation in the response gets identical date
                        // and time values.
                        QuotationsEntity.setTypeName(quotationsEntity, marketQuotationsEntity.getName());
                        QuotationsEntity.setDate(quotationsEntity, getDate());
                        QuotationsEntity.setTime(quotationsEntity, getTime());
                    }
                }
            }
        }
    }

    public String getDate() {
        // Each getter hands message to a static accessor on MessageEntity that reads the field
        // directly, so a null message makes these calls throw NullPointerException.
        return MessageEntity.getDate(message);
    }

    public List<MarketQuotationsEntity> getMarketQuotations() {
        // The static accessor returns a raw List, so this typed return is an unchecked conversion
        // and element types are only checked when an element is used.
        return MessageEntity.getMarketQuotations(message);
    }

    public List<String> getRemarks() {
        return MessageEntity.getRemarks(message);
    }

    public String getSum() {
        return MessageEntity.getSum(message);
    }

    public String getTime() {
        return MessageEntity.getTime(message);
    }

    public String getTotalChangeFromBase() {
        return MessageEntity.getTotalChangeFromBase(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the message is written, which is exactly what the Parcel constructor reads back
        // with readParcelable.
        dest.writeParcelable(this.message, 0);
    }

    /**
     * Android looks this CREATOR up when a MarketQuotationsData is read back with readParcelable;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<MarketQuotationsData> CREATOR = new Creator<MarketQuotationsData>() {
        @Override
        public MarketQuotationsData createFromParcel(Parcel source) {
            return new MarketQuotationsData(source);
        }

        @Override
        public MarketQuotationsData[] newArray(int size) {
            return new MarketQuotationsData[size];
        }
    };

    /**
     * Parsed body of the response, holding the quotation groups and the message-level totals,
     * date, time and remarks that postProcess and the outer getters read.
     */
    public static class MessageEntity extends BaseMessageEntity {
        public List<MarketQuotationsEntity> marketQuotations;
        public String totalChangeFromBase;
        public String time;
        public String sum;
        public String totalTradeBookOffer;

        public List<String> remarks;
        public String date;

        /**
         * The accessors are static and take the entity as an argument; each dereferences it, so a
         * null entity throws, and the list accessors return raw List types.
         */
        public static List getMarketQuotations(MessageEntity messageEntity) {
            return messageEntity.marketQuotations;
        }

        public static String getTotalChangeFromBase(MessageEntity messageEntity) {
            return messageEntity.totalChangeFromBase;
        }

        public static String getTime(MessageEntity messageEntity) {
            return messageEntity.time;
        }

        public static String getSum(MessageEntity messageEntity) {
            return messageEntity.sum;
        }

        public static List getRemarks(MessageEntity messageEntity) {
            return messageEntity.remarks;
        }

        public static String getDate(MessageEntity messageEntity) {
            return messageEntity.date;
        }

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel source) {
                return new MessageEntity(source);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeTypedList(marketQuotations);
            dest.writeString(totalChangeFromBase);
            dest.writeString(time);
            dest.writeString(sum);
            dest.writeString(totalTradeBookOffer);
            dest.writeStringList(remarks);
            dest.writeString(date);
            dest.writeTypedList(messages);
        }

        public MessageEntity() {
        }

        public MessageEntity(Parcel in) {
            super(in);
            // createTypedArrayList builds each element through MarketQuotationsEntity.CREATOR and
            // returns null when the list was written as null.
            this.marketQuotations = in.createTypedArrayList(MarketQuotationsEntity.CREATOR);
            this.totalChangeFromBase = in.readString();
            this.time = in.readString();
            this.sum = in.readString();
            this.totalTradeBookOffer = in.readString();
            this.remarks = in.createStringArrayList();
            this.date = in.readString();
            this.messages = in.createTypedArrayList(BaseMessageEntity.MessagesEntity.CREATOR);
        }
    }

    /**
     * One named quotation group that also serves as a PieItem, with totalSum as its value and name
     * as its label; postProcess stamps its name onto the quotations it owns.
     */
    public static class MarketQuotationsEntity implements Parcelable, PieItem {

        public static final Creator<MarketQuotationsEntity> CREATOR = new Creator<MarketQuotationsEntity>() {
            @Override
            public MarketQuotationsEntity createFromParcel(Parcel source) {
                return new MarketQuotationsEntity(source);
            }

            @Override
            public MarketQuotationsEntity[] newArray(int size) {
                return new MarketQuotationsEntity[size];
            }
        };
        public String totalSum;
        public List<QuotationsEntity> quotations;
        public SpecificEntity specific;
        public String name;
        public List<String> remarks;

        public MarketQuotationsEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.totalSum);
            dest.writeTypedList(this.quotations);
            // writeParcelable records the SpecificEntity class name before its bytes; a null
            // specific is written as a null marker and read back as null.
            dest.writeParcelable(this.specific, 0);
            dest.writeString(this.name);
            dest.writeStringList(this.remarks);
        }

        /**
         * Reads in exactly the order writeToParcel writes (totalSum, quotations, specific, name,
         * remarks); reordering one side alone shifts every later field.
         */
        public MarketQuotationsEntity(Parcel in) {
            this.totalSum = in.readString();
            this.quotations = in.createTypedArrayList(QuotationsEntity.CREATOR);
            this.specific = in.readParcelable(SpecificEntity.class.getClassLoader());
            this.name = in.readString();
            this.remarks = in.createStringArrayList();
        }

        public String getTotalSum() {
            return this.totalSum;
        }

        @Override
        public String getValue() {
            return getTotalSum();
        }

        @Override
        public String getLabel() {
            return getName();
        }

        public String getName() {
            return this.name;
        }

        public List<QuotationsEntity> getQuotations() {
            return this.quotations;
        }
    }

    /**
     * Two flags, each parceled as one byte: 1 for true and 0 for false.
     */
    public static class SpecificEntity implements Parcelable {

        public boolean isTradable;
        public boolean isForeign;

        public static final Creator<SpecificEntity> CREATOR = new Creator<SpecificEntity>() {
            @Override
            public SpecificEntity createFromParcel(Parcel source) {
                return new SpecificEntity(source);
            }

            @Override
            public SpecificEntity[] newArray(int size) {
                return new SpecificEntity[size];
            }
        };

        public SpecificEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isTradable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isForeign ? (byte) 1 : (byte) 0);
        }

        public SpecificEntity(Parcel in) {
            // Any non-zero byte reads as true, so the written 1 returns true and 0 returns false.
            this.isTradable = in.readByte() != 0;
            this.isForeign = in.readByte() != 0;
        }
    }

    /**
     * One quoted paper whose values are kept as received strings; typeName, date and time are set
     * by MarketQuotationsData.postProcess from the enclosing group and message.
     */
    public static class QuotationsEntity implements Parcelable {
        public String name;

        public String dayChangeFromBase;

        public String symbol;
        public boolean isTradable;
        public String tradeBookOffer;
        public String shovishinNom;
        public boolean isForeign;
        public String simnshinuyom;
        public String rate;
        public String shaar;
        public String trLast;
        public String income;
        public String changeFromBase;
        public String shoviAchuz;
        public String shaaralut;
        public String quantity;
        public String worth;

        public String paperNumber;
        public String paperType;

        public String typeName;
        public String date;
        public String time;

        public static final Creator<QuotationsEntity> CREATOR = new Creator<QuotationsEntity>() {
            @Override
            public QuotationsEntity createFromParcel(Parcel source) {
                return new QuotationsEntity(source);
            }

            @Override
            public QuotationsEntity[] newArray(int size) {
                return new QuotationsEntity[size];
            }
        };

        /**
         * Each static setter stores the value on the given entity and returns that same value;
         * postProcess ignores the result.
         */
        public static String setTypeName(QuotationsEntity quotationsEntity, String typeName) {
            quotationsEntity.typeName = typeName;
            return typeName;
        }

        public static String setDate(QuotationsEntity quotationsEntity, String date) {
            quotationsEntity.date = date;
            return date;
        }

        public static String setTime(QuotationsEntity quotationsEntity, String time) {
            quotationsEntity.time = time;
            return time;
        }

        public QuotationsEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isTradable ? (byte) 1 : (byte) 0);
            dest.writeString(this.tradeBookOffer);
            dest.writeString(this.shovishinNom);
            dest.writeByte(this.isForeign ? (byte) 1 : (byte) 0);
            dest.writeString(this.simnshinuyom);
            dest.writeString(this.rate);
            dest.writeString(this.shaar);
            dest.writeString(this.trLast);
            dest.writeString(this.income);
            dest.writeString(this.changeFromBase);
            dest.writeString(this.shoviAchuz);
            dest.writeString(this.name);
            dest.writeString(this.shaaralut);
            dest.writeString(this.quantity);
            dest.writeString(this.worth);
            dest.writeString(this.dayChangeFromBase);
            dest.writeString(this.paperNumber);
            dest.writeString(this.paperType);
            // typeName, date and time are parceled too, so values stamped by postProcess survive a
            // Parcel round trip without running it again.
            dest.writeString(this.typeName);
            dest.writeString(this.symbol);
            dest.writeString(this.date);
            dest.writeString(this.time);
        }

        public QuotationsEntity(Parcel in) {
            // Mirrors writeToParcel field by field; adding a field means adding it at the same
            // position in both places.
            this.isTradable = in.readByte() != 0;
            this.tradeBookOffer = in.readString();
            this.shovishinNom = in.readString();
            this.isForeign = in.readByte() != 0;
            this.simnshinuyom = in.readString();
            this.rate = in.readString();
            this.shaar = in.readString();
            this.trLast = in.readString();
            this.income = in.readString();
            this.changeFromBase = in.readString();
            this.shoviAchuz = in.readString();
            this.name = in.readString();
            this.shaaralut = in.readString();
            this.quantity = in.readString();
            this.worth = in.readString();
            this.dayChangeFromBase = in.readString();
            this.paperNumber = in.readString();
            this.paperType = in.readString();
            this.typeName = in.readString();
            this.symbol = in.readString();
            this.date = in.readString();
            this.time = in.readString();
        }

        public String getChangeFromBase() {
            return this.changeFromBase;
        }

        public boolean isForeign() {
            return this.isForeign;
        }

        public String getDate() {
            return this.date;
        }

        public String getDayChangeFromBase() {
            return this.dayChangeFromBase;
        }

        public String getName() {
            return this.name;
        }

        public String getPaperNumber() {
            return this.paperNumber;
        }

        public String getPaperType() {
            return this.paperType;
        }

        public String getQuantity() {
            return this.quantity;
        }

        public String getShaar() {
            return this.shaar;
        }

        public String getShaaralut() {
            return this.shaaralut;
        }

        public String getShoviAchuz() {
            return this.shoviAchuz;
        }

        public String getSimnshinuyom() {
            return this.simnshinuyom;
        }

        public String getSymbol() {
            return this.symbol;
        }

        public String getTime() {
            return this.time;
        }

        public String getTrLast() {
            return this.trLast;
        }

        public String getTypeName() {
            return this.typeName;
        }

        public String getWorth() {
            return this.worth;
        }

    }
}
