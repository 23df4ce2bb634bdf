/*
 * Wraps a response whose MainMessage holds an isActive flag, exposed through isActive(). The outer
 * Parcelable writes nothing and reads nothing. MainMessage parcels its messages list and then the
 * flag as a single byte.
 */
package com.evnenix.data.talvira;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

public class TalviraInitData extends BaseResponseData<TalviraInitData.MainMessage> implements Parcelable {

	public TalviraInitData()
	{

	}

	public TalviraInitData(Parcel in)
	{

	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{

	}

	public boolean isActive()
	{
		// Reads straight from message, so message must be non-null when this is called.
		return message.isActive;
	}

	@Override
	public void postProcess()
	{

	}

	public static final Creator<TalviraInitData> CREATOR = new Creator<TalviraInitData>()
	{
		@Override
		public TalviraInitData createFromParcel(Parcel in)
		{
			return new TalviraInitData(in);
		}

		@Override
		public TalviraInitData[] newArray(int size)
		{
			return new TalviraInitData[size];
		}
	};

	public static class MainMessage extends BaseMessageEntity implements Parcelable {

		public boolean isActive;

		public MainMessage()
		{
		}

		public MainMessage(Parcel in)
		{
			super(in);
			// Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
			isActive = in.readByte() != 0;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// The messages list goes first because the Parcel constructor calls super(in) before
			// reading the flag.
			dest.writeTypedList(messages);
			dest.writeByte((byte) (isActive ? 1 : 0));
		}

		public static final Creator<MainMessage> CREATOR = new Creator<MainMessage>()
		{
			@Override
			public MainMessage createFromParcel(Parcel in)
			{
				return new MainMessage(in);
			}

			@Override
			public MainMessage[] newArray(int size)
			{
				return new MainMessage[size];
			}
		};
	}

}
