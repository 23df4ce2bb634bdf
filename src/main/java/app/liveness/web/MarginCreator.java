/*
 * Rebuilds an OverlayConfig.Margin through its Parcel constructor and creates typed Margin arrays
 * for the parcel framework.
 */
package app.liveness.web;

import android.os.Parcel;
import android.os.Parcelable;

public final class MarginCreator implements Parcelable.Creator {
    @Override
    public Object   createFromParcel(Parcel parcel) {
        return   new OverlayConfig.Margin(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new OverlayConfig.Margin[size];
    }
}
