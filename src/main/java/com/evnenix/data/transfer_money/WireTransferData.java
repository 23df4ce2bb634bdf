/*
 * Holds a wire-transfer response made of three groups of accounts: the user's own, specific
 * (defined) beneficiaries and random beneficiaries. Each group is an AccountObject kept on a
 * nested Message. The outer accessors go through Message's static getters to pick a group, then
 * through AccountObject and Accounts static getters to reach a field, so screens read values by
 * list index. The whole tree is Parcelable, and each Parcel constructor reads fields in exactly
 * the order its writeToParcel writes them. The message field must be set before any accessor runs,
 * because every getter dereferences it without a null check.
 */
package com.evnenix.data.transfer_money;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;
import app.navigation.DatePattern;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps all of its data in the inherited message field, typed as the nested Message. The class
 * adds only index-based readers over that field and the Parcelable plumbing.
 */
public class WireTransferData extends BaseResponseData<WireTransferData.Message> implements Parcelable {

    /**
     * Restores only message from the parcel, using Message's class loader so readParcelable can
     * find Message.CREATOR. This constructor and writeToParcel below both handle exactly that one
     * value, so adding state means changing both.
     */
    public WireTransferData(Parcel in) {
        super();
        message = in.readParcelable(Message.class.getClassLoader());
    }

    /* ************************************************
     * User Accounts
     * ************************************************ */

    public ArrayList<String> getUserAccountNames() {
        // Returns null, not an empty list, when the user group has no accounts, so list adapters
        // fed from this must handle null.
        return AccountObject.getAccountNames(Message.getUserAccounts(message));
    }

    public AccountObject getUserAccounts() {
        return Message.getUserAccounts(message);
    }

    public String getUserAccountLabel(int index) {
        // Builds the display label from a fixed prefix plus the bank name of the user account at
        // the same index. Callers must pass an index that is valid for the user account list.
        return "בנק דוגמה - " + getUserBankName(index);
    }

    public String getUserAccountName(int index) {
        // Every index accessor in this group re-reads the raw accounts list and casts the element
        // to Accounts. An index past the end throws IndexOutOfBoundsException, and a group without
        // an accounts list throws NullPointerException.
        return Accounts.getAccountName((Accounts) AccountObject.
                getAccounts(Message.getUserAccounts(message)).get(index));
    }

    public String getUserAccountNumber(int index) {
        return Accounts.getAccountNumber((Accounts) AccountObject.
                getAccounts(Message.getUserAccounts(message)).get(index));
    }

    public String getUserBankName(int index) {
        return Accounts.getBankName((Accounts) AccountObject.
                getAccounts(Message.getUserAccounts(message)).get(index));
    }

    public String getUserBranchNumber(int index) {
        return Accounts.getBranchNumber((Accounts) AccountObject.
                getAccounts(Message.getUserAccounts(message)).get(index));
    }

    public String getUserSbMutav(int index) {
        return Accounts.getSbMutav((Accounts) AccountObject.
                getAccounts(Message.getUserAccounts(message)).get(index));
    }

    /**
     * Returns the same value as getUserAccountName for the same index.
     */
    public String getUserAccountNameAt(int index) {
        return Accounts.getAccountName((Accounts) AccountObject.
                getAccounts(Message.getUserAccounts(message)).get(index));
    }

    /* ************************************************
     * Specific Accounts
     * ************************************************ */

    public ArrayList<String> getSpecificAccountNames() {
        return AccountObject.getAccountNames(Message.getSpecificAccounts(message));
    }

    public AccountObject getSpecificAccounts() {
        return Message.getSpecificAccounts(message);
    }

    public String getSpecificAccountName(int index) {
        return Accounts.getAccountName((Accounts) AccountObject.
                getAccounts(Message.getSpecificAccounts(message)).get(index));
    }

    public String getSpecificAccountNumber(int index) {
        return Accounts.getAccountNumber((Accounts) AccountObject.
                getAccounts(Message.getSpecificAccounts(message)).get(index));
    }

