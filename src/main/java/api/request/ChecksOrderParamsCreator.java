/*
 * Parcelable.Creator for ChecksOrderRequest.ChecksOrderParams: it rebuilds one instance through
 * the Parcel constructor and allocates typed arrays of the requested size.
 */
package api.request;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChecksOrderParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new ChecksOrderRequest.ChecksOrderParams(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ChecksOrderRequest.ChecksOrderParams[size];
    }
}
