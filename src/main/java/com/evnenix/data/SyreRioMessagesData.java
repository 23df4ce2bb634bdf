/*
 * Carries the values of a mail-messages response: paging and date-range values, link fields for a
 * follow-up request, a list of message items and a list of message types. The outer class parcels
 * only its message, a nested Message, which parcels its own fields and both item lists through
 * their CREATOR objects. Every outer getter and setter goes through a static accessor on Message,
 * so message must be non-null before any of them is called. SyreRioMessagesDataParams reads the
 * link and range values here to build its parameters.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Online mail messages Data object
 * @see BaseResponseData
 */
public class SyreRioMessagesData extends BaseResponseData<SyreRioMessagesData.Message> implements Parcelable
{

	/**
	 * Rebuilds the outer object through the Parcel constructor below, which restores only message.
	 */
	public static final Parcelable.Creator<SyreRioMessagesData> CREATOR = new Parcelable.Creator<SyreRioMessagesData>()
	{
		@Override
		public SyreRioMessagesData createFromParcel(Parcel in)
		{
			return new SyreRioMessagesData(in);
		}

		@Override
		public SyreRioMessagesData[] newArray(int size)
		{
			return new SyreRioMessagesData[size];
		}
	};


	/**
	 * Holds all values of the response, and the outer class's accessors read them from here.
	 */
	public static class Message extends BaseMessageEntity implements Parcelable
	{

		public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>()
		{
			@Override
			public Message createFromParcel(Parcel in)
			{
				return new Message(in);
			}

			@Override
			public Message[] newArray(int size)
			{
				return new Message[size];
			}
		};

		public boolean	isMore;
		public boolean	isRegister;
		public String selectedMessagesTypeCode;
		public String newMessagesNum;
		public String tabIndex;
		public String fromDate;
		public String toDate;
		public String fromMessageNo;
		public String toMessageNo;
		public String linkMisparHodaa;
		public String linkTrFrom;
		public String linkTrTill;
		public String linkKodTadpis;
		public String linkSch;
		public String linkMatbea;
		public String linkTaarichMe;
		public String messagesStatus;
		public String halfYearMessage;
		public List<SyreRioMessagesData.SyreRioMessageItemData> syreRioList;
		public List<SyreRioMessagesData.SyreRioMessageTypeData> messagesTypeList;

		public Message()
		{
			super();
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		/**
		 * The layout is messages, then isMore and isRegister as bytes, then fifteen strings from
		 * selectedMessagesTypeCode to messagesStatus, then the two lists, then halfYearMessage.
		 * halfYearMessage comes last even though it is declared among the strings, and the Parcel
		 * constructor must read this exact sequence.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeTypedList(messages);
			// Each boolean is one byte, 1 for true and 0 for false, and the reader treats any
			// non-zero byte as true.
			dest.writeByte((byte) (isMore ? 1 : 0));
			dest.writeByte((byte) (isRegister ? 1 : 0));
			dest.writeString(selectedMessagesTypeCode);
			dest.writeString(newMessagesNum);
			dest.writeString(tabIndex);
			dest.writeString(fromDate);
			dest.writeString(toDate);
			dest.writeString(fromMessageNo);
			dest.writeString(toMessageNo);
			dest.writeString(linkMisparHodaa);
			dest.writeString(linkTrFrom);
			dest.writeString(linkTrTill);
			dest.writeString(linkKodTadpis);
			dest.writeString(linkSch);
			dest.writeString(linkMatbea);
			dest.writeString(linkTaarichMe);
			dest.writeString(messagesStatus);
			// writeTypedList accepts a null list and createTypedArrayList returns null for it, so
			// a list that was null before parcelling is null afterwards.
			dest.writeTypedList(syreRioList);
			dest.writeTypedList(messagesTypeList);
			dest.writeString(halfYearMessage);
		}

		public Message(Parcel in)
		{
            // Reading starts with super(in) to pair with messages being written first, and the
            // fields below then follow the write order one for one.
            super(in);
            isMore = in.readByte() != 0;
			isRegister = in.readByte() != 0;
			selectedMessagesTypeCode = in.readString();
			newMessagesNum = in.readString();
			tabIndex = in.readString();
			fromDate = in.readString();
			toDate = in.readString();
			fromMessageNo = in.readString();
			toMessageNo = in.readString();
			linkMisparHodaa = in.readString();
			linkTrFrom = in.readString();
			linkTrTill = in.readString();
			linkKodTadpis = in.readString();
			linkSch = in.readString();
			linkMatbea = in.readString();
			linkTaarichMe = in.readString();
			messagesStatus = in.readString();
			// Each list is rebuilt through its element type's CREATOR, so each item class must
			// keep its own write and read order in step.
			syreRioList = in.createTypedArrayList(SyreRioMessagesData.SyreRioMessageItemData.CREATOR);
			messagesTypeList = in.createTypedArrayList(SyreRioMessagesData.SyreRioMessageTypeData.CREATOR);
			halfYearMessage = in.readString();
		}

		/**
		 * These static setters assign the field and return the value they were given, and the
		 * outer setters discard that return value.
		 */
		public static String setNewMessagesNum(final Message instance, final String newMessagesNum) {
			instance.newMessagesNum = newMessagesNum;
			return newMessagesNum;
		}
		/**
		 * The parameter and return types are raw List, so any list is accepted. The typed getters
		 * and setters on the outer class rely on unchecked conversion to and from this raw type.
		 */
		public static List setSyreRioList(final Message instance, final List syreRioList) {
			instance.syreRioList = syreRioList;
			return syreRioList;
		}
		public static String getSelectedMessagesTypeCode(final Message instance) { return instance.selectedMessagesTypeCode; }
		public static String getNewMessagesNum(final Message instance) { return instance.newMessagesNum; }
		public static String getLinkTrFrom(final Message instance) { return instance.linkTrFrom; }
		public static String getLinkTrTill(final Message instance) { return instance.linkTrTill; }
		public static String getLinkKodTadpis(final Message instance) { return instance.linkKodTadpis; }
		public static String getLinkSch(final Message instance) { return instance.linkSch; }
		public static String getLinkMatbea(final Message instance) { return instance.linkMatbea; }
		public static String getLinkTaarichMe(final Message instance) { return instance.linkTaarichMe; }
		public static String getMessagesStatus(final Message instance) { return instance.messagesStatus; }
		public static String getHalfYearMessage(final Message instance) { return instance.halfYearMessage; }
		public static List getSyreRioList(final Message instance) { return instance.syreRioList; }
		public static List getMessagesTypeList(final Message instance) { return instance.messagesTypeList; }
		public static String getTabIndex(final Message instance) { return instance.tabIndex; }
		public static String getFromDate(final Message instance) { return instance.fromDate; }
		public static String getToDate(final Message instance) { return instance.toDate; }
		public static String getFromMessageNo(final Message instance) { return instance.fromMessageNo; }
		public static String getToMessageNo(final Message instance) { return instance.toMessageNo; }
		public static boolean isMore(final Message instance) { return instance.isMore; }
		public static boolean isRegister(final Message instance) { return instance.isRegister; }
		public static String getLinkMisparHodaa(final Message instance) { return instance.linkMisparHodaa; }
	}

