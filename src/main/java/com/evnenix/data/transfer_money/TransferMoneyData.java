/*
 * Wraps a transfer response whose payload is a nested Message: the outer getters pass the held
 * message to Message's static accessors and return their values, adding an empty-string default
 * for token and a boolean test for needAuth. postProcess copies the confirmation and message text
 * into the messages list when both are present. Parceling is two-level: the outer object writes
 * only its message as a Parcelable, and Message writes its fields in a fixed order that its Parcel
 * constructor reads back in the same order, so any field added to one side must be added at the
 * same position on the other.
 */
package com.evnenix.data.transfer_money;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.AmountFormatter;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class TransferMoneyData extends BaseResponseData<TransferMoneyData.Message> implements Parcelable {
    /**
     * Reached through CREATOR; restores only the message, using Message's class loader so
     * readParcelable can find Message.CREATOR for the class name stored by writeParcelable.
     */
    private TransferMoneyData(Parcel parcel) {
        message = parcel.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public void postProcess() {
        // Both strings must be non-null and non-empty; for example confirmation "OK" with an empty
        // message adds nothing. Each getter goes through message, so a null message makes this
        // throw.
        if (getConfirmation() != null && getMessage() != null &&
                !getConfirmation().isEmpty() && !getMessage().isEmpty()) {
            getMessagesList().add(new BaseMessageEntity.MessagesEntity(getConfirmation(), getMessage()));
        }
    }

    /**
     * Used by Android to rebuild the response from a parcel; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<TransferMoneyData> CREATOR = new Creator<TransferMoneyData>() {
        @Override
        public TransferMoneyData createFromParcel(Parcel source) {
            return new TransferMoneyData(source);
        }

        @Override
        public TransferMoneyData[] newArray(int size) {
            return new TransferMoneyData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static final String TRUE_VALUE = "true";


    /**
     * Each getter below passes the held message to a static accessor that reads one field, so a
     * null message throws NullPointerException instead of returning null.
     */
    public String getNature() {
        return Message.getNature(message);
    }

    public String getAccount() {
        return Message.getAccount(message);
    }


    public String getMessage() {
        return Message.getMessage(message);
    }

    public String getConfirmation() {
        return Message.getConfirmation(message);
    }


    public String getBank() {
        return Message.getBank(message);
    }

    public String getBranch() {
        return Message.getBranch(message);
    }



    /**
     * Turns a missing token into an empty string, so callers get "" rather than null; the accessor
     * is called twice but only reads a field.
     */
    public String getToken() {
    return (Message.getToken(message) !=null)?Message.getToken(message):"";
    }

    /**
     * needAuth counts as set only when it equals the exact lower-case text in TRUE_VALUE; "True",
     * "1" or null all give false.
     */
    public boolean isNeedAuth() {
        return TRUE_VALUE.equals(Message.getNeedAuth(message));
    }

    public String getTimestamp() {
        return Message.getTimestamp(message);
    }

    public boolean isFuturedDeal() {
        return Message.isFuturedDeal(message);
    }

    public boolean isStopSnif() {
        return Message.isStopSnif(message);
    }

    public String getStopSnifReason() {
        return Message.getStopSnifReason(message);
    }

    /**
     * Unlike the other stop-snif getters, this one does not return the raw list: it hands the list
     * to AmountFormatter.joinMessages and returns the single string built from it.
     */
    public String getStopSnifMessageText() {
        return AmountFormatter.joinMessages(Message.getStopSnifMessage(message), true);
    }

    public String getStopSnifInfoMessage() {
        return Message.getStopSnifInfoMessage(message);
    }

    public String getStopSnifStatusMessage() {
        return Message.getStopSnifStatusMessage(message);
    }

    /**
     * Returns the message's own list, not a copy, so changes made by callers are visible through
     * the message; the static accessor returns a raw ArrayList, converted here without a check.
     */
    public ArrayList<String> getOuthribank() {
        return Message.getOuthribank(message);
    }

    public String getSumTrMsg() {
        return Message.getSumTrMsg(message);
    }

    public ArrayList<String> getShuratAmala() {
        return Message.getShuratAmala(message);
    }

    /**
     * Payload of the response; its fields are public and are read through static accessors that
     * take the instance as a parameter rather than through instance methods.
     */
    static class Message extends BaseMessageEntity implements Parcelable {


        /**
         * legalNotes, name, date, nature_type, actionType, amla and sum have no accessor here;
         * they are only carried through the parcel.
         */
        public String confirmation;

        public String bank;
        public String branch;
        public String sum;

        public String nature;
        public String amla;
        public ArrayList<String> shuratAmala;

        public String account;
        public String message;

        public String name;

        public String date;

        public String nature_type;

        public String actionType;

        public ArrayList<String> outhribank;

        public String token;

        public String needAuth;

        public String sumTrMsg;

        public ArrayList<String> legalNotes;

        public String timestamp;

        /**
         * Both flags are primitives, so an unset flag reads as false, and each travels through the
         * parcel as a single byte.
         */
        public boolean isFuturedDeal;

        public boolean stopSnif;

        public String stopSnifReason;

        public List<String> stopSnifMessage;

        public String stopSnifInfoMessage;

        public String stopSnifStatusMessage;

        public static String getSumTrMsg(Message message) {
            return message.sumTrMsg;
        }

        public static ArrayList getOuthribank(Message message) {
            return message.outhribank;
        }

        public static String getBranch(Message message) {
            return message.branch;
        }

        public static String getBank(Message message) {
            return message.bank;
        }

        public static String getToken(Message message) {
            return message.token;
        }

        public static String getNeedAuth(Message message) {
            return message.needAuth;
        }



       public static String getTimestamp(Message message) {
            return message.timestamp;
        }

        public static boolean isFuturedDeal(Message message) {
            return message.isFuturedDeal;
        }

        public static boolean isStopSnif(Message message) {
            return message.stopSnif;
        }

        public static String getStopSnifReason(Message message) {
            return message.stopSnifReason;
        }

        public static List getStopSnifMessage(Message message) {
            return message.stopSnifMessage;
        }

        public static String getStopSnifInfoMessage(Message message) {
            return message.stopSnifInfoMessage;
        }

        public static String getStopSnifStatusMessage(Message message) {
            return message.stopSnifStatusMessage;
        }

        public static String getConfirmation(Message message) {
            return message.confirmation;
        }

        public static String getAccount(Message message) {
            return message.account;
        }

        public static String getMessage(Message message) {
            return message.message;
        }

        public static String getNature(Message message) {
            return message.nature;
        }

        public static ArrayList getShuratAmala(Message message) {
            return message.shuratAmala;
        }

        public Message() {
            super();
        }


        /**
         * The list held by the base class goes first, then the fields in this exact order;
         * Message(Parcel) must read them in the same sequence, since a Parcel stores values by
         * position, not by name.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeString(this.sum);
            dest.writeString(this.confirmation);
            dest.writeString(this.account);
            dest.writeString(this.message);
            dest.writeString(this.nature);
            dest.writeStringList(this.shuratAmala);
            dest.writeString(this.date);
            dest.writeString(this.nature_type);
            dest.writeString(this.actionType);
            dest.writeStringList(this.outhribank);
            dest.writeString(this.branch);
            dest.writeString(this.amla);
            dest.writeStringList(this.legalNotes);
            dest.writeString(this.name);
            dest.writeString(this.bank);
            dest.writeString(this.token);
            dest.writeString(this.needAuth);
            dest.writeString(this.sumTrMsg);
            dest.writeString(this.timestamp);
            // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
            dest.writeByte(this.isFuturedDeal ? (byte) 1 : (byte) 0);
            dest.writeByte(this.stopSnif ? (byte) 1 : (byte) 0);
            dest.writeString(this.stopSnifReason);
            dest.writeStringList(this.stopSnifMessage);
            dest.writeString(this.stopSnifInfoMessage);
            dest.writeString(this.stopSnifStatusMessage);
        }

        /**
         * super(in) runs first and must consume exactly what writeTypedList(messages) wrote,
         * otherwise every read below would be shifted. A list written as null comes back as null
         * from createStringArrayList, not as an empty list.
         */
        public Message(Parcel in) {
            super(in);
            this.sum = in.readString();
            this.confirmation = in.readString();
            this.account = in.readString();
            this.message = in.readString();
            this.nature = in.readString();
            this.shuratAmala = in.createStringArrayList();
            this.date = in.readString();
            this.nature_type = in.readString();
            this.actionType = in.readString();
            this.outhribank = in.createStringArrayList();
            this.branch = in.readString();
            this.amla = in.readString();
            this.legalNotes = in.createStringArrayList();
            this.name = in.readString();
            this.bank = in.readString();
            this.token = in.readString();
            this.needAuth = in.readString();
            this.sumTrMsg = in.readString();
            this.timestamp = in.readString();
            this.isFuturedDeal = in.readByte() != 0;
            this.stopSnif = in.readByte() != 0;
            this.stopSnifReason = in.readString();
            // Restored as an ArrayList even though the field is declared as List.
            this.stopSnifMessage = in.createStringArrayList();
            this.stopSnifInfoMessage = in.readString();
            this.stopSnifStatusMessage = in.readString();
        }

        /**
         * Found by readParcelable in the outer class through the class name that writeParcelable
         * records.
         */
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Only the message is written, through writeParcelable, which stores its class name ahead of
     * its fields; the private constructor reads it back with readParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
    }
}
