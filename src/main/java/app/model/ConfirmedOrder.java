/*
 * Order confirmation mapped from JSON by Gson that extends BaseOrder and also carries notification
 * data. It is passed between Android components as a Parcelable. writeToParcel writes five base
 * fields first, then this class's fields. The Parcel constructor hands the Parcel to super first,
 * so the base constructor must read exactly those five fields, in that order, for the rest to line
 * up.
 */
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
    /**
     * Not part of the Parcel layout; the Parcel constructor never sets it, so a rebuilt copy
     * leaves it null.
     */
    @SerializedName("prices")
    public HashMap<String, Object> prices;

    // As a notification: the strategy it belongs to, its title and time, and what was done (a
    // dividend, or an action of an instrument with its count, amount and currency).
    @SerializedName("strategyId")
    public int strategyId;
    @SerializedName("title")
    public String title;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("dividend")
    public String dividend;
    @SerializedName("notificationCount")
    public int notificationCount;
    @SerializedName("actionInstrumentId")
    public int actionInstrumentId;
    @SerializedName("amount")
    public double amount;
    @SerializedName("currency")
    public String currency;
    @SerializedName("marketType")
    public String marketType;

    /**
     * After super(parcel), reads this class's 14 fields, from currentPrice to marketType, in the
     * exact order writeToParcel writes them.
     */
    public ConfirmedOrder(Parcel parcel, ConfirmedOrderCreator creator) {
        super(parcel);
        currentPrice = parcel.readDouble();
        orderName = parcel.readString();
        quantity = parcel.readInt();
        // isConfirmedKey travels as one byte, 1 or 0.
        isConfirmedKey = parcel.readByte() != 0;
        buySell = parcel.readInt();
        strategyId = parcel.readInt();
        title = parcel.readString();
        timestamp = parcel.readString();
        dividend = parcel.readString();
        notificationCount = parcel.readInt();
        actionInstrumentId = parcel.readInt();
        amount = parcel.readDouble();
        currency = parcel.readString();
        marketType = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // orderId, accountId, symbol, orderType and status must come first, matching what
        // super(parcel) reads.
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
        parcel.writeInt(strategyId);
        parcel.writeString(title);
        parcel.writeString(timestamp);
        parcel.writeString(dividend);
        parcel.writeInt(notificationCount);
        parcel.writeInt(actionInstrumentId);
        parcel.writeDouble(amount);
        parcel.writeString(currency);
        parcel.writeString(marketType);
    }

}
