package app.scan.result;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields read from the ID card by the scan, with the card's image, as the account-opening
 * screens show them for confirmation.
 */
public class IdCardData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ScanResultCreator();

    public String firstName;
    public String lastName;
    public String idNumber;
    public String birthDate;
    public String issueDate;
    public Bitmap image;

    public IdCardData() {
    }

    public IdCardData(Parcel parcel) {
        firstName = parcel.readString();
        lastName = parcel.readString();
        idNumber = parcel.readString();
        birthDate = parcel.readString();
        issueDate = parcel.readString();
        image = parcel.readParcelable(Bitmap.class.getClassLoader());
    }

    public Bitmap getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(idNumber);
        dest.writeString(birthDate);
        dest.writeString(issueDate);
        dest.writeParcelable(image, flags);
    }
}
