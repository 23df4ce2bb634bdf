package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * One side of a strategy rule: an indicator code (or 16 for a typed value) with its settings,
 * such as "period", "type" or "parameter", and the Bollinger band it uses (1 lower, 2 middle,
 * 3 upper).
 */
public class IndicatorParams implements Parcelable {

	public int type;
	public HashMap<String, String> params;
	public int band;

	public static final Parcelable.Creator<IndicatorParams> CREATOR = new IndicatorParamsCreator();

	public IndicatorParams() {
	}

	public IndicatorParams(Parcel parcel) {
		type = parcel.readInt();
		params = parcel.readHashMap(String.class.getClassLoader());
		band = parcel.readInt();
	}

	public void setLevel(int band) {
		this.band = band;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(type);
		parcel.writeMap(params);
		parcel.writeInt(band);
	}
}
