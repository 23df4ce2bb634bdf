/*
 * Holds a loan request form's server data together with two user selections, the chosen prefix
 * position and the chosen goal position, and carries both across Android components as a
 * Parcelable. The outer parcel holds the two positions followed by the Message. Message writes its
 * own fields in a fixed order that its parcel constructor mirrors. Most getters forward to static
 * Message accessors, and the ...Value variants also parse the string with Integer.parseInt.
 */
package com.evnenix.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.GeneralItemEntity;

import java.util.ArrayList;

public class CalbeTixData extends BaseResponseData<CalbeTixData.Message> implements Parcelable {
	/**
	 * Marks a position that has not been chosen. Both position fields start at this value, and -1
	 * is never a valid array index.
	 */
	public static final int NOT_SET = -1;

	public static final Creator<CalbeTixData> CREATOR = new Creator<CalbeTixData>() {
		@Override
		public CalbeTixData createFromParcel(Parcel source) {
			return new CalbeTixData(source);
		}

		@Override
		public CalbeTixData[] newArray(int size) {
			return new CalbeTixData[size];
		}
	};

	public int chosenPrefixPositionInArr = NOT_SET;
	public int chosenGoalPositionInArr = NOT_SET;

	public CalbeTixData(){
	}

	public CalbeTixData(Parcel in) {
		// The read order must match writeToParcel: prefix position, then goal position, then the
		// message.
		chosenPrefixPositionInArr = in.readInt();
		chosenGoalPositionInArr = in.readInt();
		message = in.readParcelable(Message.class.getClassLoader());
	}

	public String[] getPrefixes() {
		return Message.getPrefixes(message);
	}

	public String getRequestedAmount() {
		return Message.getRequestedAmount(message);
	}

	public String getRequestedPeriodLength() {
		return Message.getRequestedPeriodLength(message);
	}

	public String getSelectedGoal() {
		return Message.getSelectedGoal(message);
	}

	public String getFirstGoalId(){
		// Returns null when goals is null or empty; otherwise returns the value of the first item.
		// For goals [A, B] the result is A.getValue(). getGoals() may be called up to three times.
		return getGoals() == null || getGoals().size() == 0 ? null : getGoals().get(0).getValue();
	}

	public String getSelectedPrefix() {
		return Message.getSelectedPrefix(message);
	}

	public String getStatusCode() {
		return Message.getStatusCode(message);
	}

	public String getTelephone() {
		return Message.getTelephone(message);
	}

	public String getTimestamp() {
		return Message.getTimestamp(message);
	}

	public boolean isAgreementSigned() {
		return Message.isAgreementSigned(message);
	}

	public String getLoanCode() {
		// Reads the field directly, so a null message throws NullPointerException, just as the
		// delegating getters do.
		return message.loanCode;
	}

	public boolean isPhoneEditable() {
		return message.isPhoneEditable;
	}

	public void setChosenGoalPositionInArr(int chosenGoalPositionInArr) {
		this.chosenGoalPositionInArr = chosenGoalPositionInArr;
	}

