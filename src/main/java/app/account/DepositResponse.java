/*
 * Carries a deposit reply. DepositInfo holds 64 string fields mapped to JSON keys by Gson's
 * @SerializedName, and DepositResponse exposes thirteen of them through getters that cast its
 * inherited message to DepositInfo. DepositInfo's writeToParcel and Parcel constructor move all 64
 * strings in one shared order, and its nested DepositInfoCreator, held in DepositInfo.CREATOR,
 * connects the two. DepositResponse declares its own CREATOR and parcel methods as well, but those
 * methods move no data.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DepositResponse extends BaseResponseData<DepositResponse.DepositInfo> implements Parcelable
{

    /**
     * Creates a response with message as BaseResponseData leaves it; the getters need message to
     * hold a DepositInfo before they are called.
     */
    public DepositResponse()
    {
    }

    public DepositResponse(Parcel parcel)
    {
    }

    @Override
    public final int describeContents()
    {
        // Returns 0 because no file descriptors are marshalled.
        return 0;
    }

    /**
     * Returns the D-STATUS value of the held info. Like every getter here, it throws
     * NullPointerException when message is null.
     */
    public final String getDStatus()
    {
        return ((DepositInfo)message).dStatus;
    }

    /**
     * depositName, depositName2 and depositName3 come from three separate JSON keys, and each has
     * its own getter.
     */
    public final String getDepositName()
    {
        return ((DepositInfo)message).depositName;
    }

    public final String getDepositName2()
    {
        return ((DepositInfo)message).depositName2;
    }

    public final String getDepositName3()
    {
        return ((DepositInfo)message).depositName3;
    }

    /**
     * Returns depositNumber only; depositNumber2 and depositNumber3 have no getter in this class.
     */
    public final String getDepositNumber()
    {
        return ((DepositInfo)message).depositNumber;
    }

    /**
     * Returns currentBalance, not any of the currentBalanceBeforeAction fields.
     */
    public final String getCurrentBalance()
    {
        return ((DepositInfo)message).currentBalance;
    }

    /**
     * No parsing or range check happens here; maxSum and minSum are returned exactly as stored,
     * possibly null.
     */
    public final String getMaxSum()
    {
        return ((DepositInfo)message).maxSum;
    }

    public final String getMinSum()
    {
        return ((DepositInfo)message).minSum;
    }

    /**
     * Returns presentValue; presentValue2 and presentValue3 each have their own getter below.
     */
    public final String getPresentValue()
    {
        return ((DepositInfo)message).presentValue;
    }

    public final String getPresentValue2()
    {
        return ((DepositInfo)message).presentValue2;
    }

    public final String getPresentValue3()
    {
        return ((DepositInfo)message).presentValue3;
    }

    /**
     * Returns the T-S-LOGP field, not the separate T-S-LOGP-I field tsLogpI.
     */
    public final String getTsLogp()
    {
        return ((DepositInfo)message).tsLogp;
    }

    /**
     * Returns only the first withdrawnBeforeAction; the 2 and 3 variants have no getter here.
     */
    public final String getWithdrawnBeforeAction()
    {
        return ((DepositInfo)message).withdrawnBeforeAction;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // Nothing is written; the parcel constructor reads nothing back either.
    }
    //region DepositInfo

    public static final class DepositInfo extends BaseMessageEntity
        implements Parcelable
    {

        /**
         * Returns 0 because only strings are written.
         */
        @Override
        public final int describeContents() {
            return 0;
        }

        /**
         * This order is the wire format. The Parcel constructor reads the same 64 untagged strings
         * in the same sequence. Adding, removing or moving a field on one side only shifts every
         * later value into the wrong field. Null strings are written and read back as null.
         */
        @Override
        public final void writeToParcel(Parcel parcel, int i)
        {
            // currentBalanceBeforeAction starts the sequence. The parcel order follows neither the
            // field declarations nor the JSON keys, so check any change against the reader, not
            // against the field list.
            parcel.writeString(currentBalanceBeforeAction);
            parcel.writeString(amountWithdrawal);
            parcel.writeString(withdrawalDateApproval);
            parcel.writeString(withdrawalDateAction);
            parcel.writeString(withdrawnBeforeAction);
            parcel.writeString(presentValue2);
            // montlyDeposit and monthlyDeposit are distinct fields from distinct JSON keys, and
            // both are written. Gson rejects a class in which two fields declare the same
            // serialized name, so the two cannot be merged by annotation alone.
            parcel.writeString(montlyDeposit);
            parcel.writeString(monthlyDeposit);
            parcel.writeString(presentValue3);
            parcel.writeString(presentValue);
            parcel.writeString(shlvibud);
            parcel.writeString(withdrawnBeforeAction3);
            parcel.writeString(misPikadon);
            parcel.writeString(withdrawnBeforeAction2);
            parcel.writeString(currentBalanceBeforeAction2);
            parcel.writeString(currentBalance);
            parcel.writeString(depositActionDate2);
            parcel.writeString(depositActionDate3);
            parcel.writeString(currentBalanceBeforeAction3);
            parcel.writeString(dayOfDeposit);
            parcel.writeString(dStatus);
            parcel.writeString(depositNumber2);
            parcel.writeString(depositNumber3);
            // tsLogpI is written before tsLogp, and the reader keeps that same pairing.
            parcel.writeString(tsLogpI);
            parcel.writeString(tsLogp);
            parcel.writeString(depositName3);
            parcel.writeString(depositName2);
            parcel.writeString(dayOfDeposit2);
            parcel.writeString(dayOfDeposit3);
            parcel.writeString(renewDepositDate3);
            parcel.writeString(depositNumber);
            parcel.writeString(depositName);
            parcel.writeString(renewDepositDate2);
            parcel.writeString(productName2);
            parcel.writeString(productName3);
            parcel.writeString(productName);
            parcel.writeString(minSum);
            parcel.writeString(maxSum);
            parcel.writeString(depositDay);
            parcel.writeString(depositDay2);
            parcel.writeString(depositDay3);
            parcel.writeString(depositSum2);
            parcel.writeString(depositSum3);
            parcel.writeString(nextDepositDate2);
            parcel.writeString(depositDate2);
            parcel.writeString(depositDate3);
            parcel.writeString(nextDepositDate3);
            parcel.writeString(amountWithdrawal2);
            parcel.writeString(withdrawalDateApproval2);
            parcel.writeString(withdrawalDateAction2);
            // customerType sits near the end of the parcel, although it is declared mid-list among
            // the fields.
            parcel.writeString(customerType);
            parcel.writeString(customerType2);
            parcel.writeString(depositActionDate);
            parcel.writeString(depositsLimit);
            parcel.writeString(renewDepositDate);
            parcel.writeString(monthlyDepositAmount);
            parcel.writeString(nextDepositDate);
            parcel.writeString(actionDate);
            parcel.writeString(newMonthlyDeposit);
            parcel.writeString(newDepositDay);
            parcel.writeString(newNextDepositDate);
            parcel.writeString(newActionDate);
            parcel.writeString(balanceBefore);
            // withdrawalBalanceBefore is the 64th and final string, so the reader's last read must
            // be the same field.
            parcel.writeString(withdrawalBalanceBefore);
        }

        /**
         * Leaves all 64 fields null; Gson can instantiate through this constructor and then set
         * fields by their serialized names.
         */
        public DepositInfo()
        {
        }

        /**
         * Consumes exactly 64 strings from the parcel's current position, so a DepositInfo nested
         * in a larger parcel leaves the position just after its own data for the next reader.
         */
        public DepositInfo(Parcel parcel)
        {
            currentBalanceBeforeAction = parcel.readString();
            amountWithdrawal = parcel.readString();
            withdrawalDateApproval = parcel.readString();
            withdrawalDateAction = parcel.readString();
            withdrawnBeforeAction = parcel.readString();
            presentValue2 = parcel.readString();
            // Worked case: if this read were removed, montlyDeposit would stay null,
            // monthlyDeposit would get the value written for montlyDeposit, and presentValue3
            // would get the value written for monthlyDeposit.
            montlyDeposit = parcel.readString();
            monthlyDeposit = parcel.readString();
            presentValue3 = parcel.readString();
            presentValue = parcel.readString();
            shlvibud = parcel.readString();
            withdrawnBeforeAction3 = parcel.readString();
            misPikadon = parcel.readString();
            withdrawnBeforeAction2 = parcel.readString();
            currentBalanceBeforeAction2 = parcel.readString();
            currentBalance = parcel.readString();
            depositActionDate2 = parcel.readString();
            depositActionDate3 = parcel.readString();
            currentBalanceBeforeAction3 = parcel.readString();
            dayOfDeposit = parcel.readString();
            dStatus = parcel.readString();
            depositNumber2 = parcel.readString();
            depositNumber3 = parcel.readString();
            tsLogpI = parcel.readString();
            tsLogp = parcel.readString();
            depositName3 = parcel.readString();
            depositName2 = parcel.readString();
            dayOfDeposit2 = parcel.readString();
            dayOfDeposit3 = parcel.readString();
            renewDepositDate3 = parcel.readString();
            depositNumber = parcel.readString();
            depositName = parcel.readString();
            renewDepositDate2 = parcel.readString();
            productName2 = parcel.readString();
            productName3 = parcel.readString();
            productName = parcel.readString();
            minSum = parcel.readString();
            maxSum = parcel.readString();
            depositDay = parcel.readString();
            depositDay2 = parcel.readString();
            depositDay3 = parcel.readString();
            depositSum2 = parcel.readString();
            depositSum3 = parcel.readString();
            nextDepositDate2 = parcel.readString();
            depositDate2 = parcel.readString();
            depositDate3 = parcel.readString();
            nextDepositDate3 = parcel.readString();
            amountWithdrawal2 = parcel.readString();
            withdrawalDateApproval2 = parcel.readString();
            withdrawalDateAction2 = parcel.readString();
            customerType = parcel.readString();
            customerType2 = parcel.readString();
            depositActionDate = parcel.readString();
            depositsLimit = parcel.readString();
            renewDepositDate = parcel.readString();
            monthlyDepositAmount = parcel.readString();
            nextDepositDate = parcel.readString();
            actionDate = parcel.readString();
            newMonthlyDeposit = parcel.readString();
            newDepositDay = parcel.readString();
            newNextDepositDate = parcel.readString();
            newActionDate = parcel.readString();
            balanceBefore = parcel.readString();
            // Final read; a null written for withdrawalBalanceBefore comes back as null.
            withdrawalBalanceBefore = parcel.readString();
        }

        @SerializedName("amountWithdrawal")
        public String amountWithdrawal;

        @SerializedName("amountWithdrawal2")
        public String amountWithdrawal2;

        @SerializedName("currentBalance")
        public String currentBalance;

        @SerializedName("currentBalanceBeforeAction")
        public String currentBalanceBeforeAction;

        @SerializedName("currentBalanceBeforeAction2")
        public String currentBalanceBeforeAction2;

        @SerializedName("currentBalanceBeforeAction3")
        public String currentBalanceBeforeAction3;

        /**
         * D-STATUS, SHLVIBUD, MISPIKADON and the T-S-LOGP keys are upper case, some with hyphens.
         * Keys are matched case-sensitively, so each annotation is the only link to its JSON key.
         */
        @SerializedName("D-STATUS")
        public String dStatus;

        @SerializedName("dayOfDeposit")
        public String dayOfDeposit;

        @SerializedName("dayOfDeposit2")
        public String dayOfDeposit2;

        @SerializedName("dayOfDeposit3")
        public String dayOfDeposit3;

        @SerializedName("depositActionDate2")
        public String depositActionDate2;

        @SerializedName("depositActionDate3")
        public String depositActionDate3;

        @SerializedName("depositDate2")
        public String depositDate2;

        @SerializedName("depositDate3")
        public String depositDate3;

        @SerializedName("depositDay")
        public String depositDay;

        @SerializedName("depositDay2")
        public String depositDay2;

        @SerializedName("depositDay3")
        public String depositDay3;

        @SerializedName("depositName")
        public String depositName;

        @SerializedName("depositName2")
        public String depositName2;

        @SerializedName("depositName3")
        public String depositName3;

        @SerializedName("depositNumber")
        public String depositNumber;

        @SerializedName("depositNumber2")
        public String depositNumber2;

        @SerializedName("depositNumber3")
        public String depositNumber3;

        @SerializedName("depositSum2")
        public String depositSum2;

        @SerializedName("depositSum3")
        public String depositSum3;

        /**
         * customerType is declared here, apart from customerType2 further down; position among the
         * declarations affects neither the JSON mapping nor the parcel order.
         */
        @SerializedName("customerType")
        public String customerType;

        @SerializedName("maxSum")
        public String maxSum;

        @SerializedName("minSum")
        public String minSum;

        @SerializedName("MISPIKADON")
        public String misPikadon;

        @SerializedName("monthlyDeposit")
        public String monthlyDeposit;

        /**
         * The key is spelled montlyDeposit, distinct from monthlyDeposit above; each JSON key
         * fills only its own field.
         */
        @SerializedName("montlyDeposit")
        public String montlyDeposit;

        @SerializedName("nextDepositDate2")
        public String nextDepositDate2;

        @SerializedName("nextDepositDate3")
        public String nextDepositDate3;

        @SerializedName("presentValue")
        public String presentValue;

        @SerializedName("presentValue2")
        public String presentValue2;

        @SerializedName("presentValue3")
        public String presentValue3;

        @SerializedName("productName")
        public String productName;

        @SerializedName("productName2")
        public String productName2;

        @SerializedName("productName3")
        public String productName3;

        @SerializedName("renewDepositDate2")
        public String renewDepositDate2;

        @SerializedName("renewDepositDate3")
        public String renewDepositDate3;

        @SerializedName("SHLVIBUD")
        public String shlvibud;

        @SerializedName("T-S-LOGP")
        public String tsLogp;

        /**
         * T-S-LOGP-I maps to tsLogpI; only tsLogp has a getter on DepositResponse.
         */
        @SerializedName("T-S-LOGP-I")
        public String tsLogpI;

        @SerializedName("customerType2")
        public String customerType2;

        @SerializedName("depositActionDate")
        public String depositActionDate;

        @SerializedName("depositsLimit")
        public String depositsLimit;

        @SerializedName("renewDepositDate")
        public String renewDepositDate;

        @SerializedName("withdrawalDateAction")
        public String withdrawalDateAction;

        @SerializedName("withdrawalDateAction2")
        public String withdrawalDateAction2;

        @SerializedName("withdrawalDateApproval")
        public String withdrawalDateApproval;

        @SerializedName("withdrawalDateApproval2")
        public String withdrawalDateApproval2;

        @SerializedName("withdrawnBeforeAction")
        public String withdrawnBeforeAction;

        @SerializedName("withdrawnBeforeAction2")
        public String withdrawnBeforeAction2;

        @SerializedName("withdrawnBeforeAction3")
        public String withdrawnBeforeAction3;

        /**
         * The nine fields from here to the end are the last nine written to the parcel, in this
         * same order.
         */
        @SerializedName("monthlyDepositAmount")
        public String monthlyDepositAmount;

        @SerializedName("nextDepositDate")
        public String nextDepositDate;

        @SerializedName("actionDate")
        public String actionDate;

        @SerializedName("newMonthlyDeposit")
        public String newMonthlyDeposit;

        @SerializedName("newDepositDay")
        public String newDepositDay;

        @SerializedName("newNextDepositDate")
        public String newNextDepositDate;

        @SerializedName("newActionDate")
        public String newActionDate;

        @SerializedName("balanceBefore")
        public String balanceBefore;

        @SerializedName("withdrawalBalanceBefore")
        public String withdrawalBalanceBefore;

        /**
         * Android looks up this field by the name CREATOR when reading a parcel, so it must keep
         * that name, stay public static and hold a Creator for DepositInfo.
         */
        public static final DepositInfoCreator CREATOR = new DepositInfoCreator(null);

        /**
         * Nested creator that rebuilds DepositInfo through its Parcel constructor;
         * AccountStatusInfo instead uses a top-level creator class.
         */
        public static final class DepositInfoCreator implements Parcelable.Creator
        {

            @Override
            public final DepositInfo createFromParcel(Parcel parcel)
            {
                return new DepositInfo(parcel);
            }

            @Override
            public final Object[] newArray(int i)
            {
                // Returns a DepositInfo array of length i, so typed-array reads get elements of
                // the right class.
                return new DepositInfo[i];
            }

            /**
             * The marker argument is ignored, and CREATOR passes null.
             */
            public DepositInfoCreator(DefaultConstructorMarker syntheticargmarker)
            {
            }
        }
    }
    //endregion

    //region DepositResponseCreator
    public static final class DepositResponseCreator implements Parcelable.Creator
    {

        @Override
        public final DepositResponse createFromParcel(Parcel parcel)
        {
            // Delegates to DepositResponse's Parcel constructor, so whatever that constructor
            // reads is all that is restored.
            return new DepositResponse(parcel);
        }

        @Override
        public final Object[] newArray(int i)
        {
            // Returns a typed DepositResponse array of length i behind the Object[] signature.
            return new DepositResponse[i];
        }

        /**
         * Empty constructor; the marker value, which is null at the CREATOR below, is never used.
         */
        public DepositResponseCreator(DefaultConstructorMarker syntheticargmarker)
        {
        }
    }
    //endregion

    public static final DepositResponseCreator CREATOR = new DepositResponseCreator(null);
}
