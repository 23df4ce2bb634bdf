/*
 * Parcelable creator that rebuilds DetailView.SavedState from a parcel, passing null as its second
 * argument, and allocates arrays of it.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.DetailView;

public final class DetailViewSpannableCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel p) {
            return new DetailView.SavedState(p, null);
        }

        @Override
        public Object[] newArray(int size) {
            return new DetailView.SavedState[size];
        }
    }
