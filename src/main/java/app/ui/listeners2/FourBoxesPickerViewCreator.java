/*
 * Parcelable creator that rebuilds FourBoxesPickerView.BoxSavedState from a parcel and makes
 * arrays of that exact element type.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.FourBoxesPickerView;

public final class FourBoxesPickerViewCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new FourBoxesPickerView.BoxSavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new FourBoxesPickerView.BoxSavedState[size];
    }
}
