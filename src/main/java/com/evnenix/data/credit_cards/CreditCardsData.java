package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.LocalCard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's credit cards: the bank's own cards (each with the foreign cards linked to it), the
 * cards of other issuers, the charge summaries of both, the links shown under the list and the
 * comment lines. Parcelled whole, as the card screens pass it between them.
 */
public class CreditCardsData extends BaseResponseData<CreditCardsData.Message> implements Parcelable {

	public CreditCardsData() {
	}

	public CreditCardsData(Parcel in) {
		message = in.readParcelable(Message.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(message, flags);
	}

	public static final Creator<CreditCardsData> CREATOR = new Creator<CreditCardsData>() {
		@Override
		public CreditCardsData createFromParcel(Parcel in) {
			return new CreditCardsData(in);
		}

		@Override
		public CreditCardsData[] newArray(int size) {
			return new CreditCardsData[size];
		}
	};

	public static class Message extends BaseMessageEntity {
		public ArrayList<LocalCard> localCards;
		public CardsEntity internalSummary;
		public CardsEntity internalForeignSummary;
		public CardsEntity externalSummary;
		public ArrayList<Link> links;
		public ArrayList<String> cardList;
		public String updateDate;

		public Message() {
		}

		/**
		 * Read order must match writeToParcel.
		 */
		public Message(Parcel in) {
			super(in);
			localCards = in.createTypedArrayList(LocalCard.CREATOR);
			internalSummary = in.readParcelable(CardsEntity.class.getClassLoader());
			internalForeignSummary = in.readParcelable(CardsEntity.class.getClassLoader());
			externalSummary = in.readParcelable(CardsEntity.class.getClassLoader());
			links = in.createTypedArrayList(Link.CREATOR);
			cardList = in.createStringArrayList();
			updateDate = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeTypedList(localCards);
			dest.writeParcelable(internalSummary, flags);
			dest.writeParcelable(internalForeignSummary, flags);
			dest.writeParcelable(externalSummary, flags);
			dest.writeTypedList(links);
			dest.writeStringList(cardList);
			dest.writeString(updateDate);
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
	}

	/**
	 * A charge summary: next and previous totals with their currencies, future commitments, and
	 * the cards it sums up.
	 */
	public static class CardsEntity implements Parcelable {
		public String nextAmount;
		public String nextCurrency;
		public String prevAmount;
		public String prevCurrency;
		public String futureCommitments;
		public ArrayList<Card> cards;

		public CardsEntity() {
		}

		public CardsEntity(Parcel in) {
			nextAmount = in.readString();
			nextCurrency = in.readString();
			prevAmount = in.readString();
			prevCurrency = in.readString();
			futureCommitments = in.readString();
			cards = in.createTypedArrayList(Card.CREATOR);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(nextAmount);
			dest.writeString(nextCurrency);
			dest.writeString(prevAmount);
			dest.writeString(prevCurrency);
			dest.writeString(futureCommitments);
			dest.writeTypedList(cards);
		}

		public static final Creator<CardsEntity> CREATOR = new Creator<CardsEntity>() {
			@Override
			public CardsEntity createFromParcel(Parcel in) {
				return new CardsEntity(in);
			}

			@Override
			public CardsEntity[] newArray(int size) {
				return new CardsEntity[size];
			}
		};

		public String getNextAmount() {
			return nextAmount;
		}

		public String getNextCurrency() {
			return nextCurrency;
		}

		public String getPrevAmount() {
			return prevAmount;
		}

		public String getPrevCurrency() {
			return prevCurrency;
		}

		public String getFutureCommitments() {
			return futureCommitments;
		}

		public ArrayList<Card> getCards() {
			return cards;
		}
	}

	/**
	 * One card. Charge dates come as "dd.MM.yyyy" text; the text goes into the details request
	 * and the parsed date is shown.
	 */
	public static class Card implements Parcelable {
		public String cardNumber;
		public String lastDigits;
		public String cardName;
		public String issuer;
		public String issuerCode;
		public String operator;
		public String companyCode;
		public String expiryDate;
		public String holderFirstName;
		public String holderLastName;
		public String cardHolderName;
		public String nextChargeDate;
		public String nextChargeType;
		public String nextChargeAmount;
		public String nextChargeCurrency;
		public String previousChargeDate;
		public String previousChargeType;
		public String previousChargeAmount;
		public String previousChargeCurrency;
		public String additionalChargeAmount;
		public String additionalChargeCurrency;
		public String futureCommitments;

		public Card() {
		}

		/**
		 * Read order must match writeToParcel.
		 */
		public Card(Parcel in) {
			cardNumber = in.readString();
			lastDigits = in.readString();
			cardName = in.readString();
			issuer = in.readString();
			issuerCode = in.readString();
			operator = in.readString();
			companyCode = in.readString();
			expiryDate = in.readString();
			holderFirstName = in.readString();
			holderLastName = in.readString();
			cardHolderName = in.readString();
			nextChargeDate = in.readString();
			nextChargeType = in.readString();
			nextChargeAmount = in.readString();
			nextChargeCurrency = in.readString();
			previousChargeDate = in.readString();
			previousChargeType = in.readString();
			previousChargeAmount = in.readString();
			previousChargeCurrency = in.readString();
			additionalChargeAmount = in.readString();
			additionalChargeCurrency = in.readString();
			futureCommitments = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(cardNumber);
			dest.writeString(lastDigits);
			dest.writeString(cardName);
			dest.writeString(issuer);
			dest.writeString(issuerCode);
			dest.writeString(operator);
			dest.writeString(companyCode);
			dest.writeString(expiryDate);
			dest.writeString(holderFirstName);
			dest.writeString(holderLastName);
			dest.writeString(cardHolderName);
			dest.writeString(nextChargeDate);
			dest.writeString(nextChargeType);
			dest.writeString(nextChargeAmount);
			dest.writeString(nextChargeCurrency);
			dest.writeString(previousChargeDate);
			dest.writeString(previousChargeType);
			dest.writeString(previousChargeAmount);
			dest.writeString(previousChargeCurrency);
			dest.writeString(additionalChargeAmount);
			dest.writeString(additionalChargeCurrency);
			dest.writeString(futureCommitments);
		}

		public static final Creator<Card> CREATOR = new Creator<Card>() {
			@Override
			public Card createFromParcel(Parcel in) {
				return new Card(in);
			}

			@Override
			public Card[] newArray(int size) {
				return new Card[size];
			}
		};

		/**
		 * Text that fails to parse gives null instead of an exception.
		 */
		public static Date parseDate(String date) {
			try {
				return new SimpleDateFormat("dd.MM.yyyy").parse(date);
			} catch (ParseException | NullPointerException e) {
				return null;
			}
		}

		public String getCardNumber() {
			return cardNumber;
		}

		public String getLastDigits() {
			return lastDigits;
		}

		public String getCardName() {
			return cardName;
		}

		public String getIssuer() {
			return issuer;
		}

		public String getIssuerCode() {
			return issuerCode;
		}

		public String getOperator() {
			return operator;
		}

		public String getCompanyCode() {
			return companyCode;
		}

		public String getExpiryDate() {
			return expiryDate;
		}

		public String getHolderFirstName() {
			return holderFirstName;
		}

		public String getHolderLastName() {
			return holderLastName;
		}

		public String getCardHolderName() {
			return cardHolderName;
		}

		public Date getNextChargeDate() {
			return parseDate(nextChargeDate);
		}

		public String getNextChargeDateText() {
			return nextChargeDate;
		}

		public String getNextChargeType() {
			return nextChargeType;
		}

		public String getNextChargeAmount() {
			return nextChargeAmount;
		}

		public String getNextChargeCurrency() {
			return nextChargeCurrency;
		}

		public Date getPreviousChargeDate() {
			return parseDate(previousChargeDate);
		}

		public String getPreviousChargeDateText() {
			return previousChargeDate;
		}

		public String getPreviousChargeType() {
			return previousChargeType;
		}

		public String getPreviousChargeAmount() {
			return previousChargeAmount;
		}

		public String getPreviousChargeCurrency() {
			return previousChargeCurrency;
		}

		public String getAdditionalChargeAmount() {
			return additionalChargeAmount;
		}

		public String getAdditionalChargeCurrency() {
			return additionalChargeCurrency;
		}

		public String getFutureCommitments() {
			return futureCommitments;
		}
	}

	/**
	 * A link row under the card list; ssoId "-1" marks a link that opens no SSO page.
	 */
	public static class Link implements Parcelable {
		public String linkText;
		public String ssoId;

		public Link() {
		}

		public Link(Parcel in) {
			linkText = in.readString();
			ssoId = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(linkText);
			dest.writeString(ssoId);
		}

		public static final Creator<Link> CREATOR = new Creator<Link>() {
			@Override
			public Link createFromParcel(Parcel in) {
				return new Link(in);
			}

			@Override
			public Link[] newArray(int size) {
				return new Link[size];
			}
		};

		public String getLinkText() {
			return linkText;
		}

		public String getSsoId() {
			return ssoId;
		}
	}

	/**
	 * The card companies, by the company code the server sends with each card. The code names
	 * the companies but not their numbers, so the numbers here follow the declaration order.
	 */
	public enum CreditCompany {
		ISRACARD_A(1),
		ISRACARD_B(2),
		VISA_A(3),
		VISA_B(4),
		DINERS(5),
		AMERICAN_EXPRESS(6),
		MAX(7);

		public final int value;

		CreditCompany(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * An unknown code gives null.
		 */
		public static CreditCompany toEnum(int value) {
			for (CreditCompany company : values()) {
				if (company.value == value) {
					return company;
				}
			}
			return null;
		}
	}

	public ArrayList<LocalCard> getLocalCards() {
		return message.localCards;
	}

	public CardsEntity getInternalSummary() {
		return message.internalSummary;
	}

	public CardsEntity getInternalForeignSummary() {
		return message.internalForeignSummary;
	}

	public CardsEntity getExternalSummary() {
		return message.externalSummary;
	}

	public ArrayList<Link> getLinks() {
		return message.links;
	}

	public ArrayList<String> getCardList() {
		return message.cardList;
	}

	/**
	 * "dd.MM.yyyy" text; text that fails to parse gives null.
	 */
	public Date getUpdateDate() {
		return Card.parseDate(message.updateDate);
	}
}
