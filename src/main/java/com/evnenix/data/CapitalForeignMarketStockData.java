/*
 * Models one foreign-market stock quote response on a nested MessageEntity: price, date and symbol
 * fields held as strings, a list of quotation rows, table rows and extra strings. The outer class
 * exposes each field through a getter that hands message to a matching static helper on
 * MessageEntity, so message must be set before any getter runs. A Parcel is filled in three
 * levels: the outer object, then the nested MessageEntity, then typed lists of QuotationsEntity
 * and mainTable rows. At each level the Parcel constructor must read exactly what writeToParcel
 * wrote, in the same order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CapitalForeignMarketStockData extends BaseResponseData<CapitalForeignMarketStockData.MessageEntity> implements Parcelable {



    public CapitalForeignMarketStockData() {
    }

    public CapitalForeignMarketStockData(Parcel in) {
        // Restores the nested entity with MessageEntity's class loader; its CREATOR then reads the
        // full field sequence.
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public String getShemtb() {
        // Reads the field shemmtb through getShemmtb; the getter names differ by one letter.
        return MessageEntity.getShemmtb(message);
    }

    public String getDateshrOther() {
        // Returns shniarzr, not dateshr; getDateshr below is the getter that reads dateshr.
        return MessageEntity.getShniarzr(message);
    }

    public String getBursa() {
        return MessageEntity.getBursa(message);
    }

    public String getDateshr() {
        return MessageEntity.getDateshr(message);
    }

    public String getAchsh() {
        return MessageEntity.getAchsh(message);
    }


    public String getDeltsh() {
        return MessageEntity.getDeltsh(message);
    }

    public String getMsniari() {
        return MessageEntity.getMsniari(message);
    }

    public List<QuotationsEntity> getQuotations() {
        // The helper returns a raw List, so this return is an unchecked conversion. It holds only
        // because quotations is declared List<QuotationsEntity> and the Parcel constructor fills
        // it through QuotationsEntity.CREATOR.
        return MessageEntity.getQuotations(message);
    }

    public String getRic() {
        return MessageEntity.getRic(message);
    }

    public String getShaaryz() {
        return MessageEntity.getShaaryz(message);
    }

    public String getShrbid() {
        return MessageEntity.getShrbid(message);
    }

    public String getShrask() {
        return MessageEntity.getShrask(message);
    }

    public String getShrclose() {
        return MessageEntity.getShrclose(message);
    }

    public String getShrhigh() {
        return MessageEntity.getShrhigh(message);
    }

    public String getShrlast() {
        return MessageEntity.getShrlast(message);
    }

    public String getShrlow() {
        return MessageEntity.getShrlow(message);
    }

    public String getShropen() {
        return MessageEntity.getShropen(message);
    }

    public String getSymbol() {
        return MessageEntity.getSymbol(message);
    }

    public String getTimeshr() {
        return MessageEntity.getTimeshr(message);
    }

    public String getVolume() {
        return MessageEntity.getVolume(message);
    }

    public String getDateytz() {
        return MessageEntity.getDateytz(message);
    }


    @Override
    public int describeContents() {
        return 0;
    }



    public static final Creator<CapitalForeignMarketStockData> CREATOR = new Creator<CapitalForeignMarketStockData>() {
        @Override
        public CapitalForeignMarketStockData createFromParcel(Parcel in) {
            return new CapitalForeignMarketStockData(in);
        }

        @Override
        public CapitalForeignMarketStockData[] newArray(int size) {
            return new CapitalForeignMarketStockData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the entity with flags 0; a null message is written as a null marker and read back
        // as null by the Parcel constructor.
        parcel.writeParcelable(message, 0);
    }

    public static class MessageEntity extends BaseMessageEntity {

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel in) {
                return new MessageEntity(in);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };

        /**
         * Each static helper below reads one public field of the given entity and throws
         * NullPointerException when the entity is null; none converts the value.
         */
        public static String getShrclose(MessageEntity messageEntity) {
            return messageEntity.shrclose;
        }

        public static String getShniarzr(MessageEntity messageEntity)
        {
            return messageEntity.shniarzr;
        }

        public static String getShrhigh(MessageEntity messageEntity) {
            return messageEntity.shrhigh;
        }

        public static String getShropen(MessageEntity messageEntity) {
            return messageEntity.shropen;
        }

        public static List getQuotations(MessageEntity messageEntity) {
            return messageEntity.quotations;
        }

        public static String getShaaryz(MessageEntity messageEntity) {
            return messageEntity.shaaryz;
        }

        public static String getMsniari(MessageEntity messageEntity) {
            return messageEntity.msniari;
        }

        public static String getVolume(MessageEntity messageEntity) {
            return messageEntity.volume;
        }

        public static String getDeltsh(MessageEntity messageEntity) {
            return messageEntity.deltsh;
        }

        public static String getShemmtb(MessageEntity messageEntity) {
            return messageEntity.shemmtb;
        }

        public static String getTimeshr(MessageEntity messageEntity) {
            return messageEntity.timeshr;
        }

        public static String getShrask(MessageEntity messageEntity) {
            return messageEntity.shrask;
        }

        public static String getShrlast(MessageEntity messageEntity) {
            return messageEntity.shrlast;
        }

        public static String getShrbid(MessageEntity messageEntity) {
            return messageEntity.shrbid;
        }

        public static String getShrlow(MessageEntity messageEntity) {
            return messageEntity.shrlow;
        }

        public static String getRic(MessageEntity messageEntity) {
            return messageEntity.ric;
        }

        public static String getSymbol(MessageEntity messageEntity) {
            return messageEntity.symbol;
        }

        public static String getDateshr(MessageEntity messageEntity) {
            return messageEntity.dateshr;
        }

        public static String getBursa(MessageEntity messageEntity) {
            return messageEntity.bursa;
        }

        public static String getDateytz(MessageEntity messageEntity) {
            return messageEntity.dateytz;
        }

        public static String getAchsh(MessageEntity messageEntity) {
            return messageEntity.achsh;
        }

        /**
         * Fields are declared in a different order from the Parcel order. Only the sequence in the
         * Parcel constructor and writeToParcel counts, and those two sequences must stay
         * identical.
         */
        public String shemmtb;
        public String shniarzr;
        /**
         * Only the no-arg constructor leaves the empty-string defaults on shrclose, shrhigh,
         * shropen, volume, deltsh, shrask, shrbid and shrlow. The Parcel constructor overwrites
         * them with whatever was written, including null.
         */
        public String shrclose = "";
        public String shrlast;
        public String symbol;
        public String dateshr;
        public String bursa;
        /**
         * achshz and delayin have no getter here, but they are still written and read in the
         * Parcel, so they survive a round trip.
         */
        public String achshz;
        public String delayin;
        public String dateytz;
        public String achsh;
        public String shrhigh = "";
        public String shropen = "";
        public List<QuotationsEntity> quotations;
        public String shaaryz;
        public String msniari;
        public String volume = "";
        public String deltsh = "";
        public String shrask = "";
        public String timeshr;
        public String shrbid = "";
        public String shrlow = "";
        public String ric;
        /**
         * mainTable uses ZalreVikStockData's row type and is rebuilt with its CREATOR, so
         * that type must stay Parcelable.
         */
        public List<ZalreVikStockData.MainTableEntity> mainTable;
        /**
         * Read with createStringArrayList and written with writeStringList. A null list is written
         * as a null marker and comes back null; an empty list comes back empty.
         */
        public List<String> additions;

        public MessageEntity(Parcel in) {
            // Reads the base-class part first, matching writeToParcel, which starts with the
            // messages list.
            super(in);
            shrclose = in.readString();
            shniarzr = in.readString();
            shrlast = in.readString();
            symbol = in.readString();
            dateshr = in.readString();
            bursa = in.readString();
            achshz = in.readString();
            delayin = in.readString();
            dateytz = in.readString();
            achsh = in.readString();
            shrhigh = in.readString();
            shropen = in.readString();
            // createTypedArrayList expects the length-prefixed rows that writeTypedList produces,
            // and QuotationsEntity.CREATOR rebuilds each row. Any change to QuotationsEntity's
            // field order must therefore be made in both its constructor and its writeToParcel.
            quotations = in.createTypedArrayList(QuotationsEntity.CREATOR);
            shaaryz = in.readString();
            msniari = in.readString();
            volume = in.readString();
            deltsh = in.readString();
            shemmtb = in.readString();
            timeshr = in.readString();
            shrask = in.readString();
            shrbid = in.readString();
            shrlow = in.readString();
            ric = in.readString();
            mainTable = in.createTypedArrayList(ZalreVikStockData.MainTableEntity.CREATOR);
            additions = in.createStringArrayList();
        }

        public MessageEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes messages first, then the fields in the exact sequence the Parcel constructor
            // reads them. For example, adding a string after shrclose on this side only would make
            // the reader load it into shniarzr and shift every later field by one.
            parcel.writeTypedList(messages);
            parcel.writeString(shrclose);
            parcel.writeString(shniarzr);
            parcel.writeString(shrlast);
            parcel.writeString(symbol);
            parcel.writeString(dateshr);
            parcel.writeString(bursa);
            parcel.writeString(achshz);
            parcel.writeString(delayin);
            parcel.writeString(dateytz);
            parcel.writeString(achsh);
            parcel.writeString(shrhigh);
            parcel.writeString(shropen);
            parcel.writeTypedList(quotations);
            parcel.writeString(shaaryz);
            parcel.writeString(msniari);
            parcel.writeString(volume);
            parcel.writeString(deltsh);
            parcel.writeString(shemmtb);
            parcel.writeString(timeshr);
            parcel.writeString(shrask);
            parcel.writeString(shrbid);
            parcel.writeString(shrlow);
            parcel.writeString(ric);
            parcel.writeTypedList(mainTable);
            parcel.writeStringList(additions);
        }
    }

    /**
     * One quotation row, written field by field; its two booleans are stored as single bytes
     * between the strings.
     */
    public static class QuotationsEntity implements Parcelable {
        public String id;
        public String value;
        public boolean isTradable;
        public String tradeBookOffer;
        public String rate;
        public String changeFromBase;
        public String name;
        public String quantity;
        public boolean isForeign;

        public QuotationsEntity() {
        }

        public QuotationsEntity(Parcel in) {
            id = in.readString();
            value = in.readString();
            // A byte is written as 1 for true and 0 for false, and any nonzero byte reads back as
            // true, so true goes out as 1 and returns as true.
            isTradable = in.readByte() != 0;
            tradeBookOffer = in.readString();
            rate = in.readString();
            changeFromBase = in.readString();
            name = in.readString();
            quantity = in.readString();
            isForeign = in.readByte() != 0;
        }

        public static final Creator<QuotationsEntity> CREATOR = new Creator<QuotationsEntity>() {
            @Override
            public QuotationsEntity createFromParcel(Parcel in) {
                return new QuotationsEntity(in);
            }

            @Override
            public QuotationsEntity[] newArray(int size) {
                return new QuotationsEntity[size];
            }
        };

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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Mirrors the Parcel constructor field for field; moving either boolean byte on one
            // side only would misalign every read after it.
            parcel.writeString(id);
            parcel.writeString(value);
            parcel.writeByte((byte) (isTradable ? 1 : 0));
            parcel.writeString(tradeBookOffer);
            parcel.writeString(rate);
            parcel.writeString(changeFromBase);
            parcel.writeString(name);
            parcel.writeString(quantity);
            parcel.writeByte((byte) (isForeign ? 1 : 0));
        }
    }
}
