/*
 * Parcelable creator for OACMSCommlinesData.Commline.ServiceLevels; each instance is restored by
 * passing the Parcel to its constructor, and newArray allocates a ServiceLevels array of the size
 * asked for.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

// Parcelable

public final class OACMSServiceLevelsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSCommlinesData.Commline.ServiceLevels(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSCommlinesData.Commline.ServiceLevels[size];
    }
}
