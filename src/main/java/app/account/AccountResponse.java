/*
 * Holds an account reply whose message body is an AccountInfo of string fields, filled by Gson
 * from JSON keys, and lets the reply travel between Android components through Parcels.
 * AccountResponse writes only its message, as a nested Parcelable. AccountInfo writes the base
 * class's messages list and then each string field in a fixed order, and its Parcel constructor
 * reads them back in that same order. Each class exposes a CREATOR that Android uses to rebuild
 * it, so any change to a write sequence must be made to the matching read sequence too.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the inherited message field, typed as AccountInfo by the generic argument, and adds two
 * getters that each return one raw value from it.
 */
public final class AccountResponse extends BaseResponseData<AccountResponse.AccountInfo> implements Parcelable {

  /**
   * Rebuilds the reply from a Parcel written by writeToParcel below. AccountInfo's class loader
   * lets readParcelable find the nested class's CREATOR. If null was written, message comes back
   * null.
   */
  public AccountResponse(Parcel parcel) {
    message = parcel.readParcelable(AccountInfo.class.getClassLoader());
  }

  public AccountResponse() {
  }

  @Override
  public int describeContents() {
    // Zero means the Parcel carries no file descriptors for this object.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole payload is the nested message, and flags are passed through unchanged.
    dest.writeParcelable(message, flags);
  }

  /**
   * Returns the string as received under the "WithdrawnSum" key, with no parsing or formatting;
   * throws NullPointerException when message is null.
   */
  public String getWithdrawnSum() {
    return message.withdrawnSum;
  }

  /**
   * Same pattern as getWithdrawnSum, for the "stationValue" key; the numbered variants
   * stationValue2 and stationValue3 have no getter here.
   */
  public String getStationValue(){
    return message.stationValue;
  }



  /**
   * A flat holder in which every field is a String. Numbered variants such as productName2 and
   * productName3 are separate JSON keys and are not grouped, parsed or checked here.
   */
  public static final class AccountInfo extends BaseMessageEntity implements Parcelable {

    @SerializedName("maxSum")           public String maxSum;
    /**
     * Gson matches keys by exact, case-sensitive name, so the capitalised "WithdrawnSum" key fills
     * the lower-case withdrawnSum field.
     */
    @SerializedName("WithdrawnSum")     public String withdrawnSum;
    @SerializedName("mmDate2")          public String mmDate2;
    @SerializedName("depositSum")       public String depositSum;
    @SerializedName("depositNickName")  public String depositNickName;
    @SerializedName("mmDate3")          public String mmDate3;
    @SerializedName("commissionMsg")    public String commissionMsg;
    /**
     * Hyphenated keys such as "FS-SCHTEXT" can only reach a field through this annotation, because
     * Java identifiers cannot contain hyphens.
     */
    @SerializedName("FS-SCHTEXT")       public String fsSchText;
    @SerializedName("yyyyDate")         public String yyyyDate;
    @SerializedName("ddDate")           public String ddDate;
    @SerializedName("HD-T-S-LOGP")      public String hdTSLogp;
    @SerializedName("KOD-NIKLAT")       public String kodNiklat;
    @SerializedName("corporationCommission3")   public String corporationCommission3;
    @SerializedName("WithdrawnCoinText")        public String withdrawnCoinText;
    @SerializedName("HD-MISPAR-MASACH")         public String hdMisparMasach;
    @SerializedName("partialPullSwitch2")       public String partialPullSwitch2;
    @SerializedName("partialPullSwitch3")       public String partialPullSwitch3;
    @SerializedName("yyyyDate2")                public String yyyyDate2;
    @SerializedName("HD-MESHICHA-IND")          public String hdMeshichaInd;
    @SerializedName("yyyyDate3")                public String yyyyDate3;
    @SerializedName("corporationCommission2")   public String corporationCommission2;
    @SerializedName("stationDate")              public String stationDate;
    @SerializedName("mmDate")                   public String mmDate;
    @SerializedName("commissionMsg3")           public String commissionMsg3;
    @SerializedName("commissionMsg2")           public String commissionMsg2;
    @SerializedName("ddDate2")                  public String ddDate2;
    @SerializedName("ddDate3")                  public String ddDate3;
    @SerializedName("HD-SHLVIBUD")              public String hdShlvibud;
    @SerializedName("stationDate3")             public String stationDate3;
    @SerializedName("stationValue")             public String stationValue;
    @SerializedName("stationDate2")             public String stationDate2;
    @SerializedName("depositNickName2")         public String depositNickName2;
    @SerializedName("accountBalanceSum")        public String accountBalanceSum;
    @SerializedName("actionSum")                public String actionSum;
    @SerializedName("depositNickName3")         public String depositNickName3;
    @SerializedName("minSum")                   public String minSum;
    @SerializedName("accountBalanceCoinText")   public String accountBalanceCoinText;
    @SerializedName("partialPullSwitch")        public String partialPullSwitch;
    @SerializedName("fullPullSwitch")           public String fullPullSwitch;
    @SerializedName("stationValue3")            public String stationValue3;
    @SerializedName("stationValue2")            public String stationValue2;
    @SerializedName("FS-SCHTEXT-3")             public String fsSchText3;
    @SerializedName("FS-SCHTEXT-2")             public String fsSchText2;
    @SerializedName("HD-SUGPIK")                public String hdSugpik;
    @SerializedName("corporationCommission")    public String corporationCommission;
    @SerializedName("accountBalanceText")       public String accountBalanceText;
    @SerializedName("fullPullSwitch2")          public String fullPullSwitch2;
    @SerializedName("fullPullSwitch3")          public String fullPullSwitch3;
    @SerializedName("productName2")             public String productName2;
    @SerializedName("productName3")             public String productName3;
    @SerializedName("WithdrawnSumText")         public String withdrawnSumText;
    @SerializedName("productName")              public String productName;
    @SerializedName("WithdrawnSumTextFinal")    public String withdrawnSumTextFinal;
    @SerializedName("WithdrawnSumFinal")        public String withdrawnSumFinal;
    @SerializedName("accountBalanceTextFinal")  public String accountBalanceTextFinal;
    /**
     * This is the last field in both sequences. A new field must be added to the field list, to
     * writeToParcel and to the Parcel constructor, each at the same relative position.
     */
    @SerializedName("accountBalanceSumFinal")   public String accountBalanceSumFinal;



