/*
 * Parcelable creator that rebuilds OACMSServicesData.ServiceItem objects from a Parcel through
 * their constructor, and allocates ServiceItem arrays of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

public final class OACMSServiceItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSServicesData.ServiceItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSServicesData.ServiceItem[size];
    }
}
