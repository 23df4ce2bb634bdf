/*
 * Rebuilds IntSetParcel objects from a Parcel and makes arrays of them, serving as the raw
 * Parcelable.Creator behind IntSetParcel.CREATOR.
 */
package app.session;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntSetParcelCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new IntSetParcel(parcel);
	}
	@Override
	public Object[] newArray(int x) {
		return new IntSetParcel[x];
	}
}
