/*
 * Parcelable creator that rebuilds an Alert through its Parcel constructor and allocates Alert
 * arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlertCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new Alert(parcel);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new Alert[size];
	}
}
