package sydedor.core.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date read from a scanned document, as day, month and year; all 0 when the document gave none.
 * It travels as an intent extra.
 */
public class SNDate implements Parcelable {
    public int day;
    public int month;
    public int year;

    public SNDate() {
    }

    public SNDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public SNDate(Parcel in) {
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
    }

    public static final Parcelable.Creator<SNDate> CREATOR = new Parcelable.Creator<SNDate>() {
        @Override
        public SNDate createFromParcel(Parcel source) {
            return new SNDate(source);
        }

        @Override
        public SNDate[] newArray(int size) {
            return new SNDate[size];
        }
    };
}
