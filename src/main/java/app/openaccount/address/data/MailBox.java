/*
 * Post office box address holding recipient, box number and zip code, built from values, from an
 * account response or from a Parcel. Parcel reading and writing use the same three-string order:
 * recipient, poBox, zipCode.
 */
package app.openaccount.address.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.openaccount.address.edit.MailAddressStepFragment;

import com.ralvilix.data.open_account.OpenAccountResponseData;

public class MailBox extends  AddressBase implements Parcelable  {
    public String recipient, poBox, zipCode;

    public static final Creator<MailBox> CREATOR = new MailBoxCreator();

    public MailBox(String recipient, String poBox, String zipCode) {
        super(MailAddressStepFragment.AddressType.mailBox);
        this.recipient = recipient;
        this.poBox = poBox;
        this.zipCode = zipCode;
    }
    /**
     * Takes the recipient from the response's getMailCityHe and the box and zip from their own
     * getters, with no null checks.
     */
    public MailBox(OpenAccountResponseData openAccountData) {
        super(MailAddressStepFragment.AddressType.mailBox);
        this.recipient = openAccountData.getMailCityHe();
        this.poBox = openAccountData.getMailPobox();
        this.zipCode = openAccountData.getMailZipCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public MailBox(Parcel in) {
        super(MailAddressStepFragment.AddressType.mailBox);
        this.recipient = in.readString();
        this.poBox = in.readString();
        this.zipCode = in.readString();
    }



    /**
     * Must stay in step with the Parcel constructor above; a new field has to be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.recipient);
        parcel.writeString(this.poBox);
        parcel.writeString(this.zipCode);
    }

}
