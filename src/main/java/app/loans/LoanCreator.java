/*
 * Parcelable creator that rebuilds LoanParcel.LoanParcelData objects from a Parcel and allocates
 * arrays of them for Android unparceling.
 */
package app.loans;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new LoanParcel.LoanParcelData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new LoanParcel.LoanParcelData[size];
    }
}
