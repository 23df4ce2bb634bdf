/*
 * Parcelable creator that restores the top-level OACMSTracksData from a Parcel through its
 * constructor, and allocates OACMSTracksData arrays of the given size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

// Parcelable

public final class OACMSTracksDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSTracksData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSTracksData[size];
    }
}
