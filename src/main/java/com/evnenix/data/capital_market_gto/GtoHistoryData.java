/*
 * Models a price history response for a security and lets it travel between Android components as
 * Parcelables. Gson fills Message.history, a History with summary rates and a list of daily Entry
 * rows. getEntries returns those rows sorted by date, parsing each row's date string once and
 * caching it in dateTime. Each Parcelable writes its fields in a fixed order and its Parcel
 * constructor reads them back in that same order, so the two sides must be changed together.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import app.navigation.DatePattern;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class GtoHistoryData extends BaseResponseData<GtoHistoryData.Message> {

    /**
     * Sorts the list held by History in place, so the stored order changes too, and returns that
     * same list. When the message, history or entry list is null it returns a new empty list that
     * is not stored anywhere. Sorting calls getDateTime on the rows, which parses and caches each
     * date.
     */
    public List<Entry> getEntries() {
        History history = message != null ? message.getHistory() : null;
        List<Entry> entries = null;
        if (history != null) {
            entries = history.getEntries();
            if (entries != null) {
                Collections.sort(entries, new HistoryEntryComparator());
            }
        }
        if (entries == null) {
            entries = new ArrayList<>();
        }
        return entries;
    }

    /**
     * Returns -1 when o1's date is before o2's and 1 otherwise, so earlier rows come first.
     */
    private class HistoryEntryComparator implements Comparator<Entry> {
        @Override
        public int compare(Entry o1, Entry o2) {
            if (o1.getDateTime().before(o2.getDateTime())) {
                return -1;
            }
            return 1;
        }
    }

    /**
     * Parcel layout puts the inherited messages list first and then history; the constructor
     * relies on super(in) to consume the messages part before it reads history.
     */
    public class Message extends BaseMessageEntity {

        @SerializedName("History")
        public History history;

        public History getHistory() {
            return history;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeParcelable(this.history, flags);
        }

        public Message(Parcel in) {
            super(in);
            // Passes History's class loader so the parcel can create the nested History type.
            this.history = in.readParcelable(History.class.getClassLoader());
        }

        public final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Gson maps the dash-prefixed JSON keys to the summary fields and the Entry key to the row
     * list.
     */
    public static class History implements Parcelable {
        @SerializedName("Entry")
        public List<Entry> entry;

        @SerializedName("-Key")
        public String key;

        @SerializedName("-AsOfDate")
        public String asOfDate;

        @SerializedName("-LastDayBaseRate")
        public String lastDayBaseRate;

        @SerializedName("-LastDayLockRate")
        public String lastDayLockRate;

        @SerializedName("-FirstDayBaseRate")
        public String firstDayBaseRate;

        @SerializedName("-FirstDayLockRate")
        public String firstDayLockRate;

        @SerializedName("-AverageNIS")
        public String averageNIS;

        @SerializedName("-AverageTurnover")
        public String averageTurnover;

        @SerializedName("-Yield")
        public String yield;

        public List<Entry> getEntries() {
            return entry;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // asOfDate is written before key, and the Parcel constructor reads in exactly this
            // order; entries go last as a typed list.
            dest.writeString(this.asOfDate);
            dest.writeString(this.key);
            dest.writeString(this.lastDayBaseRate);
            dest.writeString(this.lastDayLockRate);
            dest.writeString(this.firstDayBaseRate);
            dest.writeString(this.firstDayLockRate);
            dest.writeString(this.averageNIS);
            dest.writeString(this.averageTurnover);
            dest.writeString(this.yield);
            dest.writeTypedList(this.entry);
        }

        /**
         * Empty constructor for instances built without a Parcel, such as by Gson.
         */
        public History() {
        }

        public History(Parcel in) {
            this.asOfDate = in.readString();
            this.key = in.readString();
            this.lastDayBaseRate = in.readString();
            this.lastDayLockRate = in.readString();
            this.firstDayBaseRate = in.readString();
            this.firstDayLockRate = in.readString();
            this.averageNIS = in.readString();
            this.averageTurnover = in.readString();
            this.yield = in.readString();
            // Rebuilds each row through Entry.CREATOR, which also restores any cached dateTime.
            this.entry = in.createTypedArrayList(Entry.CREATOR);
        }

        public static final Creator<History> CREATOR = new Creator<History>() {
            @Override
            public History createFromParcel(Parcel source) {
                return new History(source);
            }

            @Override
            public History[] newArray(int size) {
                return new History[size];
            }
        };
    }

    /**
     * One history row. Every market value is kept as the raw string received, and only date gets a
     * parsed form, through getDateTime.
     */
    public static class Entry implements Parcelable {

        @SerializedName("BaseRate")
        public String baseRate;

        @SerializedName("LockRate")
        public String lockRate;

        @SerializedName("PercentChange")
        public String percentChange;

        @SerializedName("OpeningRate")
        public String openingRate;

        @SerializedName("DailyHigh")
        public String dailyHigh;

        @SerializedName("DailyLow")
        public String dailyLow;

        @SerializedName("TradingValue")
        public String tradingValue;

        @SerializedName("DailyNIS")
        public String dailyNIS;

        @SerializedName("Turnover")
        public String turnover;

        @SerializedName("ExMultiplier")
        public String exMultiplier;

        @SerializedName("OrgLockRate")
        public String orgLockRate;

        @SerializedName("RedemptionRate")
        public String redemptionRate;

        @SerializedName("ExDelta")
        public String exDelta;

        @SerializedName("Date")
        public String date;

        @SerializedName("PeriodPrecentageChange")
        public String periodPrecentageChange;

        @SerializedName("AvgRate")
        public String avgRate;

        /**
         * Cache for the parsed date. It stays null until getDateTime first parses date, or until a
         * parcel restores it.
         */
        public Date dateTime = null;

        public Entry() {
        }

        // Parsed lazily from the date string and cached
        public Date getDateTime() {
            // If parsing leaves the result null, the next call parses again, because null is also
            // the not-yet-parsed marker.
            if (dateTime == null) {
                dateTime = ViewUtils.parseDate(date, DatePattern.GTO_ISO_TIME);
            }
            return dateTime;
        }

        public String getLockRate() {
            return lockRate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.baseRate);
            dest.writeString(this.lockRate);
            dest.writeString(this.percentChange);
            dest.writeString(this.openingRate);
            dest.writeString(this.dailyHigh);
            dest.writeString(this.dailyLow);
            dest.writeString(this.tradingValue);
            dest.writeString(this.dailyNIS);
            dest.writeString(this.turnover);
            dest.writeString(this.exMultiplier);
            dest.writeString(this.orgLockRate);
            dest.writeString(this.redemptionRate);
            dest.writeString(this.exDelta);
            dest.writeString(this.date);
            dest.writeString(this.periodPrecentageChange);
            dest.writeString(this.avgRate);
            // -1 marks a date that was not parsed yet
            dest.writeLong(this.dateTime != null ? this.dateTime.getTime() : -1L);
        }

        /**
         * Reads fields in the same order writeToParcel wrote them; adding a field on one side only
         * would shift every later value.
         */
        public Entry(Parcel in) {
            this.baseRate = in.readString();
            this.lockRate = in.readString();
            this.percentChange = in.readString();
            this.openingRate = in.readString();
            this.dailyHigh = in.readString();
            this.dailyLow = in.readString();
            this.tradingValue = in.readString();
            this.dailyNIS = in.readString();
            this.turnover = in.readString();
            this.exMultiplier = in.readString();
            this.orgLockRate = in.readString();
            this.redemptionRate = in.readString();
            this.exDelta = in.readString();
            this.date = in.readString();
            this.periodPrecentageChange = in.readString();
            this.avgRate = in.readString();
            long tmpDateTime = in.readLong();
            // Reading the sentinel back restores null, so the row parses its date on first use;
            // any other value restores the cached Date without parsing again.
            this.dateTime = tmpDateTime == -1 ? null : new Date(tmpDateTime);
        }

        public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
            @Override
            public Entry createFromParcel(Parcel source) {
                return new Entry(source);
            }

            @Override
            public Entry[] newArray(int size) {
                return new Entry[size];
            }
        };
    }

}
