/*
 * Parcelable creator that rebuilds a ComplexStrategy, passing null as the constructor's second
 * argument, and allocates ComplexStrategy arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComplexStrategyCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return new ComplexStrategy(source, null);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new ComplexStrategy[size];
	}
}
