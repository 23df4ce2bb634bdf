/*
 * Wraps a credit response whose CreditMessage Gson fills from the JSON keys named on each field.
 * CreditResponse exposes selected message fields through accessors and parses the two M1 amount
 * strings into BigDecimal. CreditMessage and its nested CreditLine are Parcelable, and each Parcel
 * constructor reads fields in exactly the order its writeToParcel writes them, so the two must be
 * edited together. Each accessor reads the inherited message field and fails with
 * NullPointerException when it is null.
 */
package app.credit.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreditResponse extends BaseResponseData<CreditResponse.CreditMessage> implements Parcelable {
    public CreditResponse(Parcel in) {
    }

    /**
     * Returns the message's own list, so changes a caller makes to it show up in the message.
     */
    public List<CreditMessage.CreditLine> getCreditLines() {
        return message.creditLines;
    }

    /**
     * Reads creditLineTotalAmount, filled from the key creditLineTotalAmount, and not
     * creditLineTotal, which Gson fills from the key creditLineTottal.
     */
    public String getCreditLineTotalAmount() {
        return message.creditLineTotalAmount;
    }

    public String getCreditLineM1MaxAmount() {
        return message.creditLineM1MaxAmount;
    }

    /**
     * Strips every comma before parsing, so "1,250,000.50" becomes 1250000.50; a null amount
     * throws NullPointerException, and text that is not numeric after stripping throws
     * NumberFormatException.
     */
    public BigDecimal getMaxAmountValue() {
        return new BigDecimal(message.creditLineM1MaxAmount.replaceAll(",", ""));
    }

    /**
     * Parsed the same way from creditLineM1MinAmount, so "5,000" gives 5000.
     */
    public BigDecimal getMinAmountValue() {
        return new BigDecimal(message.creditLineM1MinAmount.replaceAll(",", ""));
    }

    public String getOutTimestamp() {
        return message.outTimestamp;
    }

    public String getShlavIbud() {
        return message.outShlavIbud;
    }

    /**
     * Returns outMqMsgId, which Gson fills from the key outMQMSGID.
     */
    public String getMqMsgId() {
        return message.outMqMsgId;
    }

    public String getUpdateAction() {
        return message.updateAction;
    }

    public String getCancelAction() {
        return message.cancelAction;
    }

    public String getDisclosure() {
        return message.disclosure;
    }

    /**
     * Returns tokef, which Gson fills from the key strTokef.
     */
    public String getStrTokef() {
        return message.tokef;
    }

    public String getSpecialCreditLineText() {
        return message.specialCreditLineText;
    }

    public String getSpecBalance() {
        return message.specBalance;
    }

    /**
     * Only the exact value "P" gives false; null, an empty string, lowercase "p" and every other
     * value give true, because a String switch compares case-sensitively.
     */
    public boolean isCustTypeAllowed() {
        if (message.custType == null) {
            return true;
        }
        switch (message.custType) {
            case "P":
                return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild CreditResponse objects from a Parcel.
     */
    public static final Parcelable.Creator<CreditResponse> CREATOR = new CreditResponseCreator();

    public static class CreditMessage extends BaseMessageEntity {
        public static final Parcelable.Creator<app.credit.response.CreditResponse.CreditMessage> CREATOR = new CreditMessageCreator();
        /**
         * A primitive int, so a missing isExistCreditLine key leaves 0; it crosses a Parcel
         * through writeInt and readInt, not as a string.
         */
        @Expose
        @SerializedName("isExistCreditLine")
        public int existCreditLine;
        @Expose
        @SerializedName("creditLineTottal")
        public String creditLineTotal;
        @Expose
        @SerializedName("creditLines")
        public List<CreditLine> creditLines;
        /**
         * The elements are untyped, and they cross a Parcel through writeList and readList, which
         * handle only values that Parcel.writeValue supports.
         */
        @Expose
        @SerializedName("creditCommisions")
        public List<Object> creditCommissions;
        @Expose
        @SerializedName("strPrime")
        public String primeRate;
        @Expose
        @SerializedName("strPrimeRemark")
        public String primeRemark;
        /**
         * Kept as text that may contain grouping commas; getMaxAmountValue and getMinAmountValue
         * remove the commas before parsing.
         */
        @Expose
        @SerializedName("creditLineM1MaxAmount")
        public String creditLineM1MaxAmount;
        @Expose
        @SerializedName("creditLineM1MinAmount")
        public String creditLineM1MinAmount;
        @Expose
        @SerializedName("creditLineM1Balance")
        public String creditLineM1Balance;
        @Expose
        @SerializedName("isRepeat")
        public String isRepeat;
        @Expose
        @SerializedName("achuzAmla")
        public String achuzAmla;
        @Expose
        @SerializedName("disclosure")
        public String disclosure;
        @Expose
        @SerializedName("updateAction")
        public String updateAction;
        @Expose
        @SerializedName("cancelAction")
        public String cancelAction;
        @Expose
        @SerializedName("specialCreditLineText")
        public String specialCreditLineText;
        @Expose
        @SerializedName("creditLineStartDate")
        public String creditLineStartDate;
        @Expose
        @SerializedName("creditLineCommision")
        public String creditLineCommission;
        @Expose
        @SerializedName("strTokef")
        public String tokef;
        @Expose
        @SerializedName("creditLinesTitle")
        public String linesTitle;
        @Expose
        @SerializedName("outMQMSGID")
        public String outMqMsgId;
        @Expose
        @SerializedName("outShlavIbud")
        public String outShlavIbud;
        @Expose
        @SerializedName("bekashaYomAsakimHaba")
        public String bekashaYomAsakimHaba;
        @Expose
        @SerializedName("creditLineTotalAmount")
        public String creditLineTotalAmount;
        @Expose
        @SerializedName("outTimestamp")
        public String outTimestamp;
        @Expose
        @SerializedName("specBalance")
        public String specBalance;
        /**
         * Read by isCustTypeAllowed, where "P" is the only value that returns false.
         */
        @Expose
        @SerializedName("custType")
        public String custType;

        public CreditMessage() {
        }

        /**
         * After super(in), fields are read in the exact order writeToParcel writes them after
         * messages; inserting or moving a field on only one side misaligns every later read.
         */
        public CreditMessage(Parcel in) {
            super(in);
            linesTitle = in.readString();
            existCreditLine = in.readInt();
            creditLineTotal = in.readString();
            primeRate = in.readString();
            updateAction = in.readString();
            cancelAction = in.readString();
            achuzAmla = in.readString();
            creditLines = in.createTypedArrayList(CreditLine.CREATOR);
            // readList appends into the list it is given, so a fresh ArrayList has to exist before
            // reading.
            creditCommissions = new ArrayList<Object>();
            in.readList(creditCommissions, Object.class.getClassLoader());
            disclosure = in.readString();
            bekashaYomAsakimHaba = in.readString();
            specialCreditLineText = in.readString();
            primeRemark = in.readString();
            creditLineM1Balance = in.readString();
            creditLineM1MaxAmount = in.readString();
            creditLineM1MinAmount = in.readString();
            outShlavIbud = in.readString();
            outTimestamp = in.readString();
            tokef = in.readString();
            creditLineTotalAmount = in.readString();
            creditLineStartDate = in.readString();
            creditLineCommission = in.readString();
            isRepeat = in.readString();
            outMqMsgId = in.readString();
            specBalance = in.readString();
            custType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // messages is written first to match super(in) being the first call in the Parcel
            // constructor.
            dest.writeTypedList(messages);
            dest.writeString(linesTitle);
            dest.writeInt(existCreditLine);
            dest.writeString(creditLineTotal);
            dest.writeString(primeRate);
            dest.writeString(updateAction);
            dest.writeString(cancelAction);
            dest.writeString(achuzAmla);
            dest.writeTypedList(creditLines);
            dest.writeList(creditCommissions);
            dest.writeString(disclosure);
            dest.writeString(bekashaYomAsakimHaba);
            dest.writeString(specialCreditLineText);
            dest.writeString(primeRemark);
            dest.writeString(creditLineM1Balance);
            dest.writeString(creditLineM1MaxAmount);
            dest.writeString(creditLineM1MinAmount);
            dest.writeString(outShlavIbud);
            dest.writeString(outTimestamp);
            dest.writeString(tokef);
            dest.writeString(creditLineTotalAmount);
            dest.writeString(creditLineStartDate);
            dest.writeString(creditLineCommission);
            dest.writeString(isRepeat);
            dest.writeString(outMqMsgId);
            dest.writeString(specBalance);
            dest.writeString(custType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One credit line of the response; all six values stay strings and none is parsed in this
         * class.
         */
        public static class CreditLine implements Parcelable {
            @Expose
            @SerializedName("creditLineInterest")
            public String creditLineInterest;
            @Expose
            @SerializedName("creditLineValidity")
            public String creditLineValidity;
            @Expose
            @SerializedName("creditLineRate")
            public String creditLineRate;
            @Expose
            @SerializedName("creditLineAmount")
            public String creditLineAmount;
            @Expose
            @SerializedName("creditLineInterestValue")
            public String creditLineInterestValue;
            @Expose
            @SerializedName("creditLineInterestMTMT")
            public String creditLineInterestMtmt;

            /**
             * Reads in writeToParcel's order (validity, MTMT interest, interest, interest value,
             * amount, rate), which differs from the declaration order; only the read and write
             * orders have to match.
             */
            public CreditLine(Parcel in) {
                this.creditLineValidity = in.readString();
                this.creditLineInterestMtmt = in.readString();
                this.creditLineInterest = in.readString();
                this.creditLineInterestValue = in.readString();
                this.creditLineAmount = in.readString();
                this.creditLineRate = in.readString();
            }

            public CreditLine() {
            }

            public String getCreditLineInterest() {
                return creditLineInterest;
            }

            public String getCreditLineInterestValue() {
                return creditLineInterestValue;
            }

            public String getCreditLineInterestMtmt() {
                return creditLineInterestMtmt;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(creditLineValidity);
                dest.writeString(creditLineInterestMtmt);
                dest.writeString(creditLineInterest);
                dest.writeString(creditLineInterestValue);
                dest.writeString(creditLineAmount);
                dest.writeString(creditLineRate);
            }

            /**
             * CreditMessage's Parcel constructor passes this to createTypedArrayList to rebuild
             * each line.
             */
            public static final Parcelable.Creator<app.credit.response.CreditResponse.CreditMessage.CreditLine> CREATOR = new CreditLineCreator();
        }
    }
}
