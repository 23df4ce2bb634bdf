package app.devices.requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Also produces DevicesList instances, the same as DevicesParcelCreator.
 */
public final class DevicesBatchCreator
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
