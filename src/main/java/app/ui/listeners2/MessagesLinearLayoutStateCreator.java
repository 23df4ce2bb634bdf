/*
 * Parcelable creator that rebuilds MessagesLinearLayout.MessagesSavedState from a parcel, passing
 * null as the second constructor argument, and makes typed arrays.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.MessagesLinearLayout;

public final class MessagesLinearLayoutStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new MessagesLinearLayout.MessagesSavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new MessagesLinearLayout.MessagesSavedState[size];
    }
}
