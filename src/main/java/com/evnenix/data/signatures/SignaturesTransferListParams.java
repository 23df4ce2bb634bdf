/*
 * Holds request parameters for a transfer list: lastScr, SUGBAKA, tsKnisa and a list of drafts. It
 * parcels them in the order SUGBAKA, tsKnisa, drafts, lastScr.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SignaturesTransferListParams implements Parcelable {

	/**
	 * "0" applies only to instances built with new; the Parcel constructor overwrites it with the
	 * stored value.
	 */
	public String lastScr = "0";
	public String SUGBAKA;
	public String tsKnisa;
	public ArrayList<DraftParams> drafts;

	// Parcelable
	public static final Parcelable.Creator<SignaturesTransferListParams> CREATOR = new Parcelable.Creator<SignaturesTransferListParams>() {
		@Override
		public SignaturesTransferListParams createFromParcel(Parcel in) {
			return new SignaturesTransferListParams(in);
		}

		@Override
		public SignaturesTransferListParams[] newArray(int size) {
			return new SignaturesTransferListParams[size];
		}
	};

	/**
	 * drafts starts as an empty list so addDraft can append without a null check.
	 */
	public SignaturesTransferListParams() {
		drafts = new ArrayList<DraftParams>();
	}

	public SignaturesTransferListParams(Parcel in) {
		SUGBAKA = in.readString();
		tsKnisa = in.readString();
		// Replaces drafts with a list rebuilt through DraftParams.CREATOR.
		drafts = in.createTypedArrayList(DraftParams.CREATOR);
		lastScr = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(SUGBAKA);
		dest.writeString(tsKnisa);
		dest.writeTypedList(drafts);
		dest.writeString(lastScr);
	}

	public void addDraft(DraftParams item) {
		drafts.add(item);
	}

	public void setLastScr(String lastScr) {
		this.lastScr = lastScr;
	}

	public void setSugbaka(String SUGBAKA) {
		this.SUGBAKA = SUGBAKA;
	}

	public void setTsKnisa(String tsKnisa) {
		this.tsKnisa = tsKnisa;
	}

	// Getters
	public ArrayList<DraftParams> getDrafts() {
		return drafts;
	}

}
