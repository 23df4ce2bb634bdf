/*
 * Turns a Parcel int back into an SNIsraelId2Auth by indexing values(). An int outside the
 * constants throws ArrayIndexOutOfBoundsException.
 */
package app.scan.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.ui.main.scan.utils_temp_scan.resultparse.SNIsraelId2Auth;

public final class SNIsraelId2AuthCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return SNIsraelId2Auth.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new SNIsraelId2Auth[size];
    }
}
