/*
 * Holds a parsed bond cash-flow response: Message carries a CashFlowTable under the "CashFlow"
 * key, and its "Entry" list holds one CashFlowEntry per row. getCashFlowEntries walks from message
 * to table to list and returns null if the message or table is absent. CashFlowEntry keeps every
 * value as a string and writes its 14 fields to a Parcel in one fixed order that its Parcel
 * constructor reads back.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoStockBondCashFlowData extends BaseResponseData<ZalreVikGtoStockBondCashFlowData.Message> {

	/**
	 * Returns the table's own list object, which is still null when the response had no "Entry"
	 * key under "CashFlow".
	 */
	public List<CashFlowEntry> getCashFlowEntries() {
		if (message != null && message.getCashFlowTable() != null) {
			return message.getCashFlowTable().cashFlowEntryList;
		}
		return null;

	}

	/**
	 * Response body whose only own field is the cash-flow table taken from the "CashFlow" key.
	 */
	public static class Message extends BaseMessageEntity {

		@SerializedName("CashFlow")
		public CashFlowTable cashFlowTable;

		public Message(Parcel in) {
			super(in);
		}

		public Message() {
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes only the inherited messages list; cashFlowTable is not part of this parcel
			// output.
			dest.writeTypedList(messages);
		}

		@Override
		public int describeContents() {
			return 0;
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

		public CashFlowTable getCashFlowTable() {
			return cashFlowTable;
		}
	}

	/**
	 * Filled only from JSON and not Parcelable; the field AsOfDate keeps its capitalised name
	 * while its JSON key is "-AsOfDate".
	 */
	public static class CashFlowTable {
		@SerializedName("-AsOfDate")
		public String AsOfDate;
		@SerializedName("Entry")
		public List<CashFlowEntry> cashFlowEntryList;
	}

	/**
	 * One cash-flow row; amounts, dates and percentages all stay as the strings received, with no
	 * parsing in this class.
	 */
	public static class CashFlowEntry implements Parcelable {

		@SerializedName("ExDate")
		public String exDate;

		@SerializedName("PaymentDate")
		public String paymentDate;

		@SerializedName("GrossInterest")
		public String grossInterest;

		@SerializedName("NetInterest")
		public String netInterest;

		@SerializedName("GrossRedemption")
		public String grossRedemption;

		@SerializedName("NominalInterest")
		public String nominalInterest;

		@SerializedName("NominalRedemption")
		public String nominalRedemption;

		@SerializedName("GrossTotal")
		public String grossTotal;

		@SerializedName("GrossTotalILS")
		public String grossTotalILS;

		@SerializedName("NetTotal")
		public String netTotal;

		@SerializedName("NominalTotal")
		public String nominalTotal;

		@SerializedName("Linkage")
		public String linkage;

		@SerializedName("NominalInterestPrec")
		public String nominalInterestPrec;

		@SerializedName("NominalRedemptionPrec")
		public String nominalRedemptionPrec;

		public CashFlowEntry() {
		}

		/**
		 * Reads the 14 strings in exactly the order writeToParcel writes them; adding a field
		 * means adding it at the same position on both sides.
		 */
		public CashFlowEntry(Parcel in) {
			exDate = in.readString();
			paymentDate = in.readString();
			grossInterest = in.readString();
			netInterest = in.readString();
			grossRedemption = in.readString();
			nominalInterest = in.readString();
			nominalRedemption = in.readString();
			grossTotal = in.readString();
			grossTotalILS = in.readString();
			netTotal = in.readString();
			nominalTotal = in.readString();
			linkage = in.readString();
			nominalInterestPrec = in.readString();
			nominalRedemptionPrec = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Order here must match the Parcel constructor field for field, starting with exDate
			// and ending with nominalRedemptionPrec.
			dest.writeString(exDate);
			dest.writeString(paymentDate);
			dest.writeString(grossInterest);
			dest.writeString(netInterest);
			dest.writeString(grossRedemption);
			dest.writeString(nominalInterest);
			dest.writeString(nominalRedemption);
			dest.writeString(grossTotal);
			dest.writeString(grossTotalILS);
			dest.writeString(netTotal);
			dest.writeString(nominalTotal);
			dest.writeString(linkage);
			dest.writeString(nominalInterestPrec);
			dest.writeString(nominalRedemptionPrec);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Android rebuilds parcelled rows through this CREATOR, which delegates to the Parcel
		 * constructor.
		 */
		public static final Creator<CashFlowEntry> CREATOR = new Creator<CashFlowEntry>() {
			@Override
			public CashFlowEntry createFromParcel(Parcel in) {
				return new CashFlowEntry(in);
			}

			@Override
			public CashFlowEntry[] newArray(int size) {
				return new CashFlowEntry[size];
			}
		};

		public String getExDate() {
			return exDate;
		}

		public String getGrossTotal() {
			return grossTotal;
		}

		public String getNetInterest() {
			return netInterest;
		}

		public String getNetTotal() {
			return netTotal;
		}

		public String getNominalInterestPrec() {
			return nominalInterestPrec;
		}

		public String getNominalRedemptionPrec() {
			return nominalRedemptionPrec;
		}

		public String getNominalTotal() {
			return nominalTotal;
		}

		public String getPaymentDate() {
			return paymentDate;
		}
	}
}
