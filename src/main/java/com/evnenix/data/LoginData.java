/*
 * Wraps the parsed login response: each accessor reads the inner Message for the status code,
 * last-entrance info, menu data or the account list. The status checks compare loginStatus with
 * LoginDataCodes values, and group several codes into password-change and password-blocked
 * categories. The list getters build a fresh list in account order, so index i in the display
 * names, branch numbers, account numbers and names all refer to the same account. Message can also
 * be written to and rebuilt from a Parcel, with the Account fields written one by one in a fixed
 * order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginData extends BaseResponseData <LoginData.Message> {

    /**
     * The body is empty, so the parsed message is used exactly as received.
     */
    @Override
    public void postProcess() {
    }

    /**
     * Same as the flagged form with withNickname false, so entries hold only branch and account
     * number.
     */
    public ArrayList<String> getAccountDisplayNames() {
        return getAccountDisplayNames(false);
    }

    /**
     * Each entry starts from Account.toString and gets a space and the nickname only when
     * withNickname is true and the nickname is non-empty. For example, branch "12", account "3456"
     * and nickname "Home" give "12-3456 Home", or "12-3456" without the flag. An empty account
     * list gives an empty result.
     */
    public ArrayList<String> getAccountDisplayNames(boolean withNickname) {
        ArrayList<String> ret = new ArrayList<>();
        if (!message.accounts.isEmpty()) {
            for (Account account : message.accounts) {
                String accountDisplayName = account.toString();
                if (withNickname && !TextUtils.isEmpty(account.getAccountNickName())) {
                    accountDisplayName = accountDisplayName.concat(" ").concat(account.getAccountNickName());
                }
                ret.add(accountDisplayName);
            }
        }
        return ret;
    }

    /**
     * Values are added exactly as held, one per account in list order, so duplicates and nulls
     * pass through.
     */
    public ArrayList<String> getBranchNumbers() {
        ArrayList<String> branchNumbers = new ArrayList<>();
        if (!message.accounts.isEmpty()) {
            for (Account account : message.accounts) {
                branchNumbers.add(account.getBranchNumber());
            }
        }
        return branchNumbers;
    }

    public ArrayList<String> getAccountNumbers() {
        ArrayList<String> accountNumbers = new ArrayList<>();
        if (!message.accounts.isEmpty()) {
            for (Account account : message.accounts) {
                accountNumbers.add(account.getAccountNumber());
            }
        }
        return accountNumbers;
    }

    public String getMessageText() {
        return message.Message;
    }

    public String getLoginStatus() {
        return message.loginStatus;
    }

    public String getLogonServerUser() {
        return message.logonServerUser;
    }

    public boolean isSyreRio() {
        return message.isSyreRio;
    }

    public void setSyreRio(boolean syreRio) {
        message.isSyreRio = syreRio;
    }

    /**
     * Returns the message's own list, so any change a caller makes shows up in this response.
     */
    public ArrayList<Account> getAccounts() {
        return message.accounts;
    }

    public ArrayList<String> getAccountNames() {
        ArrayList<String> accountNames = new ArrayList<>();
        if (!message.accounts.isEmpty()) {
            for (Account account : message.accounts) {
                accountNames.add(account.getAccountName());
            }
        }
        return accountNames;
    }

    public String getLastEntrance() {
        return message.lastEntrance;
    }

    public String getLastEntranceTime() {
        return message.lastEntranceTime;
    }

    /**
     * The status is matched by exact text, and a null status gives false, so a missing status
     * counts as not succeeded.
     */
    public boolean isLoginSucceeded() {
        return LoginDataCodes.SUCCEEDED.equal(message.loginStatus);
    }

    public boolean isPasswordChangeOpt5Blocked() {
        return LoginDataCodes.CHANGE_PASSWORD_OPT_5_BLOCKED.equal(message.loginStatus);
    }

    public boolean isPasswordChangeOpt1() {
        return LoginDataCodes.CHANGE_PASSWORD_OPT_1.equal(message.loginStatus);
    }

    /**
     * For example, status "107" gives true. Status "113" gives false, because it falls under
     * isPasswordBlocked instead.
     */
    public boolean isPasswordChangeRequired() {
        /* opt 1 or 2 --> require password change*/
        return LoginDataCodes.CHANGE_PASSWORD_OPT_1.equal(message.loginStatus) ||
                LoginDataCodes.CHANGE_PASSWORD_OPT_2_EXPIRED.equal(message.loginStatus);
    }

    /**
     * isPasswordChangeBlockedOpt3Or4 is this check without the OPT_5 code, and
     * isPasswordChangeOpt5Blocked checks that one remaining code.
     */
    public boolean isPasswordBlocked() {
        /* opt 3 or 4 or 5 --> password is blocked*/
        return LoginDataCodes.CHANGE_PASSWORD_OPT_3_BLOCKED.equal(message.loginStatus) ||
                LoginDataCodes.CHANGE_PASSWORD_OPT_4_BLOCKED.equal(message.loginStatus) ||
                LoginDataCodes.CHANGE_PASSWORD_OPT_5_BLOCKED.equal(message.loginStatus);
    }

    public boolean isPasswordChangeBlockedOpt3Or4() {
        return LoginDataCodes.CHANGE_PASSWORD_OPT_3_BLOCKED.equal(message.loginStatus) ||
                LoginDataCodes.CHANGE_PASSWORD_OPT_4_BLOCKED.equal(message.loginStatus);
    }

    public String getPiwikEncryptionKey() {
        return message.piwikEncryptionKey;
    }

    public String getKodMenu() {
        return message.kodMenu;
    }

    public ArrayList<String> getSivugimMenu() {
        return message.sivugimMenu;
    }

    public void setSivugimMenu(ArrayList<String> sivugimMenu) {
        message.sivugimMenu = sivugimMenu;
    }

    /**
     * The codes are strings compared as exact text, so leading zeros matter: "0" does not match
     * SUCCEEDED's "000".
     */
    public enum LoginDataCodes {
        SUCCEEDED("000"),

        CHANGE_PASSWORD_OPT_1("109"),
        CHANGE_PASSWORD_OPT_2_EXPIRED("107"),
        CHANGE_PASSWORD_OPT_3_BLOCKED("113"),
        CHANGE_PASSWORD_OPT_4_BLOCKED("114"),
        CHANGE_PASSWORD_OPT_5_BLOCKED("105"),

        WRONG_USER_NAME_OR_PASSWORD("091");

        public String value;

        LoginDataCodes(String value) {
            this.value = value;
        }

        /**
         * Calls equals on the stored value, so a null argument returns false rather than throwing.
         */
        public boolean equal(String other) {
            return this.value.equals(other);
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Payload of the login response. It writes itself into a Parcel by hand, putting each
     * Account's five strings inline, because Account does not implement Parcelable.
     */
    public class Message extends BaseMessageEntity {
        public ArrayList<Account> accounts = new ArrayList<>();
        public String lastEntrance;
        public String loginStatus;
        public String lastEntranceTime;
        public String Message;
        public String kodMenu;
        public String logonServerUser;
        public boolean isSyreRio;
        /**
         * Maps the capitalised JSON key "PiwikEncryptionKey" onto this field.
         */
        @SerializedName("PiwikEncryptionKey")
        public String piwikEncryptionKey;
        public ArrayList<String> sivugimMenu = new ArrayList<>();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match Message(Parcel): messages, the account count, five strings per
            // account, the scalar strings, the boolean as a byte, sivugimMenu, then
            // piwikEncryptionKey. Reordering either side shifts every field that follows.
            dest.writeTypedList(this.messages);
            // A null list is written as count -1, which the reader turns into an empty list.
            dest.writeInt(this.accounts == null ? -1 : this.accounts.size());
            if (this.accounts != null) {
                for (Account account : this.accounts) {
                    dest.writeString(account.branchNumber);
                    dest.writeString(account.accountName);
                    dest.writeString(account.accountNickName);
                    dest.writeString(account.accountNumber);
                    dest.writeString(account.bankNumber);
                }
            }
            dest.writeString(this.lastEntrance);
            dest.writeString(this.loginStatus);
            dest.writeString(this.lastEntranceTime);
            dest.writeString(this.Message);
            dest.writeString(this.kodMenu);
            dest.writeString(this.logonServerUser);
            dest.writeByte(this.isSyreRio ? (byte) 1 : (byte) 0);
            dest.writeStringList(this.sivugimMenu);
            dest.writeString(this.piwikEncryptionKey);
        }

        /**
         * super(in) runs first, then the field initialisers, so accounts is an empty list before
         * the loop. A count of 0 or -1 leaves it empty.
         */
        public Message(Parcel in) {
            super(in);
            int accountCount = in.readInt();
            for (int i = 0; i < accountCount; i++) {
                Account account = new Account();
                account.branchNumber = in.readString();
                account.accountName = in.readString();
                account.accountNickName = in.readString();
                account.accountNumber = in.readString();
                account.bankNumber = in.readString();
                this.accounts.add(account);
            }
            this.lastEntrance = in.readString();
            this.loginStatus = in.readString();
            this.lastEntranceTime = in.readString();
            this.Message = in.readString();
            this.kodMenu = in.readString();
            this.logonServerUser = in.readString();
            // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
            this.isSyreRio = in.readByte() != 0;
            this.sivugimMenu = in.createStringArrayList();
            this.piwikEncryptionKey = in.readString();
        }

        public final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }

    /**
     * One account entry of the login response. Message copies its five fields into and out of a
     * Parcel one at a time.
     */
    public class Account {
        public String branchNumber;
        public String accountName;
        public String accountNickName;
        public String accountNumber;
        public String bankNumber;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNickName() {
            return accountNickName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getBranchNumber() {
            return branchNumber;
        }

        /**
         * Equality uses only the account number and branch number, and ignores name, nickname and
         * bank number. For example, "12"/"3456" under two different bank numbers compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Account)) {
                return false;
            }

            Account otherAccount = (Account) obj;
            return accountNumber.equals(otherAccount.getAccountNumber()) && branchNumber.equals(otherAccount.getBranchNumber());
        }

        /**
         * Builds "branch-account", for example "12-3456", which getAccountDisplayNames uses as the
         * base of each display name.
         */
        @Override
        public String toString() {
            return branchNumber + "-" + accountNumber;
        }
    }
}