    /**
     * The specific group exposes the bank number, while the user group exposes the bank name.
     */
    public String getSpecificBankNumber(int index) {
        return Accounts.getBankNumber((Accounts) AccountObject.
                getAccounts(Message.getSpecificAccounts(message)).get(index));
    }

    public String getSpecificBranchNumber(int index) {
        return Accounts.getBranchNumber((Accounts) AccountObject.
                getAccounts(Message.getSpecificAccounts(message)).get(index));
    }

    public String getSpecificAccountNameAt(int index) {
        return Accounts.getAccountName((Accounts) AccountObject.
                getAccounts(Message.getSpecificAccounts(message)).get(index));
    }

    public String getSpecificSbMutav(int index) {
        return Accounts.getSbMutav((Accounts) AccountObject.
                getAccounts(Message.getSpecificAccounts(message)).get(index));
    }

    /**
     * Returns the account already chosen in the specific-beneficiary group, or null if the
     * response carried none.
     */
    public SelectedAccountEntity getSpecificSelectedAccount() {
        return AccountObject.getSelectedAccount(Message.getSpecificAccounts(message));
    }

    /* ************************************************
     * Random Account
     * ************************************************ */

    public ArrayList<String> getRandomBankLabels() {
        // Each label has the form "value - id". For example, a bank with value "Bank" and id "12"
        // becomes "Bank - 12". The list keeps the order of the banks list, so a spinner position
        // maps straight to a bank index.
        return AccountObject.getBankLabels(Message.getRandomAccounts(message));
    }

    public AccountObject getRandomAccounts() {
        return Message.getRandomAccounts(message);
    }

