package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * One rule of a strategy: an indicator with its parameters and what to do when it holds.
 */
public class Condition implements Parcelable {

	/**
	 * As an alert's rule: the values it compares against ("parameter"), the measure it watches
	 * (expression type 14 is the price, any other the volume) and the direction (0 above, 1 below).
	 */
	public Detail detail;
	public Expression expression;
	public int direction;

	public static class Detail {
		public HashMap<String, String> values;
	}

	public static class Expression {
		public int type;
	}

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
