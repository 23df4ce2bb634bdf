/*
 * Rebuilds a HeadStyle from the ordinal that HeadStyle.writeToParcel wrote, so reordering the
 * constants changes which style a parcel decodes to.
 */
package app.liveness.web;

import android.os.Parcel;
import android.os.Parcelable;

public final class HeadStyleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return OverlayConfig.HeadStyle.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new OverlayConfig.HeadStyle[size];
    }
}
