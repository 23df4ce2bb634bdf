/*
 * Parcelable creator that rebuilds a CitiesData.City by passing the Parcel to its constructor, and
 * allocates City arrays of the requested size.
 */
package app.data.malam;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.malam.CitiesData;

// Parcelable
public final class CitiesCityCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new CitiesData.City(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new CitiesData.City[size];
    }
}
