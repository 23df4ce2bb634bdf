/*
 * Holds one server response about a paper action and carries it between Android components through
 * Parcel. The outer class keeps only the inherited message, a MessageEntity, and writes or reads
 * it as a single nested Parcelable. Every getter reads from that message, mostly through
 * MessageEntity's static accessors, so message must be set before any getter is called.
 * MessageEntity flattens its own fields into the parcel after the inherited part and nests a typed
 * list of AmalotTblEntity rows, each of which parcels its own six fields. A few helpers join
 * string lists into newline-separated text.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaperActionInfoData extends BaseResponseData<PaperActionInfoData.MessageEntity> implements Parcelable {
    public static final String VISIBLE_AND_CHECKED="1";
    public static final String VISIBLE_AND_NOT_CHECKED="0";
    public static final String INVISIBLE_COORDINATE_LABEL="2";

    public PaperActionInfoData() {
    }
    /**
     * Reads back the single nested message written by writeToParcel; passing the MessageEntity
     * class loader lets readParcelable resolve the class name stored in the parcel, and a null
     * written there comes back as null.
     */
    public PaperActionInfoData(Parcel in) {
       message= in.readParcelable(MessageEntity.class.getClassLoader());
    }
    /**
     * Android finds this static field by name to rebuild instances; createFromParcel forwards to
     * the Parcel constructor, and newArray returns an array filled with nulls.
     */
    public static final Creator<PaperActionInfoData> CREATOR = new Creator<PaperActionInfoData>() {
        @Override
        public PaperActionInfoData createFromParcel(Parcel in) {
            return new PaperActionInfoData(in);
        }

        @Override
        public PaperActionInfoData[] newArray(int size) {
            return new PaperActionInfoData[size];
        }
    };

    /**
     * Like every getter below, this dereferences message without a check, so it throws
     * NullPointerException while message is null.
     */
    public String getCurrentValue() {
        return MessageEntity.getCurrentValue(message);
    }

    public String getJamboStatus()
    {
        return message.jamboStatus;
    }

    public String getExpenseType() {
        return MessageEntity.getExpenseType(message);
    }

    /**
     * The static accessor returns a raw List, so this is an unchecked conversion and element types
     * are not checked until an element is used.
     */
    public List<String> getLegalNotes() {
        return MessageEntity.getLegalNotes(message);
    }

    /**
     * Exposes the limit field under this name; getSumInNis and getBaseRate below likewise map to
     * amount and base.
     */
    public String getRateRestriction() {
        return MessageEntity.getLimit(message);
    }

    public String getPaperName() {

        return MessageEntity.getName(message);
    }

    public String getPrice() {
        return MessageEntity.getPrice(message);
    }

    public String getQuantity() {
        return MessageEntity.getQuantity(message);
    }

    public String getTimeStamp() {
        return MessageEntity.getTimeStamp(message);
    }

    public String getTrTokef() {
        return MessageEntity.getTrTokef(message);
    }


    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One row of the amalotTbl table; the Parcel constructor reads the six fields in exactly the
     * order writeToParcel writes them, which is what keeps a round trip intact.
     */
    public static class AmalotTblEntity implements Parcelable {

        public List<String> chargeTime;
        public String sum;
        public List<String> computeMode;
        public String amlaName;
        public String currency;
        public String errorText;

        public AmalotTblEntity() {
        }
        public AmalotTblEntity(Parcel in) {
            chargeTime= in.createStringArrayList();
            sum= in.readString();
            computeMode= in.createStringArrayList();
            amlaName= in.readString();
            currency= in.readString();
            errorText= in.readString();
        }

        public static final Creator<AmalotTblEntity> CREATOR = new Creator<AmalotTblEntity>() {
            @Override
            public AmalotTblEntity createFromParcel(Parcel in) {
                return new AmalotTblEntity(in);
            }

            @Override
            public AmalotTblEntity[] newArray(int size) {
                return new AmalotTblEntity[size];
            }
        };

        public String getAmlaName() {
            return amlaName;
        }

        /**
         * Appends an empty string between elements, so the result is plain concatenation:
         * ["a","b"] gives "ab", and a null list gives "".
         */
        public String getChargeTimeText() {

            String data="";
            if (chargeTime!=null) {
                for (String s : chargeTime) {
                    if (!data.isEmpty()) {
                        data += "";
                    }
                    data += s;


                }
            }
            return data;

        }
        /**
         * Joins computeMode with newlines, so ["a","b"] gives "a\nb". The separator is added only
         * once data is non-empty, so leading empty entries add no line: ["","b"] gives "b". A null
         * list gives "".
         */
        public String getComputeModeText() {

            String data="";
            if (computeMode!=null) {
                for (String s : computeMode) {
                    if (!data.isEmpty()) {
                        data+='\n';
                    }
                    data += s;


                }
            }
            return data;

        }

        public String getCurrency() {
            return currency;
        }

        public String getErrorText() {
            return errorText;
        }

        public String getSum() {
            return sum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must mirror the Parcel constructor field by field; the two lists go out with
         * writeStringList and come back through createStringArrayList.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(chargeTime);
            dest.writeString(sum);
            dest.writeStringList(computeMode);
            dest.writeString(amlaName);
            dest.writeString(currency);
            dest.writeString(errorText);

        }
    }

    /**
     * Payload of the response; its fields are public and the outer class also reads some of them
     * directly, so the static accessors are only one way in.
     */
    public static class MessageEntity extends BaseMessageEntity {


        public String limit;
        public List<AmalotTblEntity> amalotTbl;
        public String timeStamp;
        public String change;
        public String trTokef;
        public String currentValue;
        public String amount;
        public String base_str;
        public List<String> amalotTblComments;
        public String price;
        public String name;
        public List<String> legalNotes;
        public String base;
        public String expenseType;
        public String quantity;
        public String change_str;
        public String jamboStatus;
        public List<String> amalotTblErrorComments;
        public String paperNumber;
        public String accountType;
        public String orderType;
        public String additionalTitle;
        public String additionalValue;
        public String actionReference;

        public MessageEntity() {
        }

        /**
         * super(in) consumes the inherited part first, at the position where writeToParcel writes
         * the inherited messages list, so the two must stay aligned. Each later field is read in
         * the order written; a new field has to go in at the same spot in both methods.
         */
        public MessageEntity(Parcel in) {
            super(in);
        limit=in.readString();
        // createTypedArrayList builds each row with AmalotTblEntity.CREATOR and gives null when a
        // null list was written.
        amalotTbl=in.createTypedArrayList(AmalotTblEntity.CREATOR);
            timeStamp=in.readString();
            change=in.readString();
            trTokef=in.readString();
            currentValue=in.readString();
            amount=in.readString();
            base_str=in.readString();
            amalotTblComments=in.createStringArrayList();
            price=in.readString();
            name=in.readString();
            legalNotes=in.createStringArrayList();
            base=in.readString();
            expenseType=in.readString();
            quantity=in.readString();
            change_str=in.readString();
            jamboStatus=in.readString();
            amalotTblErrorComments=in.createStringArrayList();
            paperNumber=in.readString();
            accountType=in.readString();
            orderType=in.readString();
            additionalTitle=in.readString();
            additionalValue=in.readString();
            actionReference=in.readString();
        }

        /**
         * These static accessors take the entity as an argument and dereference it directly, so a
         * null argument throws NullPointerException.
         */
        public static String getLimit(MessageEntity messageEntity) {
            return messageEntity.limit;
        }

        /**
         * Returns the stored list itself as a raw List; the typed outer getters receive it through
         * unchecked conversion.
         */
        public static List getAmalotTbl(MessageEntity messageEntity) {
            return messageEntity.amalotTbl;
        }

        public static String getName(MessageEntity messageEntity) {
            return messageEntity.name;
        }

        public static List getLegalNotes(MessageEntity messageEntity) {
            return messageEntity.legalNotes;
        }

        public static String getBase(MessageEntity messageEntity) {
            return messageEntity.base;
        }

        public static String getExpenseType(MessageEntity messageEntity) {
            return messageEntity.expenseType;
        }

        public static String getQuantity(MessageEntity messageEntity) {
            return messageEntity.quantity;
        }



        public static List getAmalotTblErrorComments(MessageEntity messageEntity) {
            return messageEntity.amalotTblErrorComments;
        }




        public static String getChangeStr(MessageEntity messageEntity) {
            return messageEntity.change_str;
        }

        public static String getTimeStamp(MessageEntity messageEntity) {
            return messageEntity.timeStamp;
        }

        public static String getChange(MessageEntity messageEntity) {
            return messageEntity.change;
        }

        public static String getTrTokef(MessageEntity messageEntity) {
            return messageEntity.trTokef;
        }

        public static String getCurrentValue(MessageEntity messageEntity) {
            return messageEntity.currentValue;
        }

        public static String getAmount(MessageEntity messageEntity) {
            return messageEntity.amount;
        }


        public static List getAmalotTblComments(MessageEntity messageEntity) {
            return messageEntity.amalotTblComments;
        }

        public static String getPrice(MessageEntity messageEntity) {
            return messageEntity.price;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited messages list goes first, matching the super(in) call at the start of
            // the Parcel constructor.
            dest.writeTypedList(messages);
            dest.writeString(limit);
            dest.writeTypedList(amalotTbl);

            dest.writeString(timeStamp);
            dest.writeString(change);
            dest.writeString(trTokef);
            dest.writeString(currentValue);
            dest.writeString(amount);
            dest.writeString(base_str);
            dest.writeStringList(amalotTblComments);
            dest.writeString(price);
            dest.writeString(name);
            dest.writeStringList(legalNotes);
            dest.writeString(base);
            dest.writeString(expenseType);
            dest.writeString(quantity);
            dest.writeString(change_str);
            dest.writeString(jamboStatus);
            dest.writeStringList(amalotTblErrorComments);
            dest.writeString(paperNumber);
            dest.writeString(accountType);
            dest.writeString(orderType);
            dest.writeString(additionalTitle);
            dest.writeString(additionalValue);
            dest.writeString(actionReference);

        }
    }

    /**
     * Returns the stored list as is; it may be null, since writeTypedList and createTypedArrayList
     * carry null through.
     */
    public List<AmalotTblEntity> getAmalotTbl() {
        return MessageEntity.getAmalotTbl(message);
    }

    public List<String> getAmalotTblComments() {
        return MessageEntity.getAmalotTblComments(message);
    }

    /**
     * Joins the comments with newlines, calling getAmalotTblComments again for the loop. A null
     * list gives "", and empty leading entries add no separator, so ["","x","y"] gives "x\ny".
     */
    public String getAmalotTblCommentsText() {
       String data=""; if (getAmalotTblComments()!=null) { for (String s : getAmalotTblComments()) {
            if (!data.isEmpty()) {
                 data += '\n';
            }
           data += s;}}
        return data;
    }

    public List<String> getAmalotTblErrorComments() {
        return MessageEntity.getAmalotTblErrorComments(message);
    }
    /**
     * Same joining rule as getAmalotTblCommentsText, applied to the error comments: ["a","b"]
     * gives "a\nb" and null gives "".
     */
    public String getAmalotTblErrorCommentsText() {
        String data=""; if (getAmalotTblErrorComments()!=null) {for (String s : getAmalotTblErrorComments()) {
        if (!data.isEmpty()) {
            data += '\n';
        }
            data += s;}}
        return data;
    }


    public String getSumInNis() {
        return MessageEntity.getAmount(message);
    }

    public String getBaseRate() {
        return MessageEntity.getBase(message);
    }

    public String getChange() {
        return MessageEntity.getChange(message);
    }
    /**
     * From here on the getters read message fields directly rather than through static accessors;
     * the result and the null requirement on message are the same.
     */
    public String getPaperNumber() {
        return message.paperNumber;
    }

    public String getAccountType() {
        return message.accountType;
    }

    public String getOrderType() {
        return message.orderType;
    }

    public String getAdditionalTitle() {
        return message.additionalTitle;
    }

    public String getAdditionalValue() {
        return message.additionalValue;
    }

    public String getActionReference() {
        return message.actionReference;
    }

    public String getChangeStr() {
        return MessageEntity.getChangeStr(message);
    }


    /**
     * Writes message as a nested Parcelable with its class name and flags 0; the Parcel
     * constructor reads it back with readParcelable, so nothing else may be written here unless it
     * is also read there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message,0);
    }
}
