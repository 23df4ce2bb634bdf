/*
 * Parcelable response for cancelling a recommendation. The outer object parcels only its message,
 * and MessageEntity writes the inherited messages list followed by oblaniaStatus, then reads them
 * back in that order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response to cancelling a recommendation. Besides the inherited messages, its entity carries only
 * oblaniaStatus.
 */
public class OblaniaCancelRecommendationData extends
		BaseResponseData<OblaniaCancelRecommendationData.MessageEntity>
		implements Parcelable {

	public static final Parcelable.Creator<OblaniaCancelRecommendationData> CREATOR = new Parcelable.Creator<OblaniaCancelRecommendationData>() {
		@Override
		public OblaniaCancelRecommendationData createFromParcel(Parcel in) {
			return new OblaniaCancelRecommendationData(in);
		}

		@Override
		public OblaniaCancelRecommendationData[] newArray(int size) {
			return new OblaniaCancelRecommendationData[size];
		}
	};

	public OblaniaCancelRecommendationData() {
	}

	/**
	 * Restores the one entity written by writeToParcel. A null message that was written out comes
	 * back as null.
	 */
	public OblaniaCancelRecommendationData(Parcel in) {
		message = in.readParcelable(MessageEntity.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only message is parcelled, and 0 is passed as the flags instead of the caller's flags.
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

		/**
		 * The one field this entity adds. It is kept as a string, with no parsing or check on its
		 * value here.
		 */
		public String oblaniaStatus;

		public MessageEntity() {
		}

		/**
		 * super(in) reads the inherited messages, so it must run before oblaniaStatus is read.
		 */
		public MessageEntity(Parcel in) {
			super(in);
			oblaniaStatus = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Mirrors the Parcel constructor, writing messages and then oblaniaStatus. Any new
			// field must go in at the same position in both methods.
			dest.writeTypedList(messages);
			dest.writeString(oblaniaStatus);
		}

	}

	/**
	 * Returns the stored entity without a null check.
	 */
	public MessageEntity getMessage() {
		return message;
	}

}
