/*
 * Parcelable creator that rebuilds PairKeyAndValueItemView.PairSavedState from a parcel and makes
 * arrays of that exact element type.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.PairKeyAndValueItemView;

public final class PairKeyAndValueItemViewCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PairKeyAndValueItemView.PairSavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new PairKeyAndValueItemView.PairSavedState[size];
    }
}
