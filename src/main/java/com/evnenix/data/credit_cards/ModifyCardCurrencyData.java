package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;

/**
 * Response for changing the cards' charge currency: the cards with their possible currencies, and
 * the new currencies the customer picked, keyed by the card's index in the list.
 */
public class ModifyCardCurrencyData extends BaseResponseData<ModifyCardCurrencyData.Message> implements Parcelable {

	public static final Parcelable.Creator<ModifyCardCurrencyData> CREATOR
			= new Parcelable.Creator<ModifyCardCurrencyData>() {
		public ModifyCardCurrencyData createFromParcel(Parcel in) {
			return new ModifyCardCurrencyData(in);
		}

		public ModifyCardCurrencyData[] newArray(int size) {
			return new ModifyCardCurrencyData[size];
		}
	};

	public SparseArray<String> newCurrencies;

	public ModifyCardCurrencyData() {
		newCurrencies = new SparseArray<>();
	}

	public ModifyCardCurrencyData(Parcel in) {
		newCurrencies = in.readSparseArray(String.class.getClassLoader());
		message = in.readParcelable(Message.class.getClassLoader());
	}

	public ArrayList<ModifyCardCurrencyItem> getCards() {
		return message.cardDetails;
	}

	public SparseArray<String> getNewCurrencies() {
		return newCurrencies;
	}

	public String getShlavIbud() {
		return message.shlavIbud;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSparseArray(newCurrencies);
		dest.writeParcelable(message, flags);
	}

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
		public ArrayList<ModifyCardCurrencyItem> cardDetails;

		public Message() {
		}

		public Message(Parcel in) {
			super(in);
			shlavIbud = in.readString();
			cardDetails = in.createTypedArrayList(ModifyCardCurrencyItem.CREATOR);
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
		}
	}
}
