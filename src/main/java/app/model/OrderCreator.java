/*
 * Parcelable creator that rebuilds an Order through its Parcel constructor and allocates Order
 * arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new Order(parcel);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new Order[size];
	}
}
