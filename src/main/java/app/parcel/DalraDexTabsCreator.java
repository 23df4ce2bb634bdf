package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.update_service_level.views.DalraDexTabsView;

/**
 * Rebuilds DalraDexTabsView.SavedState from a parcel and returns arrays of that exact
 * type.
 */
public final class DalraDexTabsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new DalraDexTabsView.SavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new DalraDexTabsView.SavedState[size];
    }
}
