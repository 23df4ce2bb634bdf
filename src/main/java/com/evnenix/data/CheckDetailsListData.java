/*
 * Holds the check records from a response and numbers each one within its series after parsing.
 * postProcess takes the list from the message entity and stamps every CheckEntity with a title
 * suffix and the series count, so each entity carries its own position from then on. CheckEntity
 * is Parcelable and writes eleven strings and one int in a fixed order that its Parcel constructor
 * reads back.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckDetailsListData extends BaseResponseData<CheckDetailsListData.Message> {
    @Override
    public void postProcess() {
        List<CheckEntity> checks = getChecks();
        // A null list is skipped, and an empty list makes the loop run zero times, so nothing is
        // stamped.
        if (checks != null) {
            // Each check gets its position in the series, e.g. "2/5)"
            for (int i = 0; i < checks.size(); i++) {
                CheckEntity checkEntity = checks.get(i);
                // The suffix counts from 1 and has only a closing parenthesis. For the first of
                // three checks it is "1/3)", and the same size 3 is stored as the series count.
                checkEntity.setTitleSuffix("" + (i + 1) + "/" + checks.size() + ")");
                checkEntity.setNumOfChecksInSameSeries(checks.size());
            }
        }
    }

    /**
     * Returns the list held by the message entity itself, so the stamps added by postProcess are
     * visible through it.
     */
    public List<CheckEntity> getChecks() {
        return message.getChecks();
    }

    public static class Message extends BaseMessageEntity {
        public List<CheckEntity> checks;

        public List<CheckEntity> getChecks() {
            return checks;
        }
    }

    /**
     * A single check row. postProcess fills titleSuffix and numOfChecksInSameSeries, and the other
     * fields come from the response.
     */
    public static class CheckEntity implements Parcelable {
        public static final Creator<CheckEntity> CREATOR = new Creator<CheckEntity>() {
            @Override
            public CheckEntity createFromParcel(Parcel source) {
                return new CheckEntity(source);
            }

            @Override
            public CheckEntity[] newArray(int size) {
                return new CheckEntity[size];
            }
        };
        public String meutad;
        public String shemSnif;
        public String snifMevatzea;
        public String snif;
        public String shemBank;
        public String bank;
        public String misparAmchaa;
        public String dateReversed;
        public String mchMale;
        public String schumAmchaa;
        public String titleSuffix;
        public int numOfChecksInSameSeries;

        public CheckEntity() {
        }

        /**
         * Must read in exactly the order writeToParcel writes: ten data strings, then titleSuffix,
         * then the int count. A mismatch would shift every later field.
         */
        public CheckEntity(Parcel in) {
            this.meutad = in.readString();
            this.shemSnif = in.readString();
            this.snifMevatzea = in.readString();
            this.snif = in.readString();
            this.shemBank = in.readString();
            this.bank = in.readString();
            this.misparAmchaa = in.readString();
            this.dateReversed = in.readString();
            this.mchMale = in.readString();
            this.schumAmchaa = in.readString();
            this.titleSuffix = in.readString();
            this.numOfChecksInSameSeries = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getBank() {
            return bank;
        }

        public String getDateReversed() {
            return dateReversed;
        }

        public String getMisparAmchaa() {
            return misparAmchaa;
        }

        public String getSchumAmchaa() {
            return schumAmchaa;
        }

        public String getSnif() {
            return snif;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.meutad);
            dest.writeString(this.shemSnif);
            dest.writeString(this.snifMevatzea);
            dest.writeString(this.snif);
            dest.writeString(this.shemBank);
            dest.writeString(this.bank);
            dest.writeString(this.misparAmchaa);
            dest.writeString(this.dateReversed);
            dest.writeString(this.mchMale);
            dest.writeString(this.schumAmchaa);
            dest.writeString(this.titleSuffix);
            dest.writeInt(this.numOfChecksInSameSeries);
        }

        /**
         * The setters return the value they store instead of void, and postProcess ignores that
         * result.
         */
        public int setNumOfChecksInSameSeries(int numOfChecksInSameSeries) {
            this.numOfChecksInSameSeries = numOfChecksInSameSeries;
            return numOfChecksInSameSeries;
        }

        public String setTitleSuffix(String titleSuffix) {
            this.titleSuffix = titleSuffix;
            return titleSuffix;
        }
    }
}
