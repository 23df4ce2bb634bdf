/*
 * Holds a response whose Message carries pdf and responseCode strings, filled from the JSON keys
 * Pdf and ResponseCode; getPdf and getMessage expose them through the inherited message.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SyreRioMessageData extends
		BaseResponseData<SyreRioMessageData.Message> implements Parcelable {

	public SyreRioMessageData() {

	}

	public static class Message extends BaseMessageEntity {
		@SerializedName("Pdf")
		public String pdf;
		@SerializedName("ResponseCode")
		public String responseCode;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeString(responseCode);
			dest.writeString(pdf);
		}

		public Message() {

		}

		public Message(Parcel in) {
			super(in);
			responseCode = in.readString();
			pdf = in.readString();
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

		public static String getPdf(Message message) {
			return message.pdf;
		}
	}

	public SyreRioMessageData(Parcel in) {

	}

	public static final Creator<SyreRioMessageData> CREATOR = new Creator<SyreRioMessageData>() {
		@Override
		public SyreRioMessageData createFromParcel(Parcel in) {
			return new SyreRioMessageData(in);
		}

		@Override
		public SyreRioMessageData[] newArray(int size) {
			return new SyreRioMessageData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	@Override
	public void postProcess() {

	}

	public String getPdf() {
		return Message.getPdf(message);
	}

	/**
	 * Returns the inherited message itself, not a copy, so callers can modify it in place.
	 */
	public Message getMessage() {
		return message;
	}
}
