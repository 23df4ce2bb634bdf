/*
 * Wraps a response payload, MessageEntity, whose fields are read through static accessors on that
 * nested class. Along the way it trims the rate strings, joins the amlaMsg lines and, in
 * postProcess, turns server error entries into ERROR messages. Every nested entity is Parcelable,
 * and each one's Parcel constructor must read its fields in exactly the order its writeToParcel
 * writes them. SellBuyForexData itself parcels only its message. ErrorMsgEntity and IdValueEntity
 * share one three-string layout, and ApprovalMessagesEntity nests twelve IdValueEntity values.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import java.util.List;

public class SellBuyForexData extends BaseResponseData<SellBuyForexData.MessageEntity> implements Parcelable
{
    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<SellBuyForexData> CREATOR = new Creator<SellBuyForexData>()
    {
        @Override
        public SellBuyForexData createFromParcel(Parcel source)
        {
            return new SellBuyForexData(source);
        }

        @Override
        public SellBuyForexData[] newArray(int size)
        {
            return new SellBuyForexData[size];
        }
    };

    /**
     * Leaves message unset, so it must be assigned before any accessor or postProcess runs, since
     * each of them dereferences it.
     */
    public SellBuyForexData()
    {
    }


    /**
     * Reads back only the message entity, matching writeToParcel; a parcel written with a null
     * message yields null here.
     */
    public SellBuyForexData(Parcel source)
    {
        message = source.readParcelable(MessageEntity.class.getClassLoader());
    }

    /**
     * Like the other plain accessors below, returns the entity field as stored, with no trimming,
     * and throws NullPointerException if message is null.
     */
    public String getKamutMatba()
    {
        return MessageEntity.getKamutMatba(message);
    }

    public String getMatba()
    {
        return MessageEntity.getMatba(message);
    }

    /** The customer's rate for execution (sharlak). */
    public String getExecutionRate()
    {
        // Trims only when non-null, so a missing rate stays null instead of throwing; for example
        // " 3.6120 " becomes "3.6120". The two rate getters and the date getter below all use this
        // null-preserving trim.
        return MessageEntity.getSharlak(message) == null ? null : MessageEntity.getSharlak(message).trim();
    }

    /** The quoted (source) rate (sharmakor). */
    public String getQuotedRate()
    {
        return MessageEntity.getSharmakor(message) == null ? null : MessageEntity.getSharmakor(message).trim();
    }

    /** The date of the quoted rate. */
    public String getLastRateDate()
    {
        return MessageEntity.getSharmakorDate(message) == null ? null : MessageEntity.getSharmakorDate(message).trim();
    }

    /** The account's number (shemch). */
    public String getAccountNumber()
    {
        return MessageEntity.getShemch(message);
    }

    /** The account's type (sugch). */
    public String getAccountType()
    {
        return MessageEntity.getSugch(message);
    }

    public String getTimeHD()
    {
        return MessageEntity.getTimeHD(message);
    }

    public String getTimeStamp()
    {
        return MessageEntity.getTimeStamp(message);
    }

    /**
     * The timeouts are int fields, so an entity that never had them assigned reports 0, not null.
     */
    public int getTimeoutM()
    {
        return MessageEntity.getTimeoutM(message);
    }

    public int getTimeoutS()
    {
        return MessageEntity.getTimeoutS(message);
    }

    /** The balance in the currency to sell from (yetrach). */
    public String getSellBalance()
    {
        return MessageEntity.getYetrach(message);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void postProcess()
    {
        // A null errorMsg list adds nothing.
        if (getErrorMsg() != null)
        {
            for (ErrorMsgEntity error : getErrorMsg())
            {
                // Entries with an empty id are skipped; the id must not be null, since isEmpty is
                // called on it directly.
                if (!ErrorMsgEntity.getIdOf(error).isEmpty())
                {
                    // Appends to the inherited messages list, so both message and that list must
                    // exist; value "Limit", extValue "exceeded" and id "17" produce "Limit:
                    // exceeded 17", and a null part appears as the text null.
                    message.messages.add(new BaseMessageEntity.MessagesEntity("ERROR", error.getValue() + ": " + error.getExtValue() + " " + error.getId()));
                }
            }
        }
    }

    public String getAchuzAmla()
    {
        return MessageEntity.getAchuzAmla(message);
    }

    public String getAmlaMin()
    {
        return MessageEntity.getAmlaMin(message);
    }

    public String getAmlaMsgText()
    {
        // Starts empty, so a null amlaMsg list yields an empty string rather than null.
        String res = "";

        if (MessageEntity.getAmlaMsg(message) != null)
        {
            // getAmlaMsg returns a raw List, hence the unchecked cast to List<String>.
            for (String item : (List<String>) MessageEntity.getAmlaMsg(message))
            {
                // concatChar with '\n' is called only once res is non-empty, so the first item
                // gets no separator before it and each later item is preceded by one.
                if (!res.isEmpty())
                {
                    res = ViewUtils.concatChar(res, '\n');
                }
                res = ViewUtils.concatStrings(res, item);
            }
        }

        return res;
    }

    public ApprovalMessagesEntity getApprovalMessages()
    {
        return MessageEntity.getApprovalMessages(message);
    }

    /**
     * The raw List from the static accessor is assigned to List<IdValueEntity> as an unchecked
     * conversion.
     */
    public List<IdValueEntity> getCurrency()
    {
        return MessageEntity.getCurrency(message);
    }

    public List<ErrorMsgEntity> getErrorMsg()
    {
        return MessageEntity.getErrorMsg(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes only message, with flags 0; writeParcelable records the class name, so the
        // constructor's readParcelable can find MessageEntity.CREATOR through the given class
        // loader.
        dest.writeParcelable(this.message, 0);
    }

    public String getHIdMatba()
    {
        return MessageEntity.getHIdMatba(message);
    }

    public String getHrDanach()
    {
        return MessageEntity.getHrDanach(message);
    }

    /** The balance in shekels to buy with (itra). */
    public String getBuyBalance()
    {
        return MessageEntity.getItra(message);
    }

    /**
     * Payload entity; BaseMessageEntity supplies the messages list that postProcess appends to and
     * that writeToParcel writes first.
     */
    public static class MessageEntity extends BaseMessageEntity
    {
        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>()
        {
            @Override
            public MessageEntity createFromParcel(Parcel source)
            {
                return new MessageEntity(source);
            }

            @Override
            public MessageEntity[] newArray(int size)
            {
                return new MessageEntity[size];
            }
        };
        /**
         * Public fields stay null, or 0 for timeoutM and timeoutS, until something assigns them;
         * the Parcel constructor assigns all 23 of them.
         */
        public String yetrach;
        public String itra;
        public String achuzAmla;
        public String amlaMin;
        public String hrDanach;
        public String timeHD;
        public String sharmakor;
        public String sharlak;
        public String sharmakorDate;
        public String kamutMatba;
        public String timeStamp;
        public String matba;
        public List<String> amlaMsg;
        public List<ErrorMsgEntity> errorMsg;
        public ApprovalMessagesEntity ApprovalMessages;
        public int timeoutM;
        public int timeoutS;
        public String hIdMatba;
        public List<String> disclosure;
        public List<IdValueEntity> currency;
        public List<String> date;


        public String sugch;
        public String shemch;


        public MessageEntity()
        {
        }


        /**
         * Read order must match writeToParcel exactly: super(source) is handed the parcel at the
         * slot where writeToParcel put the inherited messages list, then each field follows in the
         * same sequence. Reordering either side shifts every later value into the wrong field.
         */
        public MessageEntity(Parcel source)
        {
            super(source);
            this.hIdMatba = source.readString();
            this.timeoutS = source.readInt();
            this.timeStamp = source.readString();
            this.matba = source.readString();
            this.itra = source.readString();
            this.sharmakor = source.readString();
            this.sharlak = source.readString();
            this.sharmakorDate = source.readString();
            this.kamutMatba = source.readString();
            this.timeHD = source.readString();
            this.amlaMin = source.readString();
            this.achuzAmla = source.readString();
            // createStringArrayList and createTypedArrayList return null when a null list was
            // written, so absent lists round-trip as null.
            this.disclosure = source.createStringArrayList();
            // readParcelable returns null where writeParcelable wrote a null, so a missing
            // ApprovalMessages stays null.
            this.ApprovalMessages = source.readParcelable(ApprovalMessagesEntity.class.getClassLoader());
            this.date = source.createStringArrayList();
            this.timeoutM = source.readInt();
            // Typed lists are rebuilt through the element class's CREATOR with no class names in
            // the stream, so the element type here must match what writeTypedList wrote.
            this.currency = source.createTypedArrayList(IdValueEntity.CREATOR);
            this.errorMsg = source.createTypedArrayList(ErrorMsgEntity.CREATOR);
            this.yetrach = source.readString();
            this.shemch = source.readString();
            this.sugch = source.readString();
            this.amlaMsg = source.createStringArrayList();
            this.hrDanach = source.readString();
        }

        /**
         * These static accessors take the entity as an argument and read its field directly, so a
         * null entity throws NullPointerException.
         */
        public static String getHIdMatba(MessageEntity entity)
        {
            return entity.hIdMatba;
        }

        public static int getTimeoutS(MessageEntity entity)
        {
            return entity.timeoutS;
        }

        public static ApprovalMessagesEntity getApprovalMessages(MessageEntity entity)
        {
            return entity.ApprovalMessages;
        }

        public static int getTimeoutM(MessageEntity entity)
        {
            return entity.timeoutM;
        }

        public static String getSharmakor(MessageEntity entity)
        {
            return entity.sharmakor;
        }

        public static String getSharlak(MessageEntity entity)
        {
            return entity.sharlak;
        }

        public static String getSharmakorDate(MessageEntity entity)
        {
            return entity.sharmakorDate;
        }

        public static String getTimeHD(MessageEntity entity)
        {
            return entity.timeHD;
        }

        public static String getKamutMatba(MessageEntity entity)
        {
            return entity.kamutMatba;
        }

        /**
         * Returns a raw List, as do getAmlaMsg and getErrorMsg, so callers get unchecked
         * conversions to their typed lists.
         */
        public static List getCurrency(MessageEntity entity)
        {
            return entity.currency;
        }

        public static String getMatba(MessageEntity entity)
        {
            return entity.matba;
        }

        public static String getTimeStamp(MessageEntity entity)
        {
            return entity.timeStamp;
        }

        public static String getYetrach(MessageEntity entity)
        {
            return entity.yetrach;
        }

        public static String getShemch(MessageEntity entity)
        {
            return entity.shemch;
        }

        public static String getSugch(MessageEntity entity)
        {
            return entity.sugch;
        }

        public static String getItra(MessageEntity entity)
        {
            return entity.itra;
        }

        public static String getAchuzAmla(MessageEntity entity)
        {
            return entity.achuzAmla;
        }

        public static String getAmlaMin(MessageEntity entity)
        {
            return entity.amlaMin;
        }

        public static String getHrDanach(MessageEntity entity)
        {
            return entity.hrDanach;
        }

        public static List getAmlaMsg(MessageEntity entity)
        {
            return entity.amlaMsg;
        }

        public static List getErrorMsg(MessageEntity entity)
        {
            return entity.errorMsg;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }


        /**
         * Writes fields in the same sequence the Parcel constructor reads them, starting with the
         * inherited messages list; a new field must be added at the same position on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeTypedList(messages);
            dest.writeString(this.hIdMatba);
            dest.writeInt(this.timeoutS);
            dest.writeString(this.timeStamp);
            dest.writeString(this.matba);
            dest.writeString(this.itra);
            dest.writeString(this.sharmakor);
            dest.writeString(this.sharlak);
            dest.writeString(this.sharmakorDate);
            dest.writeString(this.kamutMatba);
            dest.writeString(this.timeHD);
            dest.writeString(this.amlaMin);
            dest.writeString(this.achuzAmla);
            dest.writeStringList(this.disclosure);
            // Only this call passes the caller's flags; the other writeParcelable calls in this
            // file pass 0.
            dest.writeParcelable(this.ApprovalMessages, flags);
            dest.writeStringList(this.date);
            dest.writeInt(this.timeoutM);
            dest.writeTypedList(this.currency);
            dest.writeTypedList(this.errorMsg);
            dest.writeString(this.yetrach);
            dest.writeString(this.shemch);
            dest.writeString(this.sugch);
            dest.writeStringList(this.amlaMsg);
            dest.writeString(this.hrDanach);
        }


    }

    /**
     * Server error entry with three string parts; postProcess uses all three to build an ERROR
     * message, and getIdOf is the static form of getId used for its skip test.
     */
    public static class ErrorMsgEntity implements Parcelable
    {
        public static final Creator<ErrorMsgEntity> CREATOR = new Creator<ErrorMsgEntity>()
        {
            @Override
            public ErrorMsgEntity createFromParcel(Parcel source)
            {
                return new ErrorMsgEntity(source);
            }

            @Override
            public ErrorMsgEntity[] newArray(int size)
            {
                return new ErrorMsgEntity[size];
            }
        };
        public String id;
        public String value;
        public String extValue;

        public ErrorMsgEntity()
        {
        }


        /**
         * Reads id, value and extValue in the order writeToParcel writes them.
         */
        public ErrorMsgEntity(Parcel source)
        {
            this.id = source.readString();
            this.value = source.readString();
            this.extValue = source.readString();
        }


        public static String getIdOf(ErrorMsgEntity entity)
        {
            return entity.id;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        public String getExtValue()
        {
            return extValue;
        }

        public String getId()
        {
            return id;
        }

        public String getValue()
        {
            return value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.id);
            dest.writeString(this.value);
            dest.writeString(this.extValue);
        }


    }

    /**
     * Id, value and extValue triple, parcelled with the same layout as ErrorMsgEntity; it is the
     * element type of the currency list and the type of every ApprovalMessagesEntity field.
     */
    public static class IdValueEntity implements Parcelable
    {
        public static final Creator<IdValueEntity> CREATOR = new Creator<IdValueEntity>()
        {
            @Override
            public IdValueEntity createFromParcel(Parcel source)
            {
                return new IdValueEntity(source);
            }

            @Override
            public IdValueEntity[] newArray(int size)
            {
                return new IdValueEntity[size];
            }
        };
        public String id;
        public String value;
        public String extValue;

        public IdValueEntity()
        {
        }


        public IdValueEntity(Parcel source)
        {
            this.id = source.readString();
            this.value = source.readString();
            this.extValue = source.readString();
        }


        @Override
        public int describeContents()
        {
            return 0;
        }

        public String getExtValue()
        {
            return extValue;
        }

        public String getId()
        {
            return id;
        }

        public String getValue()
        {
            return value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.id);
            dest.writeString(this.value);
            dest.writeString(this.extValue);
        }

    }

    /**
     * Groups twelve IdValueEntity entries, any of which may be null; writeParcelable stores a
     * class name for each entry and a null marker for absent ones.
     */
    public static class ApprovalMessagesEntity implements Parcelable
    {
        public static final Creator<ApprovalMessagesEntity> CREATOR = new Creator<ApprovalMessagesEntity>()
        {
            @Override
            public ApprovalMessagesEntity createFromParcel(Parcel source)
            {
                return new ApprovalMessagesEntity(source);
            }

            @Override
            public ApprovalMessagesEntity[] newArray(int size)
            {
                return new ApprovalMessagesEntity[size];
            }
        };
        public IdValueEntity lastRate;
        public IdValueEntity title;
        public IdValueEntity balanceBeforeAction;
        public IdValueEntity exceptedFeeLastRate;
        public IdValueEntity buySell;
        public IdValueEntity accountType;
        public IdValueEntity foreignBalanceBeforeAction;
        public IdValueEntity dueDate;
        public IdValueEntity exceptedCommission;
        public IdValueEntity lastRateToCommit;
        public IdValueEntity balanceAfterAction;
        public IdValueEntity schum;



        public ApprovalMessagesEntity()
        {
        }


        public ApprovalMessagesEntity(Parcel source)
        {
            // The twelve reads follow writeToParcel's order exactly; swapping two lines on one
            // side only would silently exchange those entries.
            this.lastRate = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.title = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.balanceBeforeAction = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.exceptedFeeLastRate = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.buySell = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.accountType = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.foreignBalanceBeforeAction = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.dueDate = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.exceptedCommission = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.lastRateToCommit = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.balanceAfterAction = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
            this.schum = (IdValueEntity) source.readParcelable(IdValueEntity.class.getClassLoader());
        }


        @Override
        public int describeContents()
        {
            return 0;
        }

        public IdValueEntity getAccountType()
        {
            return accountType;
        }

        public IdValueEntity getBalanceAfterAction()
        {
            return balanceAfterAction;
        }

        public IdValueEntity getBalanceBeforeAction()
        {
            return balanceBeforeAction;
        }

        public IdValueEntity getBuySell()
        {
            return buySell;
        }

        public IdValueEntity getDueDate()
        {
            return dueDate;
        }

        public IdValueEntity getExceptedCommission()
        {
            return exceptedCommission;
        }

        public IdValueEntity getExceptedFeeLastRate()
        {
            return exceptedFeeLastRate;
        }

        public IdValueEntity getForeignBalanceBeforeAction()
        {
            return foreignBalanceBeforeAction;
        }

        public IdValueEntity getLastRate()
        {
            return lastRate;
        }

        public IdValueEntity getLastRateToCommit()
        {
            return lastRateToCommit;
        }

        public IdValueEntity getSchum()
        {
            return schum;
        }

        public IdValueEntity getTitle()
        {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeParcelable(this.lastRate, 0);
            dest.writeParcelable(this.title, 0);
            dest.writeParcelable(this.balanceBeforeAction, 0);
            dest.writeParcelable(this.exceptedFeeLastRate, 0);
            dest.writeParcelable(this.buySell, 0);
            dest.writeParcelable(this.accountType, 0);
            dest.writeParcelable(this.foreignBalanceBeforeAction, 0);
            dest.writeParcelable(this.dueDate, 0);
            dest.writeParcelable(this.exceptedCommission, 0);
            dest.writeParcelable(this.lastRateToCommit, 0);
            dest.writeParcelable(this.balanceAfterAction, 0);
            dest.writeParcelable(this.schum, 0);
        }


    }
}
