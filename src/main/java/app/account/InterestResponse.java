/*
 * Holds the interest part of an account response: Gson fills InterestMessage from the JSON keys
 * named on its fields, and its nested InterestGroup and InterestColumnInfo lists carry column
 * titles and cell strings. InterestTable turns a list of InterestColumnInfo into display rows by
 * pairing the first column with each later column, producing InterestRow objects whose cells are
 * InterestColumn string pairs. Most of the types are Parcelable, and each Parcel constructor or
 * creator must read fields in exactly the order the matching writeToParcel writes them. Each
 * Parcel entry point rejects a null parcel through the Kotlin null-check intrinsic.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class InterestResponse extends BaseResponseData<InterestResponse.InterestMessage> implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild the response from a Parcel; the null
     * argument only fills the Kotlin default-constructor marker parameter.
     */
    public static final InterestResponseCreator CREATOR = new InterestResponseCreator(null);

    public InterestResponse() { }

    public InterestResponse(final Parcel parcel) {
        if (parcel == null) {
            // checkNotNullParameter throws when its value is null, so passing null here always
            // raises the exception, and the throw null that follows is never reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        if (parcel == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
    }

    public static final class InterestColumn implements Parcelable {

        public static final InterestColumnCreator CREATOR = new InterestColumnCreator(null);
        /**
         * Comes from the first source column of a pair built by InterestTable: its title in a
         * row's first cell, then one of its data entries.
         */
        public final String row1Value;
        /**
         * Comes from the paired later column in the same way, and is null when that column has no
         * data list.
         */
        public final String row2Value;

        public InterestColumn(final String s1, final String s2) {
            this.row1Value = s1;
            this.row2Value = s2;
        }

        public String toString() {
            return ViewUtils.appendObjectAndString(ViewUtils.newStringBuilder("InterestColumn(row1value=").append(this.row1Value).append(", row2value="), this.row2Value, ")");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel parcel, int i) {
            // row1Value is written before row2Value, and InterestColumnCreator reads them back in
            // that order, so the two methods must change together.
            if (parcel != null) {
                parcel.writeString(this.row1Value);
                parcel.writeString(this.row2Value);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
        }

        public final String getRow2Value() {
            return this.row2Value;
        }

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once; otherwise the other object must be an InterestColumn
            // whose two strings both match, with areEqual treating two nulls as equal.
            if (this != other) {
                if (other instanceof InterestColumn) {
                    InterestColumn element = (InterestColumn) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) row1Value, (Object) element.row1Value) && kotlin.jvm.internal.Intrinsics.areEqual((Object) row2Value, (Object) element.row2Value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String row1 = row1Value;
            int hashCode = row1 != null ? row1.hashCode() : 0;
            String row2 = row2Value;
            // Combines the two as 31 * hash(row1) + hash(row2), with null counting as 0; for
            // example row1 "a" (hash 97) and row2 null give 97 * 31 = 3007.
            int result = hashCode * 31;
            return result + (row2 != null ? row2.hashCode() : 0);
        }

        public static final class InterestColumnCreator implements Parcelable.Creator {
            public InterestColumnCreator(kotlin.jvm.internal.DefaultConstructorMarker r1) {
            }

            @Override
            public Object createFromParcel(Parcel  parcel) {
                if (parcel != null) {
                    String strRow1 = parcel.readString();
                    String strRow2 = parcel.readString();
                    return new InterestColumn(strRow1, strRow2);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;

            }

            @Override
            public Object[] newArray(int size) {
                return new InterestColumn[size];
            }
        }
    }

    public static final class InterestRow implements Parcelable {
        /**
         * InterestTable assigns the lists it was given, so every row of one table refers to the
         * same two remark list objects.
         */
        public List<String> remarksMetuemet;
        public List<String> remarksKolelet;

        /**
         * The first entry holds the two column titles, and each following entry holds the values
         * at one data index of the two columns.
         */
        public final ArrayList<InterestColumn> cells = new ArrayList();

        public InterestRow() { }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel parcel, int flags) {
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
        }
        public static final class InterestRowCreator implements Parcelable.Creator {
            public InterestRowCreator(kotlin.jvm.internal.DefaultConstructorMarker r1) {
            }

            @Override
            public Object createFromParcel(final Parcel parcel) {
                if (parcel != null) {
                    return new InterestRow();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            @Override
            public Object[] newArray(int size) {
                return new InterestRow[size];
            }
        }

        public final ArrayList<InterestColumn> getCells() {
            return this.cells;
        }

        public static final InterestRowCreator CREATOR = new InterestRowCreator(null);
    }

    /**
     * Not Parcelable; neither constructor sets title, so getTitle returns null until a caller
     * assigns the public field.
     */
    public static final class InterestTable {
        public String title;
        public final ArrayList<InterestRow> rows;

        /**
         * With columns A, B, C, where A has data ["1","2"] and B has ["3%","4%"], this yields two
         * rows: the first has cells (A.title, B.title), ("1","3%"), ("2","4%"), and the second
         * pairs A with C the same way.
         */
        public InterestTable(final List<InterestMessage.InterestColumnInfo> rows, final List<String> remarksKolelet, final List<String> remarksMetuemet) {
            this.rows = new ArrayList<InterestRow>();
            // Only a null list is rejected here; an empty list passes the check.
            if (rows == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "rows");
                throw null;
            }
            // With zero or one column the loop never runs, so rows stays empty and rows.get(0) is
            // never called on an empty list.
            int datasCount = rows.size();
            // Each table row pairs the first column with one of the following columns.
            for (int column = 1; column < datasCount; column++) {
                // A two-element working list: index 0 is always the first column, and index 1 is
                // the column for this row.
                ArrayList<InterestMessage.InterestColumnInfo> pair = new ArrayList<>();
                pair.add(rows.get(0));
                pair.add(rows.get(column));
                ArrayList<InterestRow> tableRows = this.rows;
                InterestRow row = new InterestRow();
                // The header cell pairs the two column titles, and either title may be null.
                row.cells.add(new InterestColumn(pair.get(0).getTitle(), pair.get(1).getTitle()));
                List<String> firstData = pair.get(0).columnData;
                Iterable indexedData;
                if (firstData != null) {
                    indexedData = kotlin.collections.CollectionsKt.withIndex(firstData);
                } else {
                    indexedData = null;
                }
                // The first column must have a data list: when its columnData is null, indexedData
                // stays null and throwNpe raises a NullPointerException before any row of this
                // pass is added.
                if (indexedData == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                // The first column's length sets how many data cells each row gets; a paired
                // column with fewer entries makes get(index) throw IndexOutOfBoundsException, and
                // extra entries in it are ignored.
                for (kotlin.collections.IndexedValue indexed : (Iterable<kotlin.collections.IndexedValue>) indexedData) {
                    int index = indexed.getIndex();
                    List<String> firstColumnData = pair.get(0).columnData;
                    List<String> otherColumnData = pair.get(1).columnData;
                    // When the paired column has no data list, its side of each cell is null; the
                    // first column's side cannot be null-listed here because that case threw
                    // above.
                    row.cells.add(new InterestColumn(firstColumnData != null ? firstColumnData.get(index) : null,
                            otherColumnData != null ? otherColumnData.get(index) : null));
                }
                // The remark lists are assigned by reference, so changing one through any row
                // changes it for every row of this table.
                row.remarksKolelet = remarksKolelet;
                row.remarksMetuemet = remarksMetuemet;
                // tableRows aliases this.rows, so the finished row is appended to the table's own
                // list.
                tableRows.add(row);
            }
        }

        public InterestTable() {
            this.rows = new ArrayList<InterestRow>();
        }

        public final String getTitle() {
            return this.title;
        }
    }

    public static final class InterestResponseCreator implements Parcelable.Creator {
        public InterestResponseCreator(kotlin.jvm.internal.DefaultConstructorMarker r1) {
        }

        @Override
        public Object createFromParcel(final Parcel parcel) {
            if (parcel != null) {
                return new InterestResponse(parcel);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }

        @Override
        public Object[] newArray(int size) {
            return new InterestResponse[size];
        }
    }

    public static final class InterestMessage extends BaseMessageEntity {

        /**
         * A boxed Integer, so an absent or null "Brera" key leaves it null rather than 0.
         */
        @SerializedName("Brera")
        public Integer brera;

        @SerializedName("BreraExplanation")
        public String breraExplanation;

        /**
         * Filled from the JSON key "InterestBrera" as a list of InterestGroup objects.
         */
        @SerializedName("InterestBrera")
        public List<InterestGroup> interestColumns;

        /**
         * Filled from the JSON key "interestRows"; its element type is the column list that
         * InterestTable's constructor takes.
         */
        @SerializedName("interestRows")
        public List<InterestColumnInfo> interestTables;

        @SerializedName("strRemarksKolelet")
        public List<String> remarksKolelet;

        @SerializedName("strRemarksMetuemet")
        public List<String> remarksMetuemet;

        @SerializedName("EndRemrks")
        public List<String> endRemarks;

        public InterestMessage() { }

        /**
         * Calls super(parcel) first, then reads brera, breraExplanation, interestColumns,
         * endRemarks and interestTables, which is the order writeToParcel writes them after
         * messages.
         */
        public InterestMessage(final Parcel parcel) {
            super(parcel);
            Object value;
            if (parcel != null) {
                // readValue returns whatever typed value was stored, or null; the instanceof test
                // turns anything that is not an Integer, including null, into a null brera.
                value = parcel.readValue(Integer.TYPE.getClassLoader());
                Integer objVal = null;
                if (value instanceof Integer) {
                    objVal = (Integer) value;
                }

                this.brera = objVal;
                this.breraExplanation = parcel.readString();
                // createTypedArrayList rebuilds each element through InterestGroup.CREATOR, so
                // that class's read order must mirror its own writeToParcel.
                this.interestColumns = parcel.createTypedArrayList(InterestGroup.CREATOR);
                this.endRemarks = parcel.createStringArrayList();
                this.interestTables = parcel.createTypedArrayList(InterestColumnInfo.CREATOR);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel parcel, int flags) {
            if (parcel != null) {
                // The inherited messages list goes first, ahead of this class's fields, to line up
                // with super(parcel) running before any field is read.
                parcel.writeTypedList(this.messages);
                // writeValue stores a type tag with the value, so a null brera is written as null
                // and read back as null.
                parcel.writeValue(this.brera);
                parcel.writeString(this.breraExplanation);
                parcel.writeTypedList(this.interestColumns);
                parcel.writeStringList(this.endRemarks);
                parcel.writeTypedList(this.interestTables);
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }

        /**
         * One column of interest data: InterestTable uses its title for a row's header cell and
         * its columnData entries, by index, for the data cells.
         */
        public static final class InterestColumnInfo implements Parcelable {

            @SerializedName("columnNumber")
            public Integer columnNumber;
            @SerializedName("sColumnData")
            public List<String> columnData;
            @SerializedName("title")
            public String title;

            public InterestColumnInfo() { };
            public static final InterestColumnInfoCreator CREATOR = new InterestColumnInfoCreator(null);

            public InterestColumnInfo(final Parcel instance) {
                super();
                if (instance != null) {
                    // Same pattern as brera: a stored null or any value that is not an Integer
                    // leaves columnNumber null.
                    final Object value = instance.readValue(Integer.TYPE.getClassLoader());
                    Integer objVal = null;
                    if (value instanceof Integer) {
                        objVal = (Integer) value;
                    }
                    this.columnNumber = objVal;
                    this.columnData = instance.createStringArrayList();
                    this.title = instance.readString();
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }
            }

            public final String getTitle() {
                return this.title;
            }

            public int describeContents() {
                return 0;
            }

            /**
             * The write order is columnNumber, columnData, title, matching the Parcel
             * constructor's reads.
             */
            public void writeToParcel(final Parcel parcel, int flags) {
                if (parcel != null) {
                    parcel.writeValue(this.columnNumber);
                    parcel.writeStringList(this.columnData);
                    parcel.writeString(this.title);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            public static final class InterestColumnInfoCreator implements Parcelable.Creator {
                public InterestColumnInfoCreator(kotlin.jvm.internal.DefaultConstructorMarker r1) {
                }

                @Override
                public Object createFromParcel(final Parcel parcel) {
                    if (parcel != null) {
                        return new InterestColumnInfo(parcel);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }

                @Override
                public Object[] newArray(int size) {
                    return new InterestColumnInfo[size];
                }
            }
        }

        /**
         * Groups a list of InterestColumnInfo with a boxed number and three remark lists, all
         * filled from Gson keys and all carried through a Parcel.
         */
        public static final class InterestGroup implements Parcelable {

            @SerializedName("rowsInterestValue")
            public List<InterestColumnInfo> rows;
            @SerializedName("misparMaslul")
            public Integer maslulNumber;
            @SerializedName("strRemarksKolelet")
            public List<String> remarksKolelet;
            @SerializedName("strRemarksMetuemet")
            public List<String> remarksMetuemet;
            @SerializedName("addedRemarks")
            public List<String> addedRemarks;

            public InterestGroup() {
            }

            /**
             * Reads rows, maslulNumber, remarksKolelet, remarksMetuemet and addedRemarks in
             * writeToParcel's order; moving one read on either side shifts every later field.
             */
            public InterestGroup(final Parcel parcel) {
                super();
                if (parcel != null) {
                    Object instance = null;
                    this.rows = parcel.createTypedArrayList(InterestColumnInfo.CREATOR);
                    instance = parcel.readValue(Integer.TYPE.getClassLoader());
                    Integer objVal = null;
                    if (instance instanceof Integer) {
                        objVal = (Integer) instance;
                    }
                    this.maslulNumber = objVal;
                    this.remarksKolelet = parcel.createStringArrayList();
                    this.remarksMetuemet = parcel.createStringArrayList();
                    this.addedRemarks = parcel.createStringArrayList();
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }
            }

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel parcel, int flags) {
                if (parcel != null) {
                    parcel.writeTypedList(rows);
                    parcel.writeValue(maslulNumber);
                    parcel.writeStringList(remarksKolelet);
                    parcel.writeStringList(remarksMetuemet);
                    parcel.writeStringList(addedRemarks);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            public static final class InterestGroupCreator implements Parcelable.Creator {
                public InterestGroupCreator(kotlin.jvm.internal.DefaultConstructorMarker r1) {
                }

                @Override // android.os.Parcelable.Creator
                public Object createFromParcel(Parcel parcel) {
                    if (parcel != null) {
                        return new InterestGroup(parcel);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }

                @Override // android.os.Parcelable.Creator
                public Object[] newArray(int size) {
                    return new InterestGroup[size];
                }
            }

            /**
             * InterestMessage's Parcel constructor passes this creator to createTypedArrayList to
             * rebuild each group.
             */
            public static final InterestGroupCreator CREATOR = new InterestGroupCreator(null);
        }

        public static final class InterestMessageCreator implements Parcelable.Creator {
            public InterestMessageCreator(kotlin.jvm.internal.DefaultConstructorMarker r1) {
            }

            @Override
            public Object createFromParcel(final Parcel parcel) {
                if (parcel != null) {
                    return new InterestMessage(parcel);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            @Override
            public Object[] newArray(int size) {
                return new InterestMessage[size];
            }
        }

        /**
         * Rebuilds an InterestMessage by calling its Parcel constructor.
         */
        public static final InterestMessageCreator CREATOR = new InterestMessage.InterestMessageCreator(null);
    }
}