    public AccountInfo() {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The inherited messages list is written first, ahead of every string field.
      dest.writeTypedList(messages);
      // Values are written by position, with no names, so this order is the format. A null field
      // is written as null and read back as null.
      dest.writeString(maxSum);
      dest.writeString(withdrawnSum);
      dest.writeString(mmDate2);
      dest.writeString(depositSum);
      dest.writeString(depositNickName);
      dest.writeString(mmDate3);
      dest.writeString(commissionMsg);
      dest.writeString(fsSchText);
      dest.writeString(yyyyDate);
      dest.writeString(ddDate);
      dest.writeString(hdTSLogp);
      dest.writeString(kodNiklat);
      dest.writeString(corporationCommission3);
      dest.writeString(withdrawnCoinText);
      dest.writeString(hdMisparMasach);
      dest.writeString(partialPullSwitch2);
      dest.writeString(partialPullSwitch3);
      dest.writeString(yyyyDate2);
      dest.writeString(hdMeshichaInd);
      dest.writeString(yyyyDate3);
      dest.writeString(corporationCommission2);
      dest.writeString(stationDate);
      dest.writeString(mmDate);
      dest.writeString(commissionMsg3);
      dest.writeString(commissionMsg2);
      dest.writeString(ddDate2);
      dest.writeString(ddDate3);
      dest.writeString(hdShlvibud);
      dest.writeString(stationDate3);
      dest.writeString(stationValue);
      dest.writeString(stationDate2);
      dest.writeString(depositNickName2);
      dest.writeString(accountBalanceSum);
      dest.writeString(actionSum);
      dest.writeString(depositNickName3);
      dest.writeString(minSum);
      dest.writeString(accountBalanceCoinText);
      dest.writeString(partialPullSwitch);
      dest.writeString(fullPullSwitch);
      dest.writeString(stationValue3);
      dest.writeString(stationValue2);
      dest.writeString(fsSchText3);
      dest.writeString(fsSchText2);
      dest.writeString(hdSugpik);
      dest.writeString(corporationCommission);
      dest.writeString(accountBalanceText);
      dest.writeString(fullPullSwitch2);
      dest.writeString(fullPullSwitch3);
      dest.writeString(productName2);
      dest.writeString(productName3);
      dest.writeString(withdrawnSumText);
      dest.writeString(productName);
      dest.writeString(withdrawnSumTextFinal);
      dest.writeString(withdrawnSumFinal);
      dest.writeString(accountBalanceTextFinal);
      // The string writes end here, matching the final read in the Parcel constructor.
      dest.writeString(accountBalanceSumFinal);
    }

