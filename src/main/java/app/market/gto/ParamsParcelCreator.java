/*
 * A raw Parcelable.Creator that rebuilds GtoRequestParams through its Parcel constructor and sizes
 * arrays of that type.
 */
package app.market.gto;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParamsParcelCreator implements Parcelable.Creator
{
	@Override
	public Object createFromParcel(final Parcel parcel)
	{
		return new GtoRequestParams(parcel);
	}

	@Override
	public Object[] newArray(final int len)
	{
		return new GtoRequestParams[len];
	}
}
