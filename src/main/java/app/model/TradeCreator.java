/*
 * Parcelable creator that rebuilds a Trade through its Parcel constructor and allocates Trade
 * arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TradeCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new Trade(parcel);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new Trade[size];
	}
}
