/*
 * Rebuilds CreditCardItem objects through their Parcel constructor and makes typed arrays of them,
 * serving as that class's CREATOR.
 */
package app.core.ui.transactions.details;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreditCardItemCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return new CreditCardItem(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return new CreditCardItem[i];
    }
}
