/*
 * Holds a loans response that is passed between Android components as a Parcelable. A top-level
 * message carries an auth flag, a timestamp, limits, an id and a list of loans, and each loan
 * carries rate, date and amount strings plus nested interest-period and payment-schedule lists.
 * Nearly all outer getters read from the first loan and return null, or false for flags, when the
 * loan list is null or empty; a few parse date strings or format an amount on the way out. Each
 * Parcelable type writes its fields in a fixed order that its Parcel constructor reads back in the
 * same order, so the two sides must change together.
 */
package com.evnenix.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.AmountFormatter;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.SellBuyForexData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Wraps one MainMessage in the inherited message field, and its own parcel form is just that
 * message. Every getter below dereferences message directly, so calling one while message is null
 * throws a NullPointerException.
 */
public class PaymentsData extends BaseResponseData<PaymentsData.MainMessage> implements Parcelable {

	/**
	 * isNeedAuth compares this against the lowercased needAuth string, so it must stay lowercase
	 * to ever match.
	 */
	public static final String TRUE_VALUE = "true";

	@Override
	public void postProcess() {

	}

	/**
	 * Limits, message id and timestamp live here rather than on a loan, which is why their getters
	 * skip getFirstLoan.
	 */
	public static class MainMessage extends BaseMessageEntity implements Parcelable {

		public String timestamp;

		public String needAuth;

		public String limitMin;

		public String limitMax;

		public ArrayList<LoanItem> loans;

		public String msgId;

		public String date;

		public MainMessage() {
			super();
		}

		/**
		 * Returns the raw string. isNeedAuth then decides what counts as true.
		 */
		public static String getNeedAuth(MainMessage message) {
			return message.needAuth;
		}

		public static final Creator<MainMessage> CREATOR = new Creator<MainMessage>() {
			@Override
			public MainMessage createFromParcel(Parcel in) {
				return new MainMessage(in);
			}

			@Override
			public MainMessage[] newArray(int size) {
				return new MainMessage[size];
			}
		};

		public static String getTimestamp(MainMessage message) {
			return message.timestamp;
		}

		/**
		 * Passes the parcel to the superclass constructor first. It then reads timestamp,
		 * needAuth, loans, date, limitMax, limitMin and msgId in the order writeToParcel emits
		 * them after the messages list. Reordering either side shifts every later field onto the
		 * wrong value.
		 */
		public MainMessage(Parcel in) {
			super(in);
			timestamp = in.readString();
			needAuth = in.readString();
			// createTypedArrayList returns null when a null list was written, so loans can come
			// back null and getFirstLoan has to allow for that.
			loans = in.createTypedArrayList(LoanItem.CREATOR);
			date = in.readString();
			limitMax = in.readString();
			limitMin = in.readString();
			msgId = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Written ahead of this class's own fields because the Parcel constructor hands the
			// stream to super(in) before reading any of them.
			dest.writeTypedList(messages);
			dest.writeString(timestamp);
			dest.writeString(needAuth);
			dest.writeTypedList(loans);
			dest.writeString(date);
			dest.writeString(limitMax);
			dest.writeString(limitMin);
			dest.writeString(msgId);
		}
	}

	public String getAffect() {
		return (getFirstLoan() == null ? null : getFirstLoan().affect);
	}

	/**
	 * A null or empty list gives null. For example, loans = [] makes every first-loan getter
	 * return null or false. With two or more loans, only index 0 is reachable through the getters
	 * here.
	 */
	public LoanItem getFirstLoan() {
		return getLoans() == null || getLoans().size() < 1 ? null : getLoans().get(0);
	}

	/**
	 * Returns the list object itself, so adding or removing items through it changes this
	 * response.
	 */
	public ArrayList<LoanItem> getLoans() {
		return message.loans;
	}

	public String getAmalot() {
		return (getFirstLoan() == null ? null : getFirstLoan().amalot);
	}

	public static class LoanItem implements Parcelable {
		public String requestHold;

		public String endDate;

		public String affect;

		public String graceLastDate;

		public String minNumOfPayments;

		public String maxNumOfPayments;

		public String ribitTotal;

		public Boolean showCreditLoanLink;

		public Boolean redirectCreditLoan;

		public String loanType;

		public String requestDate;

		public String monthlyPayback;

		public String commission;

		public ArrayList<RibitItem> ribitTable;

		public String payment;

		public String graceRemark;

		public String repayment;

		public String ribitBase;

		public String schumHalvaa;

		public String interestRate;

		public String ribitAdditional;

		public ArrayList<SellBuyForexData.IdValueEntity> goals;

		public String currentRate;

		public String primeRate;

