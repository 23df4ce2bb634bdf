/*
 * Street-style mailing address that can be built from separate values, from an account response,
 * or from a Parcel, and written back to a Parcel. The Parcel constructor reads the eight strings
 * in the same order that writeToParcel writes them, so the two must change together.
 */
package app.openaccount.address.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.openaccount.address.edit.MailAddressStepFragment;

import com.ralvilix.data.open_account.OpenAccountResponseData;

public class AddressMail extends AddressBase implements Parcelable{
    /**
     * Public and mutable; secondLine and houseNumber stay null when the six-argument constructor
     * is used.
     */
    public String firstLine, secondLine, street, houseNumber, city, postalCode, country, region;

    public static final Creator<AddressMail> CREATOR = new AddressMailCreator();

    public AddressMail(String firstLine, String street, String city, String postalCode, String country, String region) {
       super(MailAddressStepFragment.AddressType.addressMail);
        this.firstLine = firstLine;
        this.street = street;
        this.city = city;
        this.postalCode = postalCode;
        this.country = country;
        this.region = region;
    }
    /**
     * Fills all eight fields from the response's mail getters, one getter per field as listed,
     * with no null checks or conversions.
     */
    public AddressMail(OpenAccountResponseData openAccountData) {
        super(MailAddressStepFragment.AddressType.addressMail);
        this.firstLine = openAccountData.getMailCityHe();
        this.street = openAccountData.getMailStreetHe();
        this.city = openAccountData.getMailNumber();
        this.postalCode = openAccountData.getMailZipCode();
        this.country = openAccountData.getMailFlat();
        this.region = openAccountData.getMailEntrance();
        this.secondLine = openAccountData.getMailCityCode();
        this.houseNumber = openAccountData.getMailStreetCode();
    }

    /**
     * Reads the eight strings in writeToParcel's order.
     */
    public AddressMail(Parcel in) {
        super(MailAddressStepFragment.AddressType.addressMail);
        this.firstLine = in.readString();
        this.secondLine = in.readString();
        this.street = in.readString();
        this.houseNumber = in.readString();
        this.city = in.readString();
        this.postalCode = in.readString();
        this.country = in.readString();
        this.region = in.readString();
    }


    /**
     * Returns an empty string instead of null so callers can use the region directly; the field
     * itself may still hold null.
     */
    public String getRegion() {
        return region==null?"":region;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: firstLine, secondLine, street, houseNumber, city,
     * postalCode, country, region; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.firstLine);
        parcel.writeString(this.secondLine);
        parcel.writeString(this.street);
        parcel.writeString(this.houseNumber);
        parcel.writeString(this.city);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.country);
        parcel.writeString(this.region);
    }
}
