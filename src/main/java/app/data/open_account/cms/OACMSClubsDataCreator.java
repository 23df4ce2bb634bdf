/*
 * Parcelable creator that restores an OACMSClubsData object from a Parcel through its constructor,
 * and allocates OACMSClubsData arrays of the given size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

// Parcelable
public final class OACMSClubsDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSClubsData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSClubsData[size];
    }
}
