package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new Condition(parcel);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new Condition[size];
	}
}
