/*
 * Holds a response that lists months of account activity, each with its days, and flattens them
 * into two lists. The server data sits in the inherited message field as a CurrentAccountSummary,
 * whose months hold MonthsItem entries; each MonthsItem holds DaysItem entries with credit, debit
 * and balance strings and a numeric summary. postProcess walks message's months from last to first
 * to fill allMonths. It then walks each of those months' days from last to first to fill allDays.
 * All four classes are Parcelable, but the outer class parcels only the two derived lists, which
 * stay null until postProcess has run.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CurrentAccountSummaryData extends BaseResponseData<CurrentAccountSummaryData.CurrentAccountSummary> implements Parcelable {

    /**
     * Payload kept in the inherited message field; postProcess reads its months list.
     */
    public static class CurrentAccountSummary extends BaseMessageEntity implements Parcelable
    {
        public ArrayList<MonthsItem> months;

        public int describeContents() {
            return 0;
        }

        public ArrayList<MonthsItem> getMonths() {
            return months;
        }

        /**
         * Writes messages before months because the Parcel constructor calls super(in) first and
         * only then reads months, so the two methods must keep the same order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeTypedList(months);
        }

        public CurrentAccountSummary() {
        }

        public CurrentAccountSummary(Parcel in) {
            super(in);
            // A months list written as null comes back as null here, since Parcel marks a null
            // typed list with a length of -1.
            this.months = in.createTypedArrayList(MonthsItem.CREATOR);
        }

        public static final Creator<CurrentAccountSummary> CREATOR = new Creator<CurrentAccountSummary>() {
            @Override
            public CurrentAccountSummary createFromParcel(Parcel source) {
                return new CurrentAccountSummary(source);
            }

            @Override
            public CurrentAccountSummary[] newArray(int size) {
                return new CurrentAccountSummary[size];
            }
        };
    }

    /**
     * One month of the summary with its days. summary is a double, while credit, debit, year and
     * startbalance stay as the strings received.
     */
    public static class MonthsItem implements Parcelable {

        public ArrayList<DaysItem> days;
        public int month;
        public String year;
        public String credit;
        public String debit;
        public double summary;
        public String startbalance;

        public int describeContents() {
            return 0;
        }

        public ArrayList<DaysItem> getDays() {
            return days;
        }

        /**
         * A Parcel is read by position, so this order must match the Parcel constructor field for
         * field; a new field goes in the same place in both methods.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(days);
            dest.writeInt(this.month);
            dest.writeString(this.year);
            dest.writeString(this.credit);
            dest.writeString(this.debit);
            dest.writeDouble(this.summary);
            dest.writeString(this.startbalance);
        }

        public MonthsItem() {
        }

        public MonthsItem(Parcel in) {
            this.days = in.createTypedArrayList(DaysItem.CREATOR);
            this.month = in.readInt();
            this.year = in.readString();
            this.credit = in.readString();
            this.debit = in.readString();
            this.summary = in.readDouble();
            this.startbalance = in.readString();
        }

        public static final Creator<MonthsItem> CREATOR = new Creator<MonthsItem>() {
            @Override
            public MonthsItem createFromParcel(Parcel source) {
                return new MonthsItem(source);
            }

            @Override
            public MonthsItem[] newArray(int size) {
                return new MonthsItem[size];
            }
        };
    }

    public static class DaysItem implements Parcelable {

        public double summary;
        public String day;
        public String credit;
        public String startbalance;
        public String debit;

        public int describeContents() {
            return 0;
        }

        /**
         * Same positional rule as MonthsItem: summary, day, credit, startbalance and debit must be
         * read back in exactly this order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.summary);
            dest.writeString(this.day);
            dest.writeString(this.credit);
            dest.writeString(this.startbalance);
            dest.writeString(this.debit);
        }

        public DaysItem() {
        }

        public DaysItem(Parcel in) {
            this.summary = in.readDouble();
            this.day = in.readString();
            this.credit = in.readString();
            this.startbalance = in.readString();
            this.debit = in.readString();
        }

        public static final Creator<DaysItem> CREATOR = new Creator<DaysItem>() {
            @Override
            public DaysItem createFromParcel(Parcel source) {
                return new DaysItem(source);
            }

            @Override
            public DaysItem[] newArray(int size) {
                return new DaysItem[size];
            }
        };
    }

    public ArrayList<DaysItem> allDays;//day objects of all months in a single list, each month's days in reverse order
    public ArrayList<MonthsItem> allMonths;//month objects in reverse order

    /**
     * Rebuilds both lists from message and replaces any earlier ones. The result is fully
     * reversed: months [A(days d1, d2), B(days d3, d4, d5)] give allMonths [B, A] and allDays [d5,
     * d4, d3, d2, d1]. message, its months list and each month's days list must be non-null, or
     * this throws NullPointerException.
     */
    @Override
    public void postProcess() {
        allMonths = new ArrayList<>();

        // The pre-decrement test starts i at size - 1 and stops after 0, so an empty months list
        // adds nothing.
        for (int i = message.getMonths().size(); --i>=0;)
            allMonths.add(message.getMonths().get(i));

        allDays = new ArrayList<>();
        // allMonths is already reversed, so walking it forward puts the last month's days first.
        for (int j = 0; j < allMonths.size(); j++)
            for (int i=allMonths.get(j).getDays().size(); --i>=0;)
                allDays.add(allMonths.get(j).getDays().get(i));

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the derived lists go into the Parcel. The Parcel constructor restores just these two
     * lists, not message.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(allDays);
        dest.writeTypedList(allMonths);
    }

    public CurrentAccountSummaryData() {
    }

    public CurrentAccountSummaryData(Parcel in) {
        this.allDays = in.createTypedArrayList(DaysItem.CREATOR);
        this.allMonths = in.createTypedArrayList(MonthsItem.CREATOR);
    }

    public static final Creator<CurrentAccountSummaryData> CREATOR =
            new Creator<CurrentAccountSummaryData>() {
        public CurrentAccountSummaryData createFromParcel(Parcel source) {
            return new CurrentAccountSummaryData(source);
        }

        public CurrentAccountSummaryData[] newArray(int size) {
            return new CurrentAccountSummaryData[size];
        }
    };
}
