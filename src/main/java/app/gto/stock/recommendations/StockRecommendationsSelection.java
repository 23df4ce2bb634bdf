/*
 * Holds the criteria chosen on the filter screen together with the analyst and insider entry lists
 * they apply to, and passes between screens as a Parcelable. Both filter methods run the same
 * three stages in order: a status match on a fixed word chosen by periodIndex, a date cut-off
 * chosen by optionIndex, then an exact star match on ratingFilter. Each stage is skipped when its
 * index is 0, and the resolve methods also store their result in fromDate and filterText.
 */
package app.gto.stock.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import app.market.gto.DatePeriod;
import app.navigation.AmountFormatter;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockAnalystsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInsiderListData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StockRecommendationsSelection implements Parcelable {
    public static final Creator<StockRecommendationsSelection> CREATOR = new Creator<StockRecommendationsSelection>() {
        @Override
        public StockRecommendationsSelection createFromParcel(Parcel in) {
            return new StockRecommendationsSelection(in);
        }

        @Override
        public StockRecommendationsSelection[] newArray(int size) {
            return new StockRecommendationsSelection[size];
        }
    };

    /**
     * The filter methods read these lists as their unfiltered input.
     */
    public List<ZalreVikGtoStockAnalystsData.Entry> analystEntries;
    public List<ZalreVikGtoStockInsiderListData.Entry> insiderEntries;

    public SelectionCriteria criteria;
    public Date fromDate;
    public String filterText;

    public StockRecommendationsSelection() {
    }

    /**
     * Reads criteria.optionIndex, so criteria must be set. 0 gives null, which means no date
     * cut-off, and 1 to 5 map to DatePeriod values. Any other index leaves fromDate at its earlier
     * value, which may have come from a parcel.
     */
    public final Date resolveFromDate() {
        switch (criteria.optionIndex) {
            case 0:
                fromDate = null;
                break;

            case 1:
                fromDate = DatePeriod.CURRENT_DAY.getDateByEnum();
                break;

            case 2:
                fromDate = DatePeriod.WEEK_AGO.getDateByEnum();
                break;

            case 3:
                fromDate = DatePeriod.CURRENT_MONTH.getDateByEnum();
                break;

            case 4:
                fromDate = DatePeriod.QUARTER_AGO.getDateByEnum();
                break;

            case 5:
                fromDate = DatePeriod.CURRENT_YEAR.getDateByEnum();
                break;
        }

        return fromDate;
    }

    /**
     * Follows the pattern of resolveFromDate but keyed on periodIndex: 0 gives null, meaning no
     * status filter, and 1 to 3 give fixed words that are compared with each entry's rank or
     * transaction type. Any other index keeps the previous filterText.
     */
    public final String resolveStatusText() {
        switch (criteria.periodIndex) {
            case 0:
                filterText = null;
                break;

            case 1:
                filterText = "החזקה";
                break;

            case 2:
                filterText = "מכירה";
                break;

            case 3:
                filterText = "קניה";
                break;
        }

        return filterText;
    }

    public List<ZalreVikGtoStockAnalystsData.Entry> filterAnalystEntries() {
        List<ZalreVikGtoStockAnalystsData.Entry> entries = new ArrayList<>();

        // With no status word the source list itself is used rather than a copy, so the result can
        // be the very list held in analystEntries.
        if (resolveStatusText() != null) {
            for (ZalreVikGtoStockAnalystsData.Entry entry : analystEntries) {
                if (entry.getRank().equalsIgnoreCase(filterText)) {
                    entries.add(entry);
                }
            }
        } else {
            entries = analystEntries;
        }

        List<ZalreVikGtoStockAnalystsData.Entry> entriesByDate = new ArrayList<>();

        if (resolveFromDate() != null) {
            for (ZalreVikGtoStockAnalystsData.Entry entry : entries) {
                // A compareTo result above 0 keeps only entries strictly after fromDate, so an
                // entry dated exactly at the cut-off is dropped.
                if (entry.getDate().compareTo(fromDate) > 0) {
                    entriesByDate.add(entry);
                }
            }
            entries = entriesByDate;
        }

        List<ZalreVikGtoStockAnalystsData.Entry> finalEntries = new ArrayList<>();

        // A ratingFilter of 0 means any rating. Otherwise the star count from parseAmountInt must
        // equal it exactly.
        if (criteria.ratingFilter != 0) {
            for (ZalreVikGtoStockAnalystsData.Entry entry : entries) {
                if (AmountFormatter.parseAmountInt(entry.getNumOfStars()) == criteria.ratingFilter) {
                    finalEntries.add(entry);
                }
            }
            return finalEntries;
        }

        return entries;
    }

    public List<ZalreVikGtoStockInsiderListData.Entry> filterInsiderEntries() {
        List<ZalreVikGtoStockInsiderListData.Entry> entries = new ArrayList<>();

        // Same stages as filterAnalystEntries, but the status word is matched against transaction
        // type instead of rank.
        if (resolveStatusText() != null) {
            for (ZalreVikGtoStockInsiderListData.Entry entry : insiderEntries) {
                if (entry.getTransactionType().equalsIgnoreCase(filterText)) {
                    entries.add(entry);
                }
            }
        } else {
            entries = insiderEntries;
        }

        List<ZalreVikGtoStockInsiderListData.Entry> entriesByDate = new ArrayList<>();

        if (resolveFromDate() != null) {

            for (ZalreVikGtoStockInsiderListData.Entry entry : entries) {
                if (entry.getDate().compareTo(fromDate) > 0) {
                    entriesByDate.add(entry);
                }
            }
            entries = entriesByDate;
        }

        List<ZalreVikGtoStockInsiderListData.Entry> finalEntries = new ArrayList<>();

        // Stars must match exactly here as well; a filter of 3 keeps entries whose parsed star
        // count is 3, but not those with 4.
        if (criteria.ratingFilter != 0) {
            for (ZalreVikGtoStockInsiderListData.Entry entry : entries) {
                if (AmountFormatter.parseAmountInt(entry.getNumOfStars()) == criteria.ratingFilter) {
                    finalEntries.add(entry);
                }
            }
            return finalEntries;
        }

        return entries;
    }

    /**
     * Returns true when any one index is non-zero; for example, periodIndex 0, optionIndex 2 and
     * ratingFilter 0 give true. A null criteria gives false.
     */
    public boolean hasCriteria() {
        if (criteria == null) {
            return false;
        }
        return criteria.periodIndex != 0 ||
                criteria.optionIndex != 0 ||
                criteria.ratingFilter != 0;
    }

    public static class SelectionCriteria implements Parcelable {
        public static final Creator<SelectionCriteria> CREATOR = new Creator<SelectionCriteria>() {
            @Override
            public SelectionCriteria createFromParcel(Parcel in) {
                return new SelectionCriteria(in);
            }

            @Override
            public SelectionCriteria[] newArray(int size) {
                return new SelectionCriteria[size];
            }
        };

        public int optionIndex, periodIndex, ratingFilter;

        public SelectionCriteria() {
        }

        /**
         * Reads in the order writeToParcel writes: periodIndex, optionIndex, then ratingFilter.
         * Changing one order without the other swaps the values.
         */
        public SelectionCriteria(Parcel in) {
            periodIndex = in.readInt();
            optionIndex = in.readInt();
            ratingFilter = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(periodIndex);
            dest.writeInt(optionIndex);
            dest.writeInt(ratingFilter);
        }
    }

    public StockRecommendationsSelection(Parcel in) {
        // The read order must match writeToParcel exactly: criteria, date, filter text, analyst
        // list, then insider list.
        criteria = in.readParcelable(SelectionCriteria.class.getClassLoader());
        // -1 stands for a missing date
        long tmpFromDate = in.readLong();
        fromDate = tmpFromDate == -1 ? null : new Date(tmpFromDate);
        filterText = in.readString();
        analystEntries = in.createTypedArrayList(ZalreVikGtoStockAnalystsData.Entry.CREATOR);
        insiderEntries = in.createTypedArrayList(ZalreVikGtoStockInsiderListData.Entry.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(criteria, flags);
        dest.writeLong(fromDate != null ? fromDate.getTime() : -1);
        dest.writeString(filterText);
        dest.writeTypedList(analystEntries);
        dest.writeTypedList(insiderEntries);
    }
}