		public String amalot;

		public String requestValue;

		public String loanDate;

		public String firstPaymentSource;

		public String graceMaxDelay;

		public String selectedGoal;

		public ArrayList<PaymentsItem> payments;

		public boolean horaa450;

		public String interestArrearsLine;

		public String interestArrearsPopupTitle;

		public ArrayList<String> interestArrearsPopupContent;

		/**
		 * Reads fields in the same order writeToParcel writes them. The three flags come back from
		 * single bytes, so a Boolean that was null before parcelling arrives as false, not null.
		 */
		public LoanItem(Parcel in) {
			requestHold = in.readString();
			endDate = in.readString();
			affect = in.readString();
			graceLastDate = in.readString();
			minNumOfPayments = in.readString();
			maxNumOfPayments = in.readString();
			ribitTotal = in.readString();
			showCreditLoanLink = in.readByte() == 1;
			redirectCreditLoan = in.readByte() == 1;
			loanType = in.readString();
			requestDate = in.readString();
			monthlyPayback = in.readString();
			commission = in.readString();
			ribitTable = in.createTypedArrayList(RibitItem.CREATOR);
			payment = in.readString();
			graceRemark = in.readString();
			repayment = in.readString();
			ribitBase = in.readString();
			schumHalvaa = in.readString();
			interestRate = in.readString();
			ribitAdditional = in.readString();
			goals = in.createTypedArrayList(SellBuyForexData.IdValueEntity.CREATOR);
			currentRate = in.readString();
			primeRate = in.readString();
			amalot = in.readString();
			requestValue = in.readString();
			loanDate = in.readString();
			firstPaymentSource = in.readString();
			graceMaxDelay = in.readString();
			selectedGoal = in.readString();
			payments = in.createTypedArrayList(PaymentsItem.CREATOR);
			horaa450 = in.readByte() == 1;
			interestArrearsLine = in.readString();
			interestArrearsPopupTitle = in.readString();
			interestArrearsPopupContent = in.createStringArrayList();
		}

