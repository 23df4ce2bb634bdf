package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The conditions of a strategy that must hold together.
 */
public class ConditionGroup implements Parcelable {

	// The instrument the conditions watch, and the conditions themselves.
	public Instrument instrument;
	public List<Condition> conditions;

	public ConditionGroup() {
	}

	public Instrument getInstrument() {
		return instrument;
	}

	public List<Condition> getConditions() {
		return conditions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
