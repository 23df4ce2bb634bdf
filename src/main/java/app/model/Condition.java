package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rule of a strategy: an indicator with its parameters and what to do when it holds.
 */
public class Condition implements Parcelable {

	public Condition() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
