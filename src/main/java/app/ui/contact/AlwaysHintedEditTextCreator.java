/*
 * Rebuilds AlwaysHintedEditText.HintSavedState from a Parcel and allocates typed arrays of it, so
 * the platform can recreate that view's saved state when restoring.
 */
package app.ui.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.update_contact_details.AlwaysHintedEditText;

public final class AlwaysHintedEditTextCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new AlwaysHintedEditText.HintSavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new AlwaysHintedEditText.HintSavedState[size];
    }
}
