/*
 * Abstract, parcelable source of zen items by position, read by ZenCollectionPagerAdapter;
 * subclasses supply getItem and getCount.
 */
package zen;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ZenItemCollection<ZenItemData extends ZenItemHolder> implements Parcelable {
    public ZenItemType itemType;

    public ZenItemCollection(ZenItemType itemType) {
        this.itemType = itemType;
    }

    public ZenItemCollection(Parcel in) {
        // Reads back what writeToParcel writes at this level: only the item type, as a
        // Serializable.
        itemType = (ZenItemType) in.readSerializable();
    }

    public abstract ZenItemData getItem(int position);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(itemType);

    }

    public abstract int getCount();

    public interface ZenCollectionCallback {
        void onCollection(ZenItemCollection collection);
    }
}
