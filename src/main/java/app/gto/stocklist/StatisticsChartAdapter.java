/*
 * Builds a two-row list for one daily statistics entry: position 0 is an index chart, and position
 * 1 is a bar of down, unchanged and up totals plus a NIS worth amount. View types 2 and 3 link
 * getSecurityViewType, createItemViewHolder and bindItemWithFlag. A range pick on the chart resets
 * chartValue and rangeIndex, redraws, and forwards the index to rangeListener, which the presenter
 * sets to its ChartLoader. The loaded value is later written back into chartValue from outside.
 */
package app.gto.stocklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GtoProgressBarBinding;
import app.gto.overview.rows.GtoIndexGraphHolder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.GtoDailyStatisticData;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;

public class StatisticsChartAdapter extends GtoOverviewAdapter {

    public Context context;
    /**
     * May be null, in which case the statistics row binds nothing.
     */
    public GtoDailyStatisticData.Statistics.StatisticsEntry entry;
    /**
     * Null until data for the current range arrives, and cleared on each range change so the
     * previous range's data is not drawn with the new range index.
     */
    public Object chartValue;
    public FibiGTOIndexGraphView.PeriodSelectionListener rangeListener;
    /**
     * Starts at 5, the index ChartLoader treats as the full chart, which matches the full-chart
     * load reloadChart makes first.
     */
    public int rangeIndex = 5;


    public StatisticsChartAdapter(GtoDailyStatisticData.Statistics.StatisticsEntry entry, Context context) {
        this.context = context;
        this.entry = entry;
    }


    @Override
    public int getSecurityCount() {
        // Fixed at two rows whatever the entry holds: the chart and the statistics row.
        return 2;
    }


    // Position 0 holds the chart (type 2), the rest the statistics (type 3).
    @Override
    public int getSecurityViewType(int position) {
        byte type;

        switch (position) {
            case 0:
                type = 2;
                break;
            default:
                type = 3;
                break;
        }

        return type;
    }


    @Override
    public void bindItemWithPayload(RecyclerView.ViewHolder holder, int position, int payload) {

    }


    @Override
    public void bindItemWithFlag(RecyclerView.ViewHolder holder, int position, boolean lastItem) {
        int type = getSecurityViewType(position);

        switch (type) {
            case 2:
                final GtoIndexGraphHolder indexGraphHolder = (GtoIndexGraphHolder) holder;
                // Range 0 is the maximum history, so its axis uses the month-year format; every
                // other range uses the date format.
                int dateFormat = (rangeIndex == 0 ? R.string.gto_chart_month_year_format : R.string.gto_chart_date_format);
                indexGraphHolder.graphView.setHistoryDateFormattingStringRes(dateFormat);
                indexGraphHolder.graphView.applyHistoryData(chartValue, rangeIndex, 3);
                break;
            case 3:
                if (entry != null) {
                    ((StatisticViewHolder) holder).bindEntry(entry);
                }

                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Used only for the data-binding inflation of the statistics row.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (itemType) {
            case 2:
                // The chart holder gets RangeSelectListener for range picks and the inherited
                // listener for its other events.
                viewHolder = GtoIndexGraphHolder.createWithListeners(parent, new RangeSelectListener(), listener);
                break;
            case 3:
                // The statistic layout is inflated through GtoProgressBarBinding, which exposes
                // the progress bar, texts and action button used in bindEntry.
                GtoProgressBarBinding progressBarBinding = (GtoProgressBarBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.gto_single_index_statistic_chart_view, parent, false);
                viewHolder = new StatisticViewHolder(progressBarBinding);
                break;
        }

        return viewHolder;
    }


    /**
     * Holds the binding for the statistics row and fills it from one entry, showing each part only
     * when its data is present.
     */
    private class StatisticViewHolder extends RecyclerView.ViewHolder {

        public GtoProgressBarBinding binding;


        public StatisticViewHolder(GtoProgressBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bindEntry(GtoDailyStatisticData.Statistics.StatisticsEntry entry) {
            boolean isAccessible;

            String totalUp = entry.getTotalUp();
            String totalDown = entry.getTotalDown();
            String totalNoChange = entry.getTotalChangeless();

            // The non-short-circuit & still evaluates all three checks; the bar is shown only when
            // the up, down and unchanged totals are all present.
            isAccessible = totalUp != null & totalDown != null & totalNoChange != null;

            if (isAccessible) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setFirstValue(totalDown, true, context.getResources().getString(R.string.gto_indexes_chart_down),
                        context.getResources().getColor(R.color.cadmium_red));
                binding.progressBar.setSecondValue(totalNoChange, true, context.getResources().getString(R.string.gto_indexes_chart_no_change),
                        context.getResources().getColor(R.color.ucla_blue));
                binding.progressBar.setValues(totalUp, true, context.getResources().getString(R.string.gto_indexes_chart_up),
                        context.getResources().getColor(R.color.fern));
            }

            // The amount is independent of the bar: it is shown whenever the NIS worth is present,
            // even if a total is missing.
            isAccessible = entry.getTotalNISWorth() != null;

            if (isAccessible) {
                binding.labelText.setVisibility(View.VISIBLE);
                binding.amountText.setText(entry.getTotalNISWorth());
                binding.amountText.setSpecifiedCurrency(context.getString(R.string.gto_indexes_chart_daily_currency_in_thousands_nis) + "\t ");
                // The content description joins label, amount and currency text so a screen reader
                // announces them together.
                binding.amountText.setContentDescription(binding.labelText.getText() + ", " + binding.amountText.getText() +
                        ", " + context.getString(R.string.gto_indexes_chart_daily_currency_in_thousands_nis) + ", ");
            }

            // A new click listener is set on every bind, replacing any earlier one on a reused
            // holder.
            binding.actionButton.setOnClickListener(new DetailClickListener());
        }


        /**
         * Reports a header click to the inherited listener when the action button is tapped, if a
         * listener is set.
         */
        private class DetailClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHeaderClicked();
                }
            }
        }
    }


    /**
     * Order matters: the state is reset and the rows are rebound before the request is forwarded,
     * so the chart is rebound with no value for the new range until ChartLoader delivers data.
     */
    private class RangeSelectListener implements FibiGTOIndexGraphView.PeriodSelectionListener {

        @Override
        public void onPeriodSelected(int index) {
            chartValue = null;
            rangeIndex = index;
            notifyDataSetChanged();
            if (rangeListener != null) { // And forward to presenter
                rangeListener.onPeriodSelected(index);
            }
        }
    }
}
