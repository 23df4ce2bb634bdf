package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndicatorParamsCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new IndicatorParams(parcel);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new IndicatorParams[size];
	}
}
