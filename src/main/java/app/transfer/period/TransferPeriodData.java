/*
 * Carries a period code and an optional date through a Parcel. The date is written as epoch
 * milliseconds, or -1 when null, followed by the code, and the Parcel constructor reads them back
 * in that same order. CREATOR hands rebuilding to PeriodDataCreator.
 */
package app.transfer.period;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TransferPeriodData implements Parcelable {
    public int periodCode;
    public Date date;

    public static final Creator<TransferPeriodData> CREATOR = new PeriodDataCreator();

    public TransferPeriodData(Parcel parcel) {
        final long time = parcel.readLong();
        this.date = time == -1 ? null : new Date(time);
        this.periodCode = parcel.readInt();
    }

    public TransferPeriodData(final Date date, final int periodCode) {
        this.date = date;
        this.periodCode = periodCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Date d = this.date;
        // The order here must match the Parcel constructor above: the long first, then the int.
        dest.writeLong(d != null ? d.getTime() : -1);
        dest.writeInt(this.periodCode);
    }
}
