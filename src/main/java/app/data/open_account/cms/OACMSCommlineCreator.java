/*
 * Parcelable creator that rebuilds OACMSCommlinesData.Commline objects from a Parcel through their
 * constructor, and allocates Commline arrays of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

public final class OACMSCommlineCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSCommlinesData.Commline(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSCommlinesData.Commline[size];
    }
}
