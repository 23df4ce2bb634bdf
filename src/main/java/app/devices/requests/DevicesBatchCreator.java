package app.devices.requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds one Device from the fields its writeToParcel wrote, in the same order.
 */
public final class DevicesBatchCreator
implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new DevicesList.Device(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int n) {
        return new DevicesList.Device[n];
    }
}
