/*
 * Wraps a server response whose Message carries a timestamp, four draft counts kept as strings,
 * and three lists of DraftData for transfers, extend-validity drafts and transfer lists. Outer
 * getters hand this.message to static accessors on Message that return one field each, so they
 * throw NullPointerException when no message is set. Each DraftData holds one draft's text fields,
 * an initiator, a last signatory, a list of SignaturesData and its own message entries;
 * getTrHaavara is the only accessor that checks its value. Every Parcelable here reads fields back
 * in the exact order its writeToParcel writes them.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import app.navigation.DatePattern;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.text.ParseException;
import java.util.List;

public class SignaturesMainData extends BaseResponseData<SignaturesMainData.Message> implements Parcelable {

    public static final Creator<SignaturesMainData> CREATOR = new Creator<SignaturesMainData>() {
        @Override
        public SignaturesMainData createFromParcel(Parcel in) {
            return new SignaturesMainData(in);
        }

        @Override
        public SignaturesMainData[] newArray(int size) {
            return new SignaturesMainData[size];
        }
    };

    public SignaturesMainData() {
    }

    /**
     * Reads back the single value writeToParcel writes; a message written as null stays null.
     */
    public SignaturesMainData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    /**
     * Counts are stored and returned as strings; nothing here parses them, so a caller needing a
     * number converts them and handles bad input itself.
     */
    public String getCountExtendValidityDrafts() {
        return Message.getCountExtendValidityDrafts(this.message);
    }

    public String getCountTotalDrafts() {
        return Message.getCountTotalDrafts(this.message);
    }

    public String getCountTransferListsDrafts() {
        return Message.getCountTransferListsDrafts(this.message);
    }

    public String getCountTransfersDrafts() {
        return Message.getCountTransfersDrafts(this.message);
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object.
     */
    public List<DraftData> getDraftExtendValidity() {
        return Message.getDraftExtendValidity(this.message);
    }

    public List<DraftData> getDraftTransfer() {
        return Message.getDraftTransfer(this.message);
    }

    public List<DraftData> getDraftTransferLists() {
        return Message.getDraftTransferLists(this.message);
    }

    public String getTimestamp() {
        return Message.getTimestamp(this.message);
    }

    /**
     * After the inherited part, fields are read and written in declaration order: timestamp, the
     * four counts, then draftTransfer, draftExtendValidity and draftTransferLists.
     */
    public static class Message extends BaseMessageEntity {
        public String timestamp;
        public String countTotalDrafts;
        public String countExtendValidityDrafts;
        public String countTransferListsDrafts;
        public String countTransfersDrafts;
        public List<DraftData> draftTransfer;
        public List<DraftData> draftExtendValidity;
        public List<DraftData> draftTransferLists;

        public Message() {
        }

        /**
         * super(in) must consume exactly the messages list that writeToParcel writes first, or
         * every field after it is read from the wrong position.
         */
        public Message(Parcel in) {
            super(in);
            timestamp = in.readString();
            countTotalDrafts = in.readString();
            countExtendValidityDrafts = in.readString();
            countTransferListsDrafts = in.readString();
            countTransfersDrafts = in.readString();
            // The three lists share DraftData.CREATOR, so only their position tells them apart;
            // swapping two reads here would silently swap the lists.
            draftTransfer = in.createTypedArrayList(DraftData.CREATOR);
            draftExtendValidity = in.createTypedArrayList(DraftData.CREATOR);
            draftTransferLists = in.createTypedArrayList(DraftData.CREATOR);
        }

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

        /**
         * No null check on message; the outer getters pass this.message directly.
         */
        public static String getCountTotalDrafts(Message message) {
            return message.countTotalDrafts;
        }

        public static String getTimestamp(Message message) {
            return message.timestamp;
        }

        public static String getCountExtendValidityDrafts(Message message) {
            return message.countExtendValidityDrafts;
        }

        public static String getCountTransferListsDrafts(Message message) {
            return message.countTransferListsDrafts;
        }

        public static String getCountTransfersDrafts(Message message) {
            return message.countTransfersDrafts;
        }

        public static List<DraftData> getDraftTransfer(Message message) {
            return message.draftTransfer;
        }

        public static List<DraftData> getDraftExtendValidity(Message message) {
            return message.draftExtendValidity;
        }

        public static List<DraftData> getDraftTransferLists(Message message) {
            return message.draftTransferLists;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited list goes first to pair with super(in) in the Parcel constructor.
            dest.writeTypedList(this.messages);
            dest.writeString(this.timestamp);
            dest.writeString(this.countTotalDrafts);
            dest.writeString(this.countExtendValidityDrafts);
            dest.writeString(this.countTransferListsDrafts);
            dest.writeString(this.countTransfersDrafts);
            dest.writeTypedList(this.draftTransfer);
            dest.writeTypedList(this.draftExtendValidity);
            dest.writeTypedList(this.draftTransferLists);
        }
    }

    /**
     * One draft entry: text fields such as amount, currency and status, the initiator and last
     * signatory as nested SignaturesData, the full signatories list, its own MessagesEntity list
     * and two boolean flags.
     */
    public static class DraftData implements Parcelable {

        public String amount;
        public String mutavMch;
        public String trTyota;
        public String numberOfTransfers;
        public String status;
        public String trHaavara;
        public String numberOfSignatures;
        public String peulaDes;
        public String mutavName;
        public String peulaName;
        public String currency;
        public String trTokef;

        public String ishurShlvibud;
        public String bitulShlvibud;

        public SignaturesData initiator;
        public SignaturesData lastSignatory;
        public List<SignaturesData> signatories;
        public List<BaseMessageEntity.MessagesEntity> messages;

        public String ishurTimestamp;
        public String bitulTimestamp;

        public String sugbaka;

        public boolean isActive;
        public boolean isSupported;

        public String taxRate;

        // Returns trHaavara only when it parses as a dd.MM.yyyy date, otherwise an empty string
        public String getTrHaavara() {
            // A null trHaavara returns an empty string. For example, " 05.03.2021 " passes the
            // check and is returned with both spaces.
            if (trHaavara == null) {
                return "";
            }
            // Set only after parse returns; a ParseException leaves it false and the method
            // returns an empty string.
            boolean isValidDate = false;
            try {
                // trim() drops surrounding whitespace for the check only; the parsed Date is
                // discarded, since the method returns the stored string.
                ViewUtils.createDateFormat(DatePattern.DDMMYYYY_WithDots).parse(trHaavara.trim());
                isValidDate = true;
            } catch (ParseException e) {
                // not a valid date
            }
            return isValidDate ? trHaavara : "";
        }

        /**
         * True when either timestamp reference is non-null; an empty string counts as present.
         */
        public boolean hasTimestamp() {
            return bitulTimestamp != null || ishurTimestamp != null;
        }

        public boolean isSupported() {
            return this.isSupported;
        }

        public DraftData() {
        }

        /**
         * Read order is not declaration order: after trTokef come initiator, lastSignatory,
         * signatories and messages, then the ishur and bitul fields, sugbaka, the two boolean
         * bytes and taxRate last. It must match writeToParcel step for step.
         */
        public DraftData(Parcel in) {
            amount = in.readString();
            mutavMch = in.readString();
            trTyota = in.readString();
            numberOfTransfers = in.readString();
            status = in.readString();
            trHaavara = in.readString();
            numberOfSignatures = in.readString();
            peulaDes = in.readString();
            mutavName = in.readString();
            peulaName = in.readString();
            currency = in.readString();
            trTokef = in.readString();
            // readParcelable finds SignaturesData through the class name written by
            // writeParcelable; a null initiator or lastSignatory round-trips as null.
            initiator = in.readParcelable(SignaturesData.class.getClassLoader());
            lastSignatory = in.readParcelable(SignaturesData.class.getClassLoader());
            signatories = in.createTypedArrayList(SignaturesData.CREATOR);
            // Entries are rebuilt with BaseMessageEntity.MessagesEntity.CREATOR; DraftData does
            // not extend BaseMessageEntity and keeps this list as its own field.
            messages = in.createTypedArrayList(BaseMessageEntity.MessagesEntity.CREATOR);
            ishurShlvibud = in.readString();
            bitulShlvibud = in.readString();
            ishurTimestamp = in.readString();
            bitulTimestamp = in.readString();
            sugbaka = in.readString();
            // Each boolean is one byte; any non-zero byte reads as true.
            isActive = in.readByte() != 0;
            isSupported = in.readByte() != 0;
            taxRate = in.readString();
        }

        public String getAmount() {
            return amount;
        }

        public String getBitulShlvibud() {
            return bitulShlvibud;
        }

        public String getBitulTimestamp() {
            return bitulTimestamp;
        }

        public String getCurrency() {
            return currency;
        }

        public SignaturesData getInitiator() {
            return initiator;
        }

        public String getIshurShlvibud() {
            return ishurShlvibud;
        }

        public String getIshurTimestamp() {
            return ishurTimestamp;
        }

        public SignaturesData getLastSignatory() {
            return lastSignatory;
        }

        public String getMutavMch() {
            return mutavMch;
        }

        public String getMutavName() {
            return mutavName;
        }

        public String getNumberOfSignatures() {
            return numberOfSignatures;
        }

        public String getNumberOfTransfers() {
            return numberOfTransfers;
        }

        public String getPeulaDes() {
            return peulaDes;
        }

        public String getPeulaName() {
            return peulaName;
        }

        public List<SignaturesData> getSignatories() {
            return signatories;
        }

        public String getStatus() {
            return status;
        }

        public String getSugbaka() {
            return sugbaka;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public static final Creator<DraftData> CREATOR = new Creator<DraftData>() {
            @Override
            public DraftData createFromParcel(Parcel in) {
                return new DraftData(in);
            }

            @Override
            public DraftData[] newArray(int size) {
                return new DraftData[size];
            }
        };

        public String getTrTokef() {
            return trTokef;
        }

        public String getTrTyota() {
            return trTyota;
        }

        public boolean isActive() {
            return isActive;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
            dest.writeString(this.mutavMch);
            dest.writeString(this.trTyota);
            dest.writeString(this.numberOfTransfers);
            dest.writeString(this.status);
            dest.writeString(this.trHaavara);
            dest.writeString(this.numberOfSignatures);
            dest.writeString(this.peulaDes);
            dest.writeString(this.mutavName);
            dest.writeString(this.peulaName);
            dest.writeString(this.currency);
            dest.writeString(this.trTokef);
            // writeParcelable stores the class name before the object, which lets the Parcel
            // constructor rebuild it with readParcelable.
            dest.writeParcelable(this.initiator, flags);
            dest.writeParcelable(this.lastSignatory, flags);
            dest.writeTypedList(this.signatories);
            dest.writeTypedList(this.messages);
            dest.writeString(this.ishurShlvibud);
            dest.writeString(this.bitulShlvibud);
            dest.writeString(this.ishurTimestamp);
            dest.writeString(this.bitulTimestamp);
            dest.writeString(this.sugbaka);
            // 1 for true and 0 for false, matching the != 0 reads in the Parcel constructor.
            dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSupported ? (byte) 1 : (byte) 0);
            dest.writeString(this.taxRate);
        }

        /**
         * A signer entry with an id, a date, a time and a name, all strings as received; the date
         * and time are not parsed or checked here.
         */
        public static class SignaturesData implements Parcelable {
            public String id;
            public String signatureDate;
            public String signatureTime;
            public String name;

            public SignaturesData() {
            }

            /**
             * Reads id, signatureDate, signatureTime and name in the order writeToParcel writes
             * them.
             */
            public SignaturesData(Parcel in) {
                id = in.readString();
                signatureDate = in.readString();
                signatureTime = in.readString();
                name = in.readString();
            }

            public String getName() {
                return name;
            }

            public String getSignatureDate() {
                return signatureDate;
            }

            public String getSignatureTime() {
                return signatureTime;
            }

            public static final Creator<SignaturesData> CREATOR = new Creator<SignaturesData>() {
                @Override
                public SignaturesData createFromParcel(Parcel in) {
                    return new SignaturesData(in);
                }

                @Override
                public SignaturesData[] newArray(int size) {
                    return new SignaturesData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.signatureDate);
                dest.writeString(this.signatureTime);
                dest.writeString(this.name);
            }
        }
    }
}
