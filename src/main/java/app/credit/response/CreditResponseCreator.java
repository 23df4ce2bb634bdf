/*
 * Parcel creator behind CreditResponse.CREATOR that builds a CreditResponse through its Parcel
 * constructor and allocates arrays of the requested size.
 */
package app.credit.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreditResponseCreator implements Parcelable.Creator<CreditResponse> {
    @Override
    public CreditResponse createFromParcel(Parcel source) {
        return new CreditResponse(source);
    }

    @Override
    public CreditResponse[] newArray(int size) {
        return new CreditResponse[size];
    }
}
