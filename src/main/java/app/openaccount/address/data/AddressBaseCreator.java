/*
 * Parcelable.Creator that rebuilds an AddressBase through its Parcel constructor and allocates
 * typed arrays for Android's parceling code.
 */
package app.openaccount.address.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class AddressBaseCreator implements Parcelable.Creator<AddressBase> {
    @Override
    public AddressBase createFromParcel(Parcel source) {
        return new AddressBase(source);
    }

    @Override
    public AddressBase[] newArray(int source) {
        return new AddressBase[source];
    }
}
