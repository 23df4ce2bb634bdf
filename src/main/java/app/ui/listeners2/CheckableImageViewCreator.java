/*
 * Parcelable creator that rebuilds CheckableImageView.SavedState from a parcel and allocates
 * arrays of that type during state restore.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.CheckableImageView;

public final class CheckableImageViewCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CheckableImageView.SavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new CheckableImageView.SavedState[size];
    }

}
