/*
 * Parcelable creator that restores the top-level OACMSServicesData from a Parcel through its
 * constructor, and allocates OACMSServicesData arrays of the given size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

// Parcelable
public final class OACMSServicesDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSServicesData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSServicesData[size];
    }
}
