/*
 * Models a server response that describes one loan and the terms for changing or paying it off, as
 * an Android Parcelable. The outer object wraps a MainMessage, which carries amounts, dates,
 * disclosure lines and one nested LoanItem. Every getter on the outer class, and its one setter,
 * reads or writes a field of that inherited message. Parceling is layered: the outer object writes
 * MainMessage as a nested parcelable, MainMessage writes LoanItem the same way, and each class has
 * a CREATOR that rebuilds it. Each Parcel constructor must read fields in exactly the order its
 * writeToParcel writes them.
 */
package com.evnenix.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;

public class ChangeLoanData extends BaseResponseData<ChangeLoanData.MainMessage> implements Parcelable {

    /**
     * Overrides the superclass hook with no action.
     */
    @Override
    public void postProcess() {

    }

    /**
     * The outer getters and the setter go straight to the inherited message with no null check, so
     * they throw NullPointerException while message is null.
     */
    public String getBalance() {
        return message.balance;
    }

    /**
     * The flag is an int, not a boolean, and it is parceled with writeInt. Any value, not only 0
     * or 1, survives a round trip; for example 2 reads back as 2.
     */
    public void setIsChangeReturnKerenOnlyForNextCharge(int isChangeReturnKerenOnlyForNextCharge) {
        message.isChangeReturnKerenOnlyForNextCharge = isChangeReturnKerenOnlyForNextCharge;
    }

    public ArrayList<String> getDisclosure() {
        return message.disclosure;
    }

    public String getFullPaymentRemark() {
        return message.fullPaymentRemark;
    }

    public String getInitialLoanAmount() {
        return message.initialLoanAmount;
    }

    public int getIsChangeReturnKerenOnlyForNextCharge() {
        return message.isChangeReturnKerenOnlyForNextCharge;
    }

    public String getKeren() {
        return message.keren;
    }

    public LoanItem getLoan() {
        return message.loan;
    }

    public String getNextChargeDate() {
        return message.nextChargeDate;
    }

    public String getPartialPayAmount() {
        return message.partialPayAmount;
    }

    /**
     * Returns the byte-encoded boolean restored in MainMessage(Parcel).
     */
    public boolean isPreviousBusinessDay() {
        return message.isPreviousBusinessDay;
    }

    public String getPartialPaymentHelp() {
        return message.partialPaymentHelp;
    }

    public String getRibit() {
        return message.ribit;
    }

    public String getShlvIbud() {
        return message.shlvIbud;
    }

    public String getTimeStamp() {
        return message.timeStamp;
    }

    public static class MainMessage extends BaseMessageEntity implements Parcelable {
        public LoanItem loan;
        public String nextChargeDate;
        public String partialPayAmount;
        public String ribit;
        public String partialPaymentHelp;
        public String fullPaymentRemark;
        public String initialLoanAmount;
        /**
         * date is parceled but the outer class has no getter for it; read it from message
         * directly.
         */
        public String date;
        /**
         * disclosure is written with writeStringList and read with createStringArrayList, so a
         * null list comes back null and an empty list comes back empty.
         */
        public ArrayList<String> disclosure;
        public String balance;
        public String keren;
        public String shlvIbud;
        public int isChangeReturnKerenOnlyForNextCharge;
        public String timeStamp;
        public boolean isPreviousBusinessDay;

        public MainMessage() {

        }

        public MainMessage(Parcel in) {
            // After super(in), fields are read in writeToParcel's order, which is not the
            // declaration order: balance first, isChangeReturnKerenOnlyForNextCharge last.
            super(in);
            balance = in.readString();
            disclosure = in.createStringArrayList();
            initialLoanAmount = in.readString();
            shlvIbud = in.readString();
            // The LoanItem class loader lets the parcel find LoanItem.CREATOR; a loan written as
            // null reads back as null.
            loan = in.readParcelable(LoanItem.class.getClassLoader());
            partialPayAmount = in.readString();
            date = in.readString();
            nextChargeDate = in.readString();
            timeStamp = in.readString();
            keren = in.readString();
            ribit = in.readString();
            partialPaymentHelp = in.readString();
            fullPaymentRemark = in.readString();
            // The boolean travels as one byte. True is written as 1, and any nonzero byte reads
            // back as true.
            isPreviousBusinessDay = in.readByte() != 0;
            isChangeReturnKerenOnlyForNextCharge = in.readInt();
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
            // This write order is the contract for MainMessage(Parcel). The messages list comes
            // first, then the fields from balance through isChangeReturnKerenOnlyForNextCharge. A
            // new field must be added at the same position on both sides.
            dest.writeTypedList(messages);
            dest.writeString(balance);
            dest.writeStringList(disclosure);
            dest.writeString(initialLoanAmount);
            dest.writeString(shlvIbud);
            // The caller's flags are not forwarded; the nested LoanItem is always written with 0.
            dest.writeParcelable(loan, 0);
            dest.writeString(partialPayAmount);
            dest.writeString(date);
            dest.writeString(nextChargeDate);
            dest.writeString(timeStamp);
            dest.writeString(keren);
            dest.writeString(ribit);
            dest.writeString(partialPaymentHelp);
            dest.writeString(fullPaymentRemark);
            dest.writeByte((byte) (isPreviousBusinessDay ? 1 : 0));
            dest.writeInt(isChangeReturnKerenOnlyForNextCharge);
        }
    }

