package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ConfirmedOrder extends BaseOrder implements Parcelable {
    public static final Parcelable.Creator<ConfirmedOrder> CREATOR = new ConfirmedOrderCreator();
    @SerializedName("currentPrice")
    public double currentPrice;
    @SerializedName("orderName")
    public String orderName;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("isConfirmedKey")
    public boolean isConfirmedKey;
    @SerializedName("buySell")
    public int buySell;
    @SerializedName("prices")
    public HashMap<String, Object> prices;

    public ConfirmedOrder(Parcel parcel, ConfirmedOrderCreator creator) {
        super(parcel);
        currentPrice = parcel.readDouble();
        orderName = parcel.readString();
        quantity = parcel.readInt();
        isConfirmedKey = parcel.readByte() != 0;
        buySell = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(orderId);
        parcel.writeString(accountId);
        parcel.writeString(symbol);
        parcel.writeString(orderType);
        parcel.writeInt(status);
        parcel.writeDouble(currentPrice);
        parcel.writeString(orderName);
        parcel.writeInt(quantity);
        parcel.writeByte((byte) (this.isConfirmedKey ? 1 : 0));
        parcel.writeInt(this.buySell);
    }

}
