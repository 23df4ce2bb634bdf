/*
 * Parcelable creator that rebuilds FixedPaymentRequest.FixedChargeItem from a Parcel through its
 * Parcel constructor and allocates typed arrays of it.
 */
package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class FixedChargeItemCreator
implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new FixedPaymentRequest.FixedChargeItem(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new FixedPaymentRequest.FixedChargeItem[n];
    }
}
