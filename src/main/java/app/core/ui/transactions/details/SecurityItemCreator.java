/*
 * Rebuilds SecurityItem objects through their Parcel constructor and makes typed arrays of them,
 * serving as that class's CREATOR.
 */
package app.core.ui.transactions.details;

import android.os.Parcel;
import android.os.Parcelable;

public final class SecurityItemCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return new SecurityItem(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return new SecurityItem[i];
    }
}
