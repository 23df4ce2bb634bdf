/*
 * Parcelable creator for BaseOpenAccountResponseData.Error.Sections; createFromParcel hands the
 * Parcel to the Sections constructor, and newArray allocates a Sections array of the requested
 * size.
 */
package app.data.open_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

// Parcelable
public final class OpenAccountSectionsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new BaseOpenAccountResponseData.Error.Sections(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BaseOpenAccountResponseData.Error.Sections[size];
    }
}