	public String getFromDate() { return Message.getFromDate(message); }

	public String getToDate() { return Message.getToDate(message); }

	public String getFromMessageNo() { return Message.getFromMessageNo(message); }

	public String getToMessageNo() { return Message.getToMessageNo(message); }

	/** Whether the server has more messages than this page holds. */
	public boolean isMore() { return Message.isMore(message); }

	public boolean isRegister() { return Message.isRegister(message); }

	public String getLinkMisparHodaa() { return Message.getLinkMisparHodaa(message); }

	public String getLinkTrFrom() { return Message.getLinkTrFrom(message); }

	public String getLinkTrTill() { return Message.getLinkTrTill(message); }

	public String getLinkKodTadpis() { return Message.getLinkKodTadpis(message); }

	public String getLinkSch() { return Message.getLinkSch(message); }

	public String getLinkMatbea() { return Message.getLinkMatbea(message); }

	public String getLinkTaarichMe() { return Message.getLinkTaarichMe(message); }

	public String getMessagesStatus() { return Message.getMessagesStatus(message); }

	/**
	 * This stores the given list object itself in message, so getSyreRioList afterwards returns
	 * that same object.
	 */
	public void setSyreRioList(List<SyreRioMessageItemData> syreRioList) { Message.setSyreRioList(message, syreRioList); }

	public List<SyreRioMessageItemData> getSyreRioList() { return Message.getSyreRioList(message); }

	public String getTabIndex() { return Message.getTabIndex(message); }

	/**
	 * Returns true for any value other than the exact string "0": "3" and "" both give true, and
	 * only "0" gives false. The count is dereferenced directly, so a null count throws
	 * NullPointerException.
	 */
	public boolean hasNewMessages(){ return !getNewMessagesNum().equals("0");}

	public List<SyreRioMessageTypeData> getMessagesTypeList() { return Message.getMessagesTypeList(message); }

	public String getSelectedMessagesTypeCode() { return Message.getSelectedMessagesTypeCode(message); }

	public void setNewMessagesNum(String newMessagesNum) { Message.setNewMessagesNum(message,newMessagesNum); }

	public String getNewMessagesNum() { return Message.getNewMessagesNum(message); }

	public String getHalfYearMessage() { return Message.getHalfYearMessage(message); }

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// writeParcelable stores the class name before the fields so that readParcelable can find
		// Message.CREATOR.
		dest.writeParcelable(message, 0);
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	public SyreRioMessagesData()
	{
		super();
	}


	public SyreRioMessagesData(final Parcel source)
	{
		super();
		// Message's class loader lets readParcelable resolve the nested class by name. The result
		// is null if null was written.
		message = source.readParcelable(Message.class.getClassLoader());
	}



