/*
 * Parcelable creator that rebuilds CardStatus.CardStatusList from a Parcel through its Parcel
 * constructor and allocates typed arrays of it.
 */
package app.creditcards.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardStatusListCreator
implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CardStatus.CardStatusList(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return new CardStatus.CardStatusList[n];
    }
}
