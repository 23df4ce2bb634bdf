/*
 * Parcelable.Creator for AddressMail, reached through AddressMail.CREATOR; it calls the Parcel
 * constructor and allocates arrays of the requested size.
 */
package app.openaccount.address.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class AddressMailCreator implements Parcelable.Creator<AddressMail> {
    @Override
    public AddressMail createFromParcel(Parcel source) {
        return new AddressMail(source);
    }

    @Override
    public AddressMail[] newArray(int source) {
        return new AddressMail[source];
    }
}
