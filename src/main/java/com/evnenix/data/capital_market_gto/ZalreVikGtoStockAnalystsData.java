/*
 * Holds a parsed analyst-recommendations response, mapped from JSON keys through Gson's
 * @SerializedName: Message carries a Reports table of consensus figures with an Entry list, plus a
 * list of legal-note strings. After parsing, postProcess walks the entries, turning each
 * recommendation date string into a Date and resetting negative star counts to "0". getReports and
 * getEntries null-check each step from message down to the list, so callers get null instead of an
 * exception when a level is absent, and joinLegalNotes folds the notes into one string. Entry and
 * Reports each write their fields to a Parcel in a fixed order that their Parcel constructors read
 * back in that same order.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import app.navigation.AmountFormatter;
import app.navigation.DatePattern;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZalreVikGtoStockAnalystsData extends BaseResponseData<ZalreVikGtoStockAnalystsData.Message> implements Parcelable {

	/**
	 * Android rebuilds parcelled instances through this static CREATOR, which hands the Parcel to
	 * the Parcel constructor.
	 */
	public static final Creator<ZalreVikGtoStockAnalystsData> CREATOR = new Creator<ZalreVikGtoStockAnalystsData>() {
		@Override
		public ZalreVikGtoStockAnalystsData createFromParcel(Parcel in) {
			return new ZalreVikGtoStockAnalystsData(in);
		}

		@Override
		public ZalreVikGtoStockAnalystsData[] newArray(int size) {
			return new ZalreVikGtoStockAnalystsData[size];
		}
	};

	public ZalreVikGtoStockAnalystsData(Parcel in) {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void postProcess() {
		// getEntries returns null when the message, its reports table or the entry list is
		// missing, so for such responses postProcess changes nothing.
		if (getEntries() != null) {
			for (Entry entry : getEntries()) {
				// The raw text stays in dateOfRecommendation and the parsed result goes into date,
				// which is the value later written to a Parcel as a long.
				entry.setDate(ViewUtils.parseDate(entry.getDateOfRecommendation(), DatePattern.GTO_ISO_TIME));
				// Only a star count that parseAmountInt turns into a negative number, such as one
				// parsed as -1, is replaced with "0"; counts parsed as 0 or more are kept exactly
				// as received.
				if (AmountFormatter.parseAmountInt(entry.getNumOfStars()) < 0) entry.setNumOfStars("0");
			}
		}
	}

	/**
	 * One analyst recommendation row; every value from the response is kept as a string, and the
	 * date field is the only value derived locally.
	 */
	public static class Entry implements Parcelable {

		@SerializedName("Investor")
		public String investor;

		@SerializedName("Analyst")
		public String analyst;

		@SerializedName("DateOfRecommendation")
		public String dateOfRecommendation;
		public Date date;

		@SerializedName("Rank")
		public String rank;

		@SerializedName("FileName")
		public String fileName;

		@SerializedName("Contributor")
		public String contributor;

		@SerializedName("AnalystId")
		public String analystId;

		@SerializedName("NumOfStars")
		public String numOfStars;

		@SerializedName("EquityNumber")
		public String equityNumber;

		@SerializedName("OrgRate")
		public String orgRate;

		@SerializedName("ExpertPictureUrl")
		public String expertPictureUrl;

		@SerializedName("NumberOfRankedExperts")
		public String numberOfRankedExperts;

		@SerializedName("SuccessRate")
		public String successRate;

		@SerializedName("ExcessReturn")
		public String excessReturn;

		@SerializedName("TotalRecommendations")
		public String totalRecommendations;

		@SerializedName("GoodRecommendations")
		public String goodRecommendations;

		@SerializedName("AnalystRank")
		public String analystRank;

		@SerializedName("TargetRate")
		public String targetRate;

		public Entry() {
		}

		/**
		 * Reads the 18 strings in exactly the order writeToParcel writes them, then the date as a
		 * long; changing the order or count on one side only would shift every later field into
		 * the wrong member.
		 */
		public Entry(Parcel in) {
			investor = in.readString();
			analyst = in.readString();
			dateOfRecommendation = in.readString();
			rank = in.readString();
			fileName = in.readString();
			contributor = in.readString();
			analystId = in.readString();
			numOfStars = in.readString();
			equityNumber = in.readString();
			orgRate = in.readString();
			expertPictureUrl = in.readString();
			numberOfRankedExperts = in.readString();
			successRate = in.readString();
			excessReturn = in.readString();
			totalRecommendations = in.readString();
			goodRecommendations = in.readString();
			analystRank = in.readString();
			targetRate = in.readString();
			// -1 marks a missing date
			long tmpDate = in.readLong();
			date = tmpDate == -1 ? null : new Date(tmpDate);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(investor);
			dest.writeString(analyst);
			dest.writeString(dateOfRecommendation);
			dest.writeString(rank);
			dest.writeString(fileName);
			dest.writeString(contributor);
			dest.writeString(analystId);
			dest.writeString(numOfStars);
			dest.writeString(equityNumber);
			dest.writeString(orgRate);
			dest.writeString(expertPictureUrl);
			dest.writeString(numberOfRankedExperts);
			dest.writeString(successRate);
			dest.writeString(excessReturn);
			dest.writeString(totalRecommendations);
			dest.writeString(goodRecommendations);
			dest.writeString(analystRank);
			dest.writeString(targetRate);
			// Must stay the last value written, since the Parcel constructor reads the date with
			// its final readLong.
			dest.writeLong(date != null ? date.getTime() : -1);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<Entry> CREATOR = new Creator<Entry>() {
			@Override
			public Entry createFromParcel(Parcel in) {
				return new Entry(in);
			}

			@Override
			public Entry[] newArray(int size) {
				return new Entry[size];
			}
		};

		public String getAnalyst() {
			return analyst;
		}

		public Date getDate() {
			return date;
		}

		public String getDateOfRecommendation() {
			return dateOfRecommendation;
		}

		public String getExcessReturn() {
			return excessReturn;
		}

		public String getGoodRecommendations() {
			return goodRecommendations;
		}

		public String getInvestor() {
			return investor;
		}

		public String getNumOfStars() {
			return numOfStars;
		}

		public String getRank() {
			return rank;
		}

		public String getSuccessRate() {
			return successRate;
		}

		public String getTargetRate() {
			return targetRate;
		}

		/**
		 * Returns this so that the call can be chained.
		 */
		public Entry setDate(Date date) {
			this.date = date;
			return this;
		}

		public String getTotalRecommendations() {
			return totalRecommendations;
		}

		public void setNumOfStars(String numOfStars) {
			this.numOfStars = numOfStars;
		}
	}

	/**
	 * Response body: the "Reports" key fills the report table and the "legalnotestipransk" key
	 * fills the legal notes.
	 */
	public static class Message extends BaseMessageEntity {

		@SerializedName("Reports")
		public Reports reportsTable;

		@SerializedName("legalnotestipransk")
		public List<String> legalNotesTipRanks;

		public Message(Parcel in) {
			super(in);
		}

		public Message() {
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes only the inherited messages list; reportsTable and legalNotesTipRanks are not
			// part of this parcel output.
			dest.writeTypedList(messages);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<Message> CREATOR = new Creator<Message>() {
			@Override
			public Message createFromParcel(Parcel in) {
				return new Message(in);
			}

			@Override
			public Message[] newArray(int size) {
				return new Message[size];
			}
		};

		public List<String> getLegalNotesTipRanks() {
			return legalNotesTipRanks;
		}

		public Reports getReportsTable() {
			return reportsTable;
		}
	}

	public List<Entry> getEntries() {
		// getReports already checks message and its reports table, so a missing message, table or
		// entry list each yields null; an empty list is returned as is.
		if (getReports() != null && getReports().getEntry() != null) {
			return message.getReportsTable().getEntry();
		}
		return null;
	}

	// Joins all legal notes into one text and strips the periods
	public String joinLegalNotes(){
		// Null comes back when there is no message or no notes list; an empty notes list gives an
		// empty string.
		if (message != null && message.getLegalNotesTipRanks() != null) {
			String legalNotes = "";
			for (String notes : message.getLegalNotesTipRanks()) {
				// Each note is folded onto the text built so far through concatFourStrings, with
				// empty strings passed as the second and fourth arguments.
				legalNotes = ViewUtils.concatFourStrings(legalNotes, "", notes, "");
			}
			// String.replace removes every period, not just a trailing one, e.g. "See note 1.
			// Risk." becomes "See note 1 Risk".
			return legalNotes.replace(".", "");
		}
		return null;
	}

	public Reports getReports() {
		if (message != null && message.getReportsTable() != null) {
			return message.getReportsTable();
		}
		return null;
	}

	/**
	 * Consensus figures for the whole report; its JSON keys begin with "-", and the per-analyst
	 * rows sit under "Entry".
	 */
	public class Reports implements Parcelable {

		public final Creator<Reports> CREATOR = new Creator<Reports>() {
			@Override
			public Reports createFromParcel(Parcel in) {
				return new Reports(in);
			}

			@Override
			public Reports[] newArray(int size) {
				return new Reports[size];
			}
		};

		@SerializedName("-AsOfDate")
		public String asOfDate;

		@SerializedName("-Key")
		public String key;

		@SerializedName("-BuyRatings")
		public String buyRatings;

		@SerializedName("-HoldRatings")
		public String holdRatings;

		@SerializedName("-SellRatings")
		public String sellRatings;

		@SerializedName("-TotalRatings")
		public String totalRatings;

		@SerializedName("-WeightedConsensus")
		public String weightedConsensus;

		@SerializedName("-AvgTargetRate")
		public String avgTargetRate;

		@SerializedName("-HighTargetRate")
		public String highTargetRate;

		@SerializedName("-LowTargetRate")
		public String lowTargetRate;

		@SerializedName("-StockRate")
		public String stockRate;

		@SerializedName("-HighTargetRateAnalyst")
		public String highTargetRateAnalyst;

		@SerializedName("-HighTargetRateAnalystNumOfStars")
		public String highTargetRateAnalystNumOfStars;

		@SerializedName("-LowTargetRateAnalyst")
		public String lowTargetRateAnalyst;

		@SerializedName("-LowTargetRateAnalystNumOfStars")
		public String lowTargetRateAnalystNumOfStars;

		@SerializedName("-MedianTargetRate")
		public String medianTargetRate;

		@SerializedName("-HighTargetRateDate")
		public String highTargetRateDate;

		@SerializedName("-LowTargetRateDate")
		public String lowTargetRateDate;

		@SerializedName("-AvgTargetRateChangePercentage")
		public String avgTargetRateChangePercentage;

		@SerializedName("-HighTargetRateChangePercentage")
		public String highTargetRateChangePercentage;

		@SerializedName("-LowTargetRateChangePercentage")
		public String lowTargetRateChangePercentage;

		@SerializedName("Entry")
		public List<Entry> entry;

		/**
		 * Reads the 21 strings in the order writeToParcel writes them, then the entry list last.
		 */
		public Reports(Parcel in) {
			asOfDate = in.readString();
			key = in.readString();
			buyRatings = in.readString();
			holdRatings = in.readString();
			sellRatings = in.readString();
			totalRatings = in.readString();
			weightedConsensus = in.readString();
			avgTargetRate = in.readString();
			highTargetRate = in.readString();
			lowTargetRate = in.readString();
			stockRate = in.readString();
			highTargetRateAnalyst = in.readString();
			highTargetRateAnalystNumOfStars = in.readString();
			lowTargetRateAnalyst = in.readString();
			lowTargetRateAnalystNumOfStars = in.readString();
			medianTargetRate = in.readString();
			highTargetRateDate = in.readString();
			lowTargetRateDate = in.readString();
			avgTargetRateChangePercentage = in.readString();
			highTargetRateChangePercentage = in.readString();
			lowTargetRateChangePercentage = in.readString();
			// readList fills an existing list, so a fresh empty one must exist before the call.
			entry = new ArrayList<>();
			// Entry's class loader lets readList find Entry's CREATOR to rebuild each parcelled
			// row.
			in.readList(entry, Entry.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(asOfDate);
			dest.writeString(key);
			dest.writeString(buyRatings);
			dest.writeString(holdRatings);
			dest.writeString(sellRatings);
			dest.writeString(totalRatings);
			dest.writeString(weightedConsensus);
			dest.writeString(avgTargetRate);
			dest.writeString(highTargetRate);
			dest.writeString(lowTargetRate);
			dest.writeString(stockRate);
			dest.writeString(highTargetRateAnalyst);
			dest.writeString(highTargetRateAnalystNumOfStars);
			dest.writeString(lowTargetRateAnalyst);
			dest.writeString(lowTargetRateAnalystNumOfStars);
			dest.writeString(medianTargetRate);
			dest.writeString(highTargetRateDate);
			dest.writeString(lowTargetRateDate);
			dest.writeString(avgTargetRateChangePercentage);
			dest.writeString(highTargetRateChangePercentage);
			dest.writeString(lowTargetRateChangePercentage);
			// writeList stores each Entry through its own writeToParcel; this must stay after the
			// 21 strings to match the constructor.
			dest.writeList(entry);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getAvgTargetRate() {
			return avgTargetRate;
		}

		public String getBuyRatings() {
			return buyRatings;
		}

		public List<Entry> getEntry() {
			return entry;
		}

		public String getHighTargetRate() {
			return highTargetRate;
		}

		public String getHoldRatings() {
			return holdRatings;
		}

		public String getLowTargetRate() {
			return lowTargetRate;
		}

		public String getSellRatings() {
			return sellRatings;
		}

		public String getTotalRatings() {
			return totalRatings;
		}
	}
}
