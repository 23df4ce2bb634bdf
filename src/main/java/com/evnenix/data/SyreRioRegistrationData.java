/*
 * Holds a timestamp, three process flags, a screen number, agreement values and an action inside a
 * nested Message, and passes them as a Parcel. The outer class parcels only that message and reads
 * it back with Message's class loader. Its getters and setTimestamp go through Message's static
 * accessors, so message must be set before they are called.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Online mail registration Data object
 * @see BaseResponseData
 */
public class SyreRioRegistrationData extends BaseResponseData<SyreRioRegistrationData.Message> implements Parcelable
{

	public static final Parcelable.Creator<SyreRioRegistrationData> CREATOR = new Parcelable.Creator<SyreRioRegistrationData>()
	{
		@Override
		public SyreRioRegistrationData createFromParcel(Parcel in)
		{
			return new SyreRioRegistrationData(in);
		}

		@Override
		public SyreRioRegistrationData[] newArray(int size)
		{
			return new SyreRioRegistrationData[size];
		}
	};


	public static class Message extends BaseMessageEntity implements Parcelable
	{

		public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>()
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

		public String	timestamp;
		public String	shlvIbud;
		public int screenNumber;
		public boolean	isRegisterProcess;
		public boolean	isCancellationProcess;
		public boolean	showContract;
		public String agreementDate;
		public String agreementVersion;
		public String agreementId;
		public String action;


		public Message()
		{
			super();
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		/**
		 * The layout is messages, timestamp, three booleans as bytes, screenNumber as an int, then
		 * shlvIbud, the three agreement strings and action. shlvIbud is declared second but
		 * parcelled after screenNumber, and the Parcel constructor must keep this exact order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeTypedList(messages);
			dest.writeString(timestamp);
			// Each boolean is one byte, 1 or 0, and reading treats any non-zero byte as true.
			dest.writeByte((byte) (isRegisterProcess ? 1 : 0));
			dest.writeByte((byte) (isCancellationProcess ? 1 : 0));
			dest.writeByte((byte) (showContract ? 1 : 0));
			dest.writeInt(screenNumber);
			dest.writeString(shlvIbud);
			dest.writeString(agreementDate);
			dest.writeString(agreementVersion);
			dest.writeString(agreementId);
			dest.writeString(action);
		}

		public Message(Parcel in)
		{
			// super(in) pairs with messages being written first, and the fields below follow the
			// write order one for one.
			super(in);
			timestamp = in.readString();
			isRegisterProcess = in.readByte() != 0;
			isCancellationProcess = in.readByte() != 0;
			showContract = in.readByte() != 0;
			screenNumber = in.readInt();
			shlvIbud = in.readString();
			agreementDate = in.readString();
			agreementVersion = in.readString();
			agreementId = in.readString();
			action = in.readString();
		}

		public static String getTimestamp(final Message instance) { return instance.timestamp; }
		/**
		 * Assigns the given timestamp and returns it, and the outer setTimestamp ignores that
		 * return value.
		 */
		public static String setTimestamp(final Message instance, final String timestamp) {
			instance.timestamp = timestamp;
			return timestamp;
		}
		public static String getShlvIbud(final Message instance) { return instance.shlvIbud; }
		public static String getAgreementDate(final Message instance) { return instance.agreementDate; }
		public static String getAgreementVersion(final Message instance) { return instance.agreementVersion; }
		public static String getAgreementId(final Message instance) { return instance.agreementId; }
		public static String getAction(final Message instance) { return instance.action; }

	}

	public String getTimestamp() { return Message.getTimestamp(message); }

	public void setTimestamp(final String timestamp)
	{
		Message.setTimestamp(message, timestamp);
	}

	public String getShlvIbud() { return Message.getShlvIbud(message); }

	public String getAgreementDate() { return Message.getAgreementDate(message); }

	public String getAgreementVersion() { return Message.getAgreementVersion(message); }

	public String getAgreementId() { return Message.getAgreementId(message); }

	public String getAction() { return Message.getAction(message); }

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// Only message is parcelled, with flags 0, and the Parcel constructor restores only
		// message.
		dest.writeParcelable(message, 0);
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	public SyreRioRegistrationData()
	{
		super();
	}


	public SyreRioRegistrationData(final Parcel source)
	{
		super();
		// readParcelable uses Message's class loader to resolve the nested class and returns null
		// when null was written.
		message = source.readParcelable(Message.class.getClassLoader());
	}

	/**
	 * No post-processing is done for this response.
	 */
	@Override
	public void postProcess()
    {

    }
}
