package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The conditions of a strategy that must hold together.
 */
public class ConditionGroup implements Parcelable {

	public ConditionGroup() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
