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

    /**
     * True when the deposit is fed from another deposit, false when it is fed from savings; set by
     * the screen that asked for these params.
     */
    public Boolean isDepositToDeposit;

    public DepositParams() {
    }

    public DepositParams(Parcel in) {
        message = in.readParcelable(DepositMessageData.class.getClassLoader());
        isDepositToDeposit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        linked = in.readInt() != 0;
        fullWithdrawal = in.readInt() != 0;
    }

    public final String getDepositId() {
        return message.depositId;
    }

    public final String getAccountNumberAbbr() {
        return message.accountNumberAbbr;
    }

    public final String getAmountLinkLabel() {
        return message.amountLinkLabel;
    }

    public final String getAmountLinkText() {
        return message.amountLinkText;
    }

    public final String getAmountText() {
        return message.amountText;
    }

    public final String getAmountTitle() {
        return message.amountTitle;
    }

    public final String getAmountToCover() {
        return message.amountToCover;
    }

    public final String getBalanceToClear() {
        return message.balanceToClear;
    }

    public final String getBlockedAmount() {
        return message.blockedAmount;
    }

    public final String getClearanceCommissionAmount() {
        return message.clearanceCommissionAmount;
    }

    public final String getCurrency() {
        return message.currency;
    }

    public final String getDeductBalanceAmount() {
        return message.deductBalanceAmount;
    }

    public final String getDescription() {
        return message.description;
    }

    public final String getDisplayClearanceAmount() {
        return message.displayClearanceAmount;
    }

    public final String getEstimatedClearBalanceAmount() {
        return message.estimatedClearBalanceAmount;
    }

    public final String getEstimatedInterest() {
        return message.estimatedInterest;
    }

    public final String getExitPointsText() {
        return message.exitPointsText;
    }

    public final String getExitPointsTitle() {
        return message.exitPointsTitle;
    }

    public final String getFromFirstTitle() {
        return message.fromFirstTitle;
    }

    public final String getFromSummary() {
        return message.fromSummary;
    }

    public final String getInterestType() {
        return message.interestType;
    }

    public final String getLoanAmount() {
        return message.loanAmount;
    }

    public final String getMinimumBalance() {
        return message.minimumBalance;
    }

    public final String getMisparMutzar() {
        return message.misparMutzar;
    }

    public final String getPenaltyAmount() {
        return message.penaltyAmount;
    }

    public final String getPeriodText() {
        return message.periodText;
    }

    public final String getRate() {
        return message.interestRate;
    }

    public final String getRenewalText() {
        return message.renewalText;
    }

    public final String getRenewalTitle() {
        return message.renewalTitle;
    }

    public final String getResult() {
        return message.result;
    }

    public final String getSecondAmountText() {
        return message.secondAmountText;
    }

    public final String getTotalDeposits() {
        return message.totalDeposits;
    }

    public final String getWithdrawalAmount() {
        return message.withdrawalAmount;
    }

    public final Integer getDepositPeriod() {
        return toInteger(message.depositPeriod);
    }

    public final Integer getIndex() {
        return toInteger(message.index);
    }

    public final Integer getMaxPeriod() {
        return toInteger(message.maxPeriod);
    }

    public final Integer getMinPeriod() {
        return toInteger(message.minPeriod);
    }

    public final Integer getNumDays() {
        return toInteger(message.numDays);
    }

    public final String getComments(int step) {
        return message.comments;
    }

    public final String getDisclosure(int step) {
        return message.disclosure;
    }

    public final Boolean hasIndexation(int step) {
        return isSet(message.indexationIndicator);
    }

    public final Boolean hasRenewOption(int step) {
        return isSet(message.renewOptionIndicator);
    }

    public final Boolean hasTotalBalance(int step) {
        return isSet(message.totalBalanceIndicator);
    }

    public final Boolean isClearance(int step) {
        return isSet(message.clearanceIndicator);
    }

    public final Boolean isIndexed(int step) {
        return isSet(message.indexedIndicator);
    }

    public final Boolean isRenewable(int step) {
        return isSet(message.renewableIndicator);
    }

    public final Boolean isWithdrawable(int step) {
        return isSet(message.withdrawableIndicator);
    }

    /**
     * A number the server sends as text; a missing or empty one gives null.
     */
    private static Integer toInteger(String value) {
        return value == null || value.length() == 0 ? null : Integer.valueOf(value.trim());
    }

    /**
     * The server marks a set indicator with "1".
     */
    private static Boolean isSet(String indicator) {
        return "1".equals(indicator);
    }

    /**
     * Flags the app keeps on the answer as it moves between the steps; they travel in the parcel
     * after the message.
     */
    public boolean linked;
    public boolean fullWithdrawal;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
        dest.writeValue(isDepositToDeposit);
        dest.writeInt(linked ? 1 : 0);
        dest.writeInt(fullWithdrawal ? 1 : 0);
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
        public String accountNumberAbbr;
        public String amountLinkLabel;
        public String amountLinkText;
        public String amountText;
        public String amountTitle;
        public String amountToCover;
        public String balanceToClear;
        public String blockedAmount;
        public String clearanceCommissionAmount;
        public String comments;
        public String deductBalanceAmount;
        public String depositPeriod;
        public String disclosure;
        public String displayClearanceAmount;
        public String estimatedClearBalanceAmount;
        public String estimatedInterest;
        public String exitPointsText;
        public String exitPointsTitle;
        public String fromFirstTitle;
        public String fromSummary;
        public String index;
        public String interestRate;
        public String interestType;
        public String loanAmount;
        public String maxPeriod;
        public String minPeriod;
        public String minimumBalance;
        public String misparMutzar;
        public String numDays;
        public String penaltyAmount;
        public String periodText;
        public String renewalText;
        public String renewalTitle;
        public String result;
        public String secondAmountText;
        public String totalDeposits;
        public String clearanceIndicator;
        public String indexationIndicator;
        public String indexedIndicator;
        public String renewOptionIndicator;
        public String renewableIndicator;
        public String totalBalanceIndicator;
        public String withdrawableIndicator;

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
            accountNumberAbbr = in.readString();
            amountLinkLabel = in.readString();
            amountLinkText = in.readString();
            amountText = in.readString();
            amountTitle = in.readString();
            amountToCover = in.readString();
            balanceToClear = in.readString();
            blockedAmount = in.readString();
            clearanceCommissionAmount = in.readString();
            comments = in.readString();
            deductBalanceAmount = in.readString();
            depositPeriod = in.readString();
            disclosure = in.readString();
            displayClearanceAmount = in.readString();
            estimatedClearBalanceAmount = in.readString();
            estimatedInterest = in.readString();
            exitPointsText = in.readString();
            exitPointsTitle = in.readString();
            fromFirstTitle = in.readString();
            fromSummary = in.readString();
            index = in.readString();
            interestRate = in.readString();
            interestType = in.readString();
            loanAmount = in.readString();
            maxPeriod = in.readString();
            minPeriod = in.readString();
            minimumBalance = in.readString();
            misparMutzar = in.readString();
            numDays = in.readString();
            penaltyAmount = in.readString();
            periodText = in.readString();
            renewalText = in.readString();
            renewalTitle = in.readString();
            result = in.readString();
            secondAmountText = in.readString();
            totalDeposits = in.readString();
            clearanceIndicator = in.readString();
            indexationIndicator = in.readString();
            indexedIndicator = in.readString();
            renewOptionIndicator = in.readString();
            renewableIndicator = in.readString();
            totalBalanceIndicator = in.readString();
            withdrawableIndicator = in.readString();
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
            dest.writeString(accountNumberAbbr);
            dest.writeString(amountLinkLabel);
            dest.writeString(amountLinkText);
            dest.writeString(amountText);
            dest.writeString(amountTitle);
            dest.writeString(amountToCover);
            dest.writeString(balanceToClear);
            dest.writeString(blockedAmount);
            dest.writeString(clearanceCommissionAmount);
            dest.writeString(comments);
            dest.writeString(deductBalanceAmount);
            dest.writeString(depositPeriod);
            dest.writeString(disclosure);
            dest.writeString(displayClearanceAmount);
            dest.writeString(estimatedClearBalanceAmount);
            dest.writeString(estimatedInterest);
            dest.writeString(exitPointsText);
            dest.writeString(exitPointsTitle);
            dest.writeString(fromFirstTitle);
            dest.writeString(fromSummary);
            dest.writeString(index);
            dest.writeString(interestRate);
            dest.writeString(interestType);
            dest.writeString(loanAmount);
            dest.writeString(maxPeriod);
            dest.writeString(minPeriod);
            dest.writeString(minimumBalance);
            dest.writeString(misparMutzar);
            dest.writeString(numDays);
            dest.writeString(penaltyAmount);
            dest.writeString(periodText);
            dest.writeString(renewalText);
            dest.writeString(renewalTitle);
            dest.writeString(result);
            dest.writeString(secondAmountText);
            dest.writeString(totalDeposits);
            dest.writeString(clearanceIndicator);
            dest.writeString(indexationIndicator);
            dest.writeString(indexedIndicator);
            dest.writeString(renewOptionIndicator);
            dest.writeString(renewableIndicator);
            dest.writeString(totalBalanceIndicator);
            dest.writeString(withdrawableIndicator);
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