	public void setChosenPrefixPositionInArr(int chosenPrefixPositionInArr) {
		this.chosenPrefixPositionInArr = chosenPrefixPositionInArr;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getChosenGoalPositionInArr() {
		return chosenGoalPositionInArr;
	}

	public int getChosenPrefixPositionInArr() {
		return chosenPrefixPositionInArr;
	}

	public ArrayList<GeneralItemEntity> getGoals(){
		return Message.getGoals(message);
	}

	public  String getMaxPeriodLength(){
		return Message.getMaxPeriodLength(message);
	}

	public int getMaxPeriodLengthValue(){
		// Throws NumberFormatException when maxPeriodLength is null or not a decimal integer. For
		// example, "36" gives 36 and "36.5" fails.
		return Integer.parseInt(Message.getMaxPeriodLength(message));
	}

	public  String getMinPeriodLength(){
		return Message.getMinPeriodLength(message);
	}

	public  int getMinPeriodLengthValue(){
		// Follows the same parsing rule: "12" gives 12, and null or "" throws
		// NumberFormatException.
		return Integer.parseInt(Message.getMinPeriodLength(message));
	}

	public String getMinRequestedAmount(){
		return Message.getMinRequestedAmount(message);
	}

	public int getMinRequestedAmountValue(){
		// Follows the same parsing rule: "5000" gives 5000, while a value with separators such as
		// "5,000" throws NumberFormatException.
		return Integer.parseInt(Message.getMinRequestedAmount(message));
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The two ints go first and the message last, and the Parcel constructor reads them in
		// exactly this order.
		dest.writeInt(chosenPrefixPositionInArr);
		dest.writeInt(chosenGoalPositionInArr);
		dest.writeParcelable(message, flags);
	}

	public static class Message extends BaseMessageEntity {

		public static final Creator<Message> CREATOR = new Creator<Message>() {
			@Override
			public Message createFromParcel(Parcel source) {
				return new Message(source);
			}

			@Override
			public Message[] newArray(int size) {
				return new Message[size];
			}
		};
		public String minPeriodLength;
		public String maxPeriodLength;
		public String selectedGoal;
		public String requestedPeriodLength;
		public String requestedAmount;
		public String[] prefixes;
		public String statusCode;
		public String minRequestedAmount;
		public ArrayList<GeneralItemEntity> goals;
		public String restAmount;
		public boolean isAgreementSigned;
		public String selectedPrefix;
		public String telephone;
		public String timestamp;
		public String loanCode;
		public boolean isPhoneEditable;

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The field order here defines the parcel layout that Message(Parcel) reads back.
			// prefixes and goals use the array and typed-list writers, so a null value comes back
			// as null.
			dest.writeTypedList(messages);
			dest.writeString(minPeriodLength);
			dest.writeString(maxPeriodLength);
			dest.writeString(selectedGoal);
			dest.writeString(requestedPeriodLength);
			dest.writeString(requestedAmount);
			dest.writeStringArray(prefixes);
			dest.writeString(statusCode);
			dest.writeString(minRequestedAmount);
			// goals is written with each GeneralItemEntity's own writer and read back through
			// GeneralItemEntity.CREATOR.
			dest.writeTypedList(goals);
			dest.writeString(restAmount);
			// Booleans travel as single bytes, 1 for true and 0 for false, and any non-zero byte
			// reads back as true.
			dest.writeByte(this.isAgreementSigned ? (byte) 1 : (byte) 0);
			dest.writeString(selectedPrefix);
			dest.writeString(telephone);
			dest.writeString(timestamp);
			dest.writeString(loanCode);
			dest.writeByte(this.isPhoneEditable ? (byte) 1 : (byte) 0);
		}

		public Message() {
		}

		public Message(Parcel in) {
			// The superclass constructor runs first. Each field is then read in the order
			// writeToParcel wrote it, and a mismatch would shift every later value.
			super(in);
			minPeriodLength = in.readString();
			maxPeriodLength = in.readString();
			selectedGoal = in.readString();
			requestedPeriodLength = in.readString();
			requestedAmount = in.readString();
			prefixes = in.createStringArray();
			statusCode = in.readString();
			minRequestedAmount = in.readString();
			goals = in.createTypedArrayList(GeneralItemEntity.CREATOR);
			restAmount = in.readString();
			isAgreementSigned = in.readByte() != 0;
			selectedPrefix = in.readString();
			telephone = in.readString();
			timestamp = in.readString();
			loanCode = in.readString();
			isPhoneEditable = in.readByte() != 0;
		}

		public static String getTimestamp(Message message) {
			return message.timestamp;
		}

		public static String getMinRequestedAmount(Message message) {
			return message.minRequestedAmount;
		}

		public static boolean isAgreementSigned(Message message) {
			return message.isAgreementSigned;
		}

		public static String getSelectedPrefix(Message message) {
			return message.selectedPrefix;
		}

		public static String getTelephone(Message message) {
			return message.telephone;
		}

		public static String getMinPeriodLength(Message message) {
			return message.minPeriodLength;
		}

		public static String getMaxPeriodLength(Message message){
			return message.maxPeriodLength;
		}

		public static String getSelectedGoal(Message message) {
			return message.selectedGoal;
		}

		public static String getRequestedPeriodLength(Message message) {
			return message.requestedPeriodLength;
		}

		public static String getRequestedAmount(Message message) {
			return message.requestedAmount;
		}

		public static String[] getPrefixes(Message message) {
			return message.prefixes;
		}

		public static String getStatusCode(Message message) {
			return message.statusCode;
		}

		/**
		 * Returns a raw list, which the outer getGoals hands out as a list of GeneralItemEntity.
		 */
		public static ArrayList getGoals(Message message){
			return message.goals;
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}
}
