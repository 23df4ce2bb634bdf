/*
 * Parcelable creator for ContactDetailLineView.ContactDetailLineSavedState. createFromParcel
 * passes the Parcel to that state's constructor to read its fields back, and newArray allocates a
 * typed array of the requested size.
 */
package app.ui.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.update_contact_details.ContactDetailLineView;

public final class ContactDetailLineCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ContactDetailLineView.ContactDetailLineSavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ContactDetailLineView.ContactDetailLineSavedState[size];
    }
}
