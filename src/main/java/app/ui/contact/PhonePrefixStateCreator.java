/*
 * Parcelable creator that rebuilds PhonePrefixEditView.PhonePrefixSavedState from a Parcel and
 * allocates typed arrays of it for state restoration.
 */
package app.ui.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.update_contact_details.PhonePrefixEditView;

public final class PhonePrefixStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PhonePrefixEditView.PhonePrefixSavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new PhonePrefixEditView.PhonePrefixSavedState[size];
    }
}
