/*
 * A Parcelable creator that rebuilds DepositChequeParams through its Parcel constructor and
 * allocates arrays of that type.
 */
package api.request;

import android.os.Parcel;
import android.os.Parcelable;

public final class DepositChequeParamsCreator
        implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new DepositChequeRequest.DepositChequeParams(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new DepositChequeRequest.DepositChequeParams[size];
    }
}
