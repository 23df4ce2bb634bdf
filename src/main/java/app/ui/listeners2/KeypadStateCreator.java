/*
 * Parcelable creator that rebuilds the keypad view's SavedState from a parcel and allocates arrays
 * of that type.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.FibiKeypadView;

public final class KeypadStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel p) {
        return new FibiKeypadView.SavedState(p);
    }

    @Override
    public Object[] newArray(int size) {
        return new FibiKeypadView.SavedState[size];
    }
    
}
