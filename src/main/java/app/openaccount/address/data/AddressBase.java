/*
 * Parcelable root shared by the mail, post box and military mail address holders; it has no fields
 * of its own, so each subclass writes and reads all of its data itself.
 */
package app.openaccount.address.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.openaccount.address.edit.MailAddressStepFragment;

public class AddressBase implements Parcelable{

    public static final Creator<AddressBase> CREATOR = new AddressBaseCreator();

    public AddressBase(MailAddressStepFragment.AddressType addressType) {
    }


    public AddressBase(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

}
