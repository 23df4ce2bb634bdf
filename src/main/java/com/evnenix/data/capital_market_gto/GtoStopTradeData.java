/*
 * Models a GSON-mapped response that lists securities whose trading was stopped. A Message holds a
 * Table with an as-of date, a total and a list of Security rows, and getTable reads the table
 * through message. Security also serves as a GtoNewsItemData of type StopTrade with no URL, and
 * builds its date on demand from the stop-open text and today's date. All three nested types are
 * Parcelable, each with a fixed write and read order.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.DatePattern;

import app.intent.ViewUtils;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GtoStopTradeData extends BaseResponseData<GtoStopTradeData.Message> {
	
	/**
	 * Needs message to be non-null. Returns whatever Table the message holds, which is null when
	 * nothing was mapped into it.
	 */
	public Table getTable() {
		return message.getTable();
	}
	
	public static class Message extends BaseMessageEntity {
		public Table Table;
		
		public Table getTable() {
			return Table;
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes the inherited messages list, then the table. Message(Parcel) reads the table
			// after super(source), so the order must match.
			dest.writeTypedList(messages);
			dest.writeParcelable(Table, flags);
		}
		
		public Message(Parcel source) {
			super(source);
			Table = source.readParcelable(Table.class.getClassLoader());
		}
		
		public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
			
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
	
	public static class Table implements Parcelable {
		@SerializedName("-AsOfDate")
		public String asOfDate;
		@SerializedName("-Total")
		public String total;
		@SerializedName("Security")
		public List<Security> security;
		
		public Table() {
		}
		
		public List<Security> getSecurities() {
			return security;
		}
		
		public int describeContents() {
			return 0;
		}
		
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(asOfDate);
			dest.writeString(total);
			// writeTypedList writes the rows without class names, so the reading side must use
			// createTypedArrayList with Security.CREATOR, as the Parcel constructor does.
			dest.writeTypedList(security);
		}
		
		public Table(Parcel source) {
			asOfDate = source.readString();
			total = source.readString();
			security = source.createTypedArrayList(Security.CREATOR);
		}
		
		public static final Parcelable.Creator<Table> CREATOR = new Parcelable.Creator<Table>() {
			
			@Override
			public Table createFromParcel(Parcel source) {
				return new Table(source);
			}
			
			@Override
			public Table[] newArray(int size) {
				return new Table[size];
			}
			
		};
		
	}

    public static class Security implements GtoNewsItemData, Parcelable {
    	
        @SerializedName("-Key")
        public String key;
        @SerializedName("HebName")
        public String hebName;
        /**
         * Cached result of getDate with no SerializedName; it is set either there or from a
         * parcel.
         */
        public Date date = null;
        @SerializedName("TradingStopReasonCode")
        public String tradingStopReasonCode;
        @SerializedName("TradingStopReason")
        public String tradingStopReason;
        @SerializedName("TradingStopOpen")
        public String tradingStopOpen;
        
        public Security() {
        }
        
        public String getHebName() {
            return hebName;
        }

        public String getTradingStopReason() {
            return tradingStopReason;
        }

        /**
         * On the first call, drops the last three characters of tradingStopOpen, appends today's
         * date formatted with DDMMYY_WithDots, and stores the combined text back in
         * tradingStopOpen. It then parses that text with HHMM_DDMMYY_WithDots and caches the
         * result in date. For example, a 12-character value keeps its first 9 characters before
         * today's date is added. tradingStopOpen must be non-null and at least three characters
         * long, or building or trimming it throws.
         */
        public Date getDate() {
            if (date == null) {
                String currentDate = ViewUtils.formatDate(Calendar.getInstance().getTime(),
                		DatePattern.DDMMYY_WithDots);
                StringBuilder builder = new StringBuilder(tradingStopOpen);
                builder.delete(tradingStopOpen.length() - 3, tradingStopOpen.length());
                // The rewritten text replaces the field, so it is what writeToParcel stores
                // afterwards.
                tradingStopOpen = builder.toString() + currentDate; //$NON-NLS-1$
                date = ViewUtils.parseDate(tradingStopOpen,
                		DatePattern.HHMM_DDMMYY_WithDots);
            }
            return date;
        }

        /**
         * Stop-trade items carry no link, so this always returns null.
         */
        public String getUrl() {
            return null;
        }

        public NewsType getType() {
            return NewsType.StopTrade;
        }

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(key);
			dest.writeString(hebName);
			dest.writeString(tradingStopReasonCode);
			dest.writeString(tradingStopReason);
			dest.writeString(tradingStopOpen);
			// -1 stands for a date not yet built; Security(Parcel) turns it back into null, so
			// getDate will build it again.
			dest.writeLong(date != null ? date.getTime() : -1);
		}
		
		public Security(Parcel source) {
			key = source.readString();
			hebName = source.readString();
			tradingStopReasonCode = source.readString();
			tradingStopReason = source.readString();
			tradingStopOpen = source.readString();
			long time = source.readLong();
			date = time != -1 ? new Date(time) : null;
		}
		
		public static final Parcelable.Creator<Security> CREATOR = new Parcelable.Creator<Security>() {
			
			@Override
			public Security createFromParcel(Parcel source) {
				return new Security(source);
			}
			
			@Override
			public Security[] newArray(int size) {
				return new Security[size];
			}
			
		};
        
    }
}
