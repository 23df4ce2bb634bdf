/*
 * Holds one card's charge-day data and moves it through Android Parcels. CREATOR builds items with
 * the Parcel constructor, which reads what writeToParcel wrote. isAmex and isNonLifeStyleIsracard
 * compare codeCompany with CreditProvider values, and the Isracard check also tests numTable.
 * ModifyCardDateData uses these checks to count and filter its cards. Several getters are second
 * names for the same field; getCardType and getNumTable both return numTable.
 */
package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card row in the charge-day change response. The parcel order of the fields must be identical
 * in the constructor and in writeToParcel.
 */
public class ModifyCardDateItem implements Parcelable {

	/**
	 * ModifyCardDateData passes this to createTypedArrayList to rebuild each element of its card
	 * lists.
	 */
	public static final Parcelable.Creator<ModifyCardDateItem> CREATOR
			= new Parcelable.Creator<ModifyCardDateItem>() {
		public ModifyCardDateItem createFromParcel(Parcel in) {
			return new ModifyCardDateItem(in);
		}

		public ModifyCardDateItem[] newArray(int size) {
			return new ModifyCardDateItem[size];
		}
	};

	public int numTable;
	public String msCard;
	public String providerName;
	public int codeCompany;
	public int lastDigitCard;
	public String currentChargeDay;
	public String newChargeDay;
	public String requestedChargeDay;
	public String[] possibleChargeDays;
	public String caption;
	public String cardError;
	public String cardErrorText;
	public String inCardError;

	public ModifyCardDateItem(Parcel in) {
		// Each read must use the same type as the matching write. An int read where a string was
		// written shifts every later field.
		this.numTable = in.readInt();
		this.msCard = in.readString();
		this.providerName = in.readString();
		this.codeCompany = in.readInt();
		this.lastDigitCard = in.readInt();
		this.currentChargeDay = in.readString();
		this.newChargeDay = in.readString();
		this.requestedChargeDay = in.readString();
		// createStringArray returns null when writeStringArray was given null, so
		// possibleChargeDays can come back null.
		this.possibleChargeDays = in.createStringArray();
		this.caption = in.readString();
		this.cardError = in.readString();
		this.cardErrorText = in.readString();
		this.inCardError = in.readString();
	}

	/**
	 * Leaves ints at 0 and every reference null, including cardError, so isCardErrored throws
	 * until cardError is set.
	 */
	public ModifyCardDateItem() {
	}


	public String getCardErrorText() {
		return cardErrorText;
	}

	public int getCodeCompany() {
		return codeCompany;
	}

	public String getCurrentChargeDay() {
		return currentChargeDay;
	}

	public String getCardError() {
		return cardError;
	}

	public int getLastDigitCard() {
		return lastDigitCard;
	}

	public String getMsCard() {
		return msCard;
	}

	public String getNewChargeDay() {
		return newChargeDay;
	}

	public int getNumTable() {
		return numTable;
	}

	public String[] getPossibleChargeDays() {
		return possibleChargeDays;
	}

	public String getProviderName() {
		return providerName;
	}

	public String getRequestedChargeDay() {
		return requestedChargeDay;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * cardError must be non-null. Only an exact "1" counts as errored; any other value, including
	 * an empty string, does not.
	 */
	public boolean isCardErrored() {
		return cardError.contentEquals("1");
	}

	public boolean isAmex() {
		// ModifyCardDateData.hasMoreThanOneNonAmex counts the cards for which this returns true.
		return getCodeCompany() == CreditProvider.AMEX.getAssociatedValue();
	}

	/**
	 * Table 3 is the same value as ModifyCardDateData.NON_LIFESTYLE_ISRACARD. Both the company
	 * code and the table number must match.
	 */
	public boolean isNonLifeStyleIsracard() {
		return getCodeCompany() == CreditProvider.ISRACARD.getAssociatedValue() && getNumTable() == 3;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(numTable);
		dest.writeString(msCard);
		dest.writeString(providerName);
		dest.writeInt(codeCompany);
		dest.writeInt(lastDigitCard);
		dest.writeString(currentChargeDay);
		dest.writeString(newChargeDay);
		dest.writeString(requestedChargeDay);
		dest.writeStringArray(possibleChargeDays);
		dest.writeString(caption);
		dest.writeString(cardError);
		dest.writeString(cardErrorText);
		dest.writeString(inCardError);
	}

	/**
	 * Returns the same field as getCodeCompany. The getters from here down also expose fields that
	 * have getters above; getStatusCode, for example, returns cardError.
	 */
	public int getProviderCode() {
		return codeCompany;
	}

	public int getCardType() {
		return numTable;
	}

	public String getCardName() {
		return providerName;
	}

	public String getCardDetails() {
		return msCard;
	}

	public String getCurrentChargeDate() {
		return currentChargeDay;
	}

	public String getNewChargeDate() {
		return newChargeDay;
	}

	public String getPendingChargeDate() {
		return requestedChargeDay;
	}

	public String[] getChargeDateOptions() {
		return possibleChargeDays;
	}

	public String getStatusCode() {
		return cardError;
	}

	public String getMessage() {
		return cardErrorText;
	}

	/**
	 * Unlike isCardErrored, a null cardError gives false here instead of throwing, since equals is
	 * called on the literal.
	 */
	public boolean shouldShowMessage() {
		return "1".equals(cardError);
	}
}
