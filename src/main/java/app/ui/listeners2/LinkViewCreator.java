/*
 * Parcelable creator that rebuilds LinkView.LinkSavedState from a parcel and makes arrays typed as
 * that class.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.LinkView;

public final class LinkViewCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new LinkView.LinkSavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new LinkView.LinkSavedState[size];
    }
}
