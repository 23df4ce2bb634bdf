/*
 * Parcelable creator for DevicesList that rebuilds a whole list through its Parcel constructor and
 * allocates DevicesList arrays.
 */
package app.devices.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class DevicesParcelCreator
implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new DevicesList(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new DevicesList[n];
    }
}
