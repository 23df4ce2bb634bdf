/*
 * Holds a parsed company-details response: Message carries a CompaniesTable under the "Companies"
 * key, whose "Entry" list holds Company records of identity, contact and sector strings.
 * getCompanies walks from message to table to list, returning null when the message or table is
 * missing, and getCompany picks the first company or null when that list is null or empty.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoStockCompanyData extends BaseResponseData<ZalreVikGtoStockCompanyData.Message> {

	/**
	 * Filled only from JSON; the "-AsOfDate" key lands in the capitalised AsOfDate field.
	 */
	public static class CompaniesTable {
		@SerializedName("-AsOfDate")
		public String AsOfDate;
		@SerializedName("Entry")
		public List<Company> companyEntry;

		public List<Company> getCompanyEntries() {
			return companyEntry;
		}

	}

	/**
	 * Only element 0 is used, e.g. a list of three companies yields the first; getCompanies is
	 * called again for each check but reads the same field each time.
	 */
	public Company getCompany() {
		if (getCompanies() != null && !getCompanies().isEmpty()) {
			return getCompanies().get(0);
		}
		return null;
	}

	/**
	 * Declared final, so subclasses cannot change the list getCompany reads from; a present table
	 * without an "Entry" key still yields null.
	 */
	public final List<Company> getCompanies() {
		if (message != null && message.getCompaniesTable() != null) {
			return message.getCompaniesTable().getCompanyEntries();
		}
		return null;

	}

	public static class Message extends BaseMessageEntity {

		@SerializedName("Companies")
		public CompaniesTable companiesTable;

		public Message(Parcel in) {
			super(in);
		}

		public Message() {
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes only the inherited messages list; companiesTable is not part of this parcel
			// output.
			dest.writeTypedList(messages);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
			@Override
			public Message createFromParcel(Parcel in) {
				return new Message(in);
			}

			@Override
			public Message[] newArray(int size) {
				return new Message[size];
			}
		};

		public CompaniesTable getCompaniesTable() {
			return companiesTable;
		}
	}

	public static class Company {

		@SerializedName("Id")
		public String id;

		@SerializedName("Name")
		public String name;

		@SerializedName("ShortName")
		public String shortName;

		@SerializedName("Adress")
		public String adress;

		@SerializedName("City")
		public String city;

		@SerializedName("PostCode")
		public String postCode;

		@SerializedName("Phone1")
		public String phone1;

		@SerializedName("Fax1")
		public String fax1;

		@SerializedName("Email")
		public String email;

		@SerializedName("HomePage")
		public String homePage;

		@SerializedName("HomePage1")
		public String homePage1;

		@SerializedName("Sector")
		public String sector;

		@SerializedName("SubSector")
		public String subSector;

		@SerializedName("ControlingShareHolder")
		public String controlingShareHolder;

		@SerializedName("CountryOfIncorporation")
		public String countryOfIncorporation;

		@SerializedName("Language")
		public String language;

		@SerializedName("CompanyActivity")
		public String companyActivity;

		public String getCompanyActivity() {
			return companyActivity;
		}

	}

}
