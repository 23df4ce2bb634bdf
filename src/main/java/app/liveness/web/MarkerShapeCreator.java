/*
 * Turns the ordinal written by MarkerShape.writeToParcel back into a constant; an int outside 0 to
 * 1 makes the values() index throw.
 */
package app.liveness.web;

import android.os.Parcel;
import android.os.Parcelable;

public final class MarkerShapeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return OverlayConfig.MarkerShape.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new OverlayConfig.MarkerShape[size];
    }
}