	/**
	 * Represents one message item. Seventeen values are parcelled in declaration order, with isNew
	 * written as a byte between screenForPaging and halfYearMessage, and the Parcel constructor
	 * reads them in that same order.
	 */
	public static class SyreRioMessageItemData implements Parcelable
	{

		public String	matbea;
		public String	kodTadpis;
		public String	desc;
		public String	status;
		public String	misHodaha;
		public String	statusTamtzit;
		public String	bank;
		public String	year;
		public String	sch;
		public String	dateTill;
		public String	dateFrom;
		public String	date;
		public String	screenForPaging;
		public boolean isNew;
		public String halfYearMessage;
		public String snif;
		public String mch;

		public static final Parcelable.Creator<SyreRioMessageItemData> CREATOR = new Parcelable.Creator<SyreRioMessageItemData>()
		{
			@Override
			public SyreRioMessageItemData createFromParcel(Parcel in)
			{
				return new SyreRioMessageItemData(in);
			}

			@Override
			public SyreRioMessageItemData[] newArray(int size)
			{
				return new SyreRioMessageItemData[size];
			}
		};


		/**
		 * Leaves every string null and isNew false.
		 */
		public SyreRioMessageItemData() {}


		public SyreRioMessageItemData(Parcel in)
		{
			matbea = in.readString();
			kodTadpis = in.readString();
			desc = in.readString();
			status = in.readString();
			misHodaha = in.readString();
			statusTamtzit = in.readString();
			bank = in.readString();
			year = in.readString();
			sch = in.readString();
			dateTill = in.readString();
			dateFrom = in.readString();
			date = in.readString();
			screenForPaging = in.readString();
			isNew = in.readByte() != 0;
			halfYearMessage = in.readString();
			snif = in.readString();
			mch = in.readString();
		}


		@Override
		public int describeContents()
		{
			return 0;
		}


		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(matbea);
			dest.writeString(kodTadpis);
			dest.writeString(desc);
			dest.writeString(status);
			dest.writeString(misHodaha);
			dest.writeString(statusTamtzit);
			dest.writeString(bank);
			dest.writeString(year);
			dest.writeString(sch);
			dest.writeString(dateTill);
			dest.writeString(dateFrom);
			dest.writeString(date);
			dest.writeString(screenForPaging);
			dest.writeByte((byte) (isNew ? 1 : 0));
			dest.writeString(halfYearMessage);
			dest.writeString(snif);
			dest.writeString(mch);
		}


		public String getMatbea()
		{
			return matbea;
		}


		public String getKodTadpis()
		{
			return kodTadpis;
		}


		public String getDesc()
		{
			return desc;
		}


		public String getMisHodaha()
		{
			return misHodaha;
		}


		public String getBank()
		{
			return bank;
		}


		public String getYear()
		{
			return year;
		}


		public String getSnif()
		{
			return snif;
		}


		public String getSch()
		{
			return sch;
		}


		public String getDate()
		{
			return date;
		}


		public String getScreenForPaging()
		{
			return screenForPaging;
		}


		public boolean isNew()
		{
			return isNew;
		}


		public String getDateTill()
		{
			return dateTill;
		}

		public String getDateFrom()
		{
			return dateFrom;
		}

		public String getMch()
		{
			return mch;
		}


		@Override
		public String toString()
		{
			// Concatenates seven fields with no separator, and any null field appears as "null".
			// Different items can give the same text: bank "12" with kodTadpis "3" and bank "1"
			// with kodTadpis "23" match when the other five fields are equal.
			return screenForPaging + bank + kodTadpis + misHodaha + matbea + sch + year;
		}

	}



	/**
	 * A message type, held as an id and a value, each parcelled as a string in that order.
	 */
	public static class SyreRioMessageTypeData implements Parcelable
	{

		public String id;
		public String value;

		public static final Parcelable.Creator<SyreRioMessageTypeData> CREATOR = new Parcelable.Creator<SyreRioMessageTypeData>()
		{
			@Override
			public SyreRioMessageTypeData createFromParcel(Parcel in)
			{
				return new SyreRioMessageTypeData(in);
			}

			@Override
			public SyreRioMessageTypeData[] newArray(int size)
			{
				return new SyreRioMessageTypeData[size];
			}
		};


		public SyreRioMessageTypeData()
		{
			super();
		}


		public SyreRioMessageTypeData(Parcel in)
		{
			id = in.readString();
			value = in.readString();
		}


		@Override
		public int describeContents()
		{
			return 0;
		}


		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(id);
			dest.writeString(value);
		}


		public String getId() {
			return id;
		}

		public String getValue() {
			return value;
		}


		@Override
		public String toString()
		{
			// Returns only value, so anything that renders these objects through toString shows
			// the value and never the id. A null value makes this return null.
			return value;
		}

	}

	/**
	 * No post-processing is done for this response.
	 */
	@Override
	public void postProcess()
    {

    }
}
