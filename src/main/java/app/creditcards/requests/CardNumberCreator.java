/*
 * Parcelable creator that rebuilds CreditCardOrderRequest.OrderRequestParams from a Parcel through
 * its Parcel constructor and allocates typed arrays of it.
 */
package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardNumberCreator
implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CreditCardOrderRequest.OrderRequestParams(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new CreditCardOrderRequest.OrderRequestParams[n];
    }
}
