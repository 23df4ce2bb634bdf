/*
 * Rebuilds ZenOrderItem instances from a Parcel through their Parcel constructor, and allocates
 * ZenOrderItem arrays, for ZenOrderItem.CREATOR.
 */
package app.cancelorders.zen;

import android.os.Parcel;
import android.os.Parcelable;

final public class OrderItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ZenOrderItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ZenOrderItem[size];
    }
}
