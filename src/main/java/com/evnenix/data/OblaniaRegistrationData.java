/*
 * Parcelable response for a registration step. The outer object parcels only message, and
 * MessageEntity carries the registration flags, parameters and tokens as strings after the
 * inherited messages. The outer getters forward to static accessors on MessageEntity, so message
 * must be set before any of them is called. accountMenusivug is not part of the parcel format, so
 * a copy rebuilt from a Parcel holds the empty list created by its field initializer.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OblaniaRegistrationData extends BaseResponseData<OblaniaRegistrationData.MessageEntity> implements
		Parcelable {

	public static final Parcelable.Creator<OblaniaRegistrationData> CREATOR = new Parcelable.Creator<OblaniaRegistrationData>() {
		@Override
		public OblaniaRegistrationData createFromParcel(Parcel in) {
			return new OblaniaRegistrationData(in);
		}

		@Override
		public OblaniaRegistrationData[] newArray(int size) {
			return new OblaniaRegistrationData[size];
		}
	};

	public OblaniaRegistrationData() {
	}

	public OblaniaRegistrationData(Parcel in) {
		// Restores the one entity written by writeToParcel. A null message that was written out
		// comes back as null.
		message = in.readParcelable(MessageEntity.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(message, 0);
	}

	public static class MessageEntity extends BaseMessageEntity implements Parcelable {

		public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
			@Override
			public MessageEntity createFromParcel(Parcel in) {
				return new MessageEntity(in);
			}

			@Override
			public MessageEntity[] newArray(int size) {
				return new MessageEntity[size];
			}
		};

		public String isNeedTransmitauth;

		public String registrationAction;

		public String registrationPermition;

		public String showMessage;

		public String initParam;

		public String tokenParam;

		public String outShlavIbud;

		public String updateRegistrationStatus;

		/**
		 * Starts as an empty list rather than null. Because writeToParcel and the Parcel
		 * constructor skip it, this initializer is the only value an unparcelled copy has.
		 */
		public ArrayList<String> accountMenusivug = new ArrayList<>();

		public MessageEntity() {
		}

		public MessageEntity(Parcel in) {
			// super(in) comes first to match writeToParcel, which writes messages before the eight
			// strings read below.
			super(in);
			isNeedTransmitauth = in.readString();
			// registrationPermition is read before registrationAction, the reverse of their
			// declaration order. writeToParcel writes them in the same swapped order, so they stay
			// matched.
			registrationPermition = in.readString();
			registrationAction = in.readString();
			showMessage = in.readString();
			initParam = in.readString();
			tokenParam = in.readString();
			outShlavIbud = in.readString();
			updateRegistrationStatus = in.readString();
		}

		/**
		 * Reads the field straight from data, so a null data throws NullPointerException. The same
		 * holds for each static accessor below.
		 */
		public static String getIsNeedTransmitauth(MessageEntity data) {
			return data.isNeedTransmitauth;
		}

		public static String getInitParam(MessageEntity data) {
			return data.initParam;
		}

		public static String getTokenParam(MessageEntity data) {
			return data.tokenParam;
		}

		public static String getOutShlavIbud(MessageEntity data) {
			return data.outShlavIbud;
		}

		public static String getUpdateRegistrationStatus(MessageEntity data) {
			return data.updateRegistrationStatus;
		}

		/**
		 * Returns the entity's own list, not a copy.
		 */
		public static ArrayList getAccountMenusivug(MessageEntity data) {
			return data.accountMenusivug;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes nine entries in all: messages, then the eight strings in the constructor's
			// order, leaving accountMenusivug out.
			dest.writeTypedList(messages);
			dest.writeString(isNeedTransmitauth);
			dest.writeString(registrationPermition);
			dest.writeString(registrationAction);
			dest.writeString(showMessage);
			dest.writeString(initParam);
			dest.writeString(tokenParam);
			dest.writeString(outShlavIbud);
			dest.writeString(updateRegistrationStatus);
		}
	}

	public MessageEntity getMessage() {
		return message;
	}

	/**
	 * Like every forwarding getter in this class, this throws NullPointerException when message is
	 * null.
	 */
	public String getInitParam() {
		return MessageEntity.getInitParam(message);
	}

	public String getTokenParam() {
		return MessageEntity.getTokenParam(message);
	}

	public String getIsNeedTransmitauth() {
		return MessageEntity.getIsNeedTransmitauth(message);
	}

	public String getOutShlavIbud() {
		return MessageEntity.getOutShlavIbud(message);
	}

	public String getUpdateRegistrationStatus() {
		return MessageEntity.getUpdateRegistrationStatus(message);
	}

	public ArrayList<String> getAccountMenusivug() {
		return MessageEntity.getAccountMenusivug(message);
	}

}
