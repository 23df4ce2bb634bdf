/*
 * Parcel creator for IdCardData: createFromParcel calls its Parcel constructor, and newArray
 * returns a typed array.
 */
package app.scan.result;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScanResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new IdCardData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new IdCardData[size];
    }
}
