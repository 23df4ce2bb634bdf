/*
 * Rebuilds BoxStyle values from parcels by reading the ordinal int and indexing values(); an
 * out-of-range int throws ArrayIndexOutOfBoundsException.
 */
package app.annotation;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoxStyleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return Annotation.BoxStyle.values()[source.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new Annotation.BoxStyle[size];
    }
}
