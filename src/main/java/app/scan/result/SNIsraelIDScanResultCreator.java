/*
 * Rebuilds SNIsraelIDScanResult objects through their Parcel constructor, which must read in the
 * order the object was written; newArray gives typed arrays for Parcel array reads.
 */
package app.scan.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.ui.main.scan.utils_temp_scan.resultparse.SNIsraelIDScanResult;

public final class SNIsraelIDScanResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SNIsraelIDScanResult(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new SNIsraelIDScanResult[size];
    }
}
