/*
 * Parcelable creator that rebuilds a DetailView row object from a parcel and allocates arrays of
 * that row type.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.DetailView;

public final class DetailViewItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel p) {
        return new DetailView.DepositsBreraRow(p);
    }

    @Override
    public Object[] newArray(int size) {
        return new DetailView.DepositsBreraRow[size];
    }

}
