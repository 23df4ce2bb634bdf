/*
 * Parcelable creator for OACMSServicesData.ServiceItem.DataItem; it rebuilds each DataItem by
 * handing the Parcel to its constructor and allocates DataItem arrays of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

public final class OACMSServiceDataItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSServicesData.ServiceItem.DataItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSServicesData.ServiceItem.DataItem[size];
    }
}
