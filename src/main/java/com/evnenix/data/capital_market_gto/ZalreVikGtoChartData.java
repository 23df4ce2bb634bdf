/*
 * Holds a chart response parsed by Gson. Its Message carries a list of Chart objects and a list of
 * trade start times, and each Chart is a keyed list of Entry points made of strings. postProcess
 * turns the first start time, given as hours and minutes, into a Date on the current day and
 * stores it in startTime. It also parses each entry's calculationTimeStr into a calculationTime
 * Date. Chart.filterEntriesAfter and updateEntries read those Dates, so they must run after
 * postProcess and be given a non-null time. Message, Chart and Entry also go through Android
 * Parcels, and each reads its fields back in the order it writes them.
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
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ZalreVikGtoChartData extends BaseResponseData<ZalreVikGtoChartData.Message> {
	/**
	 * Start of today's trading session, set by postProcess; stays null when the message carries no
	 * start trade time.
	 */
	public Date startTime;

	public static class Message extends BaseMessageEntity {
		@SerializedName("Tns")
		public List<Chart> chart;
		public List<String> startTradeTime;

		public Message() {
			super();
		}

		/**
		 * writeToParcel puts the messages list ahead of chart, so super(in) has to consume exactly
		 * that list for chart to be read from the right position.
		 */
		public Message(Parcel in) {
			super(in);
			chart = in.createTypedArrayList(Chart.CREATOR);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeTypedList(chart);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public List<Chart> getChart() {
			return chart;
		}

		public String getStartTradeTime() {
			// Only the first listed time is used; a null list gives null, while an empty list
			// makes get(0) throw IndexOutOfBoundsException.
			return startTradeTime != null ? startTradeTime.get(0) : null;
		}

		public static final Creator<Message> CREATOR = new Creator<Message>() {
			@Override
			public Message createFromParcel(Parcel in) {
				return new Message(in);
			}

			@Override
			public Message[] newArray(int size) {
				return new Message[size];
			}
		};
	}

	public static class Chart implements Parcelable {
		@SerializedName("-Key")
		public String key;
		@SerializedName("Entry")
		public List<Entry> entry;

		public Chart() {
		}

		public Chart(Parcel in) {
			this.key = in.readString();
			this.entry = in.createTypedArrayList(Entry.CREATOR);
		}

		/**
		 * Replaces entry with the filtered copy, so a later call filters the already reduced list,
		 * and entries dropped here are gone from this Chart.
		 */
		public List<Entry> updateEntries(Date startTime) {
			entry = filterEntriesAfter(startTime);
			return entry;
		}

		// Sorts the entries by time and keeps those of type "T" not before the given time
		public List<Entry> filterEntriesAfter(Date startTime) {
			List<Entry> entries = new ArrayList<>();
			if (this.entry != null) {
				// Sorts this.entry in place, so the Chart's own list order changes even though a
				// new list is returned; the comparator needs each calculationTime to be non-null.
				Collections.sort(this.entry, new ChartEntryComparator());
				for (int i = 0; i < this.entry.size(); i++) {
					Entry entry = this.entry.get(i);
					// True when the entry's time is at or after startTime. Example: with startTime
					// 09:30 and entries 09:00 T, 09:30 T, 10:00 X, 10:15 T, the result is 09:30
					// and 10:15, still in time order.
					boolean addEntry = !startTime.after(entry.getCalculationTime());
					if (entry.getIndexType().equals("T") && addEntry) {
						entries.add(entry);
					}
				}
			}
			return entries;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.key);
			dest.writeTypedList(this.entry);
		}

		public List<Entry> getEntry() {
			return entry;
		}

		public String getKey() {
			return key;
		}

		public static final Creator<Chart> CREATOR = new Creator<Chart>() {
			@Override
			public Chart createFromParcel(Parcel source) {
				return new Chart(source);
			}

			@Override
			public Chart[] newArray(int size) {
				return new Chart[size];
			}
		};
	}

	public static class Entry implements Parcelable {
		@SerializedName("IndexValue")
		public String indexValue;
		@SerializedName("BaseRateChangePercentage")
		public String baseRateChangePercentage;
		@SerializedName("CalculationTime")
		public String calculationTimeStr;
		@SerializedName("DailyDealsQuantity")
		public String dailyDealsQuantity;
		@SerializedName("DealsTotalRevenue")
		public String dealsTotalRevenue;
		@SerializedName("BaseRateChange")
		public String baseRateChange;
		@SerializedName("IndexType")
		public String indexType;

		/**
		 * Filled by postProcess from calculationTimeStr rather than by the JSON mapping; sorting
		 * and filtering read this field.
		 */
		public Date calculationTime;

		public Entry() {
		}

		public Entry(Parcel in) {
			indexValue = in.readString();
			baseRateChangePercentage = in.readString();
			calculationTimeStr = in.readString();
			dailyDealsQuantity = in.readString();
			dealsTotalRevenue = in.readString();
			baseRateChange = in.readString();
			indexType = in.readString();
			// -1 stands for a null time and matches writeToParcel, so a Date exactly one
			// millisecond before the epoch would also read back as null.
			long calculationTime = in.readLong();
			this.calculationTime = (calculationTime == -1 ? null : new Date(calculationTime));
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getBaseRateChangePercentage() {
			return baseRateChangePercentage;
		}

		public Date getCalculationTime() {
			return calculationTime;
		}

		public String getCalculationTimeStr() {
			return calculationTimeStr;
		}

		public String getIndexType() {
			return indexType;
		}

		public String getIndexValue() {
			return indexValue;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(indexValue);
			dest.writeString(baseRateChangePercentage);
			dest.writeString(calculationTimeStr);
			dest.writeString(dailyDealsQuantity);
			dest.writeString(dealsTotalRevenue);
			dest.writeString(baseRateChange);
			dest.writeString(indexType);
			dest.writeLong(calculationTime != null ? calculationTime.getTime() : -1);
		}

		public static final Creator<Entry> CREATOR = new Creator<Entry>() {
			@Override
			public Entry createFromParcel(Parcel source) {
				return new Entry(source);
			}

			@Override
			public Entry[] newArray(int size) {
				return new Entry[size];
			}
		};

		public static Date setCalculationTime(Entry thisObj, Date calculationTime) {
			thisObj.calculationTime = calculationTime;
			return calculationTime;
		}
	}

	private static class ChartEntryComparator implements Comparator<Entry> {
		public int compare(Entry entry1, Entry entry2) {
			// Orders entries by ascending calculationTime; a null time on either side throws
			// NullPointerException.
			return entry1.getCalculationTime().compareTo(entry2.getCalculationTime());
		}
	}

	// Sets today's trade start time from "HH:mm" and parses each entry's calculation time
	@Override
	public void postProcess() {
		String startTradeTime = getStartTradeTime();
		if (startTradeTime != null) {
			Calendar startTime = Calendar.getInstance();
			startTime.setTime(new Date());

			// Example: "09:45" splits into "09" and "45", so startTime becomes today at 09:45 with
			// seconds zeroed. A value with no colon throws ArrayIndexOutOfBoundsException, and
			// non-digits throw NumberFormatException.
			String[] startTimes = startTradeTime.split(":");
			startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTimes[0]));
			startTime.set(Calendar.MINUTE, Integer.parseInt(startTimes[1]));
			startTime.set(Calendar.SECOND, 0);
			setStartTime(startTime.getTime());
		}
		if (getCharts() != null) {
			for (int i = 0; i < getCharts().size(); i++) {
				// Null charts and charts with no entry list are skipped.
				if ((getCharts().get(i) != null) && (getCharts().get(i).getEntry() != null)) {
					List<Entry> entries = getCharts().get(i).getEntry();
					for (int j = 0; j < entries.size(); j++) {
						Entry entry = entries.get(j);
						// Overwrites any earlier calculationTime, so running postProcess again
						// reparses every entry from its string.
						Entry.setCalculationTime(entry, ViewUtils.parseDate(entry.getCalculationTimeStr(), DatePattern.GTO_ISO_TIME));
					}
				}
			}
		}
	}

	public List<Chart> getCharts() {
		return message != null ? message.getChart() : null;
	}

	public String getStartTradeTime() {
		return message != null ? message.getStartTradeTime() : null;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getStartTime() {
		return startTime;
	}
}
