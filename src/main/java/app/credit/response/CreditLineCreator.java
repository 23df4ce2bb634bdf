/*
 * Android Parcel creator for CreditLine that delegates to CreditLine's Parcel constructor;
 * CreditMessage reaches it through CreditLine.CREATOR when reading its list of lines.
 */
package app.credit.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreditLineCreator implements Parcelable.Creator<CreditResponse.CreditMessage.CreditLine> {
    public CreditResponse.CreditMessage.CreditLine createFromParcel(Parcel source) {
        return new CreditResponse.CreditMessage.CreditLine(source);
    }

    public CreditResponse.CreditMessage.CreditLine[] newArray(int size) {
        return new CreditResponse.CreditMessage.CreditLine[size];
    }
}