    /**
     * Maps a bank number back to its position in the random group's banks list. For example, "10"
     * against ids ["4", "10"] returns 1. It returns -1 for a null or empty input, a missing or
     * empty banks list, or no match.
     */
    public int findBankIndex(String bankNumber) {

        if (bankNumber != null && bankNumber.length() > 0) {

            // The comparison is numeric, so "012" matches an id of "12". A non-numeric input makes
            // parseInt throw NumberFormatException before any bank is checked.
            int bankNum = Integer.parseInt(bankNumber);
            ArrayList banks = AccountObject.getBanks(Message.getRandomAccounts(message));

            if (banks != null && banks.size() > 0) {
                for (int i = 0; i < banks.size(); i++) {
                    // Every id scanned before a match is parsed too, so one non-numeric id ahead
                    // of the match also throws. The first equal id wins when ids repeat.
                    int b = Integer.parseInt(
                            ((GeneralItemEntity) banks.get(i)).getId());

                    if (bankNum == b) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * This is the reverse of findBankIndex: it gives the id string stored at a position.
     * findBankIndex(getRandomBankNumber(i)) returns i unless an earlier bank has a numerically
     * equal id.
     */
    public String getRandomBankNumber(int index) {
        return ((GeneralItemEntity)AccountObject.
                getBanks(Message.getRandomAccounts(message)).get(index)).getId();
    }

    /* ************************************************
     * Message
     * ************************************************ */

    // True when the first message of the random accounts has non-empty text.
    public boolean hasUserMessage() {
        ArrayList messages = AccountObject.getMessageList(
                Message.getRandomAccounts(message));
        // The conditions short-circuit from left to right, so get(0) and the cast run only after
        // the list is known to be non-null and non-empty.
        return !(messages == null || messages.size() <= 0 || messages.get(0) == null
                || ((BaseMessageEntity.MessagesEntity) messages.get(0))
                .getValue().length() <= 0);
    }

    /**
     * Returns the first message in the user group that is flagged as an error, fatal error,
     * no-data or service-level error. It returns null when no message has such a flag.
     */
    public BaseMessageEntity.MessagesEntity getUserMessage() {
        return AccountObject.getMessages(Message.getUserAccounts(message));
    }
    public BaseMessageEntity.MessagesEntity getSpecificMessage() {
        return AccountObject.getMessages(Message.getSpecificAccounts(message));
    }
    public BaseMessageEntity.MessagesEntity getRandomMessage() {
        return AccountObject.getMessages(Message.getRandomAccounts(message));
    }

    /**
     * RANDOM_BENEFICIARY, DEFINED_BENEFICIARY and ACCOUNTS each select one group. Any other
     * constant falls through to return null. A null type throws NullPointerException at the
     * switch.
     */
    public AccountObject getAccountsByType(TransferToType type) {
        switch (type) {
            case RANDOM_BENEFICIARY:
                return getRandomAccounts();
            case DEFINED_BENEFICIARY:
                return getSpecificAccounts();
            case ACCOUNTS:
                return getUserAccounts();
            default:
        }
        return null;
    }

    /**
     * Android uses this through readParcelable and createTypedArrayList to rebuild the object from
     * a parcel.
     */
    public static final Parcelable.Creator<WireTransferData> CREATOR
            = new Parcelable.Creator<WireTransferData>() {
        public WireTransferData createFromParcel(Parcel in) {
            return new WireTransferData(in);
        }

        public WireTransferData[] newArray(int size) {
            return new WireTransferData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writing message with writeParcelable stores its class name ahead of its fields, which is
        // what lets the constructor above read it back with readParcelable.
        parcel.writeParcelable(message, i);
    }

    /**
     * Wraps the three account groups inside the response message. Its static getters take the
     * instance as an argument and throw NullPointerException when it is null.
     */
    static class Message extends BaseMessageEntity implements Parcelable {

        /**
         * Any group may be null after parsing or unparcelling, and the outer accessors do not
         * check for that.
         */
        public AccountObject randomAccounts, specificAccounts, userAccounts;

        public static AccountObject getRandomAccounts(Message wire) {
            return wire.randomAccounts;
        }

        public static AccountObject getSpecificAccounts(Message wire) {
            return wire.specificAccounts;
        }

        public static AccountObject getUserAccounts(Message wire) {
            return wire.userAccounts;
        }

        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the inherited messages list first and then the three groups. Message(Parcel)
            // reads the groups in the same random, specific, user order right after super(in), so
            // reordering either side shifts every later field.
            parcel.writeTypedList(this.messages);
            parcel.writeParcelable(randomAccounts, 0);
            parcel.writeParcelable(specificAccounts, 0);
            parcel.writeParcelable(userAccounts, 0);
        }

        public Message() {
            super();
        }

        /**
         * The groups are read with AccountObject's class loader to match the writeParcelable calls
         * above, which store each class name.
         */
        public Message(Parcel in) {

            super(in);
            randomAccounts = in.readParcelable(AccountObject.class.getClassLoader());
            specificAccounts = in.readParcelable(AccountObject.class.getClassLoader());
            userAccounts = in.readParcelable(AccountObject.class.getClassLoader());
        }
    }

    /**
     * Describes one account group. It carries the account list, the transfer reasons, the banks, a
     * deposit value, a timestamp, date limits given as strings, the service messages and an
     * optional preselected account. Its static helpers take the instance as an argument.
     */
    public static class AccountObject implements Parcelable {

        public ArrayList<Accounts> accounts;
        public ArrayList<GeneralItemEntity> reasons, banks;
        public String deposit, timeStamp, maxFutureDate, minFutureDate, valueDate;
        public ArrayList<BaseMessageEntity.MessagesEntity> messages;
        public SelectedAccountEntity selectedAccount;

        /**
         * Copies only the account names, in list order. Position i in the result matches position
         * i in accounts, which is what the index getters rely on.
         */
        public static ArrayList getAccountNames(AccountObject account) {

            ArrayList<Accounts> accountEntities = account.accounts;
            ArrayList<String> names = null;

            if (accountEntities != null && accountEntities.size() > 0) {
                names = new ArrayList<>();

                for (int i = 0; i < accountEntities.size(); i++)
                    names.add(Accounts.getAccountName(accountEntities.get(i)));
            }

            return names;
        }

        public static ArrayList getBanks(AccountObject account) { return account.banks; }

        public static SelectedAccountEntity getSelectedAccount(AccountObject account) {
            return account.selectedAccount;
        }

        public static ArrayList getMessageList(AccountObject account) { return account.messages; }

        /**
         * Scans messages in order and returns the first one flagged as an error, fatal error,
         * no-data or service-level error. For example, [ok, noData, error] yields the noData
         * entry. It returns null when messages is null or nothing is flagged.
         */
        public static BaseMessageEntity.MessagesEntity getMessages(AccountObject account) {

            BaseMessageEntity.MessagesEntity messagesEntity = null;

            if (account.messages != null) {
                for (BaseMessageEntity.MessagesEntity messageEntity : account.messages) {

                    if (messageEntity.isError() || messageEntity.isFatalError()
                            || messageEntity.isNoData() || messageEntity.isServiceLevelError()) {
                        messagesEntity = messageEntity;
                        break;
                    }
                }
            }
            return messagesEntity;
        }

        public static ArrayList getAccounts(AccountObject account) { return account.accounts; }

        /**
         * Returns null rather than an empty list when banks is null or empty.
         */
        public static ArrayList getBankLabels(AccountObject account) {

            ArrayList<String> labels = null;
            ArrayList<GeneralItemEntity> banks = account.banks;

            if (banks != null && banks.size()> 0) {

                labels = new ArrayList<>();
                for (int i = 0; i < banks.size(); i++) {
                    labels.add(banks.get(i).getValue() + " - " + banks.get(i).getId());
                }
            }
            return labels;
        }

        public static final Parcelable.Creator<AccountObject> CREATOR = new Parcelable.Creator<AccountObject>() {
            public AccountObject createFromParcel(Parcel in) {
                return new AccountObject(in);
            }

            public AccountObject[] newArray(int size) {
                return new AccountObject[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            // The write order here is the contract with AccountObject(Parcel): lists, then deposit
            // and timestamp, banks, messages, the selected account, and the three date strings.
            // Any new field must go at the same position in both methods.
            parcel.writeTypedList(accounts);
            parcel.writeTypedList(reasons);
            parcel.writeString(deposit);
            parcel.writeString(timeStamp);
            parcel.writeTypedList(banks);
            parcel.writeTypedList(messages);
            parcel.writeParcelable(selectedAccount, 0);
            parcel.writeString(maxFutureDate);
            parcel.writeString(minFutureDate);
            parcel.writeString(valueDate);
        }

        public AccountObject() { super(); }

        public AccountObject(Parcel in) {

            // createTypedArrayList mirrors writeTypedList, so a null list written there comes back
            // as null here.
            accounts = in.createTypedArrayList(Accounts.CREATOR);
            reasons = in.createTypedArrayList(GeneralItemEntity.CREATOR);
            deposit = in.readString();
            timeStamp = in.readString();
            banks = in.createTypedArrayList(GeneralItemEntity.CREATOR);
            messages = in.createTypedArrayList(BaseMessageEntity.MessagesEntity.CREATOR);
            selectedAccount = in.readParcelable(SelectedAccountEntity.class.getClassLoader());
            maxFutureDate = in.readString();
            minFutureDate = in.readString();
            valueDate = in.readString();
        }

        public String getDeposit() { return deposit; }

        /**
         * Collects the display values of the reasons. Returns null when there are no reasons.
         */
        public ArrayList<String> getReasonNames() {

            ArrayList<String> reasonNames = null;

            if (reasons != null && reasons.size() > 0) {
                reasonNames = new ArrayList<>();

                for (int i = 0; i < reasons.size(); i++) {
                    reasonNames.add(reasons.get(i).getValue());
                }
            }
            return reasonNames;
        }

        /**
         * Returns the id at the same position as the name from getReasonNames, so a chosen display
         * name maps to its reason id.
         */
        public String getReasonText(int index) {
            return reasons.get(index).getId();
        }

        /**
         * A null string gives null without calling the parser. Otherwise the string is parsed with
         * the DDMMYYYY_WithSlash pattern by ViewUtils.parseDate.
         */
        public Date getMaxFutureDate() {
            return maxFutureDate == null ? null : ViewUtils.parseDate(maxFutureDate, DatePattern.DDMMYYYY_WithSlash);
        }

        public Date getMinFutureDate() {
            return minFutureDate == null ? null : ViewUtils.parseDate(minFutureDate, DatePattern.DDMMYYYY_WithSlash);
        }

        public Date getValueDate() {
            return valueDate == null ? null: ViewUtils.parseDate(valueDate, DatePattern.DDMMYYYY_WithSlash);
        }

        public String getTimeStamp() { return timeStamp; }
    }

    /**
     * Stores one account row as strings. It is private, so callers outside this class reach it
     * only through the outer index accessors and the static getters.
     */
    private static class Accounts implements Parcelable {

        public String sbtrTokef, accountName, branchNumber, sbMutavStr, bankNumber, bankName,
                                            accountNumber;

        public static String getSbMutav(Accounts entity) { return entity.sbMutavStr; }

        public static String getAccountNumber(Accounts entity) { return entity.accountNumber; }

        public static String getBankNumber(Accounts entity) { return entity.bankNumber; }

        public static String getBankName(Accounts entity) { return entity.bankName; }

        public static String getBranchNumber(Accounts entity) { return entity.branchNumber; }

        public static String getAccountName(Accounts entity) { return entity.accountName; }

        public static final Parcelable.Creator<Accounts> CREATOR
                = new Parcelable.Creator<Accounts>() {

            public Accounts createFromParcel(Parcel in) {
                return new Accounts(in);
            }

            public Accounts[] newArray(int size) {
                return new Accounts[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            // The order sbtrTokef, sbMutavStr, accountName, branchNumber, accountNumber, bankName,
            // bankNumber must match the Accounts(Parcel) constructor below.
            parcel.writeString(sbtrTokef);
            parcel.writeString(this.sbMutavStr);
            parcel.writeString(this.accountName);
            parcel.writeString(this.branchNumber);
            parcel.writeString(this.accountNumber);
            parcel.writeString(this.bankName);
            parcel.writeString(this.bankNumber);
         }

        public Accounts(Parcel in) {

            this.sbtrTokef = in.readString();
            this.sbMutavStr = in.readString();
            this.accountName = in.readString();
            this.branchNumber = in.readString();
            this.accountNumber = in.readString();
            this.bankName = in.readString();
            this.bankNumber = in.readString();
        }
    }

    /**
     * Describes the preselected beneficiary account, with its own list of messages and the
     * shemMutav string. It is written with writeParcelable, so a null value survives the parcel
     * round trip.
     */
    public static class SelectedAccountEntity implements Parcelable {

        public ArrayList<GeneralItemEntity> messages;
        public String shemMutav, bankNumber, branchNumber, accountNumber, bankName;

        public String getAccountNumber() { return accountNumber; }

        public String getBankName() { return bankName; }

        public String getBankNumber() { return bankNumber; }

        public String getBranchNumber() { return branchNumber; }

        public static final Parcelable.Creator<SelectedAccountEntity> CREATOR = new Parcelable.Creator<SelectedAccountEntity>() {
            public SelectedAccountEntity createFromParcel(Parcel in) {
                return new SelectedAccountEntity(in);
            }

            public SelectedAccountEntity[] newArray(int size) {
                return new SelectedAccountEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            // The messages list goes first and the five strings follow in the same order the
            // Parcel constructor reads them.
            parcel.writeTypedList(messages);
            parcel.writeString(shemMutav);
            parcel.writeString(bankNumber);
            parcel.writeString(branchNumber);
            parcel.writeString(accountNumber);
            parcel.writeString(bankName);
        }

        public SelectedAccountEntity() {
            super();
        }

        public SelectedAccountEntity(Parcel in) {

            messages = in.createTypedArrayList(GeneralItemEntity.CREATOR);
            shemMutav = in.readString();
            bankNumber = in.readString();
            branchNumber = in.readString();
            accountNumber = in.readString();
            bankName = in.readString();
        }
    }
}
