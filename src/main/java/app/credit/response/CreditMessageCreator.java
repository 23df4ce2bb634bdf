/*
 * Android Parcel creator installed as CreditMessage.CREATOR, which rebuilds a message through its
 * Parcel constructor and allocates typed arrays of the requested size.
 */
package app.credit.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreditMessageCreator implements Parcelable.Creator<CreditResponse.CreditMessage> {
    @Override
    public CreditResponse.CreditMessage createFromParcel(Parcel source) {
        return new CreditResponse.CreditMessage(source);
    }

    @Override
    public CreditResponse.CreditMessage[] newArray(int size) {
        return new CreditResponse.CreditMessage[size];
    }
}
