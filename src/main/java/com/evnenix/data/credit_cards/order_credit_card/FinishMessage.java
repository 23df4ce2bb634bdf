/*
 * Holds a header and optional content text and carries them between Android components as a
 * Parcelable. The parcel constructor reads the two strings in the same order that writeToParcel
 * writes them.
 */
package com.evnenix.data.credit_cards.order_credit_card;

import android.os.Parcel;
import android.os.Parcelable;

public class FinishMessage implements Parcelable
{
	public String header;
	public String content;
	
	public FinishMessage(String header, String content)
	{
		this.header = header;
		this.content = content;
	}
	
	/**
	 * Leaves content null. Parcel's writeString and readString carry null through, so content is
	 * still null after parceling.
	 */
	public FinishMessage(String header)
	{
		this.header = header;
	}

	public FinishMessage(Parcel in)
	{
		header = in.readString();
		content = in.readString();
	}

	public static final Creator<FinishMessage> CREATOR = new Creator<FinishMessage>()
	{
		@Override
		public FinishMessage createFromParcel(Parcel in)
		{
			return new FinishMessage(in);
		}

		@Override
		public FinishMessage[] newArray(int size)
		{
			return new FinishMessage[size];
		}
	};

	public String getContent()
	{
		return content;
	}

	public String getHeader()
	{
		return header;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeString(header);
		parcel.writeString(content);
	}
}
