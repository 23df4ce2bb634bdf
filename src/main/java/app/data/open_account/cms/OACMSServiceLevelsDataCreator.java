/*
 * Parcelable creator for OACMSCommlinesData.Commline.ServiceLevels.Data; it restores each Data
 * from a Parcel through its constructor and allocates Data arrays of the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

// Parcelable

public final class OACMSServiceLevelsDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSCommlinesData.Commline.ServiceLevels.Data(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSCommlinesData.Commline.ServiceLevels.Data[size];
    }
}
