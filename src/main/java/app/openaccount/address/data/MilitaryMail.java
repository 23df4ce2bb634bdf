/*
 * Military mail address made of one number string, which comes from a plain value, from the
 * response's P.O. box getter, or from a Parcel. writeToParcel writes only that string, and the
 * Parcel constructor reads it back.
 */
package app.openaccount.address.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.openaccount.address.edit.MailAddressStepFragment;

import com.ralvilix.data.open_account.OpenAccountResponseData;

public class MilitaryMail extends  AddressBase  implements Parcelable {
    public String mailNumber;

    public static final Creator<MilitaryMail> CREATOR = new MilitaryMailCreator();

    public MilitaryMail(String poNumber) {
        super(MailAddressStepFragment.AddressType.militaryMail);
        this.mailNumber = poNumber;
    }
    public MilitaryMail(OpenAccountResponseData openAccountData) {
        super(MailAddressStepFragment.AddressType.militaryMail);
        this.mailNumber = openAccountData.getMailPobox();
    }
    /**
     * Reads the single string that writeToParcel writes.
     */
    public MilitaryMail(Parcel in) {
        super(MailAddressStepFragment.AddressType.militaryMail);
        this.mailNumber = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mailNumber);
    }

}
