package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

/**
 * The answer to the new-deposit calls (SUGBAKA 549): the chosen product's terms, the amounts and
 * dates of the deposit and the texts of its summary, as the raw strings Gson filled in.
 */
public final class DepositParams extends BaseResponseData<DepositParams.DepositMessageData> implements Parcelable {

    public DepositParams() {
    }

    public DepositParams(Parcel in) {
        message = in.readParcelable(DepositMessageData.class.getClassLoader());
    }

    public final String getDepositId() {
        return message.depositId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    public static final Creator<DepositParams> CREATOR = new Creator<DepositParams>() {
        @Override
        public DepositParams createFromParcel(Parcel in) {
            return new DepositParams(in);
        }

        @Override
        public DepositParams[] newArray(int size) {
            return new DepositParams[size];
        }
    };

    /**
     * How the deposit is fed: once (a deposit) or month by month (a savings plan).
     */
    public enum DepositKind {
        OneTime("1"),
        Saving("2");

        public static final DepositKindCompanion Companion = new DepositKindCompanion();
        public final String code;

        DepositKind(String code) {
            this.code = code;
        }

        public static final class DepositKindCompanion {
            /**
             * An unknown or missing code gives null.
             */
            public final DepositKind fromCode(String code) {
                for (DepositKind kind : values()) {
                    if (kind.code.equals(code)) {
                        return kind;
                    }
                }
                return null;
            }
        }
    }

    /**
     * What the depositing screen asks for: one amount, a monthly amount, or a monthly amount with a
     * one-time amount beside it.
     */
    public enum DepositType {
        Deposit,
        Saving,
        SavingWithOneTimeDeposit
    }

    /**
     * The parcel holds the base entity's part, then every field below in declaration order.
     */
    public static final class DepositMessageData extends BaseMessageEntity implements Parcelable {
        public String addAmountType;
        public String amount;
        public String amountFallback;
        public String balance;
        public String balanceToClearNow;
        public String clearanceRemark;
        public String commentTitle;
        public String commission;
        public String currency;
        public String dayInMM;
        public String depositAmount;
        public String depositFromDetailsAmount;
        public String depositFromDetailsTitle;
        public String depositId;
        public String depositName;
        public String depositToDetailsAdditional;
        public String depositToDetailsAmount;
        public String depositToDetailsQuestion;
        public String depositToDetailsTitle;
        public String depositToMessage;
        public String description;
        public String exitDate;
        public String extraText;
        public String fallbackAmount;
        public String fromTitle;
        public String indexedFromTitle;
        public String indexedInterestCode;
        public String interest;
        public String interestCode;
        public String kinuy;
        public String linkage;
        public String maxAmount;
        public String minAmount;
        public String minDeposit;
        public String misparMutzarText;
        public String oneTimeKevaAmount;
        public String oneTimeKevaMaxAmount;
        public String oneTimeKevaMinAmount;
        public String period;
        public String periodError;
        public String periodOptions;
        public String periodUnit;
        public String pkHidushRb;
        public String productCode;
        public String rate;
        public String renewType;
        public String schText;
        public String subTitle;
        public String sugpik;
        public String targetIndicator;
        public String termsCode;
        public String termsDocument;
        public String termsDocumentName;
        public String termsProductCode;
        public String termsProductType;
        public String termsUrl;
        public String totalDeductions;
        public String totalDepositAmount;
        public String trHafkada;
        public String warningText;
        public String withdrawalAmount;
        public String withdrawalRemark;
        public String kindCode;
        public String oneTimeIndicator;

        public DepositMessageData() {
        }

        public DepositMessageData(Parcel in) {
            super(in);
            addAmountType = in.readString();
            amount = in.readString();
            amountFallback = in.readString();
            balance = in.readString();
            balanceToClearNow = in.readString();
            clearanceRemark = in.readString();
            commentTitle = in.readString();
            commission = in.readString();
            currency = in.readString();
            dayInMM = in.readString();
            depositAmount = in.readString();
            depositFromDetailsAmount = in.readString();
            depositFromDetailsTitle = in.readString();
            depositId = in.readString();
            depositName = in.readString();
            depositToDetailsAdditional = in.readString();
            depositToDetailsAmount = in.readString();
            depositToDetailsQuestion = in.readString();
            depositToDetailsTitle = in.readString();
            depositToMessage = in.readString();
            description = in.readString();
            exitDate = in.readString();
            extraText = in.readString();
            fallbackAmount = in.readString();
            fromTitle = in.readString();
            indexedFromTitle = in.readString();
            indexedInterestCode = in.readString();
            interest = in.readString();
            interestCode = in.readString();
            kinuy = in.readString();
            linkage = in.readString();
            maxAmount = in.readString();
            minAmount = in.readString();
            minDeposit = in.readString();
            misparMutzarText = in.readString();
            oneTimeKevaAmount = in.readString();
            oneTimeKevaMaxAmount = in.readString();
            oneTimeKevaMinAmount = in.readString();
            period = in.readString();
            periodError = in.readString();
            periodOptions = in.readString();
            periodUnit = in.readString();
            pkHidushRb = in.readString();
            productCode = in.readString();
            rate = in.readString();
            renewType = in.readString();
            schText = in.readString();
            subTitle = in.readString();
            sugpik = in.readString();
            targetIndicator = in.readString();
            termsCode = in.readString();
            termsDocument = in.readString();
            termsDocumentName = in.readString();
            termsProductCode = in.readString();
            termsProductType = in.readString();
            termsUrl = in.readString();
            totalDeductions = in.readString();
            totalDepositAmount = in.readString();
            trHafkada = in.readString();
            warningText = in.readString();
            withdrawalAmount = in.readString();
            withdrawalRemark = in.readString();
            kindCode = in.readString();
            oneTimeIndicator = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeString(addAmountType);
            dest.writeString(amount);
            dest.writeString(amountFallback);
            dest.writeString(balance);
            dest.writeString(balanceToClearNow);
            dest.writeString(clearanceRemark);
            dest.writeString(commentTitle);
            dest.writeString(commission);
            dest.writeString(currency);
            dest.writeString(dayInMM);
            dest.writeString(depositAmount);
            dest.writeString(depositFromDetailsAmount);
            dest.writeString(depositFromDetailsTitle);
            dest.writeString(depositId);
            dest.writeString(depositName);
            dest.writeString(depositToDetailsAdditional);
            dest.writeString(depositToDetailsAmount);
            dest.writeString(depositToDetailsQuestion);
            dest.writeString(depositToDetailsTitle);
            dest.writeString(depositToMessage);
            dest.writeString(description);
            dest.writeString(exitDate);
            dest.writeString(extraText);
            dest.writeString(fallbackAmount);
            dest.writeString(fromTitle);
            dest.writeString(indexedFromTitle);
            dest.writeString(indexedInterestCode);
            dest.writeString(interest);
            dest.writeString(interestCode);
            dest.writeString(kinuy);
            dest.writeString(linkage);
            dest.writeString(maxAmount);
            dest.writeString(minAmount);
            dest.writeString(minDeposit);
            dest.writeString(misparMutzarText);
            dest.writeString(oneTimeKevaAmount);
            dest.writeString(oneTimeKevaMaxAmount);
            dest.writeString(oneTimeKevaMinAmount);
            dest.writeString(period);
            dest.writeString(periodError);
            dest.writeString(periodOptions);
            dest.writeString(periodUnit);
            dest.writeString(pkHidushRb);
            dest.writeString(productCode);
            dest.writeString(rate);
            dest.writeString(renewType);
            dest.writeString(schText);
            dest.writeString(subTitle);
            dest.writeString(sugpik);
            dest.writeString(targetIndicator);
            dest.writeString(termsCode);
            dest.writeString(termsDocument);
            dest.writeString(termsDocumentName);
            dest.writeString(termsProductCode);
            dest.writeString(termsProductType);
            dest.writeString(termsUrl);
            dest.writeString(totalDeductions);
            dest.writeString(totalDepositAmount);
            dest.writeString(trHafkada);
            dest.writeString(warningText);
            dest.writeString(withdrawalAmount);
            dest.writeString(withdrawalRemark);
            dest.writeString(kindCode);
            dest.writeString(oneTimeIndicator);
        }

        public static final Creator<DepositMessageData> CREATOR = new Creator<DepositMessageData>() {
            @Override
            public DepositMessageData createFromParcel(Parcel in) {
                return new DepositMessageData(in);
            }

            @Override
            public DepositMessageData[] newArray(int size) {
                return new DepositMessageData[size];
            }
        };
    }
}
