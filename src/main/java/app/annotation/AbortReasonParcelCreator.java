/*
 * Rebuilds an Annotation.ArrowStyle constant from a parcel by reading an int and using it as an
 * index into values().
 */
package app.annotation;

import android.os.Parcel;
import android.os.Parcelable;

public final class AbortReasonParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return Annotation.ArrowStyle.values()[source.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new Annotation.ArrowStyle[size];
    }
}
