/*
 * Parcelable.Creator for MailBox that calls the Parcel constructor and allocates arrays on
 * request.
 */
package app.openaccount.address.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class MailBoxCreator implements Parcelable.Creator<MailBox> {
    @Override
    public MailBox createFromParcel(Parcel source) {
        return new MailBox(source);
    }

    @Override
    public MailBox[] newArray(int source) {
        return new MailBox[source];
    }
}
