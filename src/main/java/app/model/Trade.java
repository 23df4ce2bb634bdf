/*
 * Closed trade mapped from JSON by Gson: profit, plus entry and exit times kept as strings. It is
 * parcelable, with its three fields written and read in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Trade implements Parcelable {
	@SerializedName("pnl")
	public double pnl;
	
	@SerializedName("entryTime")
	public String entryTime;
	
	@SerializedName("exitTime")
	public String exitTime;
	
	public static final Parcelable.Creator<Trade> CREATOR = new TradeCreator();
	
	public Trade(Parcel parcel) {
		pnl = parcel.readDouble();
		entryTime = parcel.readString();
		exitTime = parcel.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeDouble(pnl);
		parcel.writeString(entryTime);
		parcel.writeString(exitTime);
	}
	
}
