/*
 * Wraps any Parcelable so it can be parceled without knowing its class: the class name is written
 * ahead of the data and used to find a class loader when reading it back.
 */
package zen;

import android.os.Parcel;
import android.os.Parcelable;

public class ZenItemHolder implements Parcelable {
    public static final Creator<ZenItemHolder> CREATOR = new ZenItemCreator();
    public Parcelable data;

    public ZenItemHolder() {
    }

    public ZenItemHolder(Parcel in) {
        // the class name is written first so its class loader can read the data
        String name = in.readString();
        // An empty name marks a holder written without data, which leaves data null.
        if (!name.isEmpty()) {
            try {
                data = in.readParcelable(Class.forName(name).getClassLoader());
            } catch (ClassNotFoundException e) {
                // If the class cannot be found, the error is printed and data stays null.
                e.printStackTrace();
            }
        }
    }

    public ZenItemHolder(Parcelable dataParcelable) {
        data = dataParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Parcelable getParcelableData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null payload is written as an empty name and nothing else.
        dest.writeString(data == null ? "" : data.getClass().getName());
        if (data != null) {
            dest.writeParcelable(data, 0);
        }
    }
}
