/*
 * Parcelable creator for OACMSTracksData.Tracks.Items; it restores each Items instance by handing
 * the Parcel to its constructor and allocates Items arrays of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

// Parcelable
public final class OACMSTracksItemsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSTracksData.Tracks.Items(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSTracksData.Tracks.Items[size];
    }
}
