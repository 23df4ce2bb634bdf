/*
 * Rebuilds an Annotation from a parcel through its Parcel constructor and creates typed Annotation
 * arrays for Parcelable.
 */
package app.annotation;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new Annotation(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new Annotation[size];
    }
}
