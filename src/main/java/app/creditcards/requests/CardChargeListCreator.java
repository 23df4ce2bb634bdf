/*
 * Parcelable creator that rebuilds CurrencyRequest.CurrencyRequestBundle from a Parcel through its
 * Parcel constructor and allocates typed arrays of it.
 */
package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardChargeListCreator
implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CurrencyRequest.CurrencyRequestBundle(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new CurrencyRequest.CurrencyRequestBundle[n];
    }
}
