/*
 * Holds a financial-report response and turns its report entries into parallel, date-ordered
 * arrays for display. postProcess parses each entry's end date, sorts the entries by that date,
 * picks one label pattern from the first entry's period, and then fills a formatted label and six
 * numeric values for each index. The nested Message, ReportsItem and ReportEntry types take their
 * fields from Gson and each pair a Parcel constructor with a writeToParcel that must read fields
 * in the same order they are written. getCurrency reads the first entry's currency.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.intent.ViewUtils;

import app.navigation.DatePattern;
import app.navigation.AmountFormatter;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ZalreVikGtoStockFinancialData extends BaseResponseData<ZalreVikGtoStockFinancialData.Message> implements Parcelable {
    /**
     * Labels indexed like the six value arrays, so index i in every array describes the same
     * sorted entry; stays null until postProcess finds entries or a Parcel supplies it.
     */
    public String[] reportsDatesFormatted;
    /**
     * One array per ReportEntry amount field, each parsed with AmountFormatter.parseAmount from
     * the matching string in ascending end-date order.
     */
    public double[] RTLRValues, SGRPValues, PROFValues, ATOTValues, LTLLValues, ETTTValues;

    /**
     * Compared with the period of the earliest entry to choose year-only labels for all entries.
     */
    public static final String PERIOD_TYPE_YEARLY = "12";

    public static final Creator<ZalreVikGtoStockFinancialData> CREATOR = new Creator<ZalreVikGtoStockFinancialData>() {
        @Override
        public ZalreVikGtoStockFinancialData createFromParcel(Parcel source) {
            return new ZalreVikGtoStockFinancialData(source);
        }

        @Override
        public ZalreVikGtoStockFinancialData[] newArray(int size) {
            return new ZalreVikGtoStockFinancialData[size];
        }
    };

    public static class Message extends BaseMessageEntity implements Parcelable {
        @SerializedName("Reports")
        public ReportsItem reports;

        public Message() {
        }

        /**
         * writeToParcel writes the messages list before reports, so any change to this read
         * sequence must be mirrored there.
         */
        public Message(Parcel source) {
            super(source);
            this.reports = source.readParcelable(ReportsItem.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeParcelable(this.reports, flags);
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }

    public static class ReportsItem implements Parcelable {
        @SerializedName("-AsOfDate")
        public String asOfDate;
        @SerializedName("Entry")
        public List<ReportEntry> reportEntries;

        public ReportsItem() {
        }

        /**
         * Reads asOfDate and then the entry list, the order writeToParcel uses;
         * createTypedArrayList rebuilds each entry through ReportEntry.CREATOR.
         */
        public ReportsItem(Parcel source) {
            this.asOfDate = source.readString();
            this.reportEntries = source.createTypedArrayList(ReportEntry.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.asOfDate);
            dest.writeTypedList(this.reportEntries);
        }

        public static final Creator<ReportsItem> CREATOR = new Creator<ReportsItem>() {
            @Override
            public ReportsItem createFromParcel(Parcel source) {
                return new ReportsItem(source);
            }

            @Override
            public ReportsItem[] newArray(int size) {
                return new ReportsItem[size];
            }
        };
    }

    /**
     * One reporting period as raw strings; its amounts stay text until postProcess parses them
     * into the outer arrays.
     */
    public static class ReportEntry implements Parcelable {
        @SerializedName("Period")
        public String period;
        @SerializedName("EndDate")
        public String endDate;
        @SerializedName("Currency")
        public String currency;
        public String RTLR;
        public String SGRP;
        public String PROF;
        public String ATOT;
        public String LTLL;
        public String ETTT;

        /**
         * Set by postProcess from endDate with the GTO_ISO_TIME pattern and used as the sort key.
         */
        public Date endDateParsed;

        public ReportEntry() {

        }

        /**
         * The field order here must match writeToParcel exactly, ending with the parsed date read
         * back as a Serializable.
         */
        public ReportEntry(Parcel source) {
            period = source.readString();
            endDate = source.readString();
            currency = source.readString();
            RTLR = source.readString();
            SGRP = source.readString();
            PROF = source.readString();
            ATOT = source.readString();
            LTLL = source.readString();
            ETTT = source.readString();
            endDateParsed = (Date) source.readSerializable();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(period);
            dest.writeString(endDate);
            dest.writeString(currency);
            dest.writeString(RTLR);
            dest.writeString(SGRP);
            dest.writeString(PROF);
            dest.writeString(ATOT);
            dest.writeString(LTLL);
            dest.writeString(ETTT);
            dest.writeSerializable(endDateParsed);
        }

        public static final Creator<ReportEntry> CREATOR = new Creator<ReportEntry>() {
            @Override
            public ReportEntry createFromParcel(Parcel source) {
                return new ReportEntry(source);
            }

            @Override
            public ReportEntry[] newArray(int size) {
                return new ReportEntry[size];
            }
        };

        public String getCurrency() {
            return currency;
        }
    }

    public ZalreVikGtoStockFinancialData() {
    }

    /**
     * Reads the labels and the six arrays before message, the order writeToParcel writes them, so
     * the computed arrays travel with the object.
     */
    public ZalreVikGtoStockFinancialData(Parcel source) {
        this.reportsDatesFormatted = source.createStringArray();
        this.RTLRValues = source.createDoubleArray();
        this.SGRPValues = source.createDoubleArray();
        this.PROFValues = source.createDoubleArray();
        this.ATOTValues = source.createDoubleArray();
        this.LTLLValues = source.createDoubleArray();
        this.ETTTValues = source.createDoubleArray();
        this.message = source.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does nothing when there are no entries, leaving the arrays as they were; otherwise every
     * array is sized to the entry count first, so pointer stays in range in the fill loop.
     */
    @Override
    public void postProcess() {
        if (message.reports != null && message.reports.reportEntries != null && message.reports.reportEntries.size() > 0) {
            final int size = message.reports.reportEntries.size();
            this.reportsDatesFormatted = new String[size];
            this.RTLRValues = new double[size];
            this.SGRPValues = new double[size];
            this.PROFValues = new double[size];
            this.ATOTValues = new double[size];
            this.LTLLValues = new double[size];
            this.ETTTValues = new double[size];

            // Dates must be parsed before sorting because the comparator compares endDateParsed.
            for (ReportEntry reportEntry : message.reports.reportEntries) {
                reportEntry.endDateParsed = ViewUtils.parseDate(reportEntry.endDate, DatePattern.GTO_ISO_TIME);
            }

            // Sorts the shared list in place, ascending, so entries with end dates C, A, B end up
            // as A, B, C; getCurrency then sees this order too.
            Collections.sort(message.reports.reportEntries, new EntryEndDateComparator());

            int pointer = 0;

            DatePattern datePattern = DatePattern.MMM_YY;

            // The pattern is chosen once from the earliest entry and applied to every label: if
            // its period equals PERIOD_TYPE_YEARLY all labels use YYYY, otherwise all use MMM_YY,
            // whatever the later entries' periods are.
            if (PERIOD_TYPE_YEARLY.equals(message.reports.reportEntries.get(0).period)) {
                datePattern = DatePattern.YYYY;
            }

            // pointer follows the sorted order, so with three entries the earliest lands at index
            // 0 and the latest at index 2 in every array.
            for (ReportEntry reportEntry : message.reports.reportEntries) {
                this.reportsDatesFormatted[pointer] = ViewUtils.formatDate(reportEntry.endDateParsed, datePattern);
                this.RTLRValues[pointer] = AmountFormatter.parseAmount(reportEntry.RTLR);
                this.SGRPValues[pointer] = AmountFormatter.parseAmount(reportEntry.SGRP);
                this.PROFValues[pointer] = AmountFormatter.parseAmount(reportEntry.PROF);
                this.ATOTValues[pointer] = AmountFormatter.parseAmount(reportEntry.ATOT);
                this.LTLLValues[pointer] = AmountFormatter.parseAmount(reportEntry.LTLL);
                this.ETTTValues[pointer] = AmountFormatter.parseAmount(reportEntry.ETTT);
                pointer++;
            }
        }
    }

    /**
     * Orders entries by parsed end date, ascending; it is a non-static inner class, so it needs an
     * instance of the outer type.
     */
    private class EntryEndDateComparator implements Comparator<ReportEntry> {
        @Override
        public int compare(ReportEntry o1, ReportEntry o2) {
            return o1.endDateParsed.compareTo(o2.endDateParsed);
        }
    }

    /**
     * Returns the first entry's currency, or an empty string when the message, reports, entry list
     * or that currency is missing or empty; after postProcess the first entry is the earliest.
     */
    public String getCurrency() {
        if (message != null && message.reports != null && message.reports.reportEntries != null && !message.reports.reportEntries.isEmpty() && !TextUtils.isEmpty(message.reports.reportEntries.get(0).getCurrency())) {
            return message.reports.reportEntries.get(0).getCurrency();
        } else {
            return "";
        }
    }

    /**
     * Writes the labels, the six arrays and then message, matching the Parcel constructor's read
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.reportsDatesFormatted);
        dest.writeDoubleArray(this.RTLRValues);
        dest.writeDoubleArray(this.SGRPValues);
        dest.writeDoubleArray(this.PROFValues);
        dest.writeDoubleArray(this.ATOTValues);
        dest.writeDoubleArray(this.LTLLValues);
        dest.writeDoubleArray(this.ETTTValues);
        dest.writeParcelable(this.message, flags);
    }

    public String[] getReportsDatesFormatted() {
        return reportsDatesFormatted;
    }

    public double[] getRTLRValues() {
        return RTLRValues;
    }

    public double[] getSGRPValues() {
        return SGRPValues;
    }

    public double[] getPROFValues() {
        return PROFValues;
    }

    public double[] getATOTValues() {
        return ATOTValues;
    }

    public double[] getLTLLValues() {
        return LTLLValues;
    }

    public double[] getETTTValues() {
        return ETTTValues;
    }
}
