package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A strategy as the Levent server holds it: its instrument, its entry and exit condition groups
 * and its run settings.
 */
public class Strategy2 implements Parcelable {

	public static final Parcelable.Creator<Strategy2> CREATOR = new ComplexStrategyCreator();

	// The legs of the strategy: the first is always there, the second and third only for a
	// strategy over two or three instruments.
	@SerializedName("primaryStrategy")
	public Strategy primary;
	@SerializedName("secondaryStrategy")
	public Strategy secondary;
	@SerializedName("tertiaryStrategy")
	public Strategy tertiary;
	@SerializedName("expiryDate")
	public String expiryDate;

	public Strategy2() {
	}

	public Strategy2(Parcel parcel, Object marker) {
		primary = parcel.readParcelable(Strategy.class.getClassLoader());
		secondary = parcel.readParcelable(Strategy.class.getClassLoader());
		tertiary = parcel.readParcelable(Strategy.class.getClassLoader());
		expiryDate = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(primary, flags);
		parcel.writeParcelable(secondary, flags);
		parcel.writeParcelable(tertiary, flags);
		parcel.writeString(expiryDate);
	}
}
