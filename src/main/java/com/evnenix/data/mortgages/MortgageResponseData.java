/*
 * Holds a mortgage response whose payload, a Message, carries total strings, header strings,
 * disclosure and legal-note lists and a list of MortgageDetails rows. Gson fills these from the
 * JSON keys given in @SerializedName. The outer getters all forward to message, so message must be
 * set before any of them is called. For Parcel transport the outer class writes only message as a
 * Parcelable. Message writes its own fields in a fixed order and nests MortgageDetails as a typed
 * list. Each Parcel constructor reads back in the same order its writeToParcel used.
 */
package com.evnenix.data.mortgages;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MortgageResponseData extends BaseResponseData<MortgageResponseData.Message> implements Parcelable {

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Only the payload is written, and the Parcel constructor below reads it back with
		// readParcelable, so the two must stay paired.
		dest.writeParcelable(this.message, flags);
	}

	/**
	 * Each of these getters forwards to message and throws NullPointerException if message is
	 * null.
	 */
	public final List<String> getDislosure() {
		return message.getDislosure();
	}

	public final List<MortgageDetails> getMortgageDetails() {
		return message.getMortgageDetails();
	}

	public final String getTotalAchron() {
		return message.getTotalAchron();
	}

	public final String getTotalLesiluk() {
		return message.getTotalLesiluk();
	}

	public final String getTotalSchum() {
		return message.getTotalSchum();
	}

	public MortgageResponseData(Parcel source) {
		// Message's class loader is passed so readParcelable can resolve the nested class and its
		// CREATOR.
		this.message = source.readParcelable(Message.class.getClassLoader());
	}

	public static final Creator<MortgageResponseData> CREATOR = new Creator<MortgageResponseData>() {

		@Override
		public MortgageResponseData createFromParcel(Parcel source) {
			return new MortgageResponseData(source);
		}

		@Override
		public MortgageResponseData[] newArray(int size) {
			return new MortgageResponseData[size];
		}
	};

	public static final class Message extends BaseMessageEntity {

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			// The write order must equal the read order in Message(Parcel). The messages list goes
			// first, since that constructor calls super(in) before anything else. Then come the
			// three totals, the three T05CHEAD strings, the two string lists and the details list.
			// A new field must go in at the same position on both sides.
			parcel.writeTypedList(this.messages);
			parcel.writeString(this.totalLesiluk);
			parcel.writeString(this.totalAchron);
			parcel.writeString(this.totalSchum);
			parcel.writeString(this.T05CHEAD_MCH);
			parcel.writeString(this.T05CHEAD_TITLE);
			parcel.writeString(this.T05CHEAD_SNIF);
			parcel.writeStringList(this.dislosure);
			parcel.writeStringList(this.legalNotes);
			parcel.writeTypedList(this.mortgageDetails);
		}

		public final List<String> getDislosure() {
			return this.dislosure;
		}

		public final List<MortgageDetails> getMortgageDetails() {
			return this.mortgageDetails;
		}

		public final String getTotalAchron() {
			return this.totalAchron;
		}

		public final String getTotalLesiluk() {
			return this.totalLesiluk;
		}

		public final String getTotalSchum() {
			return this.totalSchum;
		}

		/**
		 * Gson matches JSON keys, not Java names, and they differ here: for example TOTAL-ACHARON
		 * fills totalAchron. When matching a payload, look up the key.
		 */
		@SerializedName("TOTAL-LESILUK")
		public String totalLesiluk;
		@SerializedName("TOTAL-ACHARON")
		public String totalAchron;
		@SerializedName("TOTAL-SCHUM")
		public String totalSchum;
		@SerializedName("T05CHEAD-MCH")
		public String T05CHEAD_MCH;
		@SerializedName("T05CHEAD-TITLE")
		public String T05CHEAD_TITLE;
		@SerializedName("T05CHEAD-SNIF")
		public String T05CHEAD_SNIF;
		@SerializedName("dislosure")
		public List<String> dislosure;
		@SerializedName("legalnotes")
		public List<String> legalNotes;
		@SerializedName("mortgagedetails")
		public List<MortgageDetails> mortgageDetails;

		public Message(Parcel in) {
			super(in);
			this.totalLesiluk = in.readString();
			this.totalAchron = in.readString();
			this.totalSchum = in.readString();
			this.T05CHEAD_MCH = in.readString();
			this.T05CHEAD_TITLE = in.readString();
			this.T05CHEAD_SNIF = in.readString();
			this.dislosure = in.createStringArrayList();
			this.legalNotes = in.createStringArrayList();
			// Each element is rebuilt through MortgageDetails.CREATOR, pairing with writeTypedList
			// in writeToParcel.
			this.mortgageDetails = in.createTypedArrayList(MortgageDetails.CREATOR);
		}

		public static final Creator<Message> CREATOR = new Creator<Message>() {

			@Override public Message createFromParcel(Parcel parcel) {
				return new Message(parcel);
			}

			public Message[] newArray(int i) {
				return new Message[i];
			}
		};

	}

	/**
	 * One row of mortgage details: four strings parceled in the order code, name, percent, amount,
	 * and read back in that same order.
	 */
	public static final class MortgageDetails implements Parcelable {

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.code);
			dest.writeString(this.name);
			dest.writeString(this.percent);
			dest.writeString(this.amount);
		}

		public final String getAmount() {
			return this.amount;
		}

		public final String getName() {
			return this.name;
		}

		public final String getPercent() {
			return this.percent;
		}

		@SerializedName("kodmaslul")
		public String code;
		@SerializedName("teurmaslul")
		public String name;
		@SerializedName("achuzmuzag")
		public String percent;
		@SerializedName("itralomesuleket")
		public String amount;

		public MortgageDetails(Parcel in) {
			this.code = in.readString();
			this.name = in.readString();
			this.percent = in.readString();
			this.amount = in.readString();
		}

		public static final Creator<MortgageDetails> CREATOR = new Creator<MortgageDetails>() {

			@Override public MortgageDetails createFromParcel(Parcel source) {
				return new MortgageDetails(source);
			}

			@Override public MortgageDetails[] newArray(int size) {
				return new MortgageDetails[size];
			}
		};
	}

}
