/*
 * Holds one card's currency-change details and passes them between Android components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so a field added to one must go in the same place in the other. A few derived checks work
 * on the server's code strings. A pending change is inferred from the requested-currency codes,
 * and the requested currency's description is looked up in the currencies list.
 * step2PreviousRequestedCurrency lives only in memory and is empty again after a parcel round
 * trip.
 */
package com.evnenix.data.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evnenix.data.GeneralItemEntity;

import java.util.ArrayList;

public class ModifyCardCurrencyItem implements Parcelable {

	public static final Parcelable.Creator<ModifyCardCurrencyItem> CREATOR
			= new Parcelable.Creator<ModifyCardCurrencyItem>() {
		public ModifyCardCurrencyItem createFromParcel(Parcel in) {
			return new ModifyCardCurrencyItem(in);
		}

		public ModifyCardCurrencyItem[] newArray(int size) {
			return new ModifyCardCurrencyItem[size];
		}
	};

	/**
	 * Code strings that hasPendingCurrencyChange compares against indRequestedCurrency and
	 * requestedCurrency.
	 */
	public static final String HAS_ERROR = "1";
	public static final String NO_PENDING_REQUEST_FOR_CURRENCY_CHANGE = "99";
	public static final String TWO_CURRENCIES_BOX_IDENTIFIER = "02";

	public String indRequestedCurrency;
	public ArrayList<GeneralItemEntity> currencies;
	public String requestedCurrency;
	public String currencyRemark;
	public String currenctCurrency;
	public String selectedCurrencyCode;
	public String companyCode;
	public String cardName;
	public String newCurrency;
	public String currentCurrencyDesc;
	public String cardSuffix;
	public String automaticConversionCode;
	public String newCurrencyDesc;
	public String cardNum;
	public String indClientError;

	// Not written to the parcel
	public String step2PreviousRequestedCurrency;

	/**
	 * True when indRequestedCurrency is "1" or requestedCurrency is anything but "99". For
	 * example, "0" with "99" gives false, and "0" with "12" gives true. Both fields must be
	 * non-null, because contentEquals is called on them.
	 */
	public boolean hasPendingCurrencyChange() {
		return indRequestedCurrency.contentEquals(HAS_ERROR)
				|| !requestedCurrency.contentEquals(NO_PENDING_REQUEST_FOR_CURRENCY_CHANGE);
	}


	/**
	 * Null and "" both count as no previous value, through TextUtils.isEmpty.
	 */
	public boolean hasStep2PreviousRequestedCurrency() {
		return !TextUtils.isEmpty(step2PreviousRequestedCurrency);
	}

	/**
	 * Reads the fields in writeToParcel's order. The currencies list comes back null if a null
	 * list was written.
	 */
	public ModifyCardCurrencyItem(Parcel in) {
		indRequestedCurrency = in.readString();
		currencies = in.createTypedArrayList(GeneralItemEntity.CREATOR);
		requestedCurrency = in.readString();
		currencyRemark = in.readString();
		currenctCurrency = in.readString();
		selectedCurrencyCode = in.readString();
		companyCode = in.readString();
		cardName = in.readString();
		newCurrency = in.readString();
		currentCurrencyDesc = in.readString();
		cardSuffix = in.readString();
		automaticConversionCode = in.readString();
		newCurrencyDesc = in.readString();
		cardNum = in.readString();
		indClientError = in.readString();
	}

	public String getAutomaticConversionCode() {
		return automaticConversionCode;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardNum() {
		return cardNum;
	}

	public String getCardSuffix() {
		return cardSuffix;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public ArrayList<GeneralItemEntity> getCurrencies() {
		return currencies;
	}

	public String getCurrencyRemark() {
		return currencyRemark;
	}

	public String getCurrenctCurrency() {
		return currenctCurrency;
	}

	public String getCurrentCurrencyDesc() {
		return currentCurrencyDesc;
	}

	public String getIndClientError() {
		return indClientError;
	}

	public String getIndRequestedCurrency() {
		return indRequestedCurrency;
	}

	public String getNewCurrencyDesc() {
		return newCurrencyDesc;
	}

	/**
	 * Finds the currencies entry matching requestedCurrency through GeneralItemEntity.findById and
	 * returns its value. Returns null when nothing matches.
	 */
	public String getRequestedCurrencyDesc() {
		GeneralItemEntity generalItemEntity = GeneralItemEntity.findById(requestedCurrency, currencies);
		return generalItemEntity == null ? null : generalItemEntity.getValue();
	}
	public String getRequestedCurrency() {
		return requestedCurrency;
	}

	public void setStep2PreviousRequestedCurrency(String step2PreviousRequestedCurrency) {
		this.step2PreviousRequestedCurrency = step2PreviousRequestedCurrency;
	}

	public String getStep2PreviousRequestedCurrency() {
		return step2PreviousRequestedCurrency;
	}

	/**
	 * Leaves every field null, so the two code fields must be set before hasPendingCurrencyChange
	 * is called.
	 */
	public ModifyCardCurrencyItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the parcel constructor field for field.
	 * step2PreviousRequestedCurrency is left out.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(indRequestedCurrency);
		dest.writeTypedList(currencies);
		dest.writeString(requestedCurrency);
		dest.writeString(currencyRemark);
		dest.writeString(currenctCurrency);
		dest.writeString(selectedCurrencyCode);
		dest.writeString(companyCode);
		dest.writeString(cardName);
		dest.writeString(newCurrency);
		dest.writeString(currentCurrencyDesc);
		dest.writeString(cardSuffix);
		dest.writeString(automaticConversionCode);
		dest.writeString(newCurrencyDesc);
		dest.writeString(cardNum);
		dest.writeString(indClientError);
	}

	/**
	 * Returns the same field as getCurrenctCurrency.
	 */
	public String getCurrentCurrency() {
		return currenctCurrency;
	}

	/**
	 * Returns requestedCurrency, the same value as getRequestedCurrency.
	 */
	public String getPendingCurrency() {
		return requestedCurrency;
	}

	/** The server's remark on the card; empty when there is none. */
	public String getErrorText() {
		return currencyRemark == null ? "" : currencyRemark;
	}

	/** A change already requested is shown while the new currency is still the current one. */
	public boolean shouldShowPendingMessage() {
		// TextUtils.equals counts two nulls as equal, so a null newCurrency and a null
		// currenctCurrency pass this second test.
		return hasPendingCurrencyChange() && TextUtils.equals(newCurrency, currenctCurrency);
	}
}
