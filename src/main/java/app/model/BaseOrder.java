package app.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * What every order of the trading server carries: its id, account, paper, type and status. The
 * subclasses write these first, in this order, and read them back through the Parcel constructor.
 */
public abstract class BaseOrder {
	@SerializedName("orderId")
	public String orderId;
	@SerializedName("accountId")
	public String accountId;
	@SerializedName("symbol")
	public String symbol;
	@SerializedName("orderType")
	public String orderType;
	@SerializedName("status")
	public int status;

	public BaseOrder(Parcel parcel) {
		orderId = parcel.readString();
		accountId = parcel.readString();
		symbol = parcel.readString();
		orderType = parcel.readString();
		status = parcel.readInt();
	}
}
