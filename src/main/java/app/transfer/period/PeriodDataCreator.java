/*
 * Rebuilds TransferPeriodData from a Parcel through its Parcel constructor and allocates typed
 * arrays of the requested size.
 */
package app.transfer.period;

import android.os.Parcel;
import android.os.Parcelable;

public final class PeriodDataCreator implements Parcelable.Creator {
    public TransferPeriodData createFromParcel(Parcel source) {
        return new TransferPeriodData(source);
    }

    public TransferPeriodData[] newArray(int size) {
        return new TransferPeriodData[size];
    }
}
