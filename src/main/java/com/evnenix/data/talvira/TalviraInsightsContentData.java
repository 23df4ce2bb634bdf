/*
 * Wraps a response whose Message holds a single string, cmd64, returned by getCmd64(). The outer
 * class writes nothing to a Parcel, and its Parcel constructor reads nothing. Message writes its
 * messages list and then cmd64. It reads them back in that order, through super(in) and then
 * readString.
 */
package com.evnenix.data.talvira;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

public class TalviraInsightsContentData extends BaseResponseData<TalviraInsightsContentData.Message> implements Parcelable {

	public TalviraInsightsContentData()
	{

	}

	public TalviraInsightsContentData(Parcel in)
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

	public String getCmd64()
	{
		// Reads straight from message, which must be non-null.
		return message.cmd64;
	}

	public static class Message extends BaseMessageEntity
	{

		public String cmd64;

		public Message(Parcel in)
		{
			super(in);
			cmd64 = in.readString();
		}

		public Message()
		{
			super();
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// The messages list precedes cmd64, matching the constructor, where super(in) runs
			// before readString.
			dest.writeTypedList(messages);
			dest.writeString(cmd64);
		}

		public static final Creator<Message> CREATOR = new Creator<Message>()
		{
			@Override
			public Message createFromParcel(Parcel in)
			{
				return new Message(in);
			}

			@Override
			public Message[] newArray(int size)
			{
				return new Message[size];
			}
		};
	}

	public static final Creator<TalviraInsightsContentData> CREATOR = new Creator<TalviraInsightsContentData>(){
		@Override
		public TalviraInsightsContentData createFromParcel(Parcel in)
		{
			return new TalviraInsightsContentData(in);
		}

		@Override
		public TalviraInsightsContentData[] newArray(int size)
		{
			return new TalviraInsightsContentData[size];
		}
	};
}
