/*
 * Holds a parsed response whose message carries a user private name, a bank token, a user status
 * and a list of per-account instant messages, each with credit charges, movements and general
 * items. postProcess walks the message's instant messages and indexes them by account into
 * accounts and accountsAndMessages, so those two fields stay empty until it runs. Every nested
 * entity is Parcelable, and each writeToParcel writes its fields in exactly the order the matching
 * Parcel constructor reads them. Reordering either side alone shifts every later field.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class BridaVanSocratesData extends BaseResponseData<BridaVanSocratesData.MessageEntity> {

	/**
	 * Maps each account to its instant message. Hashtable rejects null keys and values, and a
	 * repeated account keeps only the entry put last.
	 */
	public Hashtable<String, InstantMessageEntity> accountsAndMessages;

	public ArrayList<String> getAccounts() {
		return accounts;
	}

	/**
	 * Accounts in the order postProcess met them, duplicates included, so this list can hold more
	 * entries than accountsAndMessages.
	 */
	public ArrayList<String> accounts;

	public BridaVanSocratesData() {
		super();
		accountsAndMessages = new Hashtable<>();
		accounts = new ArrayList<>();
	}


	/**
	 * Reads the message's instant messages and adds each account to accounts and each entry to
	 * accountsAndMessages. For entries with accounts A, B, A, accounts becomes [A, B, A] while the
	 * map holds two keys, with A mapped to the third entry. A null message or null instant message
	 * list throws NullPointerException, as does an entry with a null account. Nothing is cleared
	 * first, so a second call appends every account again.
	 */
	@Override
	public void postProcess() {
		// The helper returns a raw List, so the element type is not checked here. A
		// non-InstantMessageEntity element fails with ClassCastException inside the loop.
		List<InstantMessageEntity> instantMessages = MessageEntity.instantMessagesOf(message);
		for(InstantMessageEntity instantMessageEntity  : instantMessages) {
			accounts.add(instantMessageEntity.getAccount());
			accountsAndMessages.put(instantMessageEntity.getAccount(),  instantMessageEntity);
		}
	}


	public Hashtable<String, InstantMessageEntity> getAccountsAndMessages() {
		return accountsAndMessages;
	}

	/**
	 * Reads userPrivateName straight from message and throws NullPointerException if message is
	 * null.
	 */
	public String getUserPrivateName() {
		return MessageEntity.userPrivateNameOf(message);
	}

	/**
	 * Message payload whose own fields are parceled after whatever the base class handles in the
	 * same Parcel.
	 */
	public static class MessageEntity extends BaseMessageEntity {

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
		 * Static accessor the outer class uses to reach instantMessages. The raw return type
		 * leaves the element cast to the caller.
		 */
		public static List instantMessagesOf(MessageEntity messageEntity) {
			return messageEntity.instantMessages;
		}

		public static String userPrivateNameOf(MessageEntity messageEntity) {
			return messageEntity.userPrivateName;
		}

		public String userPrivateName;
		public String bankToken;
		public String userStatus;
		public List<InstantMessageEntity> instantMessages;

		public MessageEntity() {
			super();
		}


		/**
		 * Reads the three strings in write order, then fills a fresh list with readList. That call
		 * uses InstantMessageEntity's class loader to find the CREATOR for each element.
		 */
		public MessageEntity(Parcel in) {
			super(in);
			userPrivateName = in.readString();
			bankToken = in.readString();
			userStatus = in.readString();
			instantMessages = new ArrayList<>();
			in.readList(instantMessages, InstantMessageEntity.class.getClassLoader());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the inherited messages list first, then the three strings and the list that the
		 * Parcel constructor reads after super(in).
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeString(userPrivateName);
			dest.writeString(bankToken);
			dest.writeString(userStatus);
			dest.writeList(instantMessages);
		}
	}



	/**
	 * Data for one account: the account string plus three typed lists, parceled as account, then
	 * credit charges, movements and general items.
	 */
	public static class InstantMessageEntity implements Parcelable {

		/**
		 * createTypedArrayList returns null when writeTypedList wrote a null list, so any of the
		 * three list fields can come back null.
		 */
		public InstantMessageEntity(Parcel in) {
			account = in.readString();
			creditCharges = in.createTypedArrayList(CreditChargesEntity.CREATOR);
			oshMovemenets = in.createTypedArrayList(OshMovementsEntity.CREATOR);
			generalItems = in.createTypedArrayList(GeneralItemsEntity.CREATOR);
		}

		public static final Creator<InstantMessageEntity> CREATOR = new Creator<InstantMessageEntity>() {
			@Override
			public InstantMessageEntity createFromParcel(Parcel in) {
				return new InstantMessageEntity(in);
			}

			@Override
			public InstantMessageEntity[] newArray(int size) {
				return new InstantMessageEntity[size];
			}
		};

		public String getAccount() {
			return account;
		}

		public List<CreditChargesEntity> getCreditCharges() {
			return creditCharges;
		}

		public List<OshMovementsEntity> getOshMovements() {
			return oshMovemenets;
		}

		public List<GeneralItemsEntity> getGeneralItems() {
			return generalItems;
		}

		public String account;
		public List<CreditChargesEntity> creditCharges;
		public List<OshMovementsEntity> oshMovemenets;
		public List<GeneralItemsEntity> generalItems;

		public InstantMessageEntity() {
			super();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(account);
			dest.writeTypedList(creditCharges);
			dest.writeTypedList(oshMovemenets);
			dest.writeTypedList(generalItems);

		}
	}



	/**
	 * Charge amounts and a charge date, all kept as strings with no parsing or number checks.
	 */
	public static class CreditChargesEntity implements Parcelable {

		public String schumShekel;
		public String schumEuro;
		public String chargeDate;
		public String schumDollar;

		public CreditChargesEntity() {
			super();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The order schumShekel, schumEuro, chargeDate, schumDollar must match the Parcel
		 * constructor below.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(schumShekel);
			dest.writeString(schumEuro);
			dest.writeString(chargeDate);
			dest.writeString(schumDollar);
		}

		public CreditChargesEntity(Parcel in) {
			schumShekel = in.readString();
			schumEuro = in.readString();
			chargeDate = in.readString();
			schumDollar = in.readString();
		}

		public static final Creator<CreditChargesEntity> CREATOR = new Creator<CreditChargesEntity>() {
			@Override
			public CreditChargesEntity createFromParcel(Parcel in) {
				return new CreditChargesEntity(in);
			}

			@Override
			public CreditChargesEntity[] newArray(int size) {
				return new CreditChargesEntity[size];
			}
		};

		public String getChargeDate() {
			return chargeDate;
		}

		public String getSchumDollar() {
			return schumDollar;
		}

		public String getSchumEuro() {
			return schumEuro;
		}

		public String getSchumShekel() {
			return schumShekel;
		}
	}



	/**
	 * A movement row that implements the AbstractTransactionItem getters by returning its stored
	 * string fields directly, with no conversion.
	 */
	public static class OshMovementsEntity extends AbstractTransactionItem implements Parcelable {

		public String year;
		public String amountDamage;
		public String amount;
		public String type;
		public boolean isTodayTransaction;
		public String day;
		public String month;
		public String isPositive;
		public String ptLinkSugbaka;
		public String ptkodzehut;
		public String ptsugp;
		public String ptchk;
		public String amountBenefit;
		public String ptasm;
		public String dateTran;

		public OshMovementsEntity() {
			super();
		}

		/**
		 * Returns the same field as getDateTran.
		 */
		public String getDate() {
			return dateTran;
		}

		@Override
		public String getBranch() {
			return day;
		}

		@Override
		public String getAccount() {
			return month;
		}

		@Override
		public String getChequeAccount() {
			return ptasm;
		}

		@Override
		public String getOperationCode() {
			return ptLinkSugbaka;
		}

		@Override
		public String getChequeNumber() {
			return ptchk;
		}

		@Override
		public String getTransactionCode() {
			return ptsugp;
		}

		@Override
		public String getSubAccount() {
			return year;
		}

		/**
		 * Reads fifteen fields in the exact order writeToParcel writes them. The boolean travels
		 * as a single byte.
		 */
		public OshMovementsEntity(Parcel in) {
			year = in.readString();
			amountDamage = in.readString();
			amount = in.readString();
			type = in.readString();
			// Any non-zero byte counts as true; writeToParcel only writes 1 or 0.
			isTodayTransaction = in.readByte() != 0;
			day = in.readString();
			month = in.readString();
			isPositive = in.readString();
			ptLinkSugbaka = in.readString();
			ptkodzehut = in.readString();
			ptsugp = in.readString();
			ptchk = in.readString();
			amountBenefit = in.readString();
			ptasm = in.readString();
			dateTran = in.readString();
		}

		public static final Creator<OshMovementsEntity> CREATOR = new Creator<OshMovementsEntity>() {
			@Override
			public OshMovementsEntity createFromParcel(Parcel in) {
				return new OshMovementsEntity(in);
			}

			@Override
			public OshMovementsEntity[] newArray(int size) {
				return new OshMovementsEntity[size];
			}
		};

		public String getAmountBenefit() {
			return amountBenefit;
		}

		public String getAmountDamage() {
			return amountDamage;
		}


		public String getDateTran() {
			return dateTran;
		}

		public String getType() {
			return type;
		}

		/**
		 * isPositive is a string, not a boolean, and is returned without parsing.
		 */
		public String getIsPositive() {
			return isPositive;
		}

		public boolean isTodayTransaction() {
			return isTodayTransaction;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(year);
			dest.writeString(amountDamage);
			dest.writeString(amount);
			dest.writeString(type);
			dest.writeByte((byte) (isTodayTransaction ? 1 : 0));
			dest.writeString(day);
			dest.writeString(month);
			dest.writeString(isPositive);
			dest.writeString(ptLinkSugbaka);
			dest.writeString(ptkodzehut);
			dest.writeString(ptsugp);
			dest.writeString(ptchk);
			dest.writeString(amountBenefit);
			dest.writeString(ptasm);
			dest.writeString(dateTran);
		}
	}



	/**
	 * General item with id, value, update date and description, parceled in that order.
	 */
	public static class GeneralItemsEntity implements Parcelable {

		public String id;
		public String value;
		public String updateDate;
		public String description;

		public GeneralItemsEntity() {
			super();
		}

		/**
		 * Arguments come in the order id, value, description, updateDate. The parcel order is id,
		 * value, updateDate, description, so values passed in parcel order would swap description
		 * and updateDate.
		 */
		public GeneralItemsEntity(final String id, final String value, final String description, final String updateDate) {
			this.value = value;
			this.updateDate = updateDate;
			this.id = id;
			this.description = description;
		}


		public GeneralItemsEntity(Parcel in) {
			id = in.readString();
			value = in.readString();
			updateDate = in.readString();
			description = in.readString();
		}

		public static final Creator<GeneralItemsEntity> CREATOR = new Creator<GeneralItemsEntity>() {
			@Override
			public GeneralItemsEntity createFromParcel(Parcel in) {
				return new GeneralItemsEntity(in);
			}

			@Override
			public GeneralItemsEntity[] newArray(int size) {
				return new GeneralItemsEntity[size];
			}
		};

		public String getDescription() {
			return description;
		}

		public String getId() {
			return id;
		}

		public String getUpdateDate() {
			return updateDate;
		}

		public String getValue() {
			return value;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(value);
			dest.writeString(updateDate);
			dest.writeString(description);
		}
	}
}
