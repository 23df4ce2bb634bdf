/*
 * Parcel creator for SNIsraelIDScanResultField. createFromParcel hands the Parcel to the field's
 * own constructor, and newArray returns a typed array of the requested size.
 */
package app.scan.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.ui.main.scan.utils_temp_scan.resultparse.SNIsraelIDScanResultField;

public final class SNIsraelIDScanResultFieldCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SNIsraelIDScanResultField(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new SNIsraelIDScanResultField[size];
    }
}
