/*
 * Models an insider-transaction response parsed by Gson, in which Message carries an Insiders
 * table of Entry rows plus a list of legal-note strings. postProcess changes the parsed rows in
 * place: it gives rows that have an EquityNum a Date parsed from their reporting date, and it
 * resets negative star counts. It also stores the last non-null yearly informative count in a
 * field. The getters share the same Entry objects, so a change made through one list shows up in
 * the others. The counting methods re-walk the rows on every call, and Entry parcels a null date
 * as -1.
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

public class ZalreVikGtoStockInsiderListData
        extends BaseResponseData<ZalreVikGtoStockInsiderListData.Message> {
    public static final String SELL_TYPE_TRANSACTION = "";
    public static final String BUY_TYPE_TRANSACTION = "";
    public static final String BUY_ERR_TYPE_TRANSACTION = "";

    /**
     * This stays null until postProcess finds a row with a value, and when several rows have one,
     * the last in list order wins.
     */
    public String yearlyInformativeTransactions; // Yearly Informative Transactions

    @Override
    public void postProcess() {
        List<Entry> entries = getEntriesWithEquity(); // Entries with EquityNum
        if (entries != null) {
            for (Entry entry : entries) {
                // Only rows with an EquityNum receive a Date here; every other row keeps date
                // null, which writeToParcel encodes as -1.
                entry.setDate(ViewUtils.parseDate(entry.getReportingDate(), DatePattern.GTO_ISO_TIME)); // parse the reporting date
            }
        }
        // This second pass covers every row, including the rows without an EquityNum that the
        // first pass skipped.
        if (getEntries() != null) {

            for (Entry entry : getEntries()) {

                if (AmountFormatter.parseAmount(entry.getNumOfStars()) < 0) { // negative star count becomes zero
                    entry.setNumOfStars("0");
                }

                if ("".equals(entry.getTransactionType())) {
                    entry.setTransactionType("");
                }
                if (entry.getYearlyInformativeTransactions() != null) {
                    this.yearlyInformativeTransactions = entry.getYearlyInformativeTransactions(); // get YearlyInformativeTransactions data
                }
            }
        }
    }

    /**
     * Gets all insider entries
     *
     * @return EntryList
     */
    public List<Entry> getEntries() {
        // It returns null when the message, the Insiders table or its Entry list is missing, and
        // the second lookup through message is reached only after getInsiders has confirmed it is
        // non-null.
        return getInsiders() != null && getInsiders().getEntryList() != null ?
                this.message.getInsiders().getEntryList() : null;
    }

    /**
     * Insiders.class "Entry" to List
     *
     * @return InsiderEntries
     */
    public List<Entry> getEntriesWithEquity() {
        // A fresh list is built on each call, but it holds the same Entry objects as getEntries,
        // so setDate in postProcess changes the shared rows.
        List<Entry> entryList = new ArrayList<>(); // Only insider list with EquityNum in Insider class

        if (getEntries() != null) {
            for (Entry entry : getEntries()) {
                if (entry.getEquityNum() != null) {
                    entryList.add(entry);
                }
            }
            // When nothing matches, the method returns null rather than an empty list. Example:
            // three rows with one EquityNum give a one-element list, and three rows with none give
            // null.
            if (entryList.size() != 0) {
                return entryList;
            }
        }

        return null;
    }

    /**
     * InsiderTable inside Message
     *
     * @return InsiderTable
     */
    public Insiders getInsiders() {
        // It returns the parsed table or null, and it does no further lookups.
        return this.message != null && this.message.getInsiders() != null ?
                this.message.getInsiders() : null;
    }

    /**
     * Generalized Legal Notes Tips Ranks List to String.
     *
     * @return Legal Notes String
     */
    public String getLegalNotesText() {
        // The result starts as an empty string and each part is appended through concatFourStrings
        // with empty padding on both sides. An empty list therefore yields "", while a missing
        // message or list yields null.
        String legal = "";
        if (this.message != null && this.message.getLegalNotesTipRanks() != null) {
            for (String legalPart : this.message.getLegalNotesTipRanks()) {
                legal = ViewUtils.concatFourStrings(legal, "", legalPart, "");
            }
            legal = legal.replace(".", ""); // Removes all points inside LegalNote string

            return legal;
        }
        return null;
    }

    /**
     * Example: a yearly total of 12 with 3 blank rows gives "9". The result is not clamped, so
     * more blank rows than the total gives a negative number as a string.
     */
    public String getNonBlankTransactionCount() {
        String nonBlank = null;
        // int value: (Total transaction count) MINUS (number of parseInt(Blank Transactions))
        int totalT = getYearlyTransactionTotal();
        // getBlankTransactionCount always returns String.valueOf of an int, so this parseInt
        // cannot fail. Any NumberFormatException has to come from getYearlyTransactionTotal.
        int total = totalT - Integer.parseInt(getBlankTransactionCount());
        nonBlank = String.valueOf(total);
        return nonBlank;
    }

    public String getBlankTransactionCount() {
        String blanks = null;
        int blankCount = 0;
        // Only rows that have both an EquityNum and an empty TransactionType are counted, and the
        // method returns "0" when the table is missing or no row matches. getEntriesWithEquity
        // runs twice here and rebuilds its list each time.
        if (getEntriesWithEquity() != null) {
            for (Entry entry : getEntriesWithEquity()) {
                if ("".equals(entry.getTransactionType())) { // if blank transaction type
                    blankCount += 1;
                }
            }
        }
        blanks = String.valueOf(blankCount);
        return blanks;
    }

    /**
     * Yearly total Informative Transactions
     */
    public String getYearlyInformativeTransactions() {
        return yearlyInformativeTransactions;
    }

    /**
     * Adds YearlyInformativeTransactions AND YearlyUninformativeTransactions
     * inside "Entry"
     *
     * @return yearlyTransactionTotal
     */
    public int getYearlyTransactionTotal() {
        int yearlyTransactionTotal = 0;

        if (getEntries() != null) {
            // A non-null getEntries guarantees that getInsiders() and its entry list are non-null
            // here.
            for (Entry entry : getInsiders().getEntryList()) {
                if (entry.getYearlyInformativeTransactions() != null) {
                    // Integer.parseInt throws NumberFormatException for any non-numeric count,
                    // such as "" or "1,200", so both yearly fields must hold plain integers.
                    yearlyTransactionTotal = Integer.parseInt(entry.getYearlyInformativeTransactions());
                }
                if (entry.getYearlyUninformativeTransactions() != null) {
                    yearlyTransactionTotal += Integer.parseInt(entry.getYearlyUninformativeTransactions());
                }
            }
        }
        return yearlyTransactionTotal;
    }

    /**
     * The Parcel constructor and writeToParcel work only through the inherited messages list, via
     * super(in) and writeTypedList.
     */
    public static class Message extends BaseMessageEntity {
        @SerializedName("Insiders")
        public Insiders insidersTable;
        @SerializedName("legalnotestipransk")
        public List<String> legalNotesTipRanks;


        public Message() {
            super();
        }


        public Message(Parcel in) {
            super(in);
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

        public Insiders getInsiders() {
            return insidersTable;
        }

        public List<String> getLegalNotesTipRanks() {
            return legalNotesTipRanks;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * This is a Gson-only table and is not Parcelable; asOfDate is bound from the hyphen-prefixed
     * key.
     */
    public static class Insiders {
        @SerializedName("-AsOfDate")
        public String asOfDate;
        @SerializedName("Entry")
        public List<Entry> entryList;

        public List<Entry> getEntryList() {
            return entryList;
        }
    }

    /**
     * Each string field maps to one JSON key. The Parcel constructor reads the fields in the same
     * order writeToParcel writes them, with date last as a long.
     */
    public static class Entry implements Parcelable {
        @SerializedName("EquityNum")
        public String equityNum;
        @SerializedName("IntrestedPartyName")
        public String intrestedPartyName;
        @SerializedName("IntrestedPartyID")
        public String intrestedPartyID;
        @SerializedName("ReportingDate")
        public String reportingDate;
        @SerializedName("Price")
        public String price;
        @SerializedName("Position")
        public String position;
        @SerializedName("NumOfStars")
        public String numOfStars;
        @SerializedName("TransactionType")
        public String transactionType;
        @SerializedName("Score")
        public String score;
        @SerializedName("SectorScore")
        public String sectorScore;
        @SerializedName("StockScore")
        public String stockScore;
        // Yearly Informative Transactions
        @SerializedName("YearlyInformativeTransactions")
        public String yearlyInformativeTransactions;
        // Yearly Uninformative Transactions
        @SerializedName("YearlyUninformativeTransactions")
        public String yearlyUninformativeTransactions;

        /**
         * postProcess fills this field from reportingDate, and only for rows that have an
         * EquityNum.
         */
        public Date date;

        public Entry() {
        }

        public Entry(Parcel in) {
            equityNum = in.readString();
            intrestedPartyName = in.readString();
            intrestedPartyID = in.readString();
            reportingDate = in.readString();
            price = in.readString();
            position = in.readString();
            numOfStars = in.readString();
            transactionType = in.readString();
            score = in.readString();
            sectorScore = in.readString();
            stockScore = in.readString();
            yearlyInformativeTransactions = in.readString();
            yearlyUninformativeTransactions = in.readString();
            long tmpDate = in.readLong();
            // A value of -1 stands for a null date, matching the sentinel that writeToParcel
            // writes.
            date = tmpDate == -1 ? null : new Date(tmpDate);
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

        public Date getDate() {
            return date;
        }

        public String getEquityNum() {
            return equityNum;
        }

        public String getIntrestedPartyName() {
            return intrestedPartyName;
        }

        public String getNumOfStars() {
            return numOfStars;
        }

        public String getPosition() {
            return position;
        }

        public String getPrice() {
            return price;
        }

        public String getReportingDate() {
            return reportingDate;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getYearlyInformativeTransactions() {
            return yearlyInformativeTransactions;
        }

        public String getYearlyUninformativeTransactions() {
            return yearlyUninformativeTransactions;
        }

        public void setNumOfStars(String numOfStars) {
            this.numOfStars = numOfStars;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(equityNum);
            dest.writeString(intrestedPartyName);
            dest.writeString(intrestedPartyID);
            dest.writeString(reportingDate);
            dest.writeString(price);
            dest.writeString(position);
            dest.writeString(numOfStars);
            dest.writeString(transactionType);
            dest.writeString(score);
            dest.writeString(sectorScore);
            dest.writeString(stockScore);
            dest.writeString(yearlyInformativeTransactions);
            dest.writeString(yearlyUninformativeTransactions);
            // The date goes last as epoch milliseconds, or -1 when it is null, and the Parcel
            // constructor reverses this.
            dest.writeLong(date != null ? date.getTime() : -1);
        }
    }
}
