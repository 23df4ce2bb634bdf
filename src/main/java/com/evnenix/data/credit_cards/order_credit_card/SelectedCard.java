/*
 * Describes the card the server marks as selected, parceled inside the response's Message through
 * writeParcelable and readParcelable. The parcel constructor reads the eight fields in the order
 * writeToParcel writes them. isFavorite and imageId are parceled but have no getters here.
 */
package com.evnenix.data.credit_cards.order_credit_card;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedCard implements Parcelable
{
	public boolean isFavorite;
	public String companyCode;
	public String cardDesc;
	public String cardType;
	public String clubCode;
	public String cardFees;
	/**
	 * Kept as text, like the monthly charge limits in the response, so a numeric comparison needs
	 * a parse first.
	 */
	public String maxLimit;
	public String imageId;
	
	public static final Creator<SelectedCard> CREATOR = new Creator<SelectedCard>()
	{
		@Override
		public SelectedCard createFromParcel(Parcel in)
		{
			return new SelectedCard(in);
		}
		
		@Override
		public SelectedCard[] newArray(int size)
		{
			return new SelectedCard[size];
		}
	};
	
	public String getCardType()
	{
		return cardType;
	}
	
	public String getMaxLimit()
	{
		return maxLimit;
	}
	
	public String getCardFees()
	{
		return cardFees;
	}
	
	public String getClubCode()
	{
		return clubCode;
	}
	
	public String getCardDesc()
	{
		return cardDesc;
	}
	
	public String getCompanyCode()
	{
		return companyCode;
	}
	
	public SelectedCard()
	{
	}
	
	public SelectedCard(Parcel in)
	{
		// The boolean comes first in the parcel, as one byte where any nonzero value reads back
		// true.
		isFavorite = in.readByte() != 0;
		cardFees = in.readString();
		maxLimit = in.readString();
		clubCode = in.readString();
		cardDesc = in.readString();
		cardType = in.readString();
		companyCode = in.readString();
		imageId = in.readString();
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// Writes in the same order the Parcel constructor reads, so adding a field means adding it
		// to both at the same place.
		parcel.writeByte((byte) (isFavorite ? 1 : 0));
		parcel.writeString(cardFees);
		parcel.writeString(maxLimit);
		parcel.writeString(clubCode);
		parcel.writeString(cardDesc);
		parcel.writeString(cardType);
		parcel.writeString(companyCode);
		parcel.writeString(imageId);
	}
}
