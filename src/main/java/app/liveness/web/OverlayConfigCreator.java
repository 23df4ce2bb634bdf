/*
 * Recreates an OverlayConfig by passing the parcel to its Parcel constructor, and creates typed
 * arrays for it.
 */
package app.liveness.web;

import android.os.Parcel;
import android.os.Parcelable;

public final class OverlayConfigCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new OverlayConfig(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new OverlayConfig[size];
    }
}
