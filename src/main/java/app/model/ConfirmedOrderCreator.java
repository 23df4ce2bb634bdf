/*
 * Parcelable creator that rebuilds a ConfirmedOrder through its Parcel constructor, passing null
 * for the creator argument.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfirmedOrderCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return new ConfirmedOrder(source, null);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new ConfirmedOrder[size];
	}
}
