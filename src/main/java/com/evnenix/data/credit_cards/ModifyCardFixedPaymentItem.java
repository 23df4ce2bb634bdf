/*
 * Describes one card in the fixed-payment response: its identity, current and requested charge
 * amounts as text, an error code and text, and an action code. The two amount getters parse the
 * text once with a US-locale NumberFormat and cache the int. That formatter is shared by both
 * getters and parceled with the rest of the fields. The status checks compare the code strings
 * against the constants below.
 */
package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class ModifyCardFixedPaymentItem implements Parcelable {

	public static final Parcelable.Creator<ModifyCardFixedPaymentItem> CREATOR
			= new Parcelable.Creator<ModifyCardFixedPaymentItem>() {
		public ModifyCardFixedPaymentItem createFromParcel(Parcel in) {
			return new ModifyCardFixedPaymentItem(in);
		}

		public ModifyCardFixedPaymentItem[] newArray(int size) {
			return new ModifyCardFixedPaymentItem[size];
		}
	};

	/**
	 * cardError "0" means no error. actionCode "219" marks an active fixed payment, and "218"
	 * marks no active one.
	 */
	public static final String NO_ERROR = "0";
	public static final String ACTIVE_FIXED_PAYMENT_CODE = "219";
	public static final String NO_ACTIVE_FIXED_PAYMENT_CODE = "218";

	public String msCard;
	public String providerName;
	public int codeCompany;
	public String lastDigitCard;
	public String currentChargeAmount;
	public Integer currentChargeAmountInt;
	public String requestedChargeAmount;
	public Integer requestedChargeAmountInt;
	public String cardError;
	public String cardErrorText;
	public String actionCode;
	public NumberFormat numFormatter;
	public String misparRatz;


	public String getCardError() {
		return cardError;
	}

	public String getCardErrorText() {
		return cardErrorText;
	}

	public int getCodeCompany() {
		return codeCompany;
	}

	public String getCurrentChargeAmount() {
		return currentChargeAmount;
	}

	/**
	 * Returns the cached value when present. Otherwise it parses currentChargeAmount with US
	 * grouping and decimal marks and caches the result: "1,250.75" becomes 1250, because intValue
	 * drops the fraction.
	 */
	public int getCurrentChargeAmountInt() {
		if (currentChargeAmountInt != null) {
			return currentChargeAmountInt;
		}

		// Created on first need and reused by getRequestedChargeAmountInt.
		if (numFormatter == null) {
			numFormatter = NumberFormat.getNumberInstance(Locale.US);
		}

		try {
			currentChargeAmountInt = numFormatter.parse(currentChargeAmount).intValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentChargeAmountInt;
	}

	public String getLastDigitCard() {
		return lastDigitCard;
	}


	public String getMsCard() {
		return msCard;
	}

	public String getProviderName() {
		return providerName;
	}

	public String getRequestedChargeAmount() {
		return requestedChargeAmount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Any cardError other than "0", a blank string included, counts as an error. cardError must be
	 * non-null.
	 */
	public boolean hasCardError() {
		return !cardError.contentEquals(NO_ERROR);
	}

	/**
	 * Exact match only. An actionCode that is neither code makes both this and
	 * isNoActiveFixedPayment false.
	 */
	public boolean isActiveFixedPayment() {
		return actionCode.equals(ACTIVE_FIXED_PAYMENT_CODE);
	}

	public boolean isNoActiveFixedPayment() {
		return actionCode.equals(NO_ACTIVE_FIXED_PAYMENT_CODE);
	}

	/**
	 * Reads in writeToParcel's order. readValue keeps null cached amounts null, so they are parsed
	 * again on demand.
	 */
	public ModifyCardFixedPaymentItem(Parcel in) {
		msCard = in.readString();
		providerName = in.readString();
		codeCompany = in.readInt();
		lastDigitCard = in.readString();
		currentChargeAmount = in.readString();
		currentChargeAmountInt = (Integer) in.readValue(Integer.class.getClassLoader());
		requestedChargeAmount = in.readString();
		requestedChargeAmountInt = (Integer) in.readValue(Integer.class.getClassLoader());
		cardError = in.readString();
		cardErrorText = in.readString();
		actionCode = in.readString();
		numFormatter = (NumberFormat) in.readSerializable();
		misparRatz = in.readString();
	}

	public ModifyCardFixedPaymentItem() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(msCard);
		dest.writeString(providerName);
		dest.writeInt(codeCompany);
		dest.writeString(lastDigitCard);
		dest.writeString(currentChargeAmount);
		dest.writeValue(currentChargeAmountInt);
		dest.writeString(requestedChargeAmount);
		dest.writeValue(requestedChargeAmountInt);
		dest.writeString(cardError);
		dest.writeString(cardErrorText);
		dest.writeString(actionCode);
		dest.writeSerializable(numFormatter);
		dest.writeString(misparRatz);
	}

	/**
	 * Same parse-and-cache steps as getCurrentChargeAmountInt, applied to requestedChargeAmount.
	 * For example, "300" gives 300.
	 */
	public int getRequestedChargeAmountInt() {
		if (requestedChargeAmountInt != null) {
			return requestedChargeAmountInt;
		}

		if (numFormatter == null) {
			numFormatter = NumberFormat.getNumberInstance(Locale.US);
		}

		try {
			requestedChargeAmountInt = numFormatter.parse(requestedChargeAmount).intValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return requestedChargeAmountInt;

	}

	public String getActionCode() {
		return actionCode;
	}

	public String getMisparRatz() {
		return misparRatz;
	}
}
