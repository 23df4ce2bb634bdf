/*
 * Holds a stock quote response and lets it cross process boundaries as a Parcel. The outer object
 * wraps one MessageEntity, which carries the rates, daily range, quotations, main table and
 * additions as nested Parcelable lists and is written and read as a single Parcelable. After
 * parsing, postProcess turns a bare server text into a NO_DATA message entry and replaces a
 * missing last deal rate with an empty string. The getters read straight from that entity, and
 * QuotationsEntity also serves as a pie chart item through getValue and getLabel.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZalreVikStockData extends BaseResponseData<ZalreVikStockData.MessageEntity> implements Parcelable {
    /**
     * Parcel uses this to rebuild the outer object, and it delegates to the Parcel constructor
     * below.
     */
    public static final Creator<ZalreVikStockData> CREATOR = new Creator<ZalreVikStockData>() {
        @Override
        public ZalreVikStockData createFromParcel(Parcel source) {
            return new ZalreVikStockData(source);
        }

        @Override
        public ZalreVikStockData[] newArray(int size) {
            return new ZalreVikStockData[size];
        }
    };

    public ZalreVikStockData() {
    }

    /**
     * Restores only the wrapped entity. It is read with MessageEntity's class loader so that the
     * nested type can be found, which matches the single writeParcelable call in writeToParcel.
     */
    public ZalreVikStockData(Parcel in) {

        this.message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public List<QuotationsEntity> getQuotations() {
        return message.quotations;
    }

    public String getUpdateDate() {
        return message.updateDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Runs two normalizations in order. Example: a text "Service unavailable" with an empty
     * messages list leaves messages holding exactly one entry, keyed NO_DATA with that text. A
     * non-empty text whose entries are not displayable gets the same replacement. A null or empty
     * text leaves the list as it is.
     */
    @Override
    public void postProcess() {
        // A plain server message without displayable messages becomes a NO_DATA entry
        if (getMessage() != null &&
                !getMessage().isEmpty() &&
                (getMessagesList() == null || getMessagesList().isEmpty() || !message.hasDisplayableMessage())) {

            // A new list is assigned instead of adding to the old one, so earlier entries are
            // dropped and the NO_DATA entry is the only one.
            message.messages = new ArrayList<>();
            message.messages.add(new BaseMessageEntity.MessagesEntity("NO_DATA", getMessage()));
        }

        // After this step getLastDealRate returns an empty string instead of null whenever a
        // message entity exists.
        if (message != null && getLastDealRate() == null) {
            message.setLastDealRate("");
        }
    }

    public String getChangeInPercent() {
        return message.changeInPercent;
    }

    public String getLastDealRate() {
        return message.lastDealRate;
    }

    public List<MainTableEntity> getMainTable() {
        return message.mainTable;
    }

    public String getMarketPaperType() {
        return message.marketPaperType;
    }

    public String getMessage() {
        return message.message;
    }

    public String getName() {
        return message.name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 0 is passed instead of the incoming flags. writeParcelable also records the
        // entity's class name, which lets readParcelable in the constructor recreate it.
        dest.writeParcelable(this.message, 0);
    }

    public String getPaperCycle() {
        return message.paperCycle;
    }

    public String getPaperDailyMax() {
        return message.paperDailyMax;
    }

    public String getPaperDailyMin() {
        return message.paperDailyMin;
    }

    public static class QuotationsEntity implements Parcelable, PieItem {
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
        public boolean isTradable;
        public String tradeBookOffer;
        public String rate;
        public String changeFromBase;
        public String name;
        public String quantity;
        public String paperNumber;
        public boolean isForeign;

        public QuotationsEntity() {
        }

        /**
         * Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
         * back as true.
         */
        public QuotationsEntity(Parcel in) {
            this.isTradable = in.readByte() != 0;
            this.tradeBookOffer = in.readString();
            this.rate = in.readString();
            this.changeFromBase = in.readString();
            this.name = in.readString();
            this.quantity = in.readString();
            this.paperNumber = in.readString();
            this.isForeign = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getChangeFromBase() {
            return changeFromBase;
        }

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getRate() {
            return rate;
        }

        public String getTradeBookOffer() {
            return tradeBookOffer;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isTradable ? (byte) 1 : (byte) 0);
            dest.writeString(this.tradeBookOffer);
            dest.writeString(this.rate);
            dest.writeString(this.changeFromBase);
            dest.writeString(this.name);
            dest.writeString(this.quantity);
            dest.writeString(this.paperNumber);
            dest.writeByte(this.isForeign ? (byte) 1 : (byte) 0);
        }

        /**
         * As a pie item, the slice value is the rate string unchanged.
         */
        @Override
        public String getValue() {
            return getRate();
        }

        // The label is the name without its first six characters
        @Override
        public String getLabel() {
            // Example: a name of ten characters yields its last four. A null name, or one of six
            // characters or fewer, yields an empty label.
            if (name != null && name.length() > 6) {
                return name.substring(6);
            } else {
                return "";
            }
        }
    }

    /**
     * An id and value pair forming one row of the main table, parcelled as two strings in that
     * order.
     */
    public static class MainTableEntity implements Parcelable {
        public static final Creator<MainTableEntity> CREATOR = new Creator<MainTableEntity>() {
            @Override
            public MainTableEntity createFromParcel(Parcel source) {
                return new MainTableEntity(source);
            }

            @Override
            public MainTableEntity[] newArray(int size) {
                return new MainTableEntity[size];
            }
        };
        public String id;
        public String value;

        public MainTableEntity() {
        }

        public MainTableEntity(Parcel in) {
            this.id = in.readString();
            this.value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.value);
        }
    }

    /**
     * Like a main table row with an extra extValue string. It has no getters, so its public fields
     * are the only way to read it, and it is parcelled as id, value, extValue.
     */
    public static class AdditionsEntity implements Parcelable {
        public static final Creator<AdditionsEntity> CREATOR = new Creator<AdditionsEntity>() {
            @Override
            public AdditionsEntity createFromParcel(Parcel source) {
                return new AdditionsEntity(source);
            }

            @Override
            public AdditionsEntity[] newArray(int size) {
                return new AdditionsEntity[size];
            }
        };
        public String id;
        public String value;
        public String extValue;

        public AdditionsEntity() {
        }

        public AdditionsEntity(Parcel in) {
            this.id = in.readString();
            this.value = in.readString();
            this.extValue = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.value);
            dest.writeString(this.extValue);
        }
    }

    public static class MessageEntity extends BaseMessageEntity {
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
        public String lastDealRate;
        public List<MainTableEntity> mainTable;
        public String marketPaperType;
        public List<AdditionsEntity> additions;
        public List<QuotationsEntity> quotations;
        public String changeInPercent;
        public String name;
        public String paperCycle;
        public String paperDailyMax;
        public String paperDailyMin;
        public String updateDate;
        public String message;

        public MessageEntity() {
        }

        /**
         * Reads its own fields after super(in), in exactly the order writeToParcel writes them
         * after the messages list. createTypedArrayList returns null for a list written as null,
         * so the list fields can be null after a round trip.
         */
        public MessageEntity(Parcel in) {
            super(in);
            this.lastDealRate = in.readString();
            this.mainTable = in.createTypedArrayList(MainTableEntity.CREATOR);
            this.marketPaperType = in.readString();
            this.additions = in.createTypedArrayList(AdditionsEntity.CREATOR);
            this.quotations = in.createTypedArrayList(QuotationsEntity.CREATOR);
            this.changeInPercent = in.readString();
            this.name = in.readString();
            this.paperCycle = in.readString();
            this.paperDailyMax = in.readString();
            this.paperDailyMin = in.readString();
            this.updateDate = in.readString();
            this.message = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The messages list is written before any field of this class, which matches the
            // constructor calling super(in) first. A new field must go at the same position in
            // both methods.
            dest.writeTypedList(this.messages);
            dest.writeString(this.lastDealRate);
            dest.writeTypedList(this.mainTable);
            dest.writeString(this.marketPaperType);
            dest.writeTypedList(this.additions);
            dest.writeTypedList(this.quotations);
            dest.writeString(this.changeInPercent);
            dest.writeString(this.name);
            dest.writeString(this.paperCycle);
            dest.writeString(this.paperDailyMax);
            dest.writeString(this.paperDailyMin);
            dest.writeString(this.updateDate);
            dest.writeString(this.message);
        }

        /**
         * Returns the value it stores, like the setters in CheckEntity.
         */
        public String setLastDealRate(String lastDealRate) {
            this.lastDealRate = lastDealRate;
            return lastDealRate;
        }
    }
}
