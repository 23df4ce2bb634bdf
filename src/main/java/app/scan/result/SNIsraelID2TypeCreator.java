/*
 * Reads one int from a Parcel and returns the SNIsraelID2Type at that position of values(), so the
 * constant order must match the order used when writing.
 */
package app.scan.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.ui.main.scan.utils_temp_scan.resultparse.SNIsraelID2Type;

public final class SNIsraelID2TypeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return SNIsraelID2Type.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new SNIsraelID2Type[size];
    }
}
