/*
 * Parcelable creator that rebuilds a StrategyReport through its Parcel constructor and allocates
 * StrategyReport arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StrategyReportCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new StrategyReport(parcel);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new StrategyReport[size];
	}
}
