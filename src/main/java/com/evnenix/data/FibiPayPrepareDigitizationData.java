/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip through a Parcel yields a fresh empty instance.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FibiPayPrepareDigitizationData implements Parcelable{
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public FibiPayPrepareDigitizationData(Parcel in) {
	}

	public static final Parcelable.Creator<FibiPayPrepareDigitizationData> CREATOR = new Parcelable.Creator<FibiPayPrepareDigitizationData>() {
		public FibiPayPrepareDigitizationData createFromParcel(Parcel source) {
			return new FibiPayPrepareDigitizationData(source);
		}
		public FibiPayPrepareDigitizationData[] newArray(int size) {
			return new FibiPayPrepareDigitizationData[size];
		}
	};
}
