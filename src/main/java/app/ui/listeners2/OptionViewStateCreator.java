/*
 * Parcelable creator that rebuilds TriStateOptionView.OptionViewState from a parcel and allocates
 * arrays of it; OptionViewState.CREATOR is an instance.
 */
package app.ui.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionViewStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new TriStateOptionView.OptionViewState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new TriStateOptionView.OptionViewState[size];
    }

}
