/*
 * Parcelable creator that rebuilds a CitiesData object from a Parcel through its Parcel
 * constructor, and allocates CitiesData arrays of the requested size.
 */
package app.data.malam;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.malam.CitiesData;

// Parcelable
public final class CitiesDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new CitiesData(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new CitiesData[size];
    }
}
