/*
 * Parcelable creator for OACMSCommlinesData.Commline.MoreInfo; the Parcel goes straight to the
 * MoreInfo constructor, and newArray returns a MoreInfo array of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

// Parcelable

public final class OACMSCommlineMoreInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSCommlinesData.Commline.MoreInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSCommlinesData.Commline.MoreInfo[size];
    }
}
