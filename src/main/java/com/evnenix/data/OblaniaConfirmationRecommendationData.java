/*
 * Parcelable response for confirming a recommendation. The outer object parcels only its message,
 * and MessageEntity stores the inherited messages list and then oblaniaStatus, restoring them in
 * the same order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response to confirming a recommendation. Its entity has the same shape as the cancel response:
 * the inherited messages plus oblaniaStatus.
 */
public class OblaniaConfirmationRecommendationData extends
		BaseResponseData<OblaniaConfirmationRecommendationData.MessageEntity>
		implements Parcelable {

	public static final Parcelable.Creator<OblaniaConfirmationRecommendationData> CREATOR = new Parcelable.Creator<OblaniaConfirmationRecommendationData>() {
		@Override
		public OblaniaConfirmationRecommendationData createFromParcel(Parcel in) {
			return new OblaniaConfirmationRecommendationData(in);
		}

		@Override
		public OblaniaConfirmationRecommendationData[] newArray(int size) {
			return new OblaniaConfirmationRecommendationData[size];
		}
	};

	public OblaniaConfirmationRecommendationData() {
	}

	public OblaniaConfirmationRecommendationData(Parcel in) {
		// Restores the one entity written by writeToParcel. MessageEntity's class loader lets
		// readParcelable find the nested CREATOR.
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
		 * The only field this entity adds. It is stored as a string and is not checked or parsed
		 * here.
		 */
		public String oblaniaStatus;

		public MessageEntity() {
		}

		/**
		 * super(in) consumes the inherited messages first, and oblaniaStatus follows.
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
			// Keeps the constructor's order: messages first, then oblaniaStatus. Writing them the
			// other way round would make each read take the other's bytes.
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
