/*
 * Holds a credit card details response (date and card lists, per-card transactions, header, legal
 * notes, last update) and moves it between Android components as a Parcel. Writing goes top down:
 * the response writes its message, the message writes its lists, each TransactionItem writes its
 * card details and four deal groups, and each group writes its Deal list. Every Parcel constructor
 * must read fields in exactly the order the matching writeToParcel writes them, or all later
 * fields shift. LocalDeals also keeps a filter cache that is never parceled, which getTotalShekel
 * reads and refills.
 */
package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import app.navigation.DatePattern;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Only the inherited message field is parceled; the getters at the end read through it and
 * dereference it, so they need a non-null message.
 */
public class CreditCardDetailsData extends BaseResponseData<CreditCardDetailsData.MainMessage> implements Parcelable {

	public CreditCardDetailsData() {
	}

	@Override
	public void postProcess() {
	}

	/**
	 * Reads back the single Parcelable written by writeToParcel, using the MainMessage class
	 * loader so its CREATOR can be found.
	 */
	public CreditCardDetailsData(Parcel in) {
		message = in.readParcelable(MainMessage.class.getClassLoader());
	}

	/**
	 * Payload of the response; its own fields follow whatever the superclass writes and reads for
	 * the inherited messages list.
	 */
	public static class MainMessage extends BaseMessageEntity {
		public List<MessagesEntity> dates;
		public List<TransactionItem> transactions;
		public String header;
		public List<String> legalNotes;
		public String selectedDate;
		public String selectedCard;
		public List<MessagesEntity> cards;
		public String lastUpdate;

		/**
		 * The order here (messages, dates, transactions, header, legal notes, selected date,
		 * selected card, cards, last update) is the contract with the Parcel constructor below.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeList(dates);
			dest.writeList(transactions);
			dest.writeString(header);
			dest.writeStringList(legalNotes);
			dest.writeString(selectedDate);
			dest.writeString(selectedCard);
			dest.writeList(cards);
			dest.writeString(lastUpdate);
		}

		public MainMessage() {
		}

		/**
		 * super(in) comes first because writeToParcel writes messages before anything else.
		 */
		public MainMessage(Parcel in) {
			super(in);
			dates = new ArrayList<>();
			// writeList tags each element with its class, so the lists must be pre-allocated and
			// then filled in place; the class loader lets nested types resolve.
			in.readList(dates, BaseMessageEntity.class.getClassLoader());
			transactions = new ArrayList<>();
			in.readList(transactions, TransactionItem.class.getClassLoader());
			header = in.readString();
			// Pairs with writeStringList; a null list written there comes back as null here.
			legalNotes = in.createStringArrayList();
			selectedDate = in.readString();
			selectedCard = in.readString();
			cards = new ArrayList<>();
			in.readList(cards, BaseMessageEntity.class.getClassLoader());
			lastUpdate = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<MainMessage> CREATOR = new Creator<MainMessage>() {
			@Override
			public MainMessage createFromParcel(Parcel in) {
				return new MainMessage(in);
			}

			@Override
			public MainMessage[] newArray(int size) {
				return new MainMessage[size];
			}
		};

		/**
		 * Static accessors take the message explicitly, so the outer response can delegate without
		 * exposing field access.
		 */
		public static List<MessagesEntity> getDates(MainMessage message) {
			return message.dates;
		}

		public static List<TransactionItem> getTransactions(MainMessage message) {
			return message.transactions;
		}

		public static List<String> getLegalNotes(MainMessage message) {
			return message.legalNotes;
		}

		public static String getLastUpdate(MainMessage message) {
			return message.lastUpdate;
		}
	}

	/**
	 * Groups one card's details with local and foreign deal groups; each of the five may be null,
	 * since writeParcelable and readParcelable carry nulls.
	 */
	public static class TransactionItem implements Parcelable {
		public CardDetails cardDetails;
		public LocalDeals localDeals;
		public LocalDeals localDealsSHTF;
		public ForeignDeals foreignDeals;
		public ForeignDeals foreignDealsSHTF;

