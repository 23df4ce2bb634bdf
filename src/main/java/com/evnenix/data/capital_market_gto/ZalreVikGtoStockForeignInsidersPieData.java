/*
 * Extends the counted response with a score and a map of deal counts keyed by date strings.
 * postProcess parses each key into its DealItem's date, collects the items into sortedDealItems
 * and sorts them ascending by that date; getSortedDealItems then exposes the result. DealItem
 * carries buy, sell and hold counts and parcels its date as epoch milliseconds.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import app.navigation.DatePattern;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ZalreVikGtoStockForeignInsidersPieData extends ZalreVikGtoStockForeignPieData<ZalreVikGtoStockForeignInsidersPieData.Message> {

    public static class Message extends ZalreVikGtoStockForeignPieData.Message {
        public String score;
        /**
         * Keys are date strings in the DDMMYYYY_WithDots pattern; postProcess copies each parsed
         * key into its item's date.
         */
        @SerializedName("dealchart")
        public Map<String, DealItem> dealChart;

        public Map<String, DealItem> getDealChart() {
            return dealChart;
        }

        public String getScore() {
            return score;
        }
    }

    public static class DealItem implements Parcelable {
        public double countSell;
        public double countBuy;
        public double countHold;
        public Date date;

        public DealItem() {
        }

        /**
         * Reads buy, sell and hold in that order rather than the field declaration order, to match
         * writeToParcel; a stored -1 becomes a null date.
         */
        public DealItem(Parcel source) {
            countBuy = source.readDouble();
            countSell = source.readDouble();
            countHold = source.readDouble();
            long dateMillis = source.readLong();
            date = dateMillis == -1
                    ? null
                    : new Date(dateMillis);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(countBuy);
            dest.writeDouble(countSell);
            dest.writeDouble(countHold);
            // A null date is written as -1, so the long slot is always present for the reader.
            dest.writeLong(date != null ? date.getTime() : -1);
        }

        public static final Creator<DealItem> CREATOR = new Creator<DealItem>() {
            @Override
            public DealItem createFromParcel(Parcel source) {
                return new DealItem(source);
            }

            @Override
            public DealItem[] newArray(int size) {
                return new DealItem[size];
            }
        };

        public double getCountSell() {
            return countSell;
        }

        public double getCountBuy() {
            return countBuy;
        }

        public Date getDate() {
            return date;
        }
    }

    /**
     * Starts empty and stays empty when the message or its deal map is null.
     */
    public List<DealItem> sortedDealItems = new ArrayList<>();

    @Override
    public void postProcess() {
        Map<String, DealItem> dealChartMap = message == null ? null : message.getDealChart();
        if (dealChartMap != null) {
            // Each item's date is overwritten by its parsed key, and items are appended to
            // whatever sortedDealItems already holds.
            for (String datetimeString : dealChartMap.keySet()) {
                DealItem dealItem = dealChartMap.get(datetimeString);
                dealItem.date = ViewUtils.parseDate(datetimeString, DatePattern.DDMMYYYY_WithDots);
                sortedDealItems.add(dealItem);
            }

            // Ascending by parsed date, so index 0 holds the earliest deal entry.
            Collections.sort(sortedDealItems, new DateComperator());
        }
    }

    private class DateComperator implements Comparator<DealItem> {
        @Override
        public int compare(DealItem o1, DealItem o2) {
            return o1.getDate().compareTo(o2.getDate());
        }
    }

    public List<DealItem> getSortedDealItems() {
        return sortedDealItems;
    }

    /**
     * Returns the message's score, or null when there is no message or no score.
     */
    public String getScore() {
        return message != null && message.getScore() != null
                ? message.getScore()
                : null;
    }
}
