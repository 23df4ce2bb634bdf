/*
 * Holds a currencies-and-accounts response and carries it across Android Parcels. After parsing,
 * postProcess builds two derived views. One is the message's currenciesWithSelling list of
 * currencies whose isCurrForSell is "1". The other is, for every currency, an accountsWithSelling
 * list of its accounts whose isAccountForSell is "1". The outer class parcels only its message,
 * and the derived lists are parceled along with the source lists. Getters read straight from
 * message, which must be set first.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuatevikData extends BaseResponseData<QuatevikData.MessageEntity> implements Parcelable {

    /**
     * String flag value shared by isCurrForSell and isAccountForSell: only exactly "1" counts as
     * true, so null, "0", "true" or " 1" all count as false.
     */
    public static final String TRUE_VALUE = "1";

    public List<CurrenciesEntity> getCurrencies() {
        return MessageEntity.getCurrencies(message);
    }

    public List<String> getLegalNotes() {
        return MessageEntity.getLegalNotes(message);
    }

    public List<TotalsEntity> getTotals() {
        return MessageEntity.getTotals(message);
    }

    public String getTotalInShekel() {
        return MessageEntity.getTotalInShekel(message);
    }

    public String getTotalInDollar() {
        return MessageEntity.getTotalInDollar(message);
    }

    @Override
    public void postProcess() {
        // The currencies list is iterated without a null check, so message and its currencies must
        // be non-null. Example: currency A flagged "1" with accounts flagged "1" and "0", and B
        // flagged "0" with no flagged accounts. currenciesWithSelling gains A,
        // A.accountsWithSelling holds A's first account, and B gets an empty accountsWithSelling
        // list.
        for (CurrenciesEntity currenciesEntity : (List<CurrenciesEntity>) MessageEntity.getCurrencies(message)) {
            if (currenciesEntity.isCurrForSell()) {
                // Appends to the existing list without clearing it, so each further call adds the
                // flagged currencies again, and a message read from a Parcel already holds its
                // parceled entries.
                MessageEntity.getCurrenciesWithSelling(message).add(currenciesEntity);
            }
            // Runs for every currency, flagged or not, so each currency has a non-null
            // accountsWithSelling afterwards.
            currenciesEntity.computeAccountsWithSelling();
        }
    }

    public List<CurrenciesEntity> getCurrenciesWithSelling() {
        return MessageEntity.getCurrenciesWithSelling(message);
    }

    /**
     * One currency with its rate, header and accounts. accountsWithSelling is derived from
     * accounts by computeAccountsWithSelling and is parceled alongside them.
     */
    public static class CurrenciesEntity implements Parcelable {

        public CurrenciesEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rate);
            dest.writeTypedList(this.accounts);
            dest.writeTypedList(this.accountsWithSelling);
            dest.writeString(this.currencyType);
            dest.writeString(this.header);
            dest.writeString(this.isCurrForSell);
        }

        public CurrenciesEntity(Parcel in) {
            this.rate = in.readString();
            // Reads in the order writeToParcel writes, so accountsWithSelling comes back from the
            // Parcel and does not need recomputing.
            this.accounts = in.createTypedArrayList(AccountsEntity.CREATOR);
            this.accountsWithSelling = in.createTypedArrayList(AccountsEntity.CREATOR);
            this.currencyType = in.readString();
            this.header = in.readString();
            this.isCurrForSell = in.readString();
        }

        public static final Creator<CurrenciesEntity> CREATOR = new Creator<CurrenciesEntity>() {
            @Override
            public CurrenciesEntity createFromParcel(Parcel source) {
                return new CurrenciesEntity(source);
            }

            @Override
            public CurrenciesEntity[] newArray(int size) {
                return new CurrenciesEntity[size];
            }
        };
        public String rate;
        public List<AccountsEntity> accounts;
        public List<AccountsEntity> accountsWithSelling;
        public String currencyType;
        public String header;
        public String isCurrForSell;

        public List<AccountsEntity> getAccounts() {
            return accounts;
        }

        public List<AccountsEntity> getAccountsWithSelling() {
            return accountsWithSelling;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public String getHeader() {
            return header;
        }

        public String getRate() {
            return this.rate;
        }

        public boolean isCurrForSell() {
            return TRUE_VALUE.equals(isCurrForSell);
        }

        /**
         * Builds a new list of the accounts flagged "1" and replaces accountsWithSelling with it,
         * so a second call gives the same result rather than duplicates; a null accounts list
         * yields an empty list.
         */
        public void computeAccountsWithSelling() {
            List<AccountsEntity> accountsentities = new ArrayList<>();
            if (accounts != null) {
                for (AccountsEntity accountsEntity : getAccounts()) {
                    if (accountsEntity.isAccountForSell()) {
                        accountsentities.add(accountsEntity);
                    }
                }
            }
            this.accountsWithSelling = accountsentities;
        }
    }

    /**
     * One account of a currency. The balance fields are strings as received, and isAccountForSell
     * decides whether the account lands in its currency's accountsWithSelling.
     */
    public static class AccountsEntity implements Parcelable {

        public AccountsEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 11 strings that the Parcel constructor reads in exactly this order; a field
            // added on one side must be added at the same position on the other.
            dest.writeString(this.name);
            dest.writeString(this.currentBalanceInShekel);
            dest.writeString(this.currentBalance);
            dest.writeString(this.typeLabel);
            dest.writeString(this.type);
            dest.writeString(this.cashBalance);
            dest.writeString(this.cashBalanceInShekel);
            dest.writeString(this.isAccountForSell);
            dest.writeString(this.bankNumber);
            dest.writeString(this.branchNumber);
            dest.writeString(this.accountNumber);
        }

        public AccountsEntity(Parcel in) {
            this.name = in.readString();
            this.currentBalanceInShekel = in.readString();
            this.currentBalance = in.readString();
            this.typeLabel = in.readString();
            this.type = in.readString();
            this.cashBalance = in.readString();
            this.cashBalanceInShekel = in.readString();
            this.isAccountForSell = in.readString();
            this.bankNumber = in.readString();
            this.branchNumber = in.readString();
            this.accountNumber = in.readString();
        }

        public static final Creator<AccountsEntity> CREATOR = new Creator<AccountsEntity>() {
            @Override
            public AccountsEntity createFromParcel(Parcel source) {
                return new AccountsEntity(source);
            }

            @Override
            public AccountsEntity[] newArray(int size) {
                return new AccountsEntity[size];
            }
        };
        public String name;
        public String currentBalanceInShekel;
        public String currentBalance;
        public String typeLabel;
        public String type;
        public String cashBalance;
        public String cashBalanceInShekel;
        public String isAccountForSell;

        public String getCashBalance() {
            return cashBalance;
        }

        public String getCashBalanceInShekel() {
            return cashBalanceInShekel;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getCurrentBalanceInShekel() {
            return currentBalanceInShekel;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public boolean isAccountForSell() {
            return TRUE_VALUE.equals(isAccountForSell);
        }

        // The account a sell is made from, sent with the trade's requests.
        public String bankNumber;
        public String branchNumber;
        public String accountNumber;

        public String getBankNumber() {
            return bankNumber;
        }

        public String getBranchNumber() {
            return branchNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }

    /**
     * Parsed body of the response. currenciesWithSelling starts as an empty list so postProcess
     * can append to an instance built with the no-argument constructor.
     */
    public static class MessageEntity extends BaseMessageEntity implements Parcelable {

        public List<CurrenciesEntity> currencies;
        public List<CurrenciesEntity> currenciesWithSelling = new ArrayList<>();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor calls super(in) first, then reads currencies through
            // totalInDollar in the order they are written here.
            dest.writeTypedList(this.messages);
            dest.writeTypedList(this.currencies);
            dest.writeTypedList(this.currenciesWithSelling);
            dest.writeString(this.totalInShekel);
            dest.writeStringList(this.legalNotes);
            dest.writeTypedList(this.totals);
            dest.writeString(this.totalInDollar);
        }

        public MessageEntity() {
        }

        public MessageEntity(Parcel in) {
            super(in);
            this.currencies = in.createTypedArrayList(CurrenciesEntity.CREATOR);
            // Replaces the initial empty list with the parceled one, including any entries an
            // earlier postProcess added before writing.
            this.currenciesWithSelling = in.createTypedArrayList(CurrenciesEntity.CREATOR);
            this.totalInShekel = in.readString();
            this.legalNotes = in.createStringArrayList();
            this.totals = in.createTypedArrayList(TotalsEntity.CREATOR);
            this.totalInDollar = in.readString();
        }

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel source) {
                return new MessageEntity(source);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };
        public String totalInShekel;
        public List<String> legalNotes;
        public List<TotalsEntity> totals;

        /**
         * These static accessors return raw List types, which is why postProcess casts
         * getCurrencies; each throws when given a null entity.
         */
        public static List getCurrencies(MessageEntity messageEntity) {
            return messageEntity.currencies;
        }

        public static List getCurrenciesWithSelling(MessageEntity messageEntity) {
            return messageEntity.currenciesWithSelling;
        }

        public static String getTotalInShekel(MessageEntity messageEntity) {
            return messageEntity.totalInShekel;
        }

        public static List getLegalNotes(MessageEntity messageEntity) {
            return messageEntity.legalNotes;
        }

        public static List getTotals(MessageEntity messageEntity) {
            return messageEntity.totals;
        }

        public static String getTotalInDollar(MessageEntity messageEntity) {
            return messageEntity.totalInDollar;
        }

        public String totalInDollar;

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Totals for one currency label in shekel and dollar, read back in the order written:
     * currencyLabel, totalInShekel, totalInDollar, type.
     */
    public static class TotalsEntity implements Parcelable {

        public TotalsEntity() {
        }

        public String getTotalInDollar() {
            return totalInDollar;
        }

        public String getTotalInShekel() {
            return totalInShekel;
        }

        public String getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.currencyLabel);
            dest.writeString(this.totalInShekel);
            dest.writeString(this.totalInDollar);
            dest.writeString(this.type);
        }

        public TotalsEntity(Parcel in) {
            this.currencyLabel = in.readString();
            this.totalInShekel = in.readString();
            this.totalInDollar = in.readString();
            this.type = in.readString();
        }

        public static final Creator<TotalsEntity> CREATOR = new Creator<TotalsEntity>() {
            @Override
            public TotalsEntity createFromParcel(Parcel source) {
                return new TotalsEntity(source);
            }

            @Override
            public TotalsEntity[] newArray(int size) {
                return new TotalsEntity[size];
            }
        };
        public String currencyLabel;
        public String totalInShekel;
        public String totalInDollar;
        public String type;
    }

    public QuatevikData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name, so the readParcelable call in QuatevikData(Parcel)
        // can rebuild MessageEntity with that class loader.
        dest.writeParcelable(this.message, flags);
    }

    public QuatevikData(Parcel in) {
        // A message written as null reads back as null, after which every getter and postProcess
        // throws.
        this.message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    public static final Creator<QuatevikData> CREATOR = new Creator<QuatevikData>() {
        @Override
        public QuatevikData createFromParcel(Parcel source) {
            return new QuatevikData(source);
        }

        @Override
        public QuatevikData[] newArray(int size) {
            return new QuatevikData[size];
        }
    };

}