		public TransactionItem() {

		}

		/**
		 * Read order matches writeToParcel: card details, local, local SHTF, foreign, foreign
		 * SHTF.
		 */
		public TransactionItem(Parcel in) {
			cardDetails = in.readParcelable(CardDetails.class.getClassLoader());
			localDeals = in.readParcelable(LocalDeals.class.getClassLoader());
			localDealsSHTF = in.readParcelable(LocalDeals.class.getClassLoader());
			foreignDeals = in.readParcelable(ForeignDeals.class.getClassLoader());
			foreignDealsSHTF = in.readParcelable(ForeignDeals.class.getClassLoader());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(cardDetails, flags);
			dest.writeParcelable(localDeals, flags);
			dest.writeParcelable(localDealsSHTF, flags);
			dest.writeParcelable(foreignDeals, flags);
			dest.writeParcelable(foreignDealsSHTF, flags);
		}

		public static final Creator<TransactionItem> CREATOR = new Creator<TransactionItem>() {
			@Override
			public TransactionItem createFromParcel(Parcel in) {
				return new TransactionItem(in);
			}

			@Override
			public TransactionItem[] newArray(int size) {
				return new TransactionItem[size];
			}
		};

		public CardDetails getCardDetails() {
			return cardDetails;
		}

		public ForeignDeals getForeignDeals() {
			return foreignDeals;
		}

		public ForeignDeals getForeignDealsSHTF() {
			return foreignDealsSHTF;
		}

		public LocalDeals getLocalDeals() {
			return localDeals;
		}

		public LocalDeals getLocalDealsSHTF() {
			return localDealsSHTF;
		}

		/**
		 * Ten string fields parceled in declaration order; number and issuerName have no getters
		 * here and are reached directly.
		 */
		public static class CardDetails implements Parcelable {
			public String creditLine;
			public String lastName;
			public String kodChevra;
			public String address;
			public String firstName;
			public String club;
			public String validDate;
			public String issuerName;
			public String chargeDate;
			public String number;

			public CardDetails() {
			}

			/**
			 * Any change to this order must be mirrored in writeToParcel, or the strings land in
			 * the wrong fields.
			 */
			public CardDetails(Parcel in) {
				creditLine = in.readString();
				lastName = in.readString();
				kodChevra = in.readString();
				address = in.readString();
				firstName = in.readString();
				club = in.readString();
				validDate = in.readString();
				issuerName = in.readString();
				chargeDate = in.readString();
				number = in.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(creditLine);
				dest.writeString(lastName);
				dest.writeString(kodChevra);
				dest.writeString(address);
				dest.writeString(firstName);
				dest.writeString(club);
				dest.writeString(validDate);
				dest.writeString(issuerName);
				dest.writeString(chargeDate);
				dest.writeString(number);
			}

			public static final Creator<CardDetails> CREATOR = new Creator<CardDetails>() {
				@Override
				public CardDetails createFromParcel(Parcel in) {
					return new CardDetails(in);
				}

				@Override
				public CardDetails[] newArray(int size) {
					return new CardDetails[size];
				}
			};

			public String getAddress() {
				return address;
			}

			public String getChargeDate() {
				return chargeDate;
			}

			public String getClub() {
				return club;
			}

			public String getCreditLine() {
				return creditLine;
			}

			public String getFirstName() {
				return firstName;
			}

			public String getLastName() {
				return lastName;
			}

			public String getValidDate() {
				return validDate;
			}
		}

		/**
		 * The base fields (total, deals, total date, notes) are parceled; the filter fields
		 * further down are runtime state only.
		 */
		public static class LocalDeals implements Parcelable {
			public String totalShekel;
			public List<Deal> deals;
			public String totalDate;
			public String legalNotes;

			public LocalDeals() {
			}

			/**
			 * createTypedArrayList pairs with writeTypedList and needs Deal.CREATOR rather than a
			 * class loader.
			 */
			public LocalDeals(Parcel in) {
				totalShekel = in.readString();
				deals = in.createTypedArrayList(Deal.CREATOR);
				totalDate = in.readString();
				legalNotes = in.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(totalShekel);
				dest.writeTypedList(deals);
				dest.writeString(totalDate);
				dest.writeString(legalNotes);
			}

