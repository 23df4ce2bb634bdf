/*
 * Holds a sorted set of integers that can travel inside a Parcel. It writes the whole TreeSet as
 * one Serializable, and the Parcel constructor reads it back. CREATOR delegates to
 * IntSetParcelCreator, which calls that constructor.
 */
package app.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TreeSet;

public class IntSetParcel implements Parcelable {
	public TreeSet<Integer> values;

	public void setSelected(int value, boolean selected) {
		// Adding a value that is already present, or removing one that is absent, leaves the set
		// unchanged.
		if (selected) values.add(value);
		else values.remove(value);
	}

	public IntSetParcel() {
		values = new TreeSet<>();
	}

	public IntSetParcel(Parcel parcel) {
		// If the parcel held null, values stays null; count() allows for this.
		values = (TreeSet<Integer>) parcel.readSerializable();
	}

	@Override
	public int describeContents() { return 0; }

	/**
	 * Gives 0 when values is null rather than throwing.
	 */
	public int count() { return values != null ? values.size() : 0; }

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeSerializable(values);
	}

	public static final Parcelable.Creator<IntSetParcel> CREATOR = new IntSetParcelCreator();
}
