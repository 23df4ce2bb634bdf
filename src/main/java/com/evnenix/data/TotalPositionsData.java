/*
 * Holds a total-positions payload and carries it through an Android Parcel. TotalPositionsData
 * keeps one MessageEntity in the inherited message field, and each instance getter passes that
 * field to a static accessor on MessageEntity, so message must be set before any getter is called.
 * The message holds a list of TotalAccountEntity; each of those groups MyaccountEntity rows, which
 * hold ItemsEntity children, together with TotalsEntity figures. The message also holds
 * transactions typed by BridaVanSocratesData. Parcel data carries no field names, so every nested
 * type writes its fields in writeToParcel and reads them back in its Parcel constructor in exactly
 * the same order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TotalPositionsData extends BaseResponseData<TotalPositionsData.MessageEntity> implements Parcelable {

    public static final int TOTAL_ACCOUNT_OSH_ID = 1;

    /**
     * Like every instance getter here, this reads through the inherited message field; a null
     * message makes the static accessor throw NullPointerException.
     */
    public String getBalanceOsh() {
        return MessageEntity.getBalanceOsh(message);
    }

    public String getBalanceWithdraw() {
        return MessageEntity.getBalanceWithdraw(message);
    }

    // Returns the date part only, dropping anything after the first space
    public String getDateDay() {
        // trim() runs first, so a null date in the message throws NullPointerException. Trimming
        // also strips leading spaces, so indexOf can no longer return 0.
        String date = MessageEntity.getDate(message).trim();
        int indexOf = date.indexOf(" ");
        // After trim, a space can only sit past index 0. For example, "  ab cd " trims to "ab cd",
        // indexOf gives 2 and "ab" is returned. With no space at all, the trimmed string is
        // returned whole.
        if (indexOf > 0) {
            return date.substring(0, indexOf);
        }
        return date;
    }

    public List<String> getDisclosure() {
        return MessageEntity.getDisclosure(message);
    }

    public String getImgurl() {
        return MessageEntity.getImgurl(message);
    }

    public String getPopup() {
        return MessageEntity.getPopup(message);
    }

    /**
     * The static accessor returns a raw List, so the element type is not checked at this point; a
     * wrong element only fails when it is read as a TotalAccountEntity.
     */
    public List<TotalAccountEntity> getTotalAccount() {
        return MessageEntity.getTotalAccount(message);
    }

    public List<BridaVanSocratesData.OshMovementsEntity> getTransactions() {
        return MessageEntity.getTransactions(message);
    }

    /**
     * One row inside a MyaccountEntity. The parcel order amount, title, kodItra, date is shared by
     * writeToParcel and the Parcel constructor, and changing one without the other shifts every
     * later read.
     */
    public static class ItemsEntity implements Parcelable {
        public String amount;
        public String title;
        public int kodItra;
        public String date;
        /**
         * Android finds this field by name when rebuilding items; MyaccountEntity passes it to
         * createTypedArrayList for its items list.
         */
        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel in) {
                return new ItemsEntity(in);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };

        public ItemsEntity(Parcel parcel) {
            this.amount = parcel.readString();
            this.title = parcel.readString();
            this.kodItra = parcel.readInt();
            this.date = parcel.readString();
        }

        /**
         * Leaves the strings null and kodItra at 0.
         */
        public ItemsEntity() {

        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public int getKodItra() {
            return kodItra;
        }

        public String getTitle() {
            return title;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
            dest.writeString(this.title);
            dest.writeInt(this.kodItra);
            dest.writeString(this.date);
        }
    }

    /**
     * A single total with an int id and two strings, parceled as id, value, extValue. The no-arg
     * constructor leaves id at 0 and both strings null.
     */
    public static class TotalsEntity implements Parcelable {
        public int id;
        public String value;
        public String extValue;
        public static final Creator<TotalsEntity> CREATOR = new Creator<TotalsEntity>() {
            @Override
            public TotalsEntity createFromParcel(Parcel in) {
                return new TotalsEntity(in);
            }

            @Override
            public TotalsEntity[] newArray(int size) {
                return new TotalsEntity[size];
            }
        };

        public TotalsEntity() {}

        public TotalsEntity(Parcel parcel) {
            this.id = parcel.readInt();
            this.value = parcel.readString();
            this.extValue = parcel.readString();
        }

        public String getExtValue() {
            return extValue;
        }

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.value);
            dest.writeString(this.extValue);
        }
    }

    /**
     * An account row with nested items. The items list sits between title and subtitle in the
     * parcel, and both methods must keep it in that slot.
     */
    public static class MyaccountEntity implements Parcelable {
        public String amount;
        public String title;
        public List<ItemsEntity> items;
        public String subtitle;
        public String disclosure;
        public int type;

        public static final Creator<MyaccountEntity> CREATOR = new Creator<MyaccountEntity>() {
            @Override
            public MyaccountEntity createFromParcel(Parcel in) {
                return new MyaccountEntity(in);
            }

            @Override
            public MyaccountEntity[] newArray(int size) {
                return new MyaccountEntity[size];
            }
        };

        public MyaccountEntity(Parcel parcel) {
            this.amount = parcel.readString();
            this.title = parcel.readString();
            // createTypedArrayList returns null when writeTypedList was given null, so a null
            // items list comes back as null rather than as an empty list.
            this.items = parcel.createTypedArrayList(ItemsEntity.CREATOR);
            this.subtitle = parcel.readString();
            this.disclosure = parcel.readString();
            this.type = parcel.readInt();
        }

        public MyaccountEntity() {

        }

        public String getAmount() {
            return amount;
        }

        public String getDisclosure() {
            return disclosure;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor read for read: amount, title, items, subtitle,
         * disclosure, type.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
            dest.writeString(this.title);
            dest.writeTypedList(this.items);
            dest.writeString(this.subtitle);
            dest.writeString(this.disclosure);
            dest.writeInt(this.type);
        }
    }

    /**
     * Pairs the account rows with the totals. It declares only a Parcel constructor, and myaccount
     * is written before totals and read back in that order.
     */
    public static class TotalAccountEntity implements Parcelable {
        public List<MyaccountEntity> myaccount;
        public List<TotalsEntity> totals;
        public static final Creator<TotalAccountEntity> CREATOR = new Creator<TotalAccountEntity>() {
            @Override
            public TotalAccountEntity createFromParcel(Parcel in) {
                return new TotalAccountEntity(in);
            }

            @Override
            public TotalAccountEntity[] newArray(int size) {
                return new TotalAccountEntity[size];
            }
        };

        public TotalAccountEntity(Parcel parcel) {
            this.myaccount = parcel.createTypedArrayList(MyaccountEntity.CREATOR);
            this.totals = parcel.createTypedArrayList(TotalsEntity.CREATOR);
        }

        public List<MyaccountEntity> getMyaccount() {
            return myaccount;
        }

        public List<TotalsEntity> getTotals() {
            return totals;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.myaccount);
            dest.writeTypedList(this.totals);
        }
    }

    /**
     * Payload of TotalPositionsData. totalAccount is written and read with the other fields, so
     * a copy rebuilt from a Parcel keeps it.
     */
    public static class MessageEntity extends BaseMessageEntity implements Parcelable {
        public List<String> disclosure;
        public String date;
        public List<TotalAccountEntity> totalAccount;
        public List<BridaVanSocratesData.OshMovementsEntity> transactions;
        public String imgurl;
        public String popup;
        public String balanceOsh;
        public String balancewithdraw;

        /**
         * writeToParcel begins with the inherited messages list before its own fields. The
         * base-class read in super(parcel) must therefore consume exactly that list, or disclosure
         * and everything after it are read from the wrong position.
         */
        public MessageEntity(Parcel parcel) {
            super(parcel);
            this.disclosure = parcel.createStringArrayList();
            this.date = parcel.readString();
            this.imgurl = parcel.readString();
            this.popup = parcel.readString();
            this.balanceOsh = parcel.readString();
            this.balancewithdraw = parcel.readString();
            this.totalAccount = parcel.createTypedArrayList(TotalAccountEntity.CREATOR);
            this.transactions = parcel.createTypedArrayList(BridaVanSocratesData.OshMovementsEntity.CREATOR);
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeStringList(this.disclosure);
            dest.writeString(this.date);
            dest.writeString(this.imgurl);
            dest.writeString(this.popup);
            dest.writeString(this.balanceOsh);
            dest.writeString(this.balancewithdraw);
            dest.writeTypedList(this.totalAccount);
            dest.writeTypedList(this.transactions);
        }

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
         * Each static accessor dereferences its argument, so passing null throws
         * NullPointerException. They return raw types, which the instance getters above hand out
         * under generic list types.
         */
        public static List getDisclosure(MessageEntity messageEntity) {
            return messageEntity.disclosure;
        }

        public static String getDate(MessageEntity messageEntity) {
            return messageEntity.date;
        }

        public static List getTotalAccount(MessageEntity messageEntity) {
            return messageEntity.totalAccount;
        }

        public static List getTransactions(MessageEntity messageEntity) {
            return messageEntity.transactions;
        }

        public static String getImgurl(MessageEntity messageEntity) {
            return messageEntity.imgurl;
        }

        public static String getPopup(MessageEntity messageEntity) {
            return messageEntity.popup;
        }

        public static String getBalanceOsh(MessageEntity messageEntity) {
            return messageEntity.balanceOsh;
        }

        public static String getBalanceWithdraw(MessageEntity messageEntity) {
            return messageEntity.balancewithdraw;
        }
    }

    /**
     * readParcelable uses MessageEntity's class loader to resolve the class name written into the
     * parcel and call its CREATOR. A message that was null when written comes back as null.
     */
    public TotalPositionsData(Parcel parcel) {
        this.message = parcel.readParcelable(MessageEntity.class.getClassLoader());
    }

    public static final Creator<TotalPositionsData> CREATOR = new Creator<TotalPositionsData>() {
        @Override
        public TotalPositionsData createFromParcel(Parcel in) {
            return new TotalPositionsData(in);
        }

        @Override
        public TotalPositionsData[] newArray(int size) {
            return new TotalPositionsData[size];
        }
    };

    public TotalPositionsData() {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the contents, which is what lets the
        // Parcel constructor rebuild the message with readParcelable.
        dest.writeParcelable(this.message, flags);
    }
}