			public static final Creator<LocalDeals> CREATOR = new Creator<LocalDeals>() {
				@Override
				public LocalDeals createFromParcel(Parcel in) {
					return new LocalDeals(in);
				}

				@Override
				public LocalDeals[] newArray(int size) {
					return new LocalDeals[size];
				}
			};

			/**
			 * Cache filled by filterByChargeDate: the matching deals and their summed charge
			 * amounts; both are null/zero on a freshly built or unparceled object.
			 */
			public List<Deal> dealsByChargeDate;
			public double totalShekelByChargeDate = 0.00;
			/**
			 * Remembers which date the cache was built for, so getTotalShekel can tell whether a
			 * refilter is needed.
			 */
			private String lastFilteredChargeDate;

			// Keeps only the deals charged on the given date (dd.MM.yyyy) and sums their charge amounts
			public List<Deal> filterByChargeDate(String chargeDate) {
				// A null date returns the full list and leaves the cache unchanged, so a later
				// getTotalShekel call still sees the previous filter.
				if (chargeDate == null )
					return deals;

				// The total and list are reset before matching, so repeated calls do not
				// accumulate.
				totalShekelByChargeDate = 0.00;
				dealsByChargeDate = new ArrayList<>();
				lastFilteredChargeDate = chargeDate;
				// The requested date uses dots while each deal's charge date is parsed with
				// slashes; both become Date values so the comparison ignores the text format.
				Date searchedDate = ViewUtils.parseDate(chargeDate, DatePattern.DDMMYYYY_WithDots);
				// Deals without a charge date are skipped rather than parsed.
				for(Deal deal : deals)
					if(deal.getChargeDate() != null && searchedDate.equals(ViewUtils.parseDate(deal.getChargeDate(), DatePattern.DDMMYYYY_WithSlash))) {
						dealsByChargeDate.add(deal);
						// Amounts are summed as doubles: charge amounts 10.5 and 4.25 give 14.75.
						// A non-numeric amount makes parseDouble throw partway, leaving a partial
						// total.
						totalShekelByChargeDate += Double.parseDouble(Deal.getChargeAmount(deal));
					}
				return dealsByChargeDate;
			}

			/**
			 * Null returns the unfiltered total string exactly as received; any date returns the
			 * computed sum instead.
			 */
			public String getTotalShekel(String filteredChargeDate) {
				if(filteredChargeDate == null)
					return totalShekel;

				// The filter runs if none has run yet or the last one used a different date.
				// Otherwise the total from the most recent filterByChargeDate call is reused.
				if(dealsByChargeDate == null || !filteredChargeDate.equals(lastFilteredChargeDate))
					filterByChargeDate(filteredChargeDate);
				// Format uses the default locale, so the decimal separator follows the device:
				// 14.75 shows as "14.75" or "14,75".
				return String.format("%.2f", totalShekelByChargeDate);
			}
		}

		/**
		 * Adds euro and dollar totals to the local-deal fields and inherits the date filter
		 * unchanged.
		 */
		public static class ForeignDeals extends LocalDeals {
			public String totalEuro;
			public String totalDollar;

			public ForeignDeals() {

			}

			/**
			 * super(in) consumes the four base fields first, then the two foreign totals follow,
			 * matching writeToParcel.
			 */
			public ForeignDeals(Parcel in) {
				super(in);
				totalEuro = in.readString();
				totalDollar = in.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Rewrites the base fields itself instead of calling super, so a field added to
			 * LocalDeals must be added here too.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(totalShekel);
				dest.writeTypedList(deals);
				dest.writeString(totalDate);
				dest.writeString(legalNotes);
				dest.writeString(totalEuro);
				dest.writeString(totalDollar);
			}

			public static final Creator<ForeignDeals> CREATOR = new Creator<ForeignDeals>() {
				@Override
				public ForeignDeals createFromParcel(Parcel in) {
					return new ForeignDeals(in);
				}

				@Override
				public ForeignDeals[] newArray(int size) {
					return new ForeignDeals[size];
				}
			};

