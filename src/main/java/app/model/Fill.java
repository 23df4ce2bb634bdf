/*
 * A single fill, mapped from JSON by Gson and parcelable. StrategyReport parcels lists of fills
 * through CREATOR. Its five fields travel in one fixed order, with fillTime written as a
 * Serializable Date.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Fill implements Parcelable {
    @SerializedName("buySell")
    public int buySell;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("fillTime")
    public Date fillTime;

    @SerializedName("avgFillPrice")
    public double avgFillPrice;

    @SerializedName("symbol")
    public String symbol;

    /**
     * Used by Parcel.createTypedArrayList in StrategyReport to rebuild each list of fills.
     */
    public static final Parcelable.Creator<Fill> CREATOR = new FillCreator();

    /**
     * Reads the fields in the same order writeToParcel writes them, casting the serialized value
     * back to Date.
     */
    public Fill(Parcel parcel) {
        buySell = parcel.readInt();
        quantity = parcel.readInt();
        fillTime = (Date) parcel.readSerializable();
        avgFillPrice = parcel.readDouble();
        symbol = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(buySell);
        parcel.writeInt(quantity);
        parcel.writeSerializable(fillTime);
        parcel.writeDouble(avgFillPrice);
        parcel.writeString(symbol);
    }

}
