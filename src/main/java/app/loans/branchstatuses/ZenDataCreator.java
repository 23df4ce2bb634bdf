package app.loans.branchstatuses;

import android.os.Parcel;
import android.os.Parcelable;

public final class ZenDataCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CalbeTixZenList(parcel);
    }


    @Override
    public Object[] newArray(int i) {
        return new CalbeTixZenList[i];
    }
}
