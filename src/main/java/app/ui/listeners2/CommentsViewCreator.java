/*
 * Parcelable creator that rebuilds CommentsAndClarificationsView.SavedState from a parcel and
 * allocates arrays of that type when state is restored.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.CommentsAndClarificationsView;

public final class CommentsViewCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel p) {
        return new CommentsAndClarificationsView.SavedState(p);
    }

    @Override
    public Object[] newArray(int size) {
        return new CommentsAndClarificationsView.SavedState[size];
    }
}
