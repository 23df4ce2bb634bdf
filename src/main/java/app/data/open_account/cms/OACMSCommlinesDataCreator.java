/*
 * Parcelable creator that restores the top-level OACMSCommlinesData from a Parcel through its
 * constructor, and allocates OACMSCommlinesData arrays of the given size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

// Parcelable

public final class OACMSCommlinesDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSCommlinesData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSCommlinesData[size];
    }
}
