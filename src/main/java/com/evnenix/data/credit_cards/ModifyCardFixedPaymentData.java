/*
 * Wraps a server response listing cards with their charge amounts, the allowed minimum and maximum
 * amount, disclosure text and a PDF flag. It keeps the user's changed amounts beside that
 * response. The outer getters forward to static accessors on the nested Message, so message must
 * be set before any of them runs. changedFixedPayments maps an int key to an int amount. It is
 * parceled by hand as a count followed by key and value pairs.
 */
package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ModifyCardFixedPaymentData
		extends BaseResponseData<ModifyCardFixedPaymentData.Message>
		implements Parcelable {

	public static final Parcelable.Creator<ModifyCardFixedPaymentData> CREATOR
			= new Parcelable.Creator<ModifyCardFixedPaymentData>() {
		public ModifyCardFixedPaymentData createFromParcel(Parcel in) {
			return new ModifyCardFixedPaymentData(in);
		}

		public ModifyCardFixedPaymentData[] newArray(int size) {
			return new ModifyCardFixedPaymentData[size];
		}
	};

	public String getSMsgID() {
		return Message.getSMsgID(message);
	}

	/**
	 * User-changed amounts, one int per int key. Both constructors start it empty, so it is never
	 * null after construction.
	 */
	public SparseArray<Integer> changedFixedPayments;

	public ModifyCardFixedPaymentData() {
		changedFixedPayments = new SparseArray<>();
	}

	/**
	 * Reads the message first, then the count and that many key and value pairs, matching
	 * writeToParcel. A count of 0 leaves the array empty.
	 */
	public ModifyCardFixedPaymentData(Parcel in) {
		message = in.readParcelable(Message.class.getClassLoader());

		changedFixedPayments = new SparseArray<>();
		int length = in.readInt();
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				int key = in.readInt();
				int value = in.readInt();
				changedFixedPayments.put(key, value);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<ModifyCardFixedPaymentItem> getCardDetails() {
		return Message.getCardDetails(message);
	}

	public BigDecimal getChargeAmountMax() {
		return Message.getChargeAmountMax(message);
	}

	public BigDecimal getChargeAmountMin() {
		return Message.getChargeAmountMin(message);
	}

	public String getDisclosure() {
		return Message.getDisclosure(message);
	}

	public SparseArray<Integer> getChangedFixedPayments() {
		return changedFixedPayments;
	}

	public String getShlavIbud() {
		return Message.getShlavIbud(message);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(message, flags);

		// Layout is the size, then keyAt and valueAt for each entry in ascending key order. For
		// example, {3:500, 7:1200} writes 2, 3, 500, 7, 1200.
		int length = changedFixedPayments.size();
		dest.writeInt(length);
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				dest.writeInt(changedFixedPayments.keyAt(i));
				dest.writeInt(changedFixedPayments.valueAt(i));
			}
		}
	}

	/**
	 * Only the value 1 counts as a PDF view; 0 or any other number gives false.
	 */
	public boolean isPdfView() {
		return Message.getIsPdfView(message) == 1;
	}

	/**
	 * Nested payload whose static getters read the fields of the message passed in.
	 */
	public static class Message extends BaseMessageEntity {

		public static final Parcelable.Creator<Message> CREATOR
				= new Parcelable.Creator<Message>() {
			public Message createFromParcel(Parcel in) {
				return new Message(in);
			}

			public Message[] newArray(int size) {
				return new Message[size];
			}
		};

		public String shlavIbud;
		public BigDecimal chargeAmountMin;
		public BigDecimal chargeAmountMax;
		public String disclosure;
		public ArrayList<ModifyCardFixedPaymentItem> cardDetails;
		public int isPdfView;
		public String sMsgID;


		public static String getShlavIbud(Message message) {
			return message.shlavIbud;

		}

		public static BigDecimal getChargeAmountMin(Message message) {
			return message.chargeAmountMin;
		}

		public static BigDecimal getChargeAmountMax(Message message) {
			return message.chargeAmountMax;
		}

		public static String getDisclosure(Message message) {
			return message.disclosure;
		}

		public static ArrayList getCardDetails(Message message) {
			return message.cardDetails;
		}


		public static int getIsPdfView(Message message) {
			return message.isPdfView;
		}

		public static String getSMsgID(Message message) {
			return message.sMsgID;
		}

		/**
		 * Amounts travel as Serializable BigDecimal, so null bounds come back as null. The read
		 * order here must match writeToParcel after the base part.
		 */
		public Message(Parcel in) {
			super(in);
			shlavIbud = in.readString();
			chargeAmountMin = (BigDecimal) in.readSerializable();
			chargeAmountMax = (BigDecimal) in.readSerializable();
			disclosure = in.readString();
			cardDetails = in.createTypedArrayList(ModifyCardFixedPaymentItem.CREATOR);
			isPdfView = in.readInt();
			sMsgID = in.readString();
		}

		public Message() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeString(shlavIbud);
			dest.writeSerializable(chargeAmountMin);
			dest.writeSerializable(chargeAmountMax);
			dest.writeString(disclosure);
			dest.writeTypedList(cardDetails);
			dest.writeInt(isPdfView);
			dest.writeString(sMsgID);
		}
	}
}
