/*
 * Models a server response that lists loans together with an overall balance, currency, original
 * amount and disclosure lines, as an Android Parcelable. The outer object keeps a MainMessage in
 * the inherited message field and exposes some of its fields through getters. MainMessage in turn
 * holds a typed list of LoanItem entries. Parceling nests: LoansData writes MainMessage as one
 * parcelable, and MainMessage writes its loans with writeTypedList and reads them back through
 * LoanItem.CREATOR. Each Parcel constructor must read in exactly the order the matching
 * writeToParcel writes.
 */
package com.evnenix.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;

public class LoansData extends BaseResponseData<LoansData.MainMessage> implements Parcelable {

    /**
     * Empty override of the superclass hook; no processing happens here.
     */
    @Override
    public void postProcess() {

    }

    public static class LoanItem implements Parcelable {
        public boolean exchangeable;

        /**
         * Accessor for shpizer, the boolean declared just below it.
         */
        public boolean isShpizer() {
            return shpizer;
        }

        public boolean shpizer;
        public String prevPayment;
        public String interest1;
        public String nextPaymentDate;
        public String nextInterestDate;
        public String prevPaymentFund;
        public String interest2;
        /**
         * currency is parceled with the loan but LoanItem has no getter for it.
         */
        public String currency;
        public String takenDate;
        public String amountKeren;
        public String restAmount;
        public String prevPaymentInterest;
        public String sch;
        public String nextFundDate;
        public String name;
        public String finalDate;
        public String number;
        public String matbeaHazmada;

        public static final Creator<LoanItem> CREATOR = new Creator<LoanItem>() {
            @Override
            public LoanItem createFromParcel(Parcel in) {
                return new LoanItem(in);
            }

            @Override
            public LoanItem[] newArray(int size) {
                return new LoanItem[size];
            }
        };

        public LoanItem() {
        }

        /**
         * Both booleans come first as single bytes, followed by seventeen strings, in the same
         * order writeToParcel uses. A change to one side must be mirrored on the other, or every
         * later field is misread.
         */
        public LoanItem(Parcel in) {
            exchangeable = in.readByte() != 0;
            shpizer = in.readByte() != 0;
            prevPayment = in.readString();
            interest1 = in.readString();
            nextPaymentDate = in.readString();
             nextInterestDate= in.readString();
            prevPaymentFund = in.readString();
            interest2 = in.readString();
            currency = in.readString();
            takenDate = in.readString();
            amountKeren = in.readString();
            restAmount = in.readString();
            prevPaymentInterest = in.readString();
            sch = in.readString();
            nextFundDate = in.readString();
            name = in.readString();
            finalDate = in.readString();
            number = in.readString();
            matbeaHazmada = in.readString();
        }

        public boolean isExchangeable() {
            return exchangeable;
        }

        public String getNextInterestDate() {
            // Only this getter and getNextFundDate turn null into an empty string. A loan parceled
            // with no next interest date yields "" here, while getters such as getNextPaymentDate
            // return null in the same case.
            return nextInterestDate == null ? "": nextInterestDate;
        }

        public String getInterest1() {
            return interest1;
        }

        public String getInterest2() {
            return interest2;
        }

        public String getAmountKeren() {
            return amountKeren;
        }

        public String getNextPaymentDate() {
            return nextPaymentDate;
        }

        public String getNextFundDate() {
            return nextFundDate == null ? "": nextFundDate;
        }

        public String getPrevPaymentFund() {
            return prevPaymentFund;
        }

        public String getPrevPaymentInterest() {
            return prevPaymentInterest;
        }

        public String getPrevPayment() {
            return prevPayment;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getSch() {
            return sch;
        }

        public String getFinalDate() {
            return finalDate;
        }

        public String getTakenDate() {
            return takenDate;
        }

        public String getRestAmount() {
            return restAmount;
        }

        public String getMatbeaHazmada() {
            return matbeaHazmada;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (exchangeable ? 1 : 0));
            dest.writeByte((byte) (shpizer ? 1 : 0));
            dest.writeString(prevPayment);
            dest.writeString(interest1);
            dest.writeString(nextPaymentDate);
            dest.writeString(nextInterestDate);
            dest.writeString(prevPaymentFund);
            dest.writeString(interest2);
            dest.writeString(currency);
            dest.writeString(takenDate);
            dest.writeString(amountKeren);
            dest.writeString(restAmount);
            dest.writeString(prevPaymentInterest);
            dest.writeString(sch);
            dest.writeString(nextFundDate);
            dest.writeString(name);
            dest.writeString(finalDate);
            dest.writeString(number);
            dest.writeString(matbeaHazmada);
        }
    }

    public static class MainMessage extends BaseMessageEntity implements Parcelable {
        public String date;
        public String balance;
        public ArrayList<String> disclosure;
        public String currency;
        /**
         * Written with writeTypedList and read with createTypedArrayList(LoanItem.CREATOR), so
         * each element is rebuilt by LoanItem(Parcel), and a null list reads back as null.
         */
        public ArrayList<LoanItem> loans;
        public String originalAmount;

        public MainMessage() {

        }

        public MainMessage(Parcel in) {
            // After super(in), fields follow writeToParcel's order: balance, disclosure, currency,
            // date, loans, originalAmount.
            super(in);
            balance = in.readString();
            disclosure = in.createStringArrayList();
            currency = in.readString();
            date = in.readString();
            loans = in.createTypedArrayList(LoanItem.CREATOR);
            originalAmount = in.readString();
        }

        public static final Creator<MainMessage> CREATOR = new Creator<MainMessage>() {
            @Override
            public MainMessage createFromParcel(Parcel in) {
                return new MainMessage(in);
            }

            @Override
            public MainMessage[] newArray(int size) {
                return new MainMessage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited messages list precedes this class's own fields, matching the point
            // where the Parcel constructor calls super(in) before reading balance.
            dest.writeTypedList(messages);
            dest.writeString(balance);
            dest.writeStringList(disclosure);
            dest.writeString(currency);
            dest.writeString(date);
            dest.writeTypedList(loans);
            dest.writeString(originalAmount);
        }
    }

    public LoansData() {
    }

    public LoansData(Parcel in) {
        // Reads back the single MainMessage written by writeToParcel, using its class loader to
        // find MainMessage.CREATOR.
        message = in.readParcelable(MainMessage.class.getClassLoader());
    }

    public static final Creator<LoansData> CREATOR = new Creator<LoansData>() {
        @Override
        public LoansData createFromParcel(Parcel in) {
            return new LoansData(in);
        }

        @Override
        public LoansData[] newArray(int size) {
            return new LoansData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These getters dereference message without a null check and throw NullPointerException while
     * message is null.
     */
    public String getBalance()
    {
        return message.balance;
    }

    public ArrayList<String> getDisclosure()
    {
        return message.disclosure;
    }

    /**
     * Returns the list held by message itself, so changes made through it alter this response.
     */
    public ArrayList<LoanItem> getLoans() {
        return message.loans;
    }

    public String getOriginalAmount() {
        return message.originalAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are not forwarded; MainMessage is always written with 0.
        dest.writeParcelable(message, 0);
    }
}
