/*
 * Describes one card offered in the order list. It travels as a Parcelable inside the response's
 * card list and is rebuilt through CREATOR by createTypedArrayList. The parcel constructor reads
 * the nine fields in the same order writeToParcel writes them. issuerName is parceled but has no
 * getter here.
 */
package com.evnenix.data.credit_cards.order_credit_card;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCreditCardItem implements Parcelable
{
	public boolean isFavorite;
	/**
	 * Kept as a string, unlike the int selectedCardIndex that the response data holds.
	 */
	public String index;
	public String companyCode;
	public String cardDesc;
	public String cardFullName;
	public String cardType;
	public String clubCode;
	public String cardFees;
	public String issuerName;
	
	public String getIndex()
	{
		return index;
	}
	
	public String getCardType()
	{
		return cardType;
	}
	
	public boolean isFavorite()
	{
		return isFavorite;
	}
	
	public String getCardFullName()
	{
		return cardFullName;
	}
	
	public String getCardDesc()
	{
		return cardDesc;
	}
	
	public String getClubCode()
	{
		return clubCode;
	}
	
	public String getCardFees()
	{
		return cardFees;
	}
	
	public String getCompanyCode()
	{
		return companyCode;
	}
	
	public OrderCreditCardItem()
	{
	}
	
	public OrderCreditCardItem(Parcel in)
	{
		index = in.readString();
		cardFees = in.readString();
		// isFavorite travels as one byte, 1 or 0, and any nonzero byte reads back true.
		isFavorite = in.readByte() != 0;
		clubCode = in.readString();
		cardDesc = in.readString();
		cardType = in.readString();
		companyCode = in.readString();
		issuerName = in.readString();
		cardFullName = in.readString();
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeString(index);
		parcel.writeString(cardFees);
		parcel.writeByte((byte) (isFavorite ? 1 : 0));
		parcel.writeString(clubCode);
		parcel.writeString(cardDesc);
		parcel.writeString(cardType);
		parcel.writeString(companyCode);
		parcel.writeString(issuerName);
		parcel.writeString(cardFullName);
	}
	
	public static final Creator<OrderCreditCardItem> CREATOR = new Creator<OrderCreditCardItem>()
	{
		@Override
		public OrderCreditCardItem createFromParcel(Parcel in)
		{
			return new OrderCreditCardItem(in);
		}
		
		@Override
		public OrderCreditCardItem[] newArray(int size)
		{
			return new OrderCreditCardItem[size];
		}
	};

}
