/*
 * Parcelable creator that restores BaseOpenAccountResponseData.Error instances from a Parcel
 * through their Parcel constructor, and allocates Error arrays of the given size.
 */
package app.data.open_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

// Parcelable
public final class OpenAccountErrorCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new BaseOpenAccountResponseData.Error(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BaseOpenAccountResponseData.Error[size];
    }
}
