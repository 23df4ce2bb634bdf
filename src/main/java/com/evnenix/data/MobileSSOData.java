/*
 * Wraps a response whose Message carries msgId, returncode and openurl strings; the outer getters
 * pass the inherited message to static helpers on Message, and Message can be written to a Parcel
 * and rebuilt from one.
 */
package com.evnenix.data;

import android.os.Parcel;

public class MobileSSOData extends BaseResponseData<MobileSSOData.Message> {

	public final static String SSO_RESULT_OK = "ok";

	public static class Message extends BaseMessageEntity {
		public String msgId;
		public String returncode;
		public String openurl;

		public Message() {
		}

		public Message(Parcel in) {
			super(in);
			msgId = in.readString();
			returncode = in.readString();
			openurl = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeString(msgId);
			dest.writeString(returncode);
			dest.writeString(openurl);
		}

		@Override
		public int describeContents() {
			return 0;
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

		public static String getReturnCode(Message message) {
			return message.returncode;
		}

		public static String getOpenUrl(Message message) {
			return message.openurl;
		}
	}

	public String getReturnCode() {
		return Message.getReturnCode(message);
	}

	public String getOpenUrl() {
		return Message.getOpenUrl(message);
	}
}
