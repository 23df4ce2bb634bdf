/*
 * Holds a response made of up to six optional tables of lines, two summary strings and a
 * disclosure list, and passes it through Parcels. postProcess gathers whichever of the six named
 * tables are present into one ordered array, which getTables returns. Until postProcess runs,
 * tables holds whatever was set or unparceled, possibly null. TableEntity and TableLinesEntity add
 * formatting helpers for disclosure text, dates and interest descriptions. Every accessor reaches
 * through message without a null check.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.intent.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LiabilitiesAndAssetsData extends BaseResponseData<LiabilitiesAndAssetsData.MessageEntity> implements Parcelable {

    public static final String NIS_CURRENCY = "1";
    public static final String USD_CURRENCY = "2";

    public static final Creator<LiabilitiesAndAssetsData> CREATOR = new Creator<LiabilitiesAndAssetsData>() {
        @Override
        public LiabilitiesAndAssetsData createFromParcel(Parcel in) {
            return new LiabilitiesAndAssetsData(in);
        }

        @Override
        public LiabilitiesAndAssetsData[] newArray(int size) {
            return new LiabilitiesAndAssetsData[size];
        }
    };

    public LiabilitiesAndAssetsData() {
    }

    public LiabilitiesAndAssetsData(Parcel in) {
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the incoming flags down, and MessageEntity forwards them to each table.
        dest.writeParcelable(message, flags);
    }

    // Collects the non-null tables, in display order, into the tables array.
    @Override
    public void postProcess() {
        // A fresh list is built on each call, so calling postProcess again rebuilds tables from
        // the six fields instead of appending to them.
        List<TableEntity> tables = new ArrayList<>();

        // This sequence (012, 212, 200, 031, 021, 101) differs from the field and parcel order,
        // and it alone sets the display order. For example, with only table200 and table101
        // present, the result is [table200, table101].
        TableEntity table = MessageEntity.getTable012(message);
        if (null != table) {
            tables.add(table);
        }
        table = MessageEntity.getTable212(message);
        if (null != table) {
            tables.add(table);
        }
        table = MessageEntity.getTable200(message);
        if (null != table) {
            tables.add(table);
        }
        table = MessageEntity.getTable031(message);
        if (null != table) {
            tables.add(table);
        }
        table = MessageEntity.getTable021(message);
        if (null != table) {
            tables.add(table);
        }
        table = MessageEntity.getTable101(message);
        if (null != table) {
            tables.add(table);
        }

        // Overwrites any earlier tables array. With no tables present, it stores an empty array,
        // not null.
        MessageEntity.setTables(message, tables.toArray(new TableEntity[0]));

    }

    /**
     * May be null if postProcess has not run and no tables array was unparceled.
     */
    public TableEntity[] getTables() {
        return MessageEntity.getTables(message);
    }

    public String getItraAdkanit() {
        return MessageEntity.getItraAdkanitValue(message);
    }

    public String getRibitPrime() {
        return MessageEntity.getRibitPrimeValue(message);
    }

    /**
     * The static accessors take the message as an argument and throw NullPointerException when it
     * is null.
     */
    public static class MessageEntity extends BaseMessageEntity implements Parcelable {

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel in) {
                return new MessageEntity(in);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };
        public TableEntity table031;
        public TableEntity table021;
        public TableEntity table012;
        public TableEntity table101;
        public TableEntity table212;
        public TableEntity table200;
        public TableEntity[] tables;
        public String itraAdkanit;
        public String ribitPrime;
        public List<String> disclosure;

        /**
         * The base read comes first to match writeToParcel, which starts with the inherited
         * messages list. The six tables then follow in the order 031, 021, 012, 101, 212, 200,
         * followed by tables, the two strings and disclosure.
         */
        public MessageEntity(Parcel in) {
            super(in);
            table031 = in.readParcelable(TableEntity.class.getClassLoader());
            table021 = in.readParcelable(TableEntity.class.getClassLoader());
            table012 = in.readParcelable(TableEntity.class.getClassLoader());
            table101 = in.readParcelable(TableEntity.class.getClassLoader());
            table212 = in.readParcelable(TableEntity.class.getClassLoader());
            table200 = in.readParcelable(TableEntity.class.getClassLoader());
            // The derived array is parceled as well, so after unparceling its tables are objects
            // separate from the six fields, even if they were the same instances before writing.
            this.tables = in.createTypedArray(TableEntity.CREATOR);
            itraAdkanit = in.readString();
            ribitPrime = in.readString();
            disclosure = in.createStringArrayList();
        }

        public MessageEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeParcelable(table031, flags);
            dest.writeParcelable(table021, flags);
            dest.writeParcelable(table012, flags);
            dest.writeParcelable(table101, flags);
            dest.writeParcelable(table212, flags);
            dest.writeParcelable(table200, flags);
            dest.writeTypedArray(this.tables, flags);
            dest.writeString(itraAdkanit);
            dest.writeString(ribitPrime);
            dest.writeStringList(disclosure);
        }

        public static TableEntity[] getTables(MessageEntity message) {
            return message.tables;
        }

        /**
         * Returns its argument so a caller can assign and use the array in one expression.
         */
        public static TableEntity[] setTables(MessageEntity message, TableEntity[] tables) {
            message.tables = tables;
            return tables;
        }

        public static String getItraAdkanitValue(MessageEntity message) {
            return message.itraAdkanit;
        }

        public static String getRibitPrimeValue(MessageEntity message) {
            return message.ribitPrime;
        }

        public static TableEntity getTable012(MessageEntity message) {
            return message.table012;
        }

        public static TableEntity getTable212(MessageEntity message) {
            return message.table212;
        }

        public static TableEntity getTable200(MessageEntity message) {
            return message.table200;
        }

        public static TableEntity getTable031(MessageEntity message) {
            return message.table031;
        }

        public static TableEntity getTable021(MessageEntity message) {
            return message.table021;
        }

        public static TableEntity getTable101(MessageEntity message) {
            return message.table101;
        }
    }

    /**
     * One titled table with a total, its lines and its own disclosure list.
     */
    public static class TableEntity implements Parcelable {
        public static final Creator<TableEntity> CREATOR = new Creator<TableEntity>() {
            @Override
            public TableEntity createFromParcel(Parcel in) {
                return new TableEntity(in);
            }

            @Override
            public TableEntity[] newArray(int size) {
                return new TableEntity[size];
            }
        };

        public List<TableLinesEntity> tableLines;
        public String title;
        public String totalSummary;
        public List<String> disclosure;

        public TableEntity() {
            // Only this constructor guarantees a non-null tableLines; the Parcel constructor
            // yields null when null was written.
            this.tableLines = new ArrayList<>();
        }

        public TableEntity(Parcel in) {
            title = in.readString();
            totalSummary = in.readString();
            disclosure = in.createStringArrayList();
            tableLines = in.createTypedArrayList(TableLinesEntity.CREATOR);
        }

        /**
         * Joins the disclosure entries with newlines, and returns an empty string when the list is
         * null or empty.
         */
        public String getDisclosureText() {
            String disclosureText = "";
            if (disclosure != null) {
                // The loop variable shadows the disclosure field, so inside the loop disclosure is
                // the current entry.
                for (String disclosure : disclosure) {
                    // The newline is added only once the accumulated text is non-empty. So no
                    // separator comes before the first entry or after leading empty entries; for
                    // entries "a" and "b", the separator goes only between them.
                    if (!TextUtils.isEmpty(disclosureText)) {
                        disclosureText = ViewUtils.concatChar(disclosureText, '\n');
                    }
                    disclosureText = ViewUtils.concatStrings(disclosureText, disclosure);
                }
            }
            return disclosureText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(totalSummary);
            dest.writeStringList(disclosure);
            dest.writeTypedList(tableLines);
        }

        public List<TableLinesEntity> getTableLines() {
            return tableLines;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalSummary() {
            return totalSummary;
        }
    }

    /**
     * One line of a table with raw string fields. The getters return them unchanged, apart from
     * the date and interest helpers.
     */
    public static class TableLinesEntity implements Parcelable {
        public static final Creator<TableLinesEntity> CREATOR = new Creator<TableLinesEntity>() {
            @Override
            public TableLinesEntity createFromParcel(Parcel in) {
                return new TableLinesEntity(in);
            }

            @Override
            public TableLinesEntity[] newArray(int size) {
                return new TableLinesEntity[size];
            }
        };
        public String name;
        public String name2;
        public String dateDD;
        public String dateMM;
        public String dateYY;
        public String schum;
        public String schum2;
        public String ribit;
        public String simanRibit;
        public String hasberRibit;
        public String currency;
        public String currency2;

        public TableLinesEntity() {
        }

        public TableLinesEntity(Parcel in) {
            name = in.readString();
            name2 = in.readString();
            dateDD = in.readString();
            dateMM = in.readString();
            dateYY = in.readString();
            schum = in.readString();
            schum2 = in.readString();
            ribit = in.readString();
            simanRibit = in.readString();
            hasberRibit = in.readString();
            currency = in.readString();
            currency2 = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(name2);
            dest.writeString(dateDD);
            dest.writeString(dateMM);
            dest.writeString(dateYY);
            dest.writeString(schum);
            dest.writeString(schum2);
            dest.writeString(ribit);
            dest.writeString(simanRibit);
            dest.writeString(hasberRibit);
            dest.writeString(currency);
            dest.writeString(currency2);
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrency2() {
            return currency2;
        }

        /**
         * Returns null if any part is null; empty parts are not checked. For example, "05", "03",
         * "24" gives "05/03/24".
         */
        public String getFormattedDate() {
            if (null == dateDD || null == dateMM ||
                    null == dateYY) {
                return null;
            }
            return dateDD + "/" + dateMM + "/" + dateYY;
        }

        public String getName() {
            return name;
        }

        public String getName2() {
            return name2;
        }

        /**
         * Returns null when ribit is null. A ribit of "3.5" becomes "3.5%". If simanRibit is
         * present, it is passed ahead of that text to appendTwoStrings. If hasberRibit is present,
         * it is appended after it, followed by a closing parenthesis.
         */
        public String getRibitDescription() {
            if (null == ribit) {
                return null;
            }
            String ribitDescription = ribit + "%";
            if (null != simanRibit) {
                ribitDescription = ViewUtils.appendTwoStrings(new StringBuilder(), simanRibit, ribitDescription);
            }
            if (null != hasberRibit) {
                ribitDescription = ViewUtils.buildTwoStrings(ribitDescription, "").append(hasberRibit).append(')').toString();
            }
            return ribitDescription;
        }

        public String getSchum() {
            return schum;
        }

        public String getSchum2() {
            return schum2;
        }
    }
}
