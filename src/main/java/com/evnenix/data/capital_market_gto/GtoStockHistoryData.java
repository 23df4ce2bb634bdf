/*
 * Models a GSON-mapped response that holds one stock's trading history. A Message holds a History
 * with summary rates and a list of per-day Entry records, plus a flag set locally. getEntries
 * reaches the entries through Message and History and sorts them in place by parsed date with the
 * private comparator; it never returns null. Every nested type is Parcelable. Each writeToParcel
 * and its matching Parcel constructor must keep the same field order. Entry carries its cached
 * parsed date across a parcel.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.DatePattern;

import app.intent.ViewUtils;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class GtoStockHistoryData extends BaseResponseData<GtoStockHistoryData.Message> {
	
	/**
	 * Writes into the current message object, so message must be non-null when this is called;
	 * isIsrael reads the same field back.
	 */
	public void setIsrael(boolean israel) {
		message.isIsrael = israel;
	}
	
	/**
	 * Returns the day entries ordered oldest first. The list returned is the one History holds,
	 * and it is sorted in place on every call, so anyone else holding that list sees the new order
	 * too. With no history or no entry list, a fresh empty ArrayList is returned, and changing it
	 * has no effect on the message.
	 */
	public List<GtoStockHistoryData.Entry> getEntries() {
		List<GtoStockHistoryData.Entry> entries = null;
		GtoStockHistoryData.History history = message.getHistory();
		if (history != null) {
			entries = history.getEntries();
			if (entries != null)
				Collections.sort(entries, new HistoryEntryComparator());
		}
		return entries != null ? entries : new ArrayList<Entry>();
	}
	
	public boolean isIsrael() {
		return message.isIsrael;
	}
	
	/**
	 * Payload of the response: the history mapped from the "History" key and the locally set flag.
	 * getEntries and isIsrael on the outer class read both through this object.
	 */
	public class Message extends BaseMessageEntity {
		@SerializedName("History")
		public History history;
		// Set through GtoStockHistoryData.setIsrael
		public boolean isIsrael;
		
		public History getHistory() {
			return history;
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes the inherited messages list first, then history, then the flag as one byte.
			// Message(Parcel) reads history and the flag back in that order after super(source),
			// so a new field must go in at the same position on both sides.
			dest.writeTypedList(messages);
			dest.writeParcelable(history, flags);
			dest.writeByte((byte) (isIsrael ? 1 : 0)); 
		}
		
		public Message(Parcel source) {
			super(source);
			history = source.readParcelable(GtoStockHistoryData.class.getClassLoader());
			// Any byte other than 1 reads back as false; writeToParcel only ever writes 0 or 1.
			isIsrael = source.readByte() == 1;
		}
		
		public final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
			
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
	
    /**
     * Contains history and other info for a stock.
     */
    public static class History implements Parcelable {
    	
        /**
         * A day's trading history for a stock.
         */
        @SerializedName("Entry")
        public List<GtoStockHistoryData.Entry>  entry;
        @SerializedName("-AsOfDate")
        public String  asOfDate;
        @SerializedName("-Key")
        public String  key;
        /** Base rate on the first day */
        @SerializedName("-FirstDayBaseRate")
        public String  firstDayBaseRate;
        /** Base rate on the last day */
        @SerializedName("-LastDayBaseRate")
        public String  lastDayBaseRate;
        /** Lock rate on the first day */
        @SerializedName("-FirstDayLockRate")
        public String  firstDayLockRate;
        /** Lock rate on the last day */
        @SerializedName("-LastDayLockRate")
        public String  lastDayLockRate;
        /** Average turnover */
        @SerializedName("-AverageTurnover")
        public String  averageTurnover;
        /** Average NIS */
        @SerializedName("-AverageNIS")
        public String  averageNIS;
        /** Yield */
        @SerializedName("-Yield")
        public String  yield;
        
        public History() {
        }
        
        public List<GtoStockHistoryData.Entry> getEntries() {
            return entry;
        }
        
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the nine strings in a fixed order, with the last-day rates before the first-day
		 * rates, and the entry list last. History(Parcel) reads them in exactly this order, so the
		 * two must change together.
		 */
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(asOfDate);
			dest.writeString(key);
			dest.writeString(lastDayBaseRate);
			dest.writeString(lastDayLockRate);
			dest.writeString(firstDayBaseRate);
			dest.writeString(firstDayLockRate);
			dest.writeString(averageNIS);
			dest.writeString(averageTurnover);
			dest.writeString(yield);
			// writeList stores each Entry together with its class name, which lets readList
			// rebuild it with Entry's class loader.
			dest.writeList(entry);
		}
		
		public History(Parcel source) {
			asOfDate = source.readString();
			key = source.readString();
			lastDayBaseRate = source.readString();
			lastDayLockRate = source.readString();
			firstDayBaseRate = source.readString();
			firstDayLockRate = source.readString();
			averageNIS = source.readString();
			averageTurnover = source.readString();
			yield = source.readString();
			// readList appends into an existing list, so an empty one is created first; after
			// unparceling, entry is a non-null list.
			entry = new ArrayList<Entry>();
			source.readList(entry, Entry.class.getClassLoader());
		}
		
		public static final Parcelable.Creator<History> CREATOR = new Parcelable.Creator<History>() {
			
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
     * Contains the data for one trading day of a stock.
     *
     */
    public static class Entry implements Parcelable {
    	
        @SerializedName("BaseRate")
        public String baseRate;
        @SerializedName("LockRate")
        public String lockRate;
        @SerializedName("OpeningRate")
        public String openingRate;
        @SerializedName("DailyHigh")
        public String dailyHigh;
        @SerializedName("DailyLow")
        public String dailyLow;
        @SerializedName("PercentChange")
        public String percentChange;
        @SerializedName("TradingValue")
        public String tradingValue;
        @SerializedName("DailyNIS")
        public String dailyNIS;
        @SerializedName("Turnover")
        public String turnover;
        /** Ex Multiplier */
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
        @SerializedName("PercentChangeAsFund")
        public String percentChangeAsFund;
        
        /**
         * Cache for the parsed form of date. It has no SerializedName and is filled lazily by
         * getDateTime or restored from a parcel.
         */
        public Date dateTime = null;
        
        public Entry() {
        }
        
		public String getAvgRate() {
			return avgRate;
		}
		
		/**
		 * Parses date with the GTO_ISO_TIME pattern only while dateTime is null, then keeps the
		 * result. Later calls and the sort comparator reuse it, and changing date afterwards does
		 * not refresh dateTime.
		 */
		public Date getDateTime() {
			if (dateTime == null)
				dateTime = ViewUtils.parseDate(date, DatePattern.GTO_ISO_TIME);
			return dateTime;
		}
		
		public String getLockRate() {
			return lockRate;
		}
		
		public String getPercentChange() {
			return percentChange;
		}
		
	    public void setPercentChangeAsFund(String percentChangeAsFund) {
	        this.percentChangeAsFund = percentChangeAsFund;
	    }

	    public String getPercentChangeAsFund() {
	        return percentChangeAsFund;
	    }
	    
	    public String getRedemptionRate() {
			return redemptionRate;
		}
	    
	    public String getTurnover() {
			return turnover;
		}
	    
		public int describeContents() {
			return 0;
		}
		
		/**
		 * Writes the strings in a fixed order that differs from the field list (percentChange is
		 * third here), then the cached date as epoch milliseconds, then percentChangeAsFund.
		 * Entry(Parcel) must read in exactly this order.
		 */
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(baseRate);
			dest.writeString(lockRate);
			dest.writeString(percentChange);
			dest.writeString(openingRate);
			dest.writeString(dailyHigh);
			dest.writeString(dailyLow);
			dest.writeString(tradingValue);
			dest.writeString(dailyNIS);
			dest.writeString(turnover);
			dest.writeString(exMultiplier);
			dest.writeString(orgLockRate);
			dest.writeString(redemptionRate);
			dest.writeString(exDelta);
			dest.writeString(date);
			dest.writeString(periodPrecentageChange);
			dest.writeString(avgRate);
			// -1 stands for a date not yet parsed; the constructor maps it back to null, so
			// getDateTime will parse again.
			dest.writeLong(dateTime != null ? dateTime.getTime() : -1);
			dest.writeString(percentChangeAsFund);
		}
		
		public Entry(Parcel source) {
			baseRate = source.readString();
			lockRate = source.readString();
			percentChange = source.readString();
			openingRate = source.readString();
			dailyHigh = source.readString();
			dailyLow = source.readString();
			tradingValue = source.readString();
			dailyNIS = source.readString();
			turnover = source.readString();
			exMultiplier = source.readString();
			orgLockRate = source.readString();
			redemptionRate = source.readString();
			exDelta = source.readString();
			date = source.readString();
			periodPrecentageChange = source.readString();
			avgRate = source.readString();
			long time = source.readLong();
			dateTime = time != -1 ? new Date(time) : null;
			percentChangeAsFund = source.readString();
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
    
    /**
     * Comparator which compares gto entries by their time.
     */
    private class HistoryEntryComparator implements Comparator<GtoStockHistoryData.Entry> {

        /**
         * Orders entries by parsed date, ascending. It returns -1 only when object1 is strictly
         * before obect2 and 1 in every other case, including equal times. For example, 09:00
         * against 10:00 gives -1, while 10:00 against 09:00 gives 1.
         */
        public int compare(GtoStockHistoryData.Entry object1, GtoStockHistoryData.Entry obect2) {
            boolean isBefore = object1.getDateTime().before(obect2.getDateTime());
            return isBefore ? -1 : 1;
        }

    }
}