		public static final Creator<LoanItem> CREATOR = new Creator<LoanItem>() {
			@Override
			public LoanItem createFromParcel(Parcel in) {
				return new LoanItem(in);
			}

			@Override
			public LoanItem[] newArray(int size) {
				return new LoanItem[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(requestHold);
			dest.writeString(endDate);
			dest.writeString(affect);
			dest.writeString(graceLastDate);
			dest.writeString(minNumOfPayments);
			dest.writeString(maxNumOfPayments);
			dest.writeString(ribitTotal);
			// Boolean.TRUE.equals maps both null and false to byte 0. This avoids unboxing a null,
			// but the null state is lost across the parcel.
			dest.writeByte(Boolean.TRUE.equals(showCreditLoanLink) ? (byte) 1 : 0);
			dest.writeByte(Boolean.TRUE.equals(redirectCreditLoan) ? (byte) 1 : 0);
			dest.writeString(loanType);
			dest.writeString(requestDate);
			dest.writeString(monthlyPayback);
			dest.writeString(commission);
			dest.writeTypedList(ribitTable);
			dest.writeString(payment);
			dest.writeString(graceRemark);
			dest.writeString(repayment);
			dest.writeString(ribitBase);
			dest.writeString(schumHalvaa);
			dest.writeString(interestRate);
			dest.writeString(ribitAdditional);
			dest.writeTypedList(goals);
			dest.writeString(currentRate);
			dest.writeString(primeRate);
			dest.writeString(amalot);
			dest.writeString(requestValue);
			dest.writeString(loanDate);
			dest.writeString(firstPaymentSource);
			dest.writeString(graceMaxDelay);
			dest.writeString(selectedGoal);
			dest.writeTypedList(payments);
			// horaa450 is a primitive, so it needs no null check, unlike the two Boolean flags
			// above.
			dest.writeByte(horaa450 ? (byte) 1 : 0);
			dest.writeString(interestArrearsLine);
			dest.writeString(interestArrearsPopupTitle);
			dest.writeStringList(interestArrearsPopupContent);
		}

		public LoanItem() {
			// do nothing
		}
	}

	public PaymentsData() { /* do nothing */ }

	public String getEndDate() {
		return (getFirstLoan() == null ? null : getFirstLoan().endDate);
	}

	/**
	 * Uses a two-digit-year pattern: "05.03.24" gives 5 March, and SimpleDateFormat's default
	 * window picks the century. Text that does not match gives null through the catch. The
	 * formatter is lenient by default, so "32.01.24" rolls over to 1 February instead of failing.
	 * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
	 * threads.
	 */
	public Date getEndDateParsed() {
		try {
			return getEndDate() == null ? null : new SimpleDateFormat("dd.MM.yy").parse(getEndDate());
		} catch (ParseException e) {
			return null;
		}
	}

	public String getFirstPaymentSource() {
		return (getFirstLoan() == null ? null : getFirstLoan().firstPaymentSource);
	}

	/**
	 * Expects a four-digit year, as in "01.06.2024". Because the yyyy pattern takes years
	 * literally, a short input like "01.06.24" parses as year 24 rather than failing.
	 */
	public Date getFirstPaymentSourceParsed() {
		try {
			return getFirstPaymentSource() == null ? null : new SimpleDateFormat("dd.MM.yyyy").parse(getFirstPaymentSource());
		} catch (ParseException e) {
			return null;
		}
	}

	public ArrayList<SellBuyForexData.IdValueEntity> getGoals() {
		return (getFirstLoan() == null ? null : getFirstLoan().goals);
	}

	public String getGraceLastDate() {
		return (getFirstLoan() == null ? null : getFirstLoan().graceLastDate);
	}

	/**
	 * Same four-digit-year pattern as the first payment source. A null string and unparseable text
	 * both give null.
	 */
	public Date getGraceLastDateParsed() {
		try {
			return getGraceLastDate() == null ? null : new SimpleDateFormat("dd.MM.yyyy").parse(getGraceLastDate());
		} catch (ParseException e) {
			return null;
		}
	}

	public String getGraceMaxDelay() {
		return (getFirstLoan() == null ? null : getFirstLoan().graceMaxDelay);
	}

	public String getGraceRemark() {
		return (getFirstLoan() == null ? null : getFirstLoan().graceRemark);
	}

	public String getInterestArrearsLine() {
		return (getFirstLoan() == null ? null : getFirstLoan().interestArrearsLine);
	}

	public ArrayList<String> getInterestArrearsPopupContent() {
		return (getFirstLoan() == null ? null : getFirstLoan().interestArrearsPopupContent);
	}

	public String getInterestArrearsPopupTitle() {
		return (getFirstLoan() == null ? null : getFirstLoan().interestArrearsPopupTitle);
	}

	public String getInterestRate() {
		return (getFirstLoan() == null ? null : getFirstLoan().interestRate);
	}

	public String getLimitMax() {
		return message.limitMax;
	}

	public String getLimitMin() {
		return message.limitMin;
	}

	public String getLoanDate() {
		return (getFirstLoan() == null ? null : getFirstLoan().loanDate);
	}

	/**
	 * Shares the two-digit-year pattern with getEndDateParsed, which differs from the dotted
	 * four-digit pattern used for the grace and first payment dates.
	 */
	public Date getLoanDateParsed() {
		try {
			return getLoanDate() == null ? null : new SimpleDateFormat("dd.MM.yy").parse(getLoanDate());
		} catch (ParseException e) {
			return null;
		}
	}

	public String getLoanType() {
		return (getFirstLoan() == null ? null : getFirstLoan().loanType);
	}

	public boolean isHoraa450() {
		return (getFirstLoan() == null ? false : getFirstLoan().horaa450);
	}

	public String getMaxNumOfPayments() {
		return (getFirstLoan() == null ? null : getFirstLoan().maxNumOfPayments);
	}

	public String getMinNumOfPayments() {
		return (getFirstLoan() == null ? null : getFirstLoan().minNumOfPayments);
	}

	/**
	 * The only getter that changes its value. It passes the raw string and 2 to
	 * AmountFormatter.formatAmount and returns that result instead of the stored field.
	 */
	public String getMonthlyPayback() {
		return (getFirstLoan() == null ? null : AmountFormatter.formatAmount(getFirstLoan().monthlyPayback, 2));
	}

	public String getMessageId() {
		return message.msgId;
	}

	public String getPayment() {
		return (getFirstLoan() == null ? null : getFirstLoan().payment);
	}

	public ArrayList<PaymentsItem> getPayments() {
		return (getFirstLoan() == null ? null : getFirstLoan().payments);
	}

	public String getPrimeRate() {
		return (getFirstLoan() == null ? null : getFirstLoan().primeRate);
	}

	/**
	 * A missing loan and a null flag both read as false. The null check runs before the
	 * conditional returns the Boolean, so a null is never unboxed.
	 */
	public boolean isRedirectCreditLoan() {
		return (getFirstLoan() == null || getFirstLoan().redirectCreditLoan == null
				? false : getFirstLoan().redirectCreditLoan);
	}

	public String getRequestDate() {
		return (getFirstLoan() == null ? null : getFirstLoan().requestDate);
	}

	/**
	 * Expects no separators: "15032024" parses as 15 March 2024. A dotted value such as
	 * "15.03.2024" fails at the month field and gives null.
	 */
	public Date getRequestDateParsed() {
		try {
			return getRequestDate() == null ? null : new SimpleDateFormat("ddMMyyyy").parse(getRequestDate());
		} catch (ParseException e) {
			return null;
		}
	}

	public String getRequestHold() {
		return (getFirstLoan() == null ? null : getFirstLoan().requestHold);
	}

	public ArrayList<RibitItem> getRibitTable() {
		return (getFirstLoan() == null ? null : getFirstLoan().ribitTable);
	}

	public String getRibitTotal() {
		return (getFirstLoan() == null ? null : getFirstLoan().ribitTotal);
	}

	public String getSchumHalvaa() {
		return (getFirstLoan() == null ? null : getFirstLoan().schumHalvaa);
	}

	public String getSelectedGoal() {
		return (getFirstLoan() == null ? null : getFirstLoan().selectedGoal);
	}

	public boolean isShowCreditLoanLink() {
		return (getFirstLoan() == null || getFirstLoan().showCreditLoanLink == null
				? false : getFirstLoan().showCreditLoanLink);
	}

	/**
	 * True only for a non-null value that lowercases to "true". "TRUE" and "True" pass, while
	 * "yes", "1" and null give false. toLowerCase uses the default locale.
	 */
	public boolean isNeedAuth() {
		return !(MainMessage.getNeedAuth(message) == null || !MainMessage.getNeedAuth(message).toLowerCase().equals(TRUE_VALUE));
	}

	/**
	 * Reads the message field directly, not the first loan, so it still works when the loan list
	 * is empty.
	 */
	public String getTimestamp() {
		return MainMessage.getTimestamp(message);
	}

	/**
	 * Written and read as ribitYear then period, which is the reverse of the field declarations.
	 * Both Parcel methods must keep that order.
	 */
	public static class RibitItem implements Parcelable {
		public String period;

		public String ribitYear;

		public RibitItem(Parcel in) {
			ribitYear = in.readString();
			period = in.readString();
		}

		public static final Creator<RibitItem> CREATOR = new Creator<RibitItem>() {
			@Override
			public RibitItem createFromParcel(Parcel in) {
				return new RibitItem(in);
			}

			@Override
			public RibitItem[] newArray(int size) {
				return new RibitItem[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(ribitYear);
			dest.writeString(period);
		}

		public RibitItem() {
			// do nothing
		}

		public String getPeriod() {
			return period;
		}

		public String getRibitYear() {
			return ribitYear;
		}

	}

	/**
	 * One schedule entry. Its five strings are parcelled in declaration order, and its getters
	 * return them unparsed.
	 */
	public static class PaymentsItem implements Parcelable {
		public String chargeAmount;

		public String fundAmount;

		public String date;

		public String leftToPay;

		public String number;

		public PaymentsItem(Parcel in) {
			chargeAmount = in.readString();
			fundAmount = in.readString();
			date = in.readString();
			leftToPay = in.readString();
			number = in.readString();
		}

		public static final Creator<PaymentsItem> CREATOR = new Creator<PaymentsItem>() {
			@Override
			public PaymentsItem createFromParcel(Parcel in) {
				return new PaymentsItem(in);
			}

			@Override
			public PaymentsItem[] newArray(int size) {
				return new PaymentsItem[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(chargeAmount);
			dest.writeString(fundAmount);
			dest.writeString(date);
			dest.writeString(leftToPay);
			dest.writeString(number);
		}

		public PaymentsItem() {
			// do nothing
		}

		public String getChargeAmount() {
			return chargeAmount;
		}

		public String getDate() {
			return date;
		}

		public String getFundAmount() {
			return fundAmount;
		}

		public String getLeftToPay() {
			return leftToPay;
		}

		public String getNumber() {
			return number;
		}

	}

	// Parcelable

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the message's class name before its content. A null message is
		// written as a null marker and reads back as null.
		dest.writeParcelable(message, 0);
	}

	public static final Creator<PaymentsData> CREATOR = new Creator<PaymentsData>() {
		@Override
		public PaymentsData createFromParcel(Parcel in) {
			return new PaymentsData(in);
		}

		@Override
		public PaymentsData[] newArray(int size) {
			return new PaymentsData[size];
		}
	};

	public PaymentsData(Parcel in) {
		// MainMessage's class loader lets readParcelable resolve the class name written by
		// writeToParcel and find its CREATOR.
		message = in.readParcelable(MainMessage.class.getClassLoader());
	}

}
