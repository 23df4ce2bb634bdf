/*
 * Decodes Side from its parceled ordinal, 0 to LEFT and 1 to RIGHT; any other int throws
 * ArrayIndexOutOfBoundsException.
 */
package app.annotation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SideCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return Annotation.Side.values()[source.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new Annotation.Side[size];
    }
}
