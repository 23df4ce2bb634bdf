/*
 * Parcelable creator that rebuilds a Strategy through its Parcel constructor and allocates
 * Strategy arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StrategyCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new Strategy(parcel);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new Strategy[size];
	}
}
