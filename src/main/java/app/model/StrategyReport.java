/*
 * Report of a strategy run, mapped from JSON by Gson: fills and profit per key, start and end
 * times, total profit and the ComplexStrategy it covers. Each map is parcelled as an entry count
 * followed by key and value pairs, and the Parcel constructor rebuilds fresh HashMaps from that
 * layout.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class StrategyReport implements Parcelable {
	@SerializedName("orders")
	public HashMap<String, List<Fill>> orders;
	@SerializedName("pnl")
	public HashMap<String, Double> pnl;
	@SerializedName("startTime")
	public String startTime;
	@SerializedName("endTime")
	public String endTime;
	@SerializedName("totalPNL")
	public double totalPnl;
	@SerializedName("complexStrategy")
	public ComplexStrategy complexStrategy;
	
	public static final Parcelable.Creator<StrategyReport> CREATOR = new StrategyReportCreator();
	
	public StrategyReport() {
	}
	
	/**
	 * Reads in writeToParcel's order: complexStrategy, the two times, the total, then each map's
	 * count and entries. Because entries are put back by key, HashMap iteration order does not
	 * matter.
	 */
	public StrategyReport(Parcel parcel) {
		complexStrategy = parcel.readParcelable(ComplexStrategy.class.getClassLoader());
		startTime = parcel.readString();
		endTime = parcel.readString();
		totalPnl = parcel.readDouble();
		int size = parcel.readInt();
		orders = new HashMap<String, List<Fill>>();
		for (int i = 0; i < size; i++) {
			String key = parcel.readString();
			// Each value is a list of fills rebuilt through Fill.CREATOR, matching writeTypedList
			// on the write side.
			List<Fill> value = parcel.createTypedArrayList(Fill.CREATOR);
			orders.put(key, value);
		}
		size = parcel.readInt();
		pnl = new HashMap<String, Double>();
		for (int i = 0; i < size; i++) {
			String key = parcel.readString();
			Double value = parcel.readDouble();
			pnl.put(key, value);
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(complexStrategy, flags);
		parcel.writeString(startTime);
		parcel.writeString(endTime);
		parcel.writeDouble(totalPnl);
		
		// orders and pnl must be non-null here, since keySet is called on both. Example: orders
		// {"k1": two fills} writes 1, "k1", then the typed list of two fills.
		Set<String> keys = orders.keySet();
		Iterator<String> it = keys.iterator();
		parcel.writeInt(keys.size());
		
		while (it.hasNext()) {
			String key = it.next();
			parcel.writeString(key);
			parcel.writeTypedList(orders.get(key));
		}
		Set<String> keys2 = pnl.keySet();
		parcel.writeInt(keys2.size());
		Iterator<String> it2 = keys2.iterator();
		while (it2.hasNext()) {
			String key = it2.next();
			parcel.writeString(key);
			// Each pnl value is unboxed to a double, so every value in the map must be non-null.
			parcel.writeDouble(pnl.get(key));
		}
	}
	
}
