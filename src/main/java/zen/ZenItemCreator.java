/*
 * Rebuilds ZenItemHolder objects from a parcel and creates arrays of them, serving as
 * ZenItemHolder's CREATOR.
 */
package zen;

import android.os.Parcel;
import android.os.Parcelable;

public final class ZenItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new ZenItemHolder(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ZenItemHolder[size];
    }
}
