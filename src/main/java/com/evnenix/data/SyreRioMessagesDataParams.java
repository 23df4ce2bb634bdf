/*
 * Holds a set of string parameters, a list of detail items and an optional link range, and passes
 * them as a Parcel. An instance is either left at its defaults or built from a
 * SyreRioMessagesData, after which the setters change single values. detailsList elements are
 * Serializable rather than Parcelable, and link is parcelled behind a one-byte flag so the reader
 * knows whether a link object follows.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Data object parameters
 */
public class SyreRioMessagesDataParams implements Parcelable {

	public static final Parcelable.Creator<SyreRioMessagesDataParams> CREATOR = new Parcelable.Creator<SyreRioMessagesDataParams>() {
		@Override
		public SyreRioMessagesDataParams createFromParcel(Parcel in) {
			return new SyreRioMessagesDataParams(in);
		}

		@Override
		public SyreRioMessagesDataParams[] newArray(int size) {
			return new SyreRioMessagesDataParams[size];
		}
	};

	/**
	 * This is the initial dstatus for instances that are not read from a parcel.
	 */
	public static final String S_BATZEA = "S-BATZEA";
	/**
	 * All strings start empty rather than null, so a default instance parcels as a set of empty
	 * strings.
	 */
	public String screen = "";
	public String peula = "";
	public String dstatus = S_BATZEA;
	public String taarichme = "";
	public String sinun = "";
	public String hazeg = "";
	public String misHearaFrom = "";
	public String misHearaTill = "";
	public String kodTadpisFrom = "";
	public String kodTadpisTill = "";
	public String trFrom = "";
	public String trTill = "";
	public ArrayList<SyreRioMessagesDetailsData> detailsList = new ArrayList<>();

	public Object link = new Object(); // either a plain Object or an SyreRioMessagesLinkData; only the latter is parcelled

	public SyreRioMessagesDataParams() {
		super();
	}

	public SyreRioMessagesDataParams(Parcel in) {
		screen = in.readString();
		peula = in.readString();
		dstatus = in.readString();
		taarichme = in.readString();
		sinun = in.readString();
		hazeg = in.readString();
		misHearaFrom = in.readString();
		misHearaTill = in.readString();
		kodTadpisFrom = in.readString();
		kodTadpisTill = in.readString();
		trFrom = in.readString();
		trTill = in.readString();
		// readList appends into the list it is given, so a fresh list is created first. Each
		// element comes back through Java serialization, because the detail class is Serializable
		// rather than Parcelable.
		detailsList = new ArrayList<>();
		in.readList(detailsList, SyreRioMessagesDetailsData.class.getClassLoader());
		// Flag 1 means an SyreRioMessagesLinkData follows. Otherwise link goes back to a plain
		// Object, as after resetLink.
		final boolean hasLink = in.readByte() == 1;
		link = hasLink ? in.readParcelable(SyreRioMessagesLinkData.class.getClassLoader()) : new Object();
	}

	/**
	 * Takes screen from messagesStatus, clears peula and the kodTadpis range, and resets dstatus
	 * to S_BATZEA. detailsList gets exactly one entry built from the link fields. link keeps the
	 * SyreRioMessagesLinkData defaults except for the transaction range.
	 */
	public SyreRioMessagesDataParams(SyreRioMessagesData objData) {
		super();
		screen = objData.getMessagesStatus();
		peula = "";
		dstatus = S_BATZEA;
		// Every getter on objData reads through its message, so that message must be non-null.
		taarichme = objData.getLinkTaarichMe();
		sinun = objData.getSelectedMessagesTypeCode();
		hazeg = objData.getTabIndex();
		misHearaFrom = objData.getFromMessageNo();
		misHearaTill = objData.getToMessageNo();
		kodTadpisFrom = "";
		kodTadpisTill = "";
		trFrom = objData.getFromDate();
		trTill = objData.getToDate();
		detailsList = new ArrayList<>();
		// The four-argument detail constructor leaves shana and bank at their empty defaults.
		detailsList.add(new SyreRioMessagesDetailsData(objData.getLinkKodTadpis(), objData.getLinkMisparHodaa(), objData.getLinkMatbea(), objData.getLinkSch()));
		link = new SyreRioMessagesLinkData(objData.getLinkTrFrom(), objData.getLinkTrTill());
	}

	public String getTrFrom() {
		return trFrom;
	}

	public String getTrTill() {
		return trTill;
	}

	public void setTrFrom(String trFrom) {
		this.trFrom = trFrom;
	}

	public void setTrTill(String trTill) {
		this.trTill = trTill;
	}