    /**
     * Holds loan details nested in MainMessage. It has no base class, so its parcel holds only its
     * own sixteen fields: fifteen strings and one boolean byte.
     */
    public static class LoanItem implements Parcelable {

        public String sch;
        public String amountKeren;
        public String name;
        public String finalDate;
        public String restAmount;
        public boolean exchangable;
        public String takenDate;
        public String nextPayAmount;
        public String number;
        public String interest1;
        public String matbeaHazmada;
        public String nextFundDate;
        public String nextInterestDate;
        public String hlvNo;
        public String trHlv;
        public String loanName;

        public LoanItem() {
        }

        /**
         * Reads in writeToParcel's order, not the declaration order above. For example, name is
         * read first although sch is declared first, and exchangable is read fifth as a byte.
         */
        public LoanItem(Parcel in) {
            name = in.readString();
            number = in.readString();
            amountKeren = in.readString();
            nextPayAmount = in.readString();
            exchangable = in.readByte() != 0;
            sch = in.readString();
            finalDate = in.readString();
            takenDate = in.readString();
            restAmount = in.readString();
            interest1 = in.readString();
            matbeaHazmada = in.readString();
            nextFundDate = in.readString();
            nextInterestDate = in.readString();
            hlvNo = in.readString();
            trHlv = in.readString();
            loanName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(number);
            dest.writeString(amountKeren);
            dest.writeString(nextPayAmount);
            dest.writeByte((byte) (exchangable ? 1 : 0));
            dest.writeString(sch);
            dest.writeString(finalDate);
            dest.writeString(takenDate);
            dest.writeString(restAmount);
            dest.writeString(interest1);
            dest.writeString(matbeaHazmada);
            dest.writeString(nextFundDate);
            dest.writeString(nextInterestDate);
            dest.writeString(hlvNo);
            dest.writeString(trHlv);
            dest.writeString(loanName);
        }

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

        public String getName() {
            return name;
        }

        /**
         * Several getters here use a name that differs from their field: getLoanNumber returns
         * number and getNextPaymentAmount returns nextPayAmount.
         */
        public String getLoanNumber() {
            return number;
        }

        public String getAmountKeren() {
            return amountKeren;
        }

        public String getNextPaymentAmount() {
            return nextPayAmount;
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

        public String getInterest1() {
            return interest1;
        }

        public String getMatbeaHazmada() {
            return matbeaHazmada;
        }

        public String getNextFundDate() {
            return nextFundDate;
        }

        public String getNextInterestDate() {
            return nextInterestDate;
        }

        public String getHlvNo() {
            return hlvNo;
        }

        public String getTrHlv() {
            return trHlv;
        }

        public String getLoanName() {
            return loanName;
        }
    }

    /**
     * A value and id pair parceled as two strings, value first; the Parcel constructor reads them
     * back in the same order.
     */
    public static class AdditionalMessage implements Parcelable {
        public String value;
        public String id;

        public AdditionalMessage() {

        }

        public AdditionalMessage(Parcel in) {
            value = in.readString();
            id = in.readString();
        }

        public static final Creator<AdditionalMessage> CREATOR = new Creator<AdditionalMessage>() {
            @Override
            public AdditionalMessage createFromParcel(Parcel in) {
                return new AdditionalMessage(in);
            }

            @Override
            public AdditionalMessage[] newArray(int size) {
                return new AdditionalMessage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            dest.writeString(id);
        }
    }

    public ChangeLoanData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole outer object is its message; flags are not forwarded and 0 is used instead.
        dest.writeParcelable(message, 0);
    }


    public ChangeLoanData(Parcel in) {
        // Reads back the single MainMessage written by writeToParcel; the MainMessage class loader
        // lets the parcel find its CREATOR.
        message = in.readParcelable(MainMessage.class.getClassLoader());
    }

    public static final Creator<ChangeLoanData> CREATOR = new Creator<ChangeLoanData>() {
        @Override
        public ChangeLoanData createFromParcel(Parcel in) {
            return new ChangeLoanData(in);
        }

        @Override
        public ChangeLoanData[] newArray(int size) {
            return new ChangeLoanData[size];
        }
    };
}
