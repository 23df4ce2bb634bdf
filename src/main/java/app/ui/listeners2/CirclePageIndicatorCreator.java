/*
 * Parcelable creator that rebuilds CirclePageIndicator.SavedState from a parcel, passing null as
 * its second argument, and allocates arrays of it.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.CirclePageIndicator;

public final class CirclePageIndicatorCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel p) {
        return new CirclePageIndicator.SavedState(p, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new CirclePageIndicator.SavedState[size];
    }
}
