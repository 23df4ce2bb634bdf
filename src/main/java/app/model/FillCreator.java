/*
 * Parcelable creator that rebuilds a Fill through its Parcel constructor and allocates Fill
 * arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FillCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new Fill(parcel);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new Fill[size];
	}
}
