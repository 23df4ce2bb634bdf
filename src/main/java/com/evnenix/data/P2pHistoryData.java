/*
 * Response holding a list of P2pTransferItem records along with a timestamp, with int status codes
 * for those records. After parsing, postProcess reshapes each item: it splits the dotted start
 * date into separate day, month and year strings and rewrites both times with colons. MainMessage
 * and each item can be flattened into a Parcel and rebuilt through their CREATORs, each reader
 * consuming fields in the same order its writer emits them. The outer class parcels by delegating
 * to MainMessage.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class P2pHistoryData extends BaseResponseData<P2pHistoryData.MainMessage> implements Parcelable {

	/**
	 * Status codes as int values, while P2pTransferItem keeps status as a String.
	 */
	public static final int STATUS_DONE = 1;
	public static final int STATUS_EXPIRED = 3;
	public static final int STATUS_WAITING = 0;
	public static final int STATUS_CANCELLED = 9;

	public P2pHistoryData() {
	}

	public P2pHistoryData(Parcel in) {
		message = in.readParcelable(MainMessage.class.getClassLoader());
	}

	public static final Creator<P2pHistoryData> CREATOR = new Creator<P2pHistoryData>() {
		@Override
		public P2pHistoryData createFromParcel(Parcel in) {
			return new P2pHistoryData(in);
		}

		@Override
		public P2pHistoryData[] newArray(int size) {
			return new P2pHistoryData[size];
		}
	};

	public ArrayList<P2pTransferItem> getP2pItems() {
		return message.p2pItems;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void postProcess() {
		// Each item is handled in its own try, so a parse failure only stops the remaining steps
		// for that item and the loop moves on to the next.
		for (P2pTransferItem p : message.p2pItems) {
			try {
				// SimpleDateFormat is lenient by default, so an out-of-range day such as 32 in
				// month 01 parses to day 01 of month 02, and the split parts come from that
				// normalised date, not from the raw text.
				SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
				Date date = sdf.parse(p.getStartDate());
				// The day, month and year are stored before the times are parsed, so a bad
				// startTime leaves both times raw with these parts already set, and a bad endTime
				// leaves only endTime raw.
				sdf = new SimpleDateFormat("dd");
				p.startDay = sdf.format(date);
				sdf = new SimpleDateFormat("MM");
				p.startMonth = sdf.format(date);
				sdf = new SimpleDateFormat("yyyy");
				p.startYear = sdf.format(date);

				// times arrive as "HH.mm.ss" and are shown as "HH:mm:ss"
				SimpleDateFormat sfdInput = new SimpleDateFormat("HH.mm.ss");
				// The output pattern pads each field to two digits, so "7.5.3" is parsed and
				// written back as "07:05:03".
				SimpleDateFormat sfdOutpur = new SimpleDateFormat("HH:mm:ss");
				p.startTime = sfdOutpur.format(sfdInput.parse(p.startTime));
				p.endTime = sfdOutpur.format(sfdInput.parse(p.endTime));

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(message, flags);
	}

	/**
	 * One transfer record; besides the parcelled server fields it carries startYear, startMonth
	 * and startDay, which postProcess derives from startDate.
	 */
	public static class P2pTransferItem implements Parcelable {
		public String startDate, startYear, startMonth, startDay, motavTelPrefix, status, matara, motavMCH,
				endDate, endTime, motavTelNumber, motavBank, amount, startTime, motavSnif, token, motavName;
		public ArrayList<BaseMessageEntity.MessagesEntity> messages;

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The messages list sits between endTime and motavTelNumber in both reader and writer;
		 * that position must stay the same on both sides or every later string is misread.
		 */
		public P2pTransferItem(Parcel in) {
			startDate = in.readString();
			startYear = in.readString();
			startMonth = in.readString();
			startDay = in.readString();
			motavTelPrefix = in.readString();
			status = in.readString();
			matara = in.readString();
			motavMCH = in.readString();
			endDate = in.readString();
			endTime = in.readString();
			messages = in.createTypedArrayList(BaseMessageEntity.MessagesEntity.CREATOR);
			motavTelNumber = in.readString();
			motavBank = in.readString();
			amount = in.readString();
			startTime = in.readString();
			motavSnif = in.readString();
			token = in.readString();
			motavName = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(startDate);
			dest.writeString(startYear);
			dest.writeString(startMonth);
			dest.writeString(startDay);
			dest.writeString(motavTelPrefix);
			dest.writeString(status);
			dest.writeString(matara);
			dest.writeString(motavMCH);
			dest.writeString(endDate);
			dest.writeString(endTime);
			dest.writeTypedList(messages);
			dest.writeString(motavTelNumber);
			dest.writeString(motavBank);
			dest.writeString(amount);
			dest.writeString(startTime);
			dest.writeString(motavSnif);
			dest.writeString(token);
			dest.writeString(motavName);
		}

		public static final Creator<P2pTransferItem> CREATOR = new Creator<P2pTransferItem>() {
			@Override
			public P2pTransferItem createFromParcel(Parcel in) {
				return new P2pTransferItem(in);
			}

			@Override
			public P2pTransferItem[] newArray(int size) {
				return new P2pTransferItem[size];
			}
		};

		public String getAmount() {
			return amount;
		}

		public String getEndDate() {
			return endDate;
		}

		public String getEndTime() {
			return endTime;
		}

		/**
		 * Joins motavTelPrefix and motavTelNumber with a dash, so prefix P and number N give "P-N"
		 * while getPhone gives "PN"; a null part appears as the text "null".
		 */
		public String getPhoneWithDash() {
			return motavTelPrefix + "-" + motavTelNumber;
		}

		public String getPhone() {
			return motavTelPrefix + motavTelNumber;
		}

		public String getStartDate() {
			return startDate;
		}

		public String getStartDay() {
			return startDay;
		}

		public String getStartMonth() {
			return startMonth;
		}

		public String getMatara() {
			return matara;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getStartYear() {
			return startYear;
		}

		public String getStatus() {
			return status;
		}

		public String getToken() {
			return token;
		}

		public P2pTransferItem() {

		}
	}

	public static class MainMessage extends BaseMessageEntity implements Parcelable {
		public ArrayList<P2pTransferItem> p2pItems;
		public String timestamp;

		/**
		 * The inherited messages list goes first, ahead of p2pItems and timestamp, which the
		 * Parcel constructor reads after super(in).
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeTypedList(p2pItems);
			dest.writeString(timestamp);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public MainMessage() {
		}

		public MainMessage(Parcel in) {
			super(in);
			// Each item is rebuilt through P2pTransferItem.CREATOR, so that class's own field
			// order governs the list contents.
			p2pItems = in.createTypedArrayList(P2pTransferItem.CREATOR);
			timestamp = in.readString();
		}

		public static final Creator<MainMessage> CREATOR = new Creator<MainMessage>() {
			@Override
			public MainMessage createFromParcel(Parcel in) {
				return new MainMessage(in);
			}

			@Override
			public MainMessage[] newArray(int size) {
				return new MainMessage[size];
			}
		};
	}
}
