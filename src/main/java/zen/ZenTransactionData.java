/*
 * Base for zen item data that supplies the amount, date, sign flag, icon and optional title that
 * ZenBaseFragment reads.
 */
package zen;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ZenTransactionData extends ZenItemHolder implements Parcelable {
    public ZenTransactionData() {
    }

    public ZenTransactionData(Parcel in) {
        super(in);
    }

    public ZenTransactionData(Parcelable zenDataParcel) {
        super(zenDataParcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parceling is inherited from ZenItemHolder, which writes the held data field.
        super.writeToParcel(dest, flags);
    }


    public abstract String getAmount();

    public String getTitle() {
        // The default title is null, which leaves the title view empty.
        return null;
    }

    public abstract String getDate();

    public abstract String getSignFlag();

    public abstract int getIconResource();

    @Override
    public Parcelable getParcelableData() {
        return this;
    }
}
