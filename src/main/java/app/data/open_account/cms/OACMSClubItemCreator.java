/*
 * Parcelable creator that rebuilds OACMSClubsData.ClubItem entries from a Parcel through their
 * constructor, and allocates ClubItem arrays of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

// Parcelable

public final class OACMSClubItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSClubsData.ClubItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSClubsData.ClubItem[size];
    }
}
