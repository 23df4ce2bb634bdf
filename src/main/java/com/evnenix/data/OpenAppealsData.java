/*
 * Holds a response whose single message entity carries an error code, an error message and two
 * appeal-status strings, and lets that entity be passed as a Parcel. The outer getters read
 * through static accessors on the entity, so message must be set before either getter is called.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenAppealsData extends BaseResponseData<OpenAppealsData.MessageEntity>
{

	public static class MessageEntity extends BaseMessageEntity implements Parcelable
	{
		public MessageEntity(Parcel in)
		{
			super(in);
			// The four strings are read after super(in) in the same order that writeToParcel
			// writes them after messages. Reordering either side shifts every later field.
			strError = in.readString();
			strErrorMessage = in.readString();
			appealsWaitForCustomer = in.readString();
			appealsWaitForCustApprove = in.readString();
		}

		public static final Parcelable.Creator<MessageEntity> CREATOR = new Parcelable.Creator<MessageEntity>()
		{
			@Override
			public MessageEntity createFromParcel(Parcel in)
			{
				return new MessageEntity(in);
			}

			@Override
			public MessageEntity[] newArray(int size)
			{
				return new MessageEntity[size];
			}
		};

		public String	strError;
		public String  strErrorMessage;
		public String	appealsWaitForCustomer;
		public String	appealsWaitForCustApprove;


		@Override
		public int describeContents()
		{
			return 0;
		}


		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeTypedList(messages);
			dest.writeString(strError);
			dest.writeString(strErrorMessage);
			dest.writeString(appealsWaitForCustomer);
			dest.writeString(appealsWaitForCustApprove);
		}

		public static String getStrError(final MessageEntity instance)
		{
			return instance.strError;
		}

		public static String getAppealsWaitForCustomer(final MessageEntity instance)
		{
			return instance.appealsWaitForCustomer;
		}
	}


	public String getStrError() { return MessageEntity.getStrError(message); }

	public String getAppealsWaitForCustomer() { return MessageEntity.getAppealsWaitForCustomer(message); }
}
