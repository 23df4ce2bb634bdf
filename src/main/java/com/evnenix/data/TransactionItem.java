/*
 * Carries the text fields of one transaction row and moves them through an Android Parcel. All
 * seventeen fields are Strings, written by writeToParcel and read by the Parcel constructor in one
 * fixed order from month through ptkodzehut. The accessors required by AbstractTransactionItem are
 * answered from fields with different names, while the remaining getters each return the field
 * they are named after.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionItem extends AbstractTransactionItem implements Parcelable {

    /**
     * The type field below stays a plain String, so any mapping onto these constants has to happen
     * outside this class.
     */
    public enum TransactionType {
        CHARGE_BY_PERMISSION,
        CREDIT_CARD,
        TRANSFER_FROM_ACCOUNT,
        TRANSFER_TO_ACCOUNT,
        SECURITIES_CREDIT,
        SECURITIES_DEBIT,
        SECURITIES_CREDIT_FOREIGN,
        SECURITIES_DEBIT_FOREIGN,
        CHEQUE_DEPOSIT,
        CHEQUE_WITHDRAWAL,
        UNKNOWN,
    }

    public String month;
    public String amountDamage;
    public String amountBenefit;
    public String amount;
    public String balance;
    public String year;
    public String isPositive;
    public String type;
    public String ptchk;
    public String date;
    public String requestDate;
    public String reference;
    public String makour;
    public String ptLinkSugbaka;
    public String ptsugp;
    public String ptAsm;
    public String ptkodzehut;

    /**
     * This field order is the wire format. Inserting, removing or reordering a write needs the
     * same change in the Parcel constructor, or every later string lands in the wrong member.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(month);
        parcel.writeString(amountDamage);
        parcel.writeString(amountBenefit);
        parcel.writeString(amount);
        parcel.writeString(balance);
        parcel.writeString(year);
        parcel.writeString(isPositive);
        parcel.writeString(type);
        parcel.writeString(ptchk);
        parcel.writeString(date);
        parcel.writeString(requestDate);
        parcel.writeString(reference);
        parcel.writeString(makour);
        parcel.writeString(ptLinkSugbaka);
        parcel.writeString(ptsugp);
        parcel.writeString(ptAsm);
        parcel.writeString(ptkodzehut);
    }

    /**
     * TransactionsMessage passes this to createTypedArrayList to rebuild each transaction.
     */
    public static final Parcelable.Creator<TransactionItem> CREATOR = new Parcelable.Creator<TransactionItem>() {
        public TransactionItem createFromParcel(Parcel in) {
            return new TransactionItem(in);
        }

        public TransactionItem[] newArray(int size) {
            return new TransactionItem[size];
        }
    };

    /**
     * Leaves every field null.
     */
    public TransactionItem() {
    }

    /**
     * Reads the seventeen strings back in the order writeToParcel wrote them; a field that was
     * null when written comes back as null.
     */
    public TransactionItem(Parcel parcel) {
        this.month = parcel.readString();
        this.amountDamage = parcel.readString();
        this.amountBenefit = parcel.readString();
        this.amount = parcel.readString();
        this.balance = parcel.readString();
        this.year = parcel.readString();
        this.isPositive = parcel.readString();
        this.type = parcel.readString();
        this.ptchk = parcel.readString();
        this.date = parcel.readString();
        this.requestDate = parcel.readString();
        this.reference = parcel.readString();
        this.makour = parcel.readString();
        this.ptLinkSugbaka = parcel.readString();
        this.ptsugp = parcel.readString();
        this.ptAsm = parcel.readString();
        this.ptkodzehut = parcel.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The overridden accessors map onto differently named fields: branch to date, account to
     * month, cheque account to ptAsm, operation code to ptLinkSugbaka, cheque number to ptchk,
     * transaction code to ptsugp and sub-account to year. Renaming or repurposing any of these
     * fields changes what the base-class accessors report.
     */
    @Override public String getBranch() {
        return date;
    }

    @Override public String getAccount() {
        return month;
    }

    @Override public String getChequeAccount() {
        return ptAsm;
    }

    @Override public String getOperationCode() {
        return ptLinkSugbaka;
    }

    @Override public String getChequeNumber() {
        return ptchk;
    }

    @Override public String getTransactionCode() {
        return ptsugp;
    }

    @Override public String getSubAccount() {
        return year;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountBenefit() {
        return amountBenefit;
    }

    public String getAmountDamage() {
        return amountDamage;
    }

    public String getBalance() {
        return balance;
    }

    public String getIsPositive() {
        return isPositive;
    }

    public String getPtkodzehut() {
        return ptkodzehut;
    }

    public String getReference() {
        return reference;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getType() {
        return type;
    }
}
