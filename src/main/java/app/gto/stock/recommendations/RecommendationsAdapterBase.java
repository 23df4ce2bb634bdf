/*
 * Base RecyclerView adapter for a stock recommendations screen built on CollapsibleAdapter. It
 * fixes seven row view types (0 to 6), creates the matching view holder for each in one final
 * onCreateViewHolder, and leaves only the chart holder to subclasses through createChartHolder.
 * Every child row inside a group is reported as the rate type, so children always get a
 * RateViewHolder. The header row's button casts the host to StockRecommendationsFragment, copies
 * that fragment's current entries into its selection and opens the filter screen for a result.
 */
package app.gto.stock.recommendations;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GtoStockRecommendationsProgressBarLayoutBinding;
import app.databinding2.GtoStockFooterBinding;
import app.databinding2.GtoStockRatingItemExpandBaseBinding;
import app.databinding2.GtoStockRatingListItemBinding;
import app.databinding2.GtoTargetViewBinding;
import app.databinding2.StockRatingHeaderBinding;

import collapsible.CollapsibleAdapter;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.stock.recommendations.FibiGTOStockRecommendationsFilterActivity;

public abstract class RecommendationsAdapterBase extends CollapsibleAdapter {

    // view types
    static final int RECOMMENDATION_HISTOGRAM = 0;
    /**
     * These constants double as view types for onCreateViewHolder and as the values subclasses
     * return when mapping a group index to its row kind, so their numbers must stay distinct.
     */
    static final int RECOMMENDATION_TARGET = 1;
    static final int RECOMMENDATION_CHART = 2;
    static final int RECOMMENDATION_HEADER = 3;
    static final int RECOMMENDATION_DETAILS = 4;
    static final int RECOMMENDATION_RATE = 5;
    static final int RECOMMENDATION_FOOTER = 6;

    /**
     * Only the header's button uses host, and it casts it to StockRecommendationsFragment, so any
     * other implementation set here would fail with ClassCastException on that click.
     */
    public RecommendationsHost host;
    public Context appContext;
    /**
     * Read by subclasses when binding the header to choose between the plain and the filtered
     * filter icon.
     */
    public boolean filtered;

    public interface RecommendationsHost {
    }

    public RecommendationsAdapterBase(Context context) {
        this.appContext = context;
    }

    protected class RecommendationViewHolder extends RecyclerView.ViewHolder {

        public GtoStockRecommendationsProgressBarLayoutBinding binding;

        public RecommendationViewHolder(GtoStockRecommendationsProgressBarLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected class TargetViewHolder extends RecyclerView.ViewHolder {

        public GtoTargetViewBinding binding;

        public TargetViewHolder(GtoTargetViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected class RateViewHolder extends RecyclerView.ViewHolder {

        public GtoStockRatingItemExpandBaseBinding binding;

        public RateViewHolder(GtoStockRatingItemExpandBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract RecyclerView.ViewHolder createChartHolder(ViewGroup parent, LayoutInflater inflater);

    protected class FilterViewHolder extends RecyclerView.ViewHolder {
        public StockRatingHeaderBinding binding;

        public FilterViewHolder(StockRatingHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Nothing happens while host is null; otherwise the fragment's selection is created on
            // first use and then passed to the filter activity.
            binding.helpButton.setOnClickListener(view -> {
                if (host != null) {
                    StockRecommendationsFragment fragment = ((StockRecommendationsFragment) host);

                    if (fragment.selection == null) {
                        fragment.selection = new StockRecommendationsSelection();
                    }

                    Context context = fragment.getContext();
                    // sortPosition 0 copies the analyst list into the selection and any other
                    // value copies the insider list, so only the list for the current tab is
                    // refreshed.
                    if (fragment.sortPosition == 0) {
                        fragment.selection.analystEntries = fragment.analystEntries;
                    } else {
                        fragment.selection.insiderEntries = fragment.insiderEntries;
                    }
                    Intent intent = FibiGTOStockRecommendationsFilterActivity
                            .createIntent(context, fragment.selection);
                    // Request code 0 is how the fragment's result handler will see this filter
                    // screen return.
                    fragment.startActivityForResult(intent, 0, null);
                }
            });
        }
    }

    protected class EntryViewHolder extends RecyclerView.ViewHolder {

        public GtoStockRatingListItemBinding binding;

        public EntryViewHolder(GtoStockRatingListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Clicking a detail row toggles its group at the holder's current adapter position;
            // StockAnalystsAdapter replaces this listener when it binds the row.
            binding.getRoot().setOnClickListener(new EntryItemClickListener());
        }

        private class EntryItemClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                toggleItem(getAdapterPosition());
            }
        }
    }

    protected class SummaryViewHolder extends RecyclerView.ViewHolder {

        public GtoStockFooterBinding binding;

        public SummaryViewHolder(GtoStockFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with appContext rather than parent's context means the layouts use whatever
        // theme that context carries.
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RecyclerView.ViewHolder holder = null;

        // A viewType outside 0 to 6 matches no case and null is returned.
        switch (viewType) {
            case RECOMMENDATION_HISTOGRAM:
                holder = new RecommendationViewHolder(GtoStockRecommendationsProgressBarLayoutBinding.inflate(inflater, parent, false));
                break;

            case RECOMMENDATION_TARGET:
                holder = new TargetViewHolder(GtoTargetViewBinding.inflate(inflater, parent, false));
                break;

            case RECOMMENDATION_CHART:
                // The chart row is the only type whose holder and layout come from the subclass.
                holder = createChartHolder(parent, inflater);
                break;

            case RECOMMENDATION_HEADER:
                holder = new FilterViewHolder(StockRatingHeaderBinding.inflate(inflater, parent, false));
                break;

            case RECOMMENDATION_DETAILS:
                holder = new EntryViewHolder(GtoStockRatingListItemBinding.inflate(inflater, parent, false));
                break;

            case RECOMMENDATION_RATE:
                holder = new RateViewHolder(GtoStockRatingItemExpandBaseBinding.inflate(inflater, parent, false));
                break;

            case RECOMMENDATION_FOOTER:
                holder = new SummaryViewHolder(GtoStockFooterBinding.inflate(inflater, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewTypeFor(int groupIndex, int childIndex) {
        // Every child of every group gets the rate type, whatever its indices.
        return RECOMMENDATION_RATE;
    }

    /**
     * Returns a color resource id, not a color value, so callers still resolve it through
     * getResources().getColor; two spellings map to fern, and any other rank falls back to
     * blue700, while a null rank throws NullPointerException from the String switch.
     */
    public static int getRecommendationColor(String rank) {
        switch (rank) {
            case "קנייה":
                return R.color.fern;
            case "מכירה":
                return R.color.cadmium_red;
            case "קניה":
                return R.color.fern;
            case "החזקה":
                return R.color.ucla_blue;
            default:
                return R.color.blue700;
        }
    }
}
