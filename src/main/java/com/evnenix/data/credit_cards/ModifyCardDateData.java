/*
 * Wraps the server response for changing card charge dates and keeps the user's edits alongside
 * it. The nested Message holds the card list. From that list the outer class derives a lazily
 * built list of cards without errors and two cached flags based on counts. newChargeDays maps a
 * card's index to its chosen new charge day. Parceling writes the Isracard flag, the edits, the
 * filtered list and the message; the Amex flag is not written and is recomputed after a round
 * trip.
 */
package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;

public class ModifyCardDateData extends BaseResponseData<ModifyCardDateData.Message> implements Parcelable {

	public static final Parcelable.Creator<ModifyCardDateData> CREATOR
			= new Parcelable.Creator<ModifyCardDateData>() {
		public ModifyCardDateData createFromParcel(Parcel in) {
			return new ModifyCardDateData(in);
		}

		public ModifyCardDateData[] newArray(int size) {
			return new ModifyCardDateData[size];
		}
	};

	/**
	 * Tri-state values for the two cached flag fields below.
	 */
	public static final int NOT_SET = -1;
	public static final int TRUE = 1;
	public static final int FALSE = 0;
	public static final int NON_LIFESTYLE_ISRACARD = 3;

	public ArrayList<ModifyCardDateItem> cardsDetailsWithoutErrors;
	/**
	 * The chosen new charge day for each card, keyed by the card's index in the card details.
	 */
	public SparseArray<String> newChargeDays;

	// Cached results: NOT_SET until computed, then TRUE or FALSE
	public int hasMoreThanOneNonLifeStyleIsracard;
	public int hasMoreThanOneNonAmex;

	public ArrayList<ModifyCardDateItem> getCardDetails() {
		return Message.getCardDetails(message);
	}

	public String getDisclosure() {
		return Message.getDisclosure(message);
	}

	public SparseArray<String> getNewChargeDays() {
		return newChargeDays;
	}

	public String getShlavIbud() {
		return Message.getShlavIbud(message);
	}

	/**
	 * Reads in writeToParcel's order. hasMoreThanOneNonAmex is not in the parcel, so it restarts
	 * as NOT_SET and the next call scans the cards again.
	 */
	public ModifyCardDateData(Parcel in) {
		hasMoreThanOneNonLifeStyleIsracard = in.readInt();
		hasMoreThanOneNonAmex = NOT_SET;
		newChargeDays = in.readSparseArray(String.class.getClassLoader());
		cardsDetailsWithoutErrors = in.createTypedArrayList(ModifyCardDateItem.CREATOR);
		message = in.readParcelable(Message.class.getClassLoader());

	}

	/**
	 * Filters getCardDetails once, keeping cards whose isCardErrored is false, and caches the
	 * result. Later calls return that same list even if the card details change. A null read back
	 * from a parcel triggers the filter again.
	 */
	public ArrayList<ModifyCardDateItem> getCardsDetailsWithoutErrors() {

		if (cardsDetailsWithoutErrors != null) {
			return cardsDetailsWithoutErrors;
		}
		cardsDetailsWithoutErrors = new ArrayList<>();
		for (ModifyCardDateItem modifyCardDateItem : getCardDetails()) {
			if (!modifyCardDateItem.isCardErrored()) {
				cardsDetailsWithoutErrors.add(modifyCardDateItem);
			}
		}
		return cardsDetailsWithoutErrors;
	}

	public ModifyCardDateData() {
		newChargeDays = new SparseArray<>();
		hasMoreThanOneNonLifeStyleIsracard = NOT_SET;
		hasMoreThanOneNonAmex = NOT_SET;
	}


	/**
	 * More than one non-lifestyle Isracard card: a change on one of them is asked for all.
	 * The result is cached as TRUE or FALSE, so the loop runs at most once per instance.
	 */
	public boolean hasMoreThanOneNonLifeStyleIsracard() {

		if (hasMoreThanOneNonLifeStyleIsracard != NOT_SET) {
			return hasMoreThanOneNonLifeStyleIsracard == TRUE;
		}
		int count = 0;

		for (ModifyCardDateItem modifyCardDateItem : getCardDetails()) {
			// The && short-circuits, so count rises only for matching cards. For cards [match,
			// other, match], count reaches 2 on the third card and the method returns there.
			if (modifyCardDateItem.isNonLifeStyleIsracard() && (++count > 1)) {
				hasMoreThanOneNonLifeStyleIsracard = TRUE;
				return true;
			}
		}

		// Reached when zero or one card matched. The result is cached, so the next call skips the
		// loop.
		hasMoreThanOneNonLifeStyleIsracard = FALSE;
		return false;
	}

	/**
	 * More than one Amex card (it counts isAmex cards): a change on one of them is asked for all.
	 * Cached like hasMoreThanOneNonLifeStyleIsracard, but not written to the parcel.
	 */
	public boolean hasMoreThanOneNonAmex() {

		if (hasMoreThanOneNonAmex != NOT_SET) {
			return hasMoreThanOneNonAmex == TRUE;
		}
		int count = 0;

		for (ModifyCardDateItem modifyCardDateItem : getCardDetails()) {
			if (modifyCardDateItem.isAmex() && (++count > 1)) {
				hasMoreThanOneNonAmex = TRUE;
				return true;
			}
		}

		hasMoreThanOneNonAmex = FALSE;
		return false;
	}


	/**
	 * Drops the edit for that card index; does nothing if there is none.
	 */
	public void removeNewChargeDay(int cardDetailsIndex) {
		newChargeDays.delete(cardDetailsIndex);
	}

	/**
	 * SparseArray.append falls back to put when the key is not above the largest key. A second
	 * call for the same index therefore replaces the earlier day.
	 */
	public void putNewChargeDay(int cardDetailsIndex, String newChargeDay) {
		newChargeDays.append(cardDetailsIndex, newChargeDay);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Isracard flag keeps its cached value across the parcel, including NOT_SET.
		dest.writeInt(hasMoreThanOneNonLifeStyleIsracard);
		dest.writeSparseArray(newChargeDays);
		// If the filtered list was never built, a null list is written and the reader gets null
		// back.
		dest.writeTypedList(cardsDetailsWithoutErrors);
		dest.writeParcelable(message, flags);
	}

	/**
	 * Parcelable payload holding the card list, the disclosure text and shlavIbud. The outer class
	 * reads it through the static accessors, which need a non-null message.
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
		public ArrayList<ModifyCardDateItem> cardDetails;
		public String disclosure;

		public static String getShlavIbud(Message message) {
			return message.shlavIbud;
		}


		public static ArrayList getCardDetails(Message message) {
			return message.cardDetails;
		}

		public static String getDisclosure(Message message) {
			return message.disclosure;
		}

		/**
		 * After super(in), reads the three fields in the order writeToParcel writes them after
		 * messages.
		 */
		public Message(Parcel in) {
			super(in);
			shlavIbud = in.readString();
			cardDetails = in.createTypedArrayList(ModifyCardDateItem.CREATOR);
			disclosure = in.readString();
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
			dest.writeTypedList(cardDetails);
			dest.writeString(disclosure);
		}
	}
}
