/*
 * Parcelable creator that rebuilds CardStatus.CardStatusItem from a Parcel through its Parcel
 * constructor and allocates typed arrays of it.
 */
package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardStatusCreator
implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CardStatus.CardStatusItem(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new CardStatus.CardStatusItem[n];
    }
}
