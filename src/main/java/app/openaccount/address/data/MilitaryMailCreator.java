/*
 * Parcelable.Creator for MilitaryMail; createFromParcel calls the Parcel constructor and newArray
 * returns an empty array of the given length.
 */
package app.openaccount.address.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class MilitaryMailCreator implements Parcelable.Creator<MilitaryMail> {
    @Override
    public MilitaryMail createFromParcel(Parcel source) {
        return new MilitaryMail(source);
    }

    @Override
    public MilitaryMail[] newArray(int source) {
        return new MilitaryMail[source];
    }
}
