/*
 * Maps the ordinal written by VerticalPosition.writeToParcel back to TOP or BOTTOM; the reader and
 * the writer must agree on the constant order.
 */
package app.liveness.web;

import android.os.Parcel;
import android.os.Parcelable;

public final class VerticalPositionCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return OverlayConfig.VerticalPosition.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new OverlayConfig.VerticalPosition[size];
    }
}
