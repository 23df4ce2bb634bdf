/*
 * Backs NetworkResult.CREATOR, rebuilding results through the Parcel constructor, which restores
 * only code, message and disconnect flag.
 */
package app.network.result;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates NetworkResult instances from a Parcel. */
public final class ResultCreator implements Parcelable.Creator<NetworkResult> {

	@Override
	public NetworkResult createFromParcel(Parcel source) {
		return new NetworkResult(source);
	}

	@Override
	public NetworkResult[] newArray(int size) {
		return new NetworkResult[size];
	}
}
