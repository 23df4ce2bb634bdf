/*
 * Carries an account-status reply. AccountStatusInfo holds 47 string fields, each mapped to a JSON
 * key by Gson's @SerializedName, and AccountStatusResponse wraps one such info as its inherited
 * message. Both types are Parcelable. The response writes its message with writeParcelable, and
 * its Parcel constructor reads it back with AccountStatusInfo's class loader, which lets Android
 * find AccountStatusInfo.CREATOR and run the info's Parcel constructor. That constructor must read
 * the 47 strings in exactly the order writeToParcel writes them. The three getters cast message to
 * AccountStatusInfo and read one field each.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountStatusResponse extends BaseResponseData<AccountStatusResponse.AccountStatusInfo> implements Parcelable
{
    /**
     * Rebuilds the response from a parcel made by writeToParcel. Passing AccountStatusInfo's class
     * loader lets readParcelable load the class named in the parcel and find its CREATOR. A null
     * message written by writeToParcel comes back as null.
     */
    public AccountStatusResponse(Parcel parcel)
    {
        message = parcel.readParcelable(AccountStatusInfo.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Reads accountBalanceSum from the held info. Like both other getters, this throws
     * NullPointerException when message is null.
     */
    public final String getAccountBalanceSum()
    {
        return ((AccountStatusInfo)message).accountBalanceSum;
    }

    /**
     * Returns the field that Gson fills from the JSON key repaymentDate-1-1.
     */
    public final String getRepaymentDate1_1()
    {
        return ((AccountStatusInfo)message).repaymentDate1_1;
    }

    /**
     * Returns withdrawnSum, which Gson maps from the capitalized key WithdrawnSum, so the field
     * name and JSON key differ in case.
     */
    public final String getWithdrawnSum()
    {
        return ((AccountStatusInfo)message).withdrawnSum;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeParcelable records the concrete class name ahead of the info's own strings, so the
        // reader needs a class loader that can resolve AccountStatusInfo. The flags value i is
        // passed through unchanged.
        parcel.writeParcelable((Parcelable)message, i);
        return;
    }

    /**
     * Creates a response without reading a parcel, leaving message as BaseResponseData initializes
     * it.
     */
    public AccountStatusResponse()
    {
    }

    /**
     * Flat record of account-status values, every one a String that may be null; it is Parcelable
     * through the top-level AccountStatusInfoCreator rather than through a nested creator class.
     */
    public static final class AccountStatusInfo extends BaseMessageEntity
            implements Parcelable
    {

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes all 47 fields as untagged strings in a fixed order that the Parcel constructor
         * mirrors. That order differs from the field declarations, so a new field must be added at
         * the same position in both methods, not placed by declaration order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(productName1_1);
            parcel.writeString(outMsPik);
            parcel.writeString(productName2_1);
            parcel.writeString(stationDate);
            parcel.writeString(stationValue2_9);
            parcel.writeString(outRamatTipul);
            parcel.writeString(stationValue1_9);
            parcel.writeString(accountBalanceText);
            parcel.writeString(productName1_9);
            parcel.writeString(productName2_9);
            parcel.writeString(stationValue2_1);
            parcel.writeString(stationValue1_1);
            parcel.writeString(accountBalanceSum);
            parcel.writeString(ddDate1_9);
            parcel.writeString(ddDate2_9);
            parcel.writeString(hdShlvibud);
            parcel.writeString(repaymentDate);
            parcel.writeString(repaymentDate1_1);
            parcel.writeString(repaymentDate2_1);
            parcel.writeString(yyyyDate2_1);
            parcel.writeString(outChidushKod);
            parcel.writeString(yyyyDate1_1);
            parcel.writeString(ddDate1_1);
            parcel.writeString(ddDate2_1);
            parcel.writeString(yyyyDate2_9);
            parcel.writeString(yyyyDate1_9);
            parcel.writeString(accountBalanceCoinText);
            parcel.writeString(depositNickName2_9);
            parcel.writeString(depositNickName1_9);
            parcel.writeString(withdrawnSum);
            parcel.writeString(repaymentDate1_9);
            parcel.writeString(depositNickName2_1);
            parcel.writeString(depositNickName1_1);
            parcel.writeString(withdrawnSumText);
            parcel.writeString(repaymentDate2_9);
            parcel.writeString(withdrawnCoinText);
            parcel.writeString(mmDate2_9);
            parcel.writeString(mmDate1_9);
            parcel.writeString(stationDate1_9);
            parcel.writeString(stationDate2_9);
            parcel.writeString(stationDate1_1);
            parcel.writeString(stationDate2_1);
            parcel.writeString(outTimeStamp);
            parcel.writeString(mmDate2_1);
            parcel.writeString(mmDate1_1);
            parcel.writeString(customerType);
            // customerType and customerType2 come last, so appending new fields after them on both
            // sides keeps every earlier position unchanged.
            parcel.writeString(customerType2);
        }

        public AccountStatusInfo()
        {
        }

        /**
         * Reads the strings back in the exact write order. A missing or extra read shifts every
         * later value; for example, skipping the outMsPik read would give productName2_1 the value
         * written for outMsPik.
         */
        public AccountStatusInfo(Parcel parcel)
        {
            productName1_1 = parcel.readString();
            outMsPik = parcel.readString();
            productName2_1 = parcel.readString();
            stationDate = parcel.readString();
            stationValue2_9 = parcel.readString();
            outRamatTipul = parcel.readString();
            stationValue1_9 = parcel.readString();
            accountBalanceText = parcel.readString();
            productName1_9 = parcel.readString();
            productName2_9 = parcel.readString();
            stationValue2_1 = parcel.readString();
            stationValue1_1 = parcel.readString();
            accountBalanceSum = parcel.readString();
            ddDate1_9 = parcel.readString();
            ddDate2_9 = parcel.readString();
            hdShlvibud = parcel.readString();
            repaymentDate = parcel.readString();
            repaymentDate1_1 = parcel.readString();
            repaymentDate2_1 = parcel.readString();
            yyyyDate2_1 = parcel.readString();
            outChidushKod = parcel.readString();
            yyyyDate1_1 = parcel.readString();
            ddDate1_1 = parcel.readString();
            ddDate2_1 = parcel.readString();
            yyyyDate2_9 = parcel.readString();
            yyyyDate1_9 = parcel.readString();
            accountBalanceCoinText = parcel.readString();
            depositNickName2_9 = parcel.readString();
            depositNickName1_9 = parcel.readString();
            withdrawnSum = parcel.readString();
            repaymentDate1_9 = parcel.readString();
            depositNickName2_1 = parcel.readString();
            depositNickName1_1 = parcel.readString();
            withdrawnSumText = parcel.readString();
            repaymentDate2_9 = parcel.readString();
            withdrawnCoinText = parcel.readString();
            mmDate2_9 = parcel.readString();
            mmDate1_9 = parcel.readString();
            stationDate1_9 = parcel.readString();
            stationDate2_9 = parcel.readString();
            stationDate1_1 = parcel.readString();
            stationDate2_1 = parcel.readString();
            outTimeStamp = parcel.readString();
            mmDate2_1 = parcel.readString();
            mmDate1_1 = parcel.readString();
            customerType = parcel.readString();
            // Last read. A null written by writeString is returned as null here, so absent JSON
            // values survive the round trip as null.
            customerType2 = parcel.readString();
        }

        @SerializedName("accountBalanceCoinText")
        public String accountBalanceCoinText;

        @SerializedName("accountBalanceSum")
        public String accountBalanceSum;

        @SerializedName("accountBalanceText")
        public String accountBalanceText;

        /**
         * Keys with hyphens, such as ddDate-1-1, cannot be Java identifiers, so the field names
         * drop the hyphens and only the annotation carries the real key.
         */
        @SerializedName("ddDate-1-1")
        public String ddDate1_1;

        @SerializedName("ddDate-2-1")
        public String ddDate2_1;

        /**
         * The key HD-SHLVIBUD is upper case with hyphens; Gson matches keys case-sensitively, so
         * the annotation string must match the JSON exactly.
         */
        @SerializedName("HD-SHLVIBUD")
        public String hdShlvibud;

        @SerializedName("depositNickName-1-1")
        public String depositNickName1_1;

        @SerializedName("depositNickName-2-1")
        public String depositNickName2_1;

        @SerializedName("mmDate-1-1")
        public String mmDate1_1;

        @SerializedName("mmDate-2-1")
        public String mmDate2_1;

        @SerializedName("OUT-CHIDUSH-KOD")
        public String outChidushKod;

        @SerializedName("OUT-MS-PIK")
        public String outMsPik;

        @SerializedName("OUT-RAMAT-TIPUL")
        public String outRamatTipul;

        @SerializedName("OUT-TIME-STAMP")
        public String outTimeStamp;

        @SerializedName("productName-1-1")
        public String productName1_1;

        @SerializedName("productName-2-1")
        public String productName2_1;

        @SerializedName("repaymentDate")
        public String repaymentDate;

        @SerializedName("repaymentDate-1-1")
        public String repaymentDate1_1;

        @SerializedName("repaymentDate-2-1")
        public String repaymentDate2_1;

        @SerializedName("stationDate-1-1")
        public String stationDate1_1;

        @SerializedName("stationDate-2-1")
        public String stationDate2_1;

        @SerializedName("stationDate")
        public String stationDate;

        @SerializedName("stationValue-1-1")
        public String stationValue1_1;

        @SerializedName("stationValue-2-1")
        public String stationValue2_1;

        /**
         * The keys WithdrawnCoinText, WithdrawnSum and WithdrawnSumText start with a capital W,
         * unlike the other camelCase keys.
         */
        @SerializedName("WithdrawnCoinText")
        public String withdrawnCoinText;

        @SerializedName("WithdrawnSum")
        public String withdrawnSum;

        @SerializedName("WithdrawnSumText")
        public String withdrawnSumText;

        /**
         * Each -1-9 or -2-9 key is its own field, distinct from the -1-1 or -2-1 field of the same
         * base name.
         */
        @SerializedName("ddDate-1-9")
        public String ddDate1_9;

        @SerializedName("ddDate-2-9")
        public String ddDate2_9;

        @SerializedName("depositNickName-1-9")
        public String depositNickName1_9;

        @SerializedName("depositNickName-2-9")
        public String depositNickName2_9;

        @SerializedName("mmDate-1-9")
        public String mmDate1_9;

        @SerializedName("mmDate-2-9")
        public String mmDate2_9;

        @SerializedName("productName-1-9")
        public String productName1_9;

        @SerializedName("productName-2-9")
        public String productName2_9;

        @SerializedName("repaymentDate-1-9")
        public String repaymentDate1_9;

        @SerializedName("repaymentDate-2-9")
        public String repaymentDate2_9;

        @SerializedName("stationDate-1-9")
        public String stationDate1_9;

        @SerializedName("stationDate-2-9")
        public String stationDate2_9;

        @SerializedName("stationValue-1-9")
        public String stationValue1_9;

        @SerializedName("stationValue-2-9")
        public String stationValue2_9;

        @SerializedName("yyyyDate-1-9")
        public String yyyyDate1_9;

        @SerializedName("yyyyDate-2-9")
        public String yyyyDate2_9;

        @SerializedName("yyyyDate-1-1")
        public String yyyyDate1_1;

        @SerializedName("yyyyDate-2-1")
        public String yyyyDate2_1;

        @SerializedName("customerType")
        public String customerType;

        @SerializedName("customerType2")
        public String customerType2;

        /**
         * Android looks up this static field by the name CREATOR when reading a parcel, so it must
         * keep that name, stay public static and hold a Creator for this class.
         */
        public static final Creator<AccountStatusInfo> CREATOR = new AccountStatusInfoCreator();
    }

    /**
     * Creator for the outer response, reached through AccountStatusResponse.CREATOR; it rebuilds
     * through the Parcel constructor, which in turn reads the nested info.
     */
    public static final class AccountStatusResponseCreator implements Parcelable.Creator
    {

        @Override
        public final AccountStatusResponse createFromParcel(Parcel parcel)
        {
            return new AccountStatusResponse(parcel);
        }

        @Override
        public final Object[] newArray(int i)
        {
            // Allocates an AccountStatusResponse array, so callers get a correctly typed array
            // despite the Object[] signature.
            return new AccountStatusResponse[i];
        }

        /**
         * The marker parameter is unused, so callers pass null.
         */
        public AccountStatusResponseCreator(DefaultConstructorMarker syntheticargmarker)
        {
        }
    }

    /**
     * CREATOR for the response itself; reading an AccountStatusResponse from a parcel finds it by
     * this name.
     */
    public static final AccountStatusResponseCreator CREATOR = new AccountStatusResponseCreator(null);
}
