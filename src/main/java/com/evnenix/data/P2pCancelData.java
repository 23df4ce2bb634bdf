/*
 * Response type whose MainMessage carries a flat set of string fields such as startDate, endTime,
 * motavTelNumber, motavBank, amount, status, token and smsKod. MainMessage can be written to a
 * Parcel and rebuilt from it through its CREATOR, with reads following the write order.
 * postProcess has no work to do here.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class P2pCancelData extends BaseResponseData<P2pCancelData.MainMessage> implements Parcelable {

	public P2pCancelData() {
	}

	public P2pCancelData(Parcel in) {
	}

	public static final Creator<P2pCancelData> CREATOR = new Creator<P2pCancelData>() {
		@Override
		public P2pCancelData createFromParcel(Parcel in) {
			return new P2pCancelData(in);
		}

		@Override
		public P2pCancelData[] newArray(int size) {
			return new P2pCancelData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void postProcess() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static class MainMessage extends BaseMessageEntity implements Parcelable {
		public String startDate, motavTelPrefix, status, motavMCH, endDate, smsKod, endTime,
				motavTelNumber, motavBank, amount, startTime, motavSnif, token, motavName;

		/**
		 * Writes the inherited messages list first and then the fourteen strings; the Parcel
		 * constructor reads them back in this order after super(in), so both sides must change
		 * together.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeString(startDate);
			dest.writeString(motavTelPrefix);
			dest.writeString(status);
			dest.writeString(motavMCH);
			dest.writeString(endDate);
			dest.writeString(smsKod);
			dest.writeString(endTime);
			dest.writeString(motavTelNumber);
			dest.writeString(motavBank);
			dest.writeString(amount);
			dest.writeString(startTime);
			dest.writeString(motavSnif);
			dest.writeString(token);
			dest.writeString(motavName);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public MainMessage() {
		}

		/**
		 * The strings are read after super(in) in the order writeToParcel emits them following the
		 * messages list.
		 */
		public MainMessage(Parcel in) {
			super(in);
			startDate = in.readString();
			motavTelPrefix = in.readString();
			status = in.readString();
			motavMCH = in.readString();
			endDate = in.readString();
			smsKod = in.readString();
			endTime = in.readString();
			motavTelNumber = in.readString();
			motavBank = in.readString();
			amount = in.readString();
			startTime = in.readString();
			motavSnif = in.readString();
			token = in.readString();
			motavName = in.readString();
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