			public String getTotalDollar() {
				return totalDollar;
			}

			public String getTotalEuro() {
				return totalEuro;
			}
		}

		/**
		 * Both flags open and isOpen are parceled as single bytes, 1 for true and 0 for false.
		 */
		public static class Deal implements Parcelable {
			public String dealAmount;
			public String chargeAmount;
			public String notes;
			public String date;
			public String name;
			public String chargeCurrency;
			public String dealCurrency;
			public boolean open;
			public boolean isOpen = false;
			public String walletType;
			public String walletTypeDes;
			public String walletToken;
			public String chargeDate;

			public Deal() {
			}

			public Deal(Parcel in) {
				dealAmount = in.readString();
				chargeAmount = in.readString();
				notes = in.readString();
				date = in.readString();
				name = in.readString();
				chargeCurrency = in.readString();
				dealCurrency = in.readString();
				// Two bytes are read in the same order they are written: open first, then isOpen.
				open = in.readByte() != 0;
				isOpen = in.readByte() != 0;
				walletType = in.readString();
				walletTypeDes = in.readString();
				walletToken = in.readString();
				chargeDate = in.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(dealAmount);
				dest.writeString(chargeAmount);
				dest.writeString(notes);
				dest.writeString(date);
				dest.writeString(name);
				dest.writeString(chargeCurrency);
				dest.writeString(dealCurrency);
				dest.writeByte((byte) (open ? 1 : 0));
				dest.writeByte((byte) (isOpen ? 1 : 0));
				dest.writeString(walletType);
				dest.writeString(walletTypeDes);
				dest.writeString(walletToken);
				dest.writeString(chargeDate);
			}

			public static final Creator<Deal> CREATOR = new Creator<Deal>() {
				@Override
				public Deal createFromParcel(Parcel in) {
					return new Deal(in);
				}

				@Override
				public Deal[] newArray(int size) {
					return new Deal[size];
				}
			};

			public String getChargeAmount() {
				return chargeAmount;
			}

			public String getChargeCurrency() {
				return chargeCurrency;
			}

			public String getChargeDate() {
				return chargeDate;
			}

			public String getDate() {
				return date;
			}

			public String getDealAmount() {
				return dealAmount;
			}

			public String getDealCurrency() {
				return dealCurrency;
			}

			public String getName() {
				return name;
			}

			/**
			 * Reports the open field, not the isOpen field that setIsOpen changes; the two are
			 * stored and parceled separately.
			 */
			public boolean isOpen() {
				return open;
			}

			public String getNotes() {
				return notes;
			}

			public String getWalletType() {
				return walletType;
			}

			public void setIsOpen(boolean isOpen) {
				this.isOpen = isOpen;
			}

			/**
			 * Static form used by LocalDeals.filterByChargeDate when summing matched deals.
			 */
			public static String getChargeAmount(Deal deal) {
				return deal.chargeAmount;
			}
		}

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the class name with the message, which is why the constructor can read it with a
		// class loader alone.
		dest.writeParcelable(message, flags);
	}

	public static final Creator<CreditCardDetailsData> CREATOR = new Creator<CreditCardDetailsData>() {
		@Override
		public CreditCardDetailsData createFromParcel(Parcel in) {
			return new CreditCardDetailsData(in);
		}

		@Override
		public CreditCardDetailsData[] newArray(int size) {
			return new CreditCardDetailsData[size];
		}
	};

	/**
	 * These four delegate to MainMessage's static getters and return the message's own lists, so
	 * changes made through them alter the message.
	 */
	public List<BaseMessageEntity.MessagesEntity> getDates() {
		return MainMessage.getDates(message);
	}

	public List<TransactionItem> getTransactions() {
		return MainMessage.getTransactions(message);
	}

	public List<String> getLegalNotes() {
		return MainMessage.getLegalNotes(message);
	}

	public String getLastUpdate() {
		return MainMessage.getLastUpdate(message);
	}
}
