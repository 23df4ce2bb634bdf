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

	/**
	 * As a strategy's rule: 0 or 1 for the side the rule takes (profit or loss, above or below),
	 * the indicator it watches with its settings, and the value it acts on (type 16, the typed
	 * text under "parameter").
	 */
	public int sign;
	public IndicatorParams indicator;
	public IndicatorParams leftParams;

	public static final Parcelable.Creator<Condition> CREATOR = new ConditionCreator();

	public Condition() {
	}

	public Condition(int sign, IndicatorParams indicator, IndicatorParams leftParams) {
		this.sign = sign;
		this.indicator = indicator;
		this.leftParams = leftParams;
	}

	public Condition(Parcel parcel) {
		direction = parcel.readInt();
		sign = parcel.readInt();
		// The alert's parts follow a byte that tells whether they are there.
		if (parcel.readByte() != 0) {
			detail = new Detail();
			detail.values = parcel.readHashMap(String.class.getClassLoader());
		}
		if (parcel.readByte() != 0) {
			expression = new Expression();
			expression.type = parcel.readInt();
		}
		indicator = parcel.readParcelable(IndicatorParams.class.getClassLoader());
		leftParams = parcel.readParcelable(IndicatorParams.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(direction);
		parcel.writeInt(sign);
		parcel.writeByte((byte) (detail != null ? 1 : 0));
		if (detail != null) {
			parcel.writeMap(detail.values);
		}
		parcel.writeByte((byte) (expression != null ? 1 : 0));
		if (expression != null) {
			parcel.writeInt(expression.type);
		}
		parcel.writeParcelable(indicator, flags);
		parcel.writeParcelable(leftParams, flags);
	}
}
