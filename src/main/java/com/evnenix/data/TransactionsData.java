/*
 * Holds a transactions payload, the account types sent with it and an extra int, and carries them
 * through an Android Parcel. Instance getters pass the inherited message field to static accessors
 * on TransactionsMessage, so message must be set before they are called. postProcess copies the
 * message's accountTypes into accountTypesMap keyed by id, and getSelectedAccountType relies on
 * that map to pick a default. Only message and data are parceled, so an instance rebuilt from a
 * Parcel has an empty map until postProcess runs again.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TransactionsData extends BaseResponseData<TransactionsData.TransactionsMessage> implements Parcelable {

    /**
     * Keys follow the order of the accountTypes list. This map is not written to the Parcel and is
     * filled only by postProcess.
     */
    public LinkedHashMap<String, AccountTypeItem> accountTypesMap = new LinkedHashMap<>();

    /**
     * Written and read right after the message, so both parcel methods must keep it in second
     * place.
     */
    public int data;

    public TransactionsData() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the message class name, which lets the Parcel constructor find
        // TransactionsMessage.CREATOR; the int data must follow in both methods.
        parcel.writeParcelable(message, 0);
        parcel.writeInt(data);
    }

    public TransactionsData(Parcel parcel) {
        message = parcel.readParcelable(TransactionsMessage.class.getClassLoader());
        data = parcel.readInt();
    }

    public String getHdholdmonee() {
        return TransactionsMessage.getHdholdmonee(message);
    }

    public String getTimestmp() {
        return TransactionsMessage.getTimestmp(message);
    }

    public String getTnuotEt() {
        return TransactionsMessage.getTnuotEt(message);
    }

    public String getTnuotLa() {
        return TransactionsMessage.getTnuotLa(message);
    }

    public ArrayList<TransactionItem> getTransactions() {
        return TransactionsMessage.getTransactions(message);
    }

    /**
     * Replaces the list reference held by the message; the list the static setter returns is
     * ignored here.
     */
    public void setTransactions(ArrayList<TransactionItem> transactions) {
        TransactionsMessage.setTransactions(message, transactions);
    }

    public static final Creator<TransactionsData> CREATOR = new Creator<TransactionsData>() {
        @Override
        public TransactionsData createFromParcel(Parcel in) {
            return new TransactionsData(in);
        }

        @Override
        public TransactionsData[] newArray(int size) {
            return new TransactionsData[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    // Indexes the account types by their id
    @Override
    public void postProcess() {
        // A null accountTypes list makes the loop below throw NullPointerException.
        ArrayList<AccountTypeItem> accountTypes = TransactionsMessage.getAccountTypes(message);
        for (AccountTypeItem item : accountTypes) {
            // For a duplicate id, the later item replaces the earlier value but keeps the earlier
            // key's position, because LinkedHashMap order is fixed at first insertion. Calling
            // postProcess twice therefore adds no new keys.
            accountTypesMap.put(item.getId(), item);
        }
    }

    public String getSelectedAccountType() {
        // Falls back to the only known account type when the message names none. For example, map
        // keys {"7"} with a null selection give "7", while two keys with a null selection give
        // null. Before postProcess the map is empty, so the raw selection is returned.
        if (TransactionsMessage.getAccountTypeSelected(message) == null && accountTypesMap.size() == 1) {
            return accountTypesMap.keySet().iterator().next();
        }
        return TransactionsMessage.getAccountTypeSelected(message);
    }

    public LinkedHashMap<String, AccountTypeItem> getAccountTypesMap() {
        return accountTypesMap;
    }

    public String getBalanceAttraction() {
        return TransactionsMessage.getBalanceAttraction(message);
    }

    public String getCurrentBalance() {
        return TransactionsMessage.getCurrentBalance(message);
    }

    public String getDisclosure() {
        return TransactionsMessage.getDisclosure(message);
    }

    /**
     * Holds the strings, lists and flag of the payload. writeToParcel and the Parcel constructor
     * must list the fields one to one in the same order.
     */
    public static class TransactionsMessage extends BaseMessageEntity {
        public String todaysTransactions;
        public String hdsugbaka;
        public String disclosure;
        public ArrayList<TransactionItem> transactions;
        public String currentBalance;
        public String currentBalanceName;
        public String balanceAttraction;
        public String balanceAttractionName;
        public ArrayList<AccountTypeItem> accountTypes;
        public boolean hasNextValuesRange;
        public String accountTypeSelected;
        public String timestmp;
        public String tnuot_la;
        public String tnuot_et;
        public String hdholdmone;
        public String hdholdmoneb;
        public String hdholdmonee;
        public String encloser;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The inherited messages list is written first, so super(parcel) in the Parcel
            // constructor has to consume it before the fields below are read.
            parcel.writeTypedList(messages);
            parcel.writeString(todaysTransactions);
            parcel.writeString(hdsugbaka);
            parcel.writeString(disclosure);
            parcel.writeTypedList(transactions);
            parcel.writeString(currentBalance);
            parcel.writeString(currentBalanceName);
            parcel.writeString(balanceAttraction);
            parcel.writeString(balanceAttractionName);
            parcel.writeTypedList(accountTypes);
            // The flag is stored as a byte, 1 or 0, and the constructor turns any nonzero byte
            // back into true.
            parcel.writeByte((byte) (hasNextValuesRange ? 1 : 0));
            parcel.writeString(accountTypeSelected);
            parcel.writeString(timestmp);
            parcel.writeString(tnuot_la);
            parcel.writeString(tnuot_et);
            parcel.writeString(hdholdmone);
            parcel.writeString(hdholdmoneb);
            parcel.writeString(hdholdmonee);
            parcel.writeString(encloser);
        }

        public static final Creator<TransactionsMessage> CREATOR = new Creator<TransactionsMessage>() {
            @Override
            public TransactionsMessage createFromParcel(Parcel in) {
                return new TransactionsMessage(in);
            }

            @Override
            public TransactionsMessage[] newArray(int size) {
                return new TransactionsMessage[size];
            }
        };

        /**
         * Leaves the lists and strings null and hasNextValuesRange false.
         */
        public TransactionsMessage() {
        }

        public TransactionsMessage(Parcel parcel) {
            super(parcel);
            todaysTransactions = parcel.readString();
            hdsugbaka = parcel.readString();
            disclosure = parcel.readString();
            // Lists that were null when written come back as null, not as empty lists; this holds
            // for transactions and accountTypes alike.
            transactions = parcel.createTypedArrayList(TransactionItem.CREATOR);
            currentBalance = parcel.readString();
            currentBalanceName = parcel.readString();
            balanceAttraction = parcel.readString();
            balanceAttractionName = parcel.readString();
            accountTypes = parcel.createTypedArrayList(AccountTypeItem.CREATOR);
            hasNextValuesRange = parcel.readByte() != 0;
            accountTypeSelected = parcel.readString();
            timestmp = parcel.readString();
            tnuot_la = parcel.readString();
            tnuot_et = parcel.readString();
            hdholdmone = parcel.readString();
            hdholdmoneb = parcel.readString();
            hdholdmonee = parcel.readString();
            encloser = parcel.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        public static String getEncloser(TransactionsMessage transactionsMessage) {
            return transactionsMessage.encloser;
        }

        /**
         * Takes a raw ArrayList, so element types are not checked, and returns the same list it
         * stored.
         */
        public static ArrayList setTransactions(TransactionsMessage transactionsMessage, ArrayList arrayList) {
            transactionsMessage.transactions = arrayList;
            return arrayList;
        }

        public static ArrayList getAccountTypes(TransactionsMessage transactionsMessage) {
            return transactionsMessage.accountTypes;
        }

        public static String getAccountTypeSelected(TransactionsMessage transactionsMessage) {
            return transactionsMessage.accountTypeSelected;
        }

        public static String getTimestmp(TransactionsMessage transactionsMessage) {
            return transactionsMessage.timestmp;
        }

        public static String getTnuotLa(TransactionsMessage transactionsMessage) {
            return transactionsMessage.tnuot_la;
        }

        public static String getTnuotEt(TransactionsMessage transactionsMessage) {
            return transactionsMessage.tnuot_et;
        }

        public static String getHdholdmone(TransactionsMessage transactionsMessage) {
            return transactionsMessage.hdholdmone;
        }

        public static String getHdholdmoneb(TransactionsMessage transactionsMessage) {
            return transactionsMessage.hdholdmoneb;
        }

        public static String getHdholdmonee(TransactionsMessage transactionsMessage) {
            return transactionsMessage.hdholdmonee;
        }

        public static String getDisclosure(TransactionsMessage transactionsMessage) {
            return transactionsMessage.disclosure;
        }

        public static ArrayList getTransactions(TransactionsMessage transactionsMessage) {
            return transactionsMessage.transactions;
        }

        public static String getCurrentBalance(TransactionsMessage transactionsMessage) {
            return transactionsMessage.currentBalance;
        }

        public static String getBalanceAttraction(TransactionsMessage transactionsMessage) {
            return transactionsMessage.balanceAttraction;
        }

        public static boolean getHasNextValuesRange(TransactionsMessage transactionsMessage) {
            return transactionsMessage.hasNextValuesRange;
        }
    }

    /**
     * A pair of strings whose id becomes the key in accountTypesMap. value is written before id,
     * and the constructor reads them in that order.
     */
    public static class AccountTypeItem implements Parcelable {
        public String value;
        public String id;

        public AccountTypeItem() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(value);
            parcel.writeString(id);
        }

        public static final Creator<AccountTypeItem> CREATOR = new Creator<AccountTypeItem>() {
            @Override
            public AccountTypeItem createFromParcel(Parcel in) {
                return new AccountTypeItem(in);
            }

            @Override
            public AccountTypeItem[] newArray(int size) {
                return new AccountTypeItem[size];
            }
        };

        public AccountTypeItem(Parcel parcel) {
            this.value = parcel.readString();
            this.id = parcel.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Like the other delegating getters, this throws NullPointerException if message is null.
     */
    public boolean getHasNextValuesRange() {
        return TransactionsMessage.getHasNextValuesRange(message);
    }

    public String getEncloser() {
        return TransactionsMessage.getEncloser(message);
    }

    public String getHdholdmone() {
        return TransactionsMessage.getHdholdmone(message);
    }

    public String getHdholdmoneb() {
        return TransactionsMessage.getHdholdmoneb(message);
    }

    /**
     * A plain pair of strings, parceled as id first, then value, in both writeToParcel and the
     * Parcel constructor.
     */
    public static class MessagesEntity implements Parcelable {
        public String id;
        public String value;

        public MessagesEntity() {

        }

        public MessagesEntity(Parcel parcel) {
            this.id = parcel.readString();
            this.value = parcel.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.value);
        }

        public static final Creator<MessagesEntity> CREATOR = new Creator<MessagesEntity>() {
            @Override
            public MessagesEntity createFromParcel(Parcel in) {
                return new MessagesEntity(in);
            }

            @Override
            public MessagesEntity[] newArray(int size) {
                return new MessagesEntity[size];
            }
        };
    }
}
