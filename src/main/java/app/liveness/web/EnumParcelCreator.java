/*
 * Parcelable creator for OverlayConfig.HorizontalPosition that restores a value from an ordinal
 * read as an int. For example, a parcel holding 2 yields values()[2].
 */
package app.liveness.web;

import android.os.Parcel;
import android.os.Parcelable;

public final class EnumParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return OverlayConfig.HorizontalPosition.values()[parcel.readInt()];

    }

    @Override
    public final Object[] newArray(int size) {
        return new OverlayConfig.HorizontalPosition[size];

    }
}
