/*
 * Carries a page of account transactions: TransactionsMessage holds the transaction rows, a list
 * of account types, the selected type, an isMore flag and paging fields filled from paging_* JSON
 * keys. The outer object reaches these through static helpers on TransactionsMessage, and
 * postProcess builds accountTypesMap from the account-type list, keyed by id. The outer object,
 * the message and each row can be written to a Parcel and read back. Every reader must consume
 * fields in the same order its writer produced them.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class QuatevikTransactionsData
		extends
		BaseResponseData<QuatevikTransactionsData.TransactionsMessage>
		implements Parcelable {

	/**
	 * Written after the message in writeToParcel and read after it in the Parcel constructor.
	 */
	public int data;

	/**
	 * One transaction row. Its Parcel layout is a fixed sequence of sixteen strings and two flag
	 * bytes. Reading goes by position only, so any field that is added, dropped or moved must be
	 * changed in both writeToParcel and the Parcel constructor in the same way.
	 */
	public static class QuatevikTransactionItem implements Parcelable {

		public String swiftDate;
		public String amountBenefit;
		public String amountDamage;
		public String valueDate;
		public String desc;
		public String opDate;
		public String yitra;
		public String dealNum;
		public String asmachta;
		public String swiftAsm;
		public String swiftTime;
		public String sugPeula;
		public String swiftKodTel;
		public String sugMch;
		public String currency;
		/**
		 * Both flags travel in the Parcel as one byte each, 1 for true and 0 for false, and the
		 * reader treats any nonzero byte as true.
		 */
		public boolean isSwift;
		public boolean isPositive;

		public String opTime;

		public QuatevikTransactionItem() {

		}

		/**
		 * The two flag bytes sit between strings, isPositive after sugPeula and isSwift after
		 * swiftKodTel, not where the fields are declared; reading a flag where a string was
		 * written, or the reverse, shifts every later field.
		 */
		public QuatevikTransactionItem(Parcel in) {
			swiftDate = in.readString();
			amountBenefit = in.readString();
			amountDamage = in.readString();
			valueDate = in.readString();
			desc = in.readString();
			opDate = in.readString();
			yitra = in.readString();
			dealNum = in.readString();
			asmachta = in.readString();
			swiftAsm = in.readString();
			swiftTime = in.readString();
			sugPeula = in.readString();
			isPositive = in.readByte() != 0;
			swiftKodTel = in.readString();
			isSwift = in.readByte() != 0;
			sugMch = in.readString();
			currency = in.readString();
			opTime = in.readString();

		}

		public static final Creator<QuatevikTransactionItem> CREATOR = new Creator<QuatevikTransactionItem>() {
			@Override
			public QuatevikTransactionItem createFromParcel(Parcel in) {
				return new QuatevikTransactionItem(in);
			}

			@Override
			public QuatevikTransactionItem[] newArray(int size) {
				return new QuatevikTransactionItem[size];
			}
		};

		public String getSwiftDate() {
			return swiftDate;
		}

		public String getAmountBenefit() {
			return amountBenefit;
		}

		public String getAmountDamage() {
			return amountDamage;
		}

		public String getValueDate() {
			return valueDate;
		}

		public String getDesc() {
			return desc;
		}

		public String getOpDate() {
			return opDate;
		}

		public String getYitra() {
			return yitra;
		}

		public String getDealNum() {
			return dealNum;
		}

		public String getSwiftAsm() {
			return swiftAsm;
		}

		public String getSwiftTime() {
			return swiftTime;
		}

		public String getSwiftKodTel() {
			return swiftKodTel;
		}

		public boolean isSwift() {
			return isSwift;
		}

		public boolean isPositive() {
			return isPositive;
		}

		public String getCurrency() {
			return currency;
		}

		public String getOpTime() {
			return opTime;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(swiftDate);
			dest.writeString(amountBenefit);
			dest.writeString(amountDamage);
			dest.writeString(valueDate);
			dest.writeString(desc);
			dest.writeString(opDate);
			dest.writeString(yitra);
			dest.writeString(dealNum);
			dest.writeString(asmachta);
			dest.writeString(swiftAsm);
			dest.writeString(swiftTime);
			dest.writeString(sugPeula);
			dest.writeByte((byte) (isPositive ? 1 : 0));
			dest.writeString(swiftKodTel);
			dest.writeByte((byte) (isSwift ? 1 : 0));
			dest.writeString(sugMch);
			dest.writeString(currency);
			dest.writeString(opTime);
		}

	}

	/**
	 * Adds no fields or behaviour to QuatevikTransactionItem.
	 */
	public static class QuatevikTodayTransactionItem extends
			QuatevikTransactionItem {

	}

	public static class TransactionsMessage extends BaseMessageEntity {

		/**
		 * Rows of the page; setTransactions on the outer object replaces this list.
		 */
		public ArrayList<QuatevikTransactionItem> mthTransactions;

		public ArrayList<TransactionsData.AccountTypeItem> sbSchMtbList;

		public String selectedSchMtb;

		/**
		 * Sent in the Parcel as a single byte right after the two lists.
		 */
		public boolean isMore;

		/**
		 * The four paging fields are filled from the JSON names in their annotations, not from the
		 * field names, so a field can be renamed freely but changing an annotation leaves the
		 * field unfilled for the old key.
		 */
		@SerializedName("paging_shlvibud")
		public String todayTransactionsShlavIbud;

		@SerializedName("paging_timestamp")
		public String todayTransactionsTimestamp;

		@SerializedName("paging_moneTnDaf")
		public String lastTransactionsPagingDaf;

		@SerializedName("paging_moneTnMft")
		public String lastTransactionsPagingMft;

		public String lastTranDate;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(messages);
			dest.writeTypedList(mthTransactions);
			dest.writeTypedList(sbSchMtbList);
			dest.writeByte((byte) (isMore ? 1 : 0));
			dest.writeString(selectedSchMtb);
			dest.writeString(lastTranDate);
			dest.writeString(lastTransactionsPagingDaf);
			dest.writeString(lastTransactionsPagingMft);
			dest.writeString(todayTransactionsShlavIbud);
			dest.writeString(todayTransactionsTimestamp);
		}

		public TransactionsMessage() {

		}

		public TransactionsMessage(Parcel in) {
			super(in);
			mthTransactions = in
					.createTypedArrayList(QuatevikTransactionItem.CREATOR);
			sbSchMtbList = in
					.createTypedArrayList(TransactionsData.AccountTypeItem.CREATOR);
			isMore = in.readByte() != 0;
			selectedSchMtb = in.readString();
			lastTranDate = in.readString();
			lastTransactionsPagingDaf = in.readString();
			lastTransactionsPagingMft = in.readString();
			todayTransactionsShlavIbud = in.readString();
			todayTransactionsTimestamp = in.readString();
		}

		public static final Creator<TransactionsMessage> CREATOR = new Creator<TransactionsMessage>() {
			@Override
			public TransactionsMessage createFromParcel(Parcel in) {
				return new TransactionsMessage(in);
			}

			@Override
			public TransactionsMessage[] newArray(int size) {
				return new TransactionsMessage[size];
			}
		};

		public static ArrayList<QuatevikTransactionItem> getMthTransactions(TransactionsMessage message) {
			return message.mthTransactions;
		}

		/**
		 * Stores the list as given, without copying it, and hands the same list back so the caller
		 * can keep using it.
		 */
		public static ArrayList<QuatevikTransactionItem> setMthTransactions(TransactionsMessage message,
				ArrayList<QuatevikTransactionItem> mthTransactions) {
			message.mthTransactions = mthTransactions;
			return mthTransactions;
		}

		public static ArrayList<TransactionsData.AccountTypeItem> getSbSchMtbList(TransactionsMessage message) {
			return message.sbSchMtbList;
		}

		public static boolean isMore(TransactionsMessage message) {
			return message.isMore;
		}

		public static String getSelectedSchMtb(TransactionsMessage message) {
			return message.selectedSchMtb;
		}

		public static String getTodayTransactionsShlavIbud(TransactionsMessage message) {
			return message.todayTransactionsShlavIbud;
		}

		public static String getTodayTransactionsTimestamp(TransactionsMessage message) {
			return message.todayTransactionsTimestamp;
		}

		public static String getLastTransactionsPagingDaf(TransactionsMessage message) {
			return message.lastTransactionsPagingDaf;
		}

		public static String getLastTransactionsPagingMft(TransactionsMessage message) {
			return message.lastTransactionsPagingMft;
		}

	}

	/**
	 * Not written to the Parcel, so an object rebuilt from a Parcel starts with this empty map
	 * until postProcess runs again.
	 */
	public LinkedHashMap<String, TransactionsData.AccountTypeItem> accountTypesMap = new LinkedHashMap<String, TransactionsData.AccountTypeItem>();

	public void setTransactions(ArrayList<QuatevikTransactionItem> transactions) {
		TransactionsMessage.setMthTransactions(message, transactions);
	}

	@Override
	public void postProcess() {
		accountTypesMap = new LinkedHashMap<String, TransactionsData.AccountTypeItem>();

		for (TransactionsData.AccountTypeItem accountTypeItem : TransactionsMessage
				.getSbSchMtbList(message))
			accountTypesMap.put(accountTypeItem.getId(), accountTypeItem);
	}

	public QuatevikTransactionsData(Parcel in) {
		// readParcelable needs a class loader that can find TransactionsMessage, whose class name
		// writeParcelable stored ahead of its fields; message is read before data, matching
		// writeToParcel.
		message = in.readParcelable(TransactionsMessage.class.getClassLoader());
		data = in.readInt();
	}

	public static final Creator<QuatevikTransactionsData> CREATOR = new Creator<QuatevikTransactionsData>() {
		@Override
		public QuatevikTransactionsData createFromParcel(Parcel in) {
			return new QuatevikTransactionsData(in);
		}

		@Override
		public QuatevikTransactionsData[] newArray(int size) {
			return new QuatevikTransactionsData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The message goes first, together with its class name, and data second, which is the
		// order the Parcel constructor reads.
		dest.writeParcelable(message, 0);
		dest.writeInt(data);
	}

	/**
	 * Returns the live map, not a copy, so changes made by the caller stay visible until the next
	 * postProcess replaces it.
	 */
	public LinkedHashMap<String, TransactionsData.AccountTypeItem> getAccountTypesMap() {
		return accountTypesMap;
	}

	/**
	 * These getters forward to the static helpers on TransactionsMessage and so read the inherited
	 * message directly; none of them copies a list.
	 */
	public String getTodayTransactionsShlavIbud() {
		return TransactionsMessage.getTodayTransactionsShlavIbud(message);
	}

	public String getTodayTransactionsTimestamp() {
		return TransactionsMessage.getTodayTransactionsTimestamp(message);
	}

	public String getLastTransactionsPagingDaf() {
		return TransactionsMessage.getLastTransactionsPagingDaf(message);
	}

	public String getLastTransactionsPagingMft() {
		return TransactionsMessage.getLastTransactionsPagingMft(message);
	}

	public boolean isMore() {
		return TransactionsMessage.isMore(message);
	}

	public String getSelectedSchMtb() {
		return TransactionsMessage.getSelectedSchMtb(message);
	}

	/**
	 * Returns the same list postProcess iterates; changes to it reach accountTypesMap only after
	 * postProcess runs again.
	 */
	public ArrayList<TransactionsData.AccountTypeItem> getSbSchMtbList() {
		return TransactionsMessage.getSbSchMtbList(message);
	}

	public ArrayList<QuatevikTransactionItem> getMthTransactions() {
		return TransactionsMessage.getMthTransactions(message);
	}

}
