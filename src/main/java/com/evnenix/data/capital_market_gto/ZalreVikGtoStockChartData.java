/*
 * Holds chart data: Message maps each calculation-time string to a Chart point of min rate, max
 * rate and volume. postProcess turns that map into chartList, stamping each point with the time
 * parsed from its key and sorting the list oldest first; getChartsFrom filters that list.
 * chartList starts empty, so getChartList and getChartsFrom return nothing until postProcess has
 * found a chart map.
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
import java.util.HashMap;
import java.util.List;

public class ZalreVikGtoStockChartData extends BaseResponseData<ZalreVikGtoStockChartData.Message> {

	/**
	 * postProcess replaces this list instead of appending to it, so running it twice does not
	 * duplicate points.
	 */
	public List<Chart> chartList = new ArrayList<>();

	/**
	 * Keeps chartList's order, so after postProcess the result is ascending; compareTo >= 0 keeps
	 * a point equal to the start, e.g. start 10:00 keeps 10:00 and 10:05 and drops 09:55.
	 */
	public List<Chart> getChartsFrom(Date startCalculationTime) {
		List<Chart> startedFromDateList = new ArrayList<>();
		for (Chart chart : chartList) {
			if (chart.getCalculationTime().compareTo(startCalculationTime) >= 0) {
				startedFromDateList.add(chart);
			}
		}
		return startedFromDateList;
	}

	@Override
	public void postProcess() {
		HashMap<String, Chart> chartHashMap = getChartHashMap();
		if (chartHashMap != null) {
			// The map keys are the calculation times of the chart points
			chartList = new ArrayList<>();
			for (String stringDate : chartHashMap.keySet()) {
				Date date = ViewUtils.parseDate(stringDate, DatePattern.GTO_ISO_TIME);
				// The point object from the map is changed in place, so the map and chartList
				// share the same Chart instances.
				Chart chart = chartHashMap.get(stringDate);
				chart.calculationTime = date;
				chartList.add(chart);
			}
			// A HashMap's key order is not defined, so this sort is what puts the points in time
			// order.
			Collections.sort(chartList, new ChartEntryComparator());
		}
	}

	public HashMap<String, Chart> getChartHashMap() {
		if (message != null) {
			return message.getChartHashMap();
		}
		return null;
	}

	public List<Chart> getChartList() {
		return chartList;
	}

	public class Message extends BaseMessageEntity {

		@SerializedName("papernumber")
		public String paperNumber;

		/**
		 * Keys are date-time strings parsed later with GTO_ISO_TIME; values are the chart points.
		 */
		@SerializedName("chart")
		public HashMap<String, Chart> chartHashMap;

		public List<String> startTradeTime;

		public Message(Parcel in) {
			super(in);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public final Creator<Message> CREATOR = new Creator<Message>() {
			@Override
			public Message createFromParcel(Parcel in) {
				return new Message(in);
			}

			@Override
			public Message[] newArray(int size) {
				return new Message[size];
			}
		};

		public HashMap<String, Chart> getChartHashMap() {
			return chartHashMap;
		}

	}

	public class Chart implements Parcelable {

		public String minRate;

		public String maxRate;

		public String volume;

		public Date calculationTime;

		/**
		 * Reads min rate, max rate and volume in writeToParcel's order; calculationTime is not in
		 * the parcel.
		 */
		public Chart(Parcel in) {
			minRate = in.readString();
			maxRate = in.readString();
			volume = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(minRate);
			dest.writeString(maxRate);
			dest.writeString(volume);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public final Creator<Chart> CREATOR = new Creator<Chart>() {
			@Override
			public Chart createFromParcel(Parcel in) {
				return new Chart(in);
			}

			@Override
			public Chart[] newArray(int size) {
				return new Chart[size];
			}
		};

		public Date getCalculationTime() {
			return calculationTime;
		}

		public String getMinRate() {
			return minRate;
		}

		public String getVolume() {
			return volume;
		}
	}

	private static class ChartEntryComparator implements Comparator<Chart> {

		@Override
		public int compare(Chart chart1, Chart chart2) {
			// Returns -1 when chart1 is earlier and 1 otherwise, so equal times also give 1.
			if (chart1.getCalculationTime().before(chart2.getCalculationTime())) return -1;
			return 1;
		}
	}

}