	public ArrayList<SyreRioMessagesDetailsData> getDetailsList() {
		return detailsList;
	}

    public void setDstatus(String dstatus) {
		this.dstatus = dstatus;
	}

	public void setHazeg(String hazeg) {
		this.hazeg = hazeg;
	}

	public void setPeula(String peula) {
		this.peula = peula;
	}

	public void setSinun(String sinun) {
		this.sinun = sinun;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(screen);
		dest.writeString(peula);
		dest.writeString(dstatus);
		dest.writeString(taarichme);
		dest.writeString(sinun);
		dest.writeString(hazeg);
		dest.writeString(misHearaFrom);
		dest.writeString(misHearaTill);
		dest.writeString(kodTadpisFrom);
		dest.writeString(kodTadpisTill);
		dest.writeString(trFrom);
		dest.writeString(trTill);
		// The list must stay between trTill and the link flag, which is where the Parcel
		// constructor calls readList.
		dest.writeList(detailsList);
		// Anything other than an SyreRioMessagesLinkData, including null or the default plain
		// Object, is written as flag 0 and read back as a plain Object.
		final boolean hasLink = link != null && link instanceof SyreRioMessagesLinkData;
		dest.writeByte((byte) (hasLink ? 1 : 0));
		if (hasLink) {
			// writeParcelable records the class name ahead of the fields, and the reader resolves
			// that name with the link class's loader.
			dest.writeParcelable(getLink(), flags);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Afterwards the next parcel carries flag 0, and getLink throws ClassCastException until link
	 * is assigned a SyreRioMessagesLinkData again.
	 */
	public void resetLink() {
		this.link = new Object();
	}

	public SyreRioMessagesLinkData getLink() {
		// This casts without a check. A null link returns null and a plain Object throws
		// ClassCastException, so callers need link to hold a SyreRioMessagesLinkData.
		return (SyreRioMessagesLinkData) link;
	}

	/**
	 * Custom detail item data
	 */
	public static class SyreRioMessagesDetailsData implements java.io.Serializable {
		public String kodTad = "";
		public String misHodaa = "";
		public String shana = "";
		public String matbea = "";
		public String sch = "";
		public String bank = "";

		public SyreRioMessagesDetailsData() {
		}

		/**
		 * Copies kodTadpis, misHodaha and year into kodTad, misHodaa and shana, and copies matbea,
		 * sch and bank under the same names.
		 */
		public SyreRioMessagesDetailsData(SyreRioMessagesData.SyreRioMessageItemData bankMessage) {
			kodTad = bankMessage.getKodTadpis();
			misHodaa = bankMessage.getMisHodaha();
			shana = bankMessage.getYear();
			matbea = bankMessage.getMatbea();
			sch = bankMessage.getSch();
			bank = bankMessage.getBank();
		}

		public SyreRioMessagesDetailsData(String kodTad, String misHodaa, String matbea, String sch) {
			    this.kodTad = kodTad;
				this.misHodaa = misHodaa;
				this.matbea = matbea;
				this.sch = sch;
		}
	}

	/**
	 * Custom link data
	 */
	public static class SyreRioMessagesLinkData implements Parcelable {
		public String linkTrFrom = "";
		public String linkTrTill = "";
		public String linkKodTadpisFrom = "";
		public String linkKodTadpisTill = "99999";
		public String linkMisHodaaFrom = "";
		public String linkMisHodaaTill = "9999999";

		public SyreRioMessagesLinkData() {
		}

		public SyreRioMessagesLinkData(String linkTrFrom, String linkTrTill) {
			this.linkTrFrom = linkTrFrom;
			this.linkTrTill = linkTrTill;
		}

		public SyreRioMessagesLinkData(Parcel in) {
			linkTrFrom = in.readString();
			linkTrTill = in.readString();
			linkKodTadpisFrom = in.readString();
			linkKodTadpisTill = in.readString();
			linkMisHodaaFrom = in.readString();
			linkMisHodaaTill = in.readString();
		}

		public static final Creator<SyreRioMessagesLinkData> CREATOR = new Creator<SyreRioMessagesLinkData>() {
			@Override
			public SyreRioMessagesLinkData createFromParcel(Parcel in) {
				return new SyreRioMessagesLinkData(in);
			}

			@Override
			public SyreRioMessagesLinkData[] newArray(int size) {
				return new SyreRioMessagesLinkData[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(linkTrFrom);
			dest.writeString(linkTrTill);
			dest.writeString(linkKodTadpisFrom);
			dest.writeString(linkKodTadpisTill);
			dest.writeString(linkMisHodaaFrom);
			dest.writeString(linkMisHodaaTill);
		}
	}
}
