/*
 * Rebuilds SNFaceQualityStatus values from a Parcel by using one int as an index into values(); an
 * index outside the constants throws ArrayIndexOutOfBoundsException.
 */
package app.scan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.ui.main.scan.utils_temp_scan.models.SNFaceQualityStatus;

public final class SNFaceQualityStatusCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return SNFaceQualityStatus.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new SNFaceQualityStatus[size];
    }
}
