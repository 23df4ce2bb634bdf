/*
 * Holds a response whose Message carries msID, myUser and isValid strings, filled from JSON keys
 * of the same names; the outer getMsID and getIsValid read them from the inherited message. Both
 * the outer class and Message implement Parcelable, each with its own named CREATOR class.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class NewForgotUserData extends BaseResponseData<NewForgotUserData.Message> implements Parcelable {

	public static final CREATOR CREATOR = new CREATOR();

	public NewForgotUserData() {
	}

	public NewForgotUserData(Parcel parcel) {
		super();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	/**
	 * Delegates to the inherited message, so it can only be called once message is set.
	 */
	public final String getMsID(){
		return message.getMsID();
	}

	public final String getIsValid(){
		return message.getIsValid();
	}

	public static final class Message extends BaseMessageEntity implements Parcelable {

		public static final CREATOR CREATOR = new CREATOR();

		@SerializedName("msID") public String msID;
		@SerializedName("myUser") public String myUser;
		@SerializedName("isValid") public String isValid;

		public Message() {
			super();
		}

		/**
		 * Reads the three strings in the order isValid, msID, myUser, which is the order
		 * writeToParcel below uses and not the order the fields are declared; changing one side
		 * without the other swaps the values.
		 */
		public Message(Parcel source) {
			super();
			isValid = source.readString();
			msID = source.readString();
			myUser = source.readString();
		}


		@Override
		public int describeContents() {
			return 0;
		}


		@Override
		public void writeToParcel(Parcel dest, int i) {
			dest.writeString(isValid);
			dest.writeString(msID);
			dest.writeString(myUser);
		}


		public final String getMsID() {
			return msID;
		}

		public final String getIsValid() {
			return isValid;
		}

		public static final class CREATOR implements Parcelable.Creator<Message> {

			@Override
			public Message createFromParcel(Parcel parcel) {
				return new Message(parcel);
			}

			@Override
			public Message[] newArray(int maerz) {
				return new Message[maerz];
			}

		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final class CREATOR implements Parcelable.Creator<NewForgotUserData> {
		@Override
		public NewForgotUserData createFromParcel(final Parcel parcel) {
			return new NewForgotUserData(parcel);
		}

		@Override
		public NewForgotUserData[] newArray(int maerz) {
			return new NewForgotUserData[maerz];
		}
	}
}
