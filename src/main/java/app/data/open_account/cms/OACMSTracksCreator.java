/*
 * Parcelable creator that rebuilds OACMSTracksData.Tracks objects from a Parcel through their
 * constructor, and allocates Tracks arrays of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

// Parcelable
public final class OACMSTracksCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSTracksData.Tracks(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSTracksData.Tracks[size];
    }
}
