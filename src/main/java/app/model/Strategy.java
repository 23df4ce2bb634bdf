/*
 * Trading strategy mapped from JSON by Gson, holding an instrument and lists of entry and exit
 * conditions, and parcelable. The no-argument constructor gives both lists empty values, so a
 * strategy built without condition data has empty lists, not null ones. The Parcel form writes
 * every field in one fixed order; the constructor reads them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Strategy implements Parcelable {
	@SerializedName("id")
	public int id;
	@SerializedName("StartTime")
	public String startTime;
	@SerializedName("EndTime")
	public String endTime;
	@SerializedName("buySell")
	public int buySell;
	@SerializedName("defaultQuantity")
	public String defaultQuantity;
	@SerializedName("isBenchmarkTrigger")
	public boolean isBenchmarkTrigger;
	@SerializedName("realizedPNL")
	public String realizedPnl;
	@SerializedName("unrealizedPNL")
	public String unrealizedPnl;
	@SerializedName("instrument")
	public Instrument instrument;
	/**
	 * Has no annotation, so Gson maps it by the field name.
	 */
	public String label;
	@SerializedName("entryConditions")
	public List<Condition> entryConditions;
	@SerializedName("exitConditions")
	public List<Condition> exitConditions;
	
	public static final Parcelable.Creator<Strategy> CREATOR = new StrategyCreator();
	
	public Strategy() {
		entryConditions = new ArrayList<Condition>();
		exitConditions = new ArrayList<Condition>();
	}
	
	@Override
	public String toString(){
		// Builds the text "Strategy", then the id, then the instrument, and passes the builder
		// with entryConditions to ViewUtils.appendObjectAndString. Example: id 7 starts the text
		// as "Strategy7>, instrument<".
		return ViewUtils.appendObjectAndString(new StringBuilder().append(Strategy.class.getSimpleName()).append("").append(this.id)
				.append(">, instrument<").append(this.instrument).append(">, entryConditions<"), entryConditions, "");
	}
	
	/**
	 * Reads fields in the same order writeToParcel writes them. Each condition list is filled into
	 * a fresh ArrayList using Condition's class loader.
	 */
	public Strategy(Parcel parcel){
		id = parcel.readInt();
		startTime = parcel.readString();
		endTime = parcel.readString();
		buySell = parcel.readInt();
		defaultQuantity = parcel.readString();
		// isBenchmarkTrigger travels as one byte, 1 or 0.
		isBenchmarkTrigger = parcel.readByte() != 0;
		realizedPnl = parcel.readString();
		unrealizedPnl = parcel.readString();
		label = parcel.readString();
		instrument = parcel.readParcelable(Instrument.class.getClassLoader());
		entryConditions = new ArrayList<Condition>();
		parcel.readList(entryConditions, Condition.class.getClassLoader());
		exitConditions = new ArrayList<Condition>();
		parcel.readList(exitConditions, Condition.class.getClassLoader());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeString(startTime);
		parcel.writeString(endTime);
		parcel.writeInt(buySell);
		parcel.writeString(defaultQuantity);
		parcel.writeByte((byte) (isBenchmarkTrigger ? 1 : 0));
		parcel.writeString(realizedPnl);
		parcel.writeString(unrealizedPnl);
		parcel.writeString(label);
		parcel.writeParcelable(instrument, flags);
		// Entry conditions go before exit conditions, the order the Parcel constructor reads them
		// back.
		parcel.writeList(this.entryConditions);
		parcel.writeList(this.exitConditions);
	}
}
