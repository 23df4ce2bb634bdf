/*
 * Carries a sell/buy form response on a nested MessageEntity: a default date and limit, lists of
 * date and limit choices, account details and a shrLst string. Getters pass message to static
 * helpers on MessageEntity. Once postProcess has run on a non-null message, getShrLst returns a
 * non-null value. In a Parcel the outer object writes only its message, which writes the inherited
 * messages list, its strings and two lists in a fixed order that its Parcel constructor reads
 * back.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZalreVikSellBuyData extends BaseResponseData<ZalreVikSellBuyData.MessageEntity> implements Parcelable {


    /**
     * These codes are Strings, so comparing them must use equals rather than ==.
     */
    public static final String VISIBLE_AND_CHECKED = "1";
    public static final String VISIBLE_AND_NOT_CHECKED = "0";
    public static final String INVISIBLE_COORDINATE_LABEL = "2";


    public ZalreVikSellBuyData() {
    }

    public ZalreVikSellBuyData(Parcel in) {
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public static final Creator<ZalreVikSellBuyData> CREATOR = new Creator<ZalreVikSellBuyData>() {
        @Override
        public ZalreVikSellBuyData createFromParcel(Parcel in) {
            return new ZalreVikSellBuyData(in);
        }

        @Override
        public ZalreVikSellBuyData[] newArray(int size) {
            return new ZalreVikSellBuyData[size];
        }
    };

    public String getDefaultDate() {
        return MessageEntity.getDefaultDate(message);
    }

    public String getDefaultLimit() {
        return MessageEntity.getDefaultLimit(message);
    }

    public List<GeneralItemEntity> getLimits() {
        return MessageEntity.getLimits(message);
    }

    public String getName() {
        return MessageEntity.getName(message);
    }

    public String getTimeStamp() {
        return MessageEntity.getTimeStamp(message);
    }

    public String getJamboStatus() {
        return MessageEntity.getJamboStatus(message);
    }

    public List<GeneralItemEntity> getDates() {
        return MessageEntity.getDates(message);
    }

    public String getAchuzShinuyYomi() {
        return MessageEntity.getAchuzShinuyYomi(message);
    }

    public String getShrLst() {
        return MessageEntity.getShrLst(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(message, 0);
    }

    @Override
    public void postProcess() {
        // Does nothing when message is null, so no exception is thrown here for an empty response.
        if (message != null) {

            // A null shrLst becomes an empty string; a non-null value, even an empty one, is left
            // as it is.
            if (getShrLst() == null)
                MessageEntity.setShrLst(message, "");
        }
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

        public static String getShrLst(MessageEntity messageEntity) {
            return messageEntity.shrLst;
        }

        /**
         * Assigns s and also returns it, because an assignment expression yields the assigned
         * value.
         */
        public static String setShrLst(MessageEntity messageEntity, String s) {
            return messageEntity.shrLst = s;
        }

        public static String getDefaultDate(MessageEntity messageEntity) {
            return messageEntity.defaultDate;
        }

        public static String getTimeStamp(MessageEntity messageEntity) {
            return messageEntity.timeStamp;
        }

        public static String getJamboStatus(MessageEntity messageEntity) {
            return messageEntity.jamboStatus;
        }


        /**
         * Raw List; getLimits and getDates convert it to List<GeneralItemEntity> unchecked.
         */
        public static List getLimits(MessageEntity messageEntity) {
            return messageEntity.limits;
        }

        public static String getDefaultLimit(MessageEntity messageEntity) {
            return messageEntity.defaultLimit;
        }

        public static List getDates(MessageEntity messageEntity) {
            return messageEntity.dates;
        }

        public static String getName(MessageEntity messageEntity) {
            return messageEntity.name;
        }


        public static String getAchuzShinuyYomi(MessageEntity messageEntity) {
            return messageEntity.achuzShinuyYomi;
        }


        public String defaultDate;
        /**
         * shrLst is declared second but is written and read last, after jamboStatus.
         */
        public String shrLst;
        public List<GeneralItemEntity> limits;
        public String defaultLimit;
        public List<GeneralItemEntity> dates;
        public String name;
        public String account;
        public String branch;
        public String quantity;
        public String achuzShinuyYomi;
        public String timeStamp;
        public String prevPapers;
        public String paperType;
        public String jamboStatus;





        public MessageEntity() {
        }

        public MessageEntity(Parcel in) {
            super(in);
            defaultDate = in.readString();
            // readList adds into the list it is given, so a fresh list is made first. Each element
            // is rebuilt from the type writeList recorded, and LimitsEntity's class loader is used
            // only to find that class.
            limits = new ArrayList<>();
            in.readList(limits, LimitsEntity.class.getClassLoader());
            defaultLimit = in.readString();
            dates = new ArrayList<>();
            // Same as for limits, with DatesEntity's class loader used to find each element's
            // class.
            in.readList(dates, DatesEntity.class.getClassLoader());
            name = in.readString();
            account = in.readString();
            branch = in.readString();
            quantity = in.readString();
            achuzShinuyYomi = in.readString();
            timeStamp = in.readString();
            prevPapers = in.readString();
            paperType = in.readString();
            jamboStatus = in.readString();
            // Read last to match writeToParcel; a null written here comes back null, and only
            // postProcess turns it into an empty string.
            shrLst = in.readString();

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * LimitsEntity and DatesEntity share one layout, id then value, in both their Parcel
         * constructor and their writeToParcel.
         */
        public static class LimitsEntity implements Parcelable {
            public String id;
            public String value;

            public LimitsEntity() {
            }

            public LimitsEntity(Parcel in) {
                id = in.readString();
                value = in.readString();
            }

            public static final Creator<LimitsEntity> CREATOR = new Creator<LimitsEntity>() {
                @Override
                public LimitsEntity createFromParcel(Parcel in) {
                    return new LimitsEntity(in);
                }

                @Override
                public LimitsEntity[] newArray(int size) {
                    return new LimitsEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(id);
                parcel.writeString(value);
            }

            @Override
            public String toString() {
                // Returns Object's text, the class name and hash, not id or value.
                return super.toString();
            }
        }

        public static class DatesEntity implements Parcelable {
            public String id;
            public String value;

            public DatesEntity() {
            }

            public DatesEntity(Parcel in) {
                id = in.readString();
                value = in.readString();
            }

            public static final Creator<DatesEntity> CREATOR = new Creator<DatesEntity>() {
                @Override
                public DatesEntity createFromParcel(Parcel in) {
                    return new DatesEntity(in);
                }

                @Override
                public DatesEntity[] newArray(int size) {
                    return new DatesEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(id);
                parcel.writeString(value);
            }
        }

        public String toString() {
            return super.toString();
        }


        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the same order the Parcel constructor reads. writeList, unlike
            // writeTypedList, records each element together with its type, which lets readList
            // rebuild the elements.
            parcel.writeTypedList(messages);
            parcel.writeString(defaultDate);
            parcel.writeList(limits);
            parcel.writeString(defaultLimit);
            parcel.writeList(dates);
            parcel.writeString(name);
            parcel.writeString(account);
            parcel.writeString(branch);
            parcel.writeString(quantity);
            parcel.writeString(achuzShinuyYomi);
            parcel.writeString(timeStamp);
            parcel.writeString(prevPapers);
            parcel.writeString(paperType);
            parcel.writeString(jamboStatus);
            parcel.writeString(shrLst);
        }
    }
}
