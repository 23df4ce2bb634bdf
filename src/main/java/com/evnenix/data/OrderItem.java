/*
 * Plain holder for one order row whose fields are all strings, plus two booleans. It can be
 * flattened into a Parcel and rebuilt through CREATOR, which reads the fields back in exactly the
 * order writeToParcel writes them. The two formatted date fields stay null until formatDates joins
 * the raw day, month and year parts; OrdersData.postProcess calls it on every order it holds.
 * getCurrencySymbol maps a currency name to a symbol using string resources reached through the
 * application instance.
 */
package com.evnenix.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.FibiApplication;
import com.evnenix.R;

public class OrderItem implements Parcelable {

	/**
	 * Integer category codes; the type field is a String, so it cannot be compared with these
	 * without a conversion.
	 */
	public static final int TRANSFER_BETWEEN_ACCOUNTS = 10, ISRAEL_ATM_TYPE = 20, CHECK_DEPOSIT = 410,
			FOREIGN_CURRENCY_TYPE = 40, FUND_TYPE = 60, SECURITIES_TYPE = 30, OPEN_ACCOUNT_TYPE = 16,
			DEPOSITS_TYPE = 15, LOANS_TYPE = 14;
	public String month, affectYear, action, type, time, percent, details, currency, comment, date, amount, affectDate,
			timeStamp, year;
	public String affectMonth;
	public boolean canUndo;
	public String formattedAffectDate;
	public String formattedDate;
	public boolean isOpen = false;

    public String statusBakash, sibatDhiya;

	public OrderItem() {
	}

	/**
	 * Reads in the same sequence writeToParcel writes; moving or adding a field on one side only
	 * shifts every later value into the wrong field. Booleans arrive as a single byte, where any
	 * nonzero value means true.
	 */
	public OrderItem(Parcel in) {
		month = in.readString();
		affectYear = in.readString();
		action = in.readString();
		type = in.readString();
		time = in.readString();
		percent = in.readString();
		details = in.readString();
		currency = in.readString();
		comment = in.readString();
		date = in.readString();
		amount = in.readString();
		affectDate = in.readString();
		timeStamp = in.readString();
		year = in.readString();
		canUndo = in.readByte() != 0;
		affectMonth = in.readString();
		isOpen = in.readByte() != 0;
		formattedAffectDate = in.readString();
		formattedDate = in.readString();
        statusBakash = in.readString();
        sibatDhiya = in.readString();
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
		@Override
		public OrderItem createFromParcel(Parcel in) {
			return new OrderItem(in);
		}

		@Override
		public OrderItem[] newArray(int size) {
			return new OrderItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAction() {
		return action;
	}

	public String getAmount() {
		return amount;
	}

	public boolean getCanUndo() {
		return canUndo;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Compares the currency name against the localized names in the resources, so the incoming
	 * text must match those strings exactly; when none of the three match, the original currency
	 * text is returned unchanged.
	 */
	public String getCurrencySymbol() {
		String currencySymbol = currency;
		Context ctx = FibiApplication.instance;
		if (currency.equals(ctx.getString(R.string.dollar))) {
			currencySymbol = ctx.getString(R.string.dollar_symbol);
		} else if (currency.equals(ctx.getString(R.string.euro))) {
			currencySymbol = ctx.getString(R.string.euro_symbol);
		} else if (currency.equals(ctx.getString(R.string.nis))) {
			currencySymbol = ctx.getString(R.string.nis_symbol);
		}
		return currencySymbol;
	}

	public String getDetails() {
		return details;
	}

	public String getFormattedAffectDate() {
		return formattedAffectDate;
	}

	public String getFormattedDate() {
		return formattedDate;
	}

	public String getPercent() {
		return percent;
	}

    public String getSibatDhiya() {
        return sibatDhiya;
    }

    public String getStatusBakash() {
		return statusBakash;
	}

	public String getTime() {
		return time;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Joins the three parts with no separator, unlike formatDates, which puts a dot between them.
	 */
	public String getFullAffectDate() {
		return affectDate + affectMonth + affectYear;
	}

	public String getType() {
		return type;
	}

	public boolean isOpen() {
		return isOpen;
	}

	/**
	 * Must run before getFormattedDate or getFormattedAffectDate return anything but null; a part
	 * that is null shows up as the text "null" in the result.
	 */
	public void formatDates() {
		formattedAffectDate = affectDate + "." + affectMonth + "." + affectYear;
		formattedDate = date + "." + month + "." + year;
	}

	/**
	 * isOpen is parcelled too, so the open state survives being passed through a Parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(month);
		dest.writeString(affectYear);
		dest.writeString(action);
		dest.writeString(type);
		dest.writeString(time);
		dest.writeString(percent);
		dest.writeString(details);
		dest.writeString(currency);
		dest.writeString(comment);
		dest.writeString(date);
		dest.writeString(amount);
		dest.writeString(affectDate);
		dest.writeString(timeStamp);
		dest.writeString(year);
		dest.writeByte((byte) (canUndo ? 1 : 0));
		dest.writeString(affectMonth);
		dest.writeByte((byte) (isOpen ? 1 : 0));
		dest.writeString(formattedAffectDate);
		dest.writeString(formattedDate);
        dest.writeString(statusBakash);
        dest.writeString(sibatDhiya);
	}
}
