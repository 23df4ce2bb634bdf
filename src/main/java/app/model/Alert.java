/*
 * Alert record mapped from JSON by Gson and passed between Android components as a Parcelable. The
 * Parcel form carries only symbol, name, instrument and isActive, so id, dates and conditions are
 * unset on a rebuilt copy.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Alert implements Parcelable {
	@SerializedName("id")
	public int id;
	@SerializedName("symbol")
	public String symbol;
	@SerializedName("name")
	public String name;
	@SerializedName("creationDate")
	public String creationDate;
	@SerializedName("lastTriggered")
	public String lastTriggered;
	@SerializedName("isActive")
	public boolean isActive;
	@SerializedName("instrument")
	public Instrument instrument;
	@SerializedName("conditions")
	public List<Condition> conditions;
	
	/**
	 * Android finds this field by name when rebuilding an Alert; it delegates to AlertCreator.
	 */
	public static final Parcelable.Creator<Alert> CREATOR = new AlertCreator();
	
	public Alert() {
	}
	
	/**
	 * Reads the same four fields in the order writeToParcel writes them; changing one side
	 * requires the same change to the other.
	 */
	public Alert(Parcel parcel) {
		symbol = parcel.readString();
		name = parcel.readString();
		instrument = parcel.readParcelable(Instrument.class.getClassLoader());
		// isActive travels as one byte, 1 or 0.
		isActive = parcel.readByte() != 0;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(symbol);
		parcel.writeString(name);
		parcel.writeParcelable(instrument, flags);
		parcel.writeByte((byte) (isActive ? 1 : 0));
	}

}
