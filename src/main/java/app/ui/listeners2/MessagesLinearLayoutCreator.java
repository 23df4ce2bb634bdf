/*
 * Parcelable creator that rebuilds MessagesLinearLayout.MessageItem from a parcel and makes arrays
 * of that exact element type.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.MessagesLinearLayout;

public final class MessagesLinearLayoutCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new MessagesLinearLayout.MessageItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new MessagesLinearLayout.MessageItem[size];
    }
}
