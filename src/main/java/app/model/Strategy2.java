package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A strategy as the Levent server holds it: its instrument, its entry and exit condition groups
 * and its run settings.
 */
public class Strategy2 implements Parcelable {

	public static final Parcelable.Creator<Strategy2> CREATOR = new ComplexStrategyCreator();

	public Strategy2() {
	}

	public Strategy2(Parcel parcel, Object marker) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