    public AccountInfo(Parcel parcel) {
      // The base class reads its share of the Parcel first, so the reads below start where it
      // stops.
      super(parcel);

      // Each read mirrors one write in writeToParcel. Swapping two lines would not fail; it would
      // silently put one field's value into another.
      maxSum = parcel.readString();
      withdrawnSum = parcel.readString();
      mmDate2 = parcel.readString();
      depositSum = parcel.readString();
      depositNickName = parcel.readString();
      mmDate3 = parcel.readString();
      commissionMsg = parcel.readString();
      fsSchText = parcel.readString();
      yyyyDate = parcel.readString();
      ddDate = parcel.readString();
      hdTSLogp = parcel.readString();
      kodNiklat = parcel.readString();
      corporationCommission3 = parcel.readString();
      withdrawnCoinText = parcel.readString();
      hdMisparMasach = parcel.readString();
      partialPullSwitch2 = parcel.readString();
      partialPullSwitch3 = parcel.readString();
      yyyyDate2 = parcel.readString();
      hdMeshichaInd = parcel.readString();
      yyyyDate3 = parcel.readString();
      corporationCommission2 = parcel.readString();
      stationDate = parcel.readString();
      mmDate = parcel.readString();
      commissionMsg3 = parcel.readString();
      commissionMsg2 = parcel.readString();
      ddDate2 = parcel.readString();
      ddDate3 = parcel.readString();
      hdShlvibud = parcel.readString();
      stationDate3 = parcel.readString();
      stationValue = parcel.readString();
      stationDate2 = parcel.readString();
      depositNickName2 = parcel.readString();
      accountBalanceSum = parcel.readString();
      actionSum = parcel.readString();
      depositNickName3 = parcel.readString();
      minSum = parcel.readString();
      accountBalanceCoinText = parcel.readString();
      partialPullSwitch = parcel.readString();
      fullPullSwitch = parcel.readString();
      stationValue3 = parcel.readString();
      stationValue2 = parcel.readString();
      fsSchText3 = parcel.readString();
      fsSchText2 = parcel.readString();
      hdSugpik = parcel.readString();
      corporationCommission = parcel.readString();
      accountBalanceText = parcel.readString();
      fullPullSwitch2 = parcel.readString();
      fullPullSwitch3 = parcel.readString();
      productName2 = parcel.readString();
      productName3 = parcel.readString();
      withdrawnSumText = parcel.readString();
      productName = parcel.readString();
      // Each field must be read exactly once in sequence, because an extra or missing read shifts
      // every later value by one position.
      withdrawnSumTextFinal= parcel.readString();
      withdrawnSumFinal = parcel.readString();
      accountBalanceTextFinal = parcel.readString();
      accountBalanceSumFinal = parcel.readString();

    }


    /**
     * Builds AccountInfo instances when Android unmarshals a Parcel.
     */
    public static final class AccountInfoCreator implements Parcelable.Creator<AccountInfo> {
      @Override
      public AccountInfo createFromParcel(Parcel in) {
        // Delegates to the Parcel constructor, which consumes the data in writeToParcel's order.
        return new AccountInfo(in);
      }

      @Override
      public AccountInfo[] newArray(int size) {
        // The array elements start as null and are filled by the caller.
        return new AccountInfo[size];
      }
    }

    /**
     * It must be public, static and named CREATOR so that the readParcelable call in
     * AccountResponse's Parcel constructor can locate it by reflection.
     */
    public static final AccountInfoCreator CREATOR = new AccountInfoCreator();

  }

  /**
   * Builds AccountResponse instances when a Parcel is unmarshalled, for example from an Intent
   * extra or a Bundle.
   */
  public static final class AccountResponseCreator implements Parcelable.Creator<AccountResponse> {
    @Override
    public AccountResponse createFromParcel(Parcel in) {
      // Delegates to AccountResponse's Parcel constructor, which reads the nested AccountInfo.
      return new AccountResponse(in);
    }

    @Override
    public AccountResponse[] newArray(int size) {
      // Returns an array of nulls of the requested size.
      return new AccountResponse[size];
    }
  }

  /**
   * It must keep the name CREATOR, which Android requires for any Parcelable, so that the
   * framework can rebuild AccountResponse objects.
   */
  public static final AccountResponseCreator CREATOR = new AccountResponseCreator();

}
