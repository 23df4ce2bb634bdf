/*
 * Order mapped by Gson from JSON keys that start with a capital letter, and parcelable. Its six
 * fields travel in one fixed order, with currentPrice as a float.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Order implements Parcelable {
	@SerializedName("StrategyId")
	public int strategyId;
	
	@SerializedName("CurrentPrice")
	public float currentPrice;
	
	@SerializedName("OrderName")
	public String orderName;
	
	@SerializedName("Quantity")
	public int quantity;
	
	@SerializedName("Symbol")
	public String symbol;
	
	@SerializedName("OwnerId")
	public String ownerId;
	
	public static final Parcelable.Creator<Order> CREATOR = new OrderCreator();
	
	/**
	 * Reads the six fields in the same order writeToParcel writes them.
	 */
	public Order(Parcel parcel) {
		strategyId = parcel.readInt();
		currentPrice = parcel.readFloat();
		orderName = parcel.readString();
		quantity = parcel.readInt();
		symbol = parcel.readString();
		ownerId = parcel.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(strategyId);
		parcel.writeFloat(currentPrice);
		parcel.writeString(orderName);
		parcel.writeInt(quantity);
		parcel.writeString(symbol);
		parcel.writeString(ownerId);
	}
	
}
