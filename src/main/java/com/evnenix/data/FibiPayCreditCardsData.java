/*
 * Holds a wallet credit-cards response: a message with a list of wallet cards, each card with its
 * own list of card devices. Gson fills the fields from JSON through their SerializedName keys.
 * Every level is Parcelable and writes its fields in the order its Parcel constructor reads them.
 * copyWalletCards hands out a separate list that holds the same card objects.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FibiPayCreditCardsData extends BaseResponseData<FibiPayCreditCardsData.MessageBean> implements Parcelable {
	public MessageBean getMessage() {
		return message;
	}

	/**
	 * Reads only the message, matching writeToParcel.
	 */
	public FibiPayCreditCardsData(Parcel in) {
		this.message = in.readParcelable(MessageBean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.message, flags);
	}

	public static final Creator<FibiPayCreditCardsData> CREATOR = new Creator<FibiPayCreditCardsData>() {
		public FibiPayCreditCardsData createFromParcel(Parcel source) {
			return new FibiPayCreditCardsData(source);
		}

		public FibiPayCreditCardsData[] newArray(int size) {
			return new FibiPayCreditCardsData[size];
		}
	};

	@Override
	public ArrayList<BaseMessageEntity.MessagesEntity> getMessagesList() {
		return message.getOrCreateMessages();
	}

	public static class CardDevice implements Parcelable {
		public CardDevice() {
		}

		/**
		 * Reads the three strings in the order writeToParcel writes them.
		 */
		public CardDevice(Parcel in) {
			this.wallettype = in.readString();
			this.paylast4 = in.readString();
			this.fpanidcard = in.readString();
		}
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.wallettype);
			dest.writeString(this.paylast4);
			dest.writeString(this.fpanidcard);
		}

		public static final Creator<CardDevice> CREATOR = new Creator<CardDevice>() {
			public CardDevice createFromParcel(Parcel source) {
				return new CardDevice(source);
			}
			public CardDevice[] newArray(int size) {
				return new CardDevice[size];
			}
		};

		@Keep
		@SerializedName("fpanidcard")
		@Expose
		public String fpanidcard;

		@Keep
		@SerializedName("paylast4")
		@Expose
		public String paylast4;

		@SerializedName("wallettype")
		@Keep
		@Expose
		public String wallettype;
	}

	public static class MessageBean extends BaseMessageEntity implements Parcelable {
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes messages first, then the cards. The constructor reads the base part through
			// super before reading the cards, so this order must stay.
			dest.writeTypedList(this.messages);
			dest.writeTypedList(this.walletCards);
		}

		public MessageBean(Parcel in) {
			super(in);
			this.walletCards = in.createTypedArrayList(MessageBean.WalletCardsBean.CREATOR);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
			public MessageBean createFromParcel(Parcel source) {
				return new MessageBean(source);
			}

			public MessageBean[] newArray(int size) {
				return new MessageBean[size];
			}
		};

		/**
		 * Copies into a new list, so adding or removing entries does not touch walletCards, though
		 * the card objects themselves are shared; walletCards must be non-null.
		 */
		public ArrayList<WalletCardsBean> copyWalletCards() {
			final ArrayList<WalletCardsBean> cardsList = new ArrayList<>();
			cardsList.addAll(walletCards);
			return cardsList;
		}

		public static class WalletCardsBean implements Parcelable {
			/**
			 * Reads eight strings and then the device list, in the order writeToParcel writes
			 * them.
			 */
			public WalletCardsBean(Parcel in) {
				this.trtokef = in.readString();
				this.clubCode = in.readString();
				this.cardName = in.readString();
				this.last4 = in.readString();
				this.cardType = in.readString();
				this.companykod = in.readString();
				this.devicescount = in.readString();
				this.first6 = in.readString();
				this.carddevices = in.createTypedArrayList(CardDevice.CREATOR);
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.trtokef);
				dest.writeString(this.clubCode);
				dest.writeString(this.cardName);
				dest.writeString(this.last4);
				dest.writeString(this.cardType);
				dest.writeString(this.companykod);
				dest.writeString(this.devicescount);
				dest.writeString(this.first6);
				dest.writeTypedList(this.carddevices);
			}

			public static final Creator<WalletCardsBean> CREATOR = new Creator<WalletCardsBean>() {
				public WalletCardsBean createFromParcel(Parcel source) {
					return new WalletCardsBean(source);
				}
				public WalletCardsBean[] newArray(int size) {
					return new WalletCardsBean[size];
				}
			};

			public String getCardName() {
				return cardName;
			}

			@Keep
			@SerializedName("trtokef")
			public String trtokef;

			@Keep
			@SerializedName("clubCode")
			public String clubCode;

			/**
			 * The JSON key starts with a digit, so the Java name differs from it; first6 below is
			 * mapped the same way.
			 */
			@Keep
			@SerializedName("4last")
			public String last4;

			@Keep
			@SerializedName("6first")
			public String first6;

			@Keep
			@SerializedName("cardName")
			public String cardName;

			@Keep
			@SerializedName("companykod")
			public String companykod;

			@Keep
			@SerializedName("devicescount")
			public String devicescount;

			public String getCompanyKod() {
				return companykod;
			}

			public String getTrToken() {
				return trtokef;
			}

			public String getCardType() {
				return cardType;
			}

			public String getClubCode() {
				return clubCode;
			}

			@Keep
			@SerializedName("cardType")
			public String cardType;

			public String getLast4() {
				return last4;
			}

			public String getFirst6() {
				return first6;
			}

			/**
			 * The nested device list, parcelled as a typed list of CardDevice.
			 */
			@Keep
			@SerializedName("carddevices")
			public List<CardDevice> carddevices;
		}

		@Keep
		@SerializedName("walletCards")
		public List<WalletCardsBean> walletCards;

		public List<WalletCardsBean> getWalletCards() {
			return walletCards;
		}
	}
}
