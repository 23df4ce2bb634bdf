/*
 * Parcelable creator for OACMSClubsData.ClubItem.MoreInfo; it restores each instance by passing
 * the Parcel to its constructor and allocates MoreInfo arrays of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

// Parcelable

public final class OACMSClubMoreInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSClubsData.ClubItem.MoreInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSClubsData.ClubItem.MoreInfo[size];
    }
}
