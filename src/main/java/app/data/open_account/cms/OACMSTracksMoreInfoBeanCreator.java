/*
 * Parcelable creator for OACMSTracksData.Tracks.Items.MoreInfoBean; createFromParcel passes the
 * Parcel to the MoreInfoBean constructor, and newArray allocates a MoreInfoBean array of the
 * requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

// Parcelable

public final class OACMSTracksMoreInfoBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSTracksData.Tracks.Items.MoreInfoBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSTracksData.Tracks.Items.MoreInfoBean[size];
    }
}
