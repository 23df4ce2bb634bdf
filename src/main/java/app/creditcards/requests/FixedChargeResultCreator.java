/*
 * Parcelable creator that rebuilds FixedPaymentRequest.FixedChargeResult from a Parcel through its
 * Parcel constructor and allocates typed arrays of it.
 */
package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class FixedChargeResultCreator
implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new FixedPaymentRequest.FixedChargeResult(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new FixedPaymentRequest.FixedChargeResult[n];
    }
}
