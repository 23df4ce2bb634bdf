package app.obvaro.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ObvaRoCancelParams from a parcel written by its writeToParcel.
 */
public final class ObvaRoCancelParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new ObvaRoCancelParams(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ObvaRoCancelParams[size];
    }
}
