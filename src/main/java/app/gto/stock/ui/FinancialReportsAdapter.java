/*
 * Shows financial report data as a period-filter header followed by six bar-chart rows, one for
 * each value series. Each chart row shows a window of up to four report dates. The window's start
 * index is kept in pageOffsets, one slot per row, and the paging buttons move that window by four
 * dates. Picking a period in the header asks the report page to load quarterly or yearly data,
 * which the page then observes.
 */
package app.gto.stock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BarsGraphItemBinding;
import app.databinding2.StockAnalysisReportsHeaderBinding;
import app.chart.StockYieldsChart;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFinancialData;
import com.evnenix.ui.views.FibiFilterView;

import java.util.Arrays;

public class FinancialReportsAdapter extends StockAnalysisAdapter {
    /**
     * Row titles, indexed by the chart row's corrected position from 0 to 5.
     */
    public String[] reportTypes;
    /**
     * Start index into the report dates for each of the six chart rows.
     */
    public int[] pageOffsets = new int[6];
    public ZalreVikGtoStockFinancialData financialData;
    public ReportsListener reportsListener;

    @Override
    public int getRowCount() {
        int rowCount;
        if (financialData.getReportsDatesFormatted() != null && financialData.getReportsDatesFormatted().length != 0) {
            // One header plus six chart rows, one for each series picked in bindRow. With null or
            // empty dates only the header is shown.
            rowCount = 1 + 6;
        } else {
            rowCount = 1;
        }
        return rowCount;
    }

    @Override
    public int getRowType(int position) {
        int rowType;
        if (position == 0) {
            rowType = 1;
        } else {
            rowType = 2;
        }
        return rowType;
    }

    public FinancialReportsAdapter(Context context, ZalreVikGtoStockFinancialData financialData) {
        super(context);
        this.financialData = financialData;
        reportTypes = context.getResources().getStringArray(R.array.gto_stock_analysis_reports_types);
        // Called after financialData is set, because resetOffsets reads it.
        resetOffsets();
    }

    @Override
    public RecyclerView.ViewHolder createRow(ViewGroup parent, int rowType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (rowType) {
            case 1:
                StockAnalysisReportsHeaderBinding headerBinding = StockAnalysisReportsHeaderBinding.inflate(inflater);
                holder = new PeriodFilterHolder(headerBinding);
                break;
            default:
                BarsGraphItemBinding rowBinding = BarsGraphItemBinding.inflate(inflater);
                holder = new FinancialRowHolder(rowBinding);
                break;
        }
        return holder;
    }

    @Override
    public void bindRow(RecyclerView.ViewHolder vh, int groupPosition, int position) {
    }

    @Override
    public void bindRowState(RecyclerView.ViewHolder vh, int position, boolean isExpanded) {
        int rowType;
        if (position == 0) {
            rowType = 1;
        } else {
            rowType = 2;
        }
        switch (rowType) {
            case 1:
                break;
            case 2:
                int correctedPosition = position - 1;
                ((FinancialRowHolder) vh).bindRow(correctedPosition);
                break;
        }
    }

    private class PeriodFilterHolder extends RecyclerView.ViewHolder implements FibiFilterView.FilterListener {
        public StockAnalysisReportsHeaderBinding binding;

        public PeriodFilterHolder(StockAnalysisReportsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            String[] items = context.getResources().getStringArray(R.array.gto_stock_analysis_reports_period_types);
            this.binding.filter.setFilterLayout(this.binding.container);
            this.binding.filter.setFilterOptionsList(items);
            // Option 0 starts out selected, and it maps to quarterly reports in onOptionSelected.
            this.binding.filter.setSelectedItem(0);
            this.binding.filter.collapseMenu();
            this.binding.filter.setListener(this);
        }

        @Override
        public void onOptionSelected(FibiFilterView viewFilter, int position) {

            // These casts throw ClassCastException unless reportsListener is a
            // FinancialReportPage.FinancialListener and page.host and page.host2 are
            // SecurityAnalysisFragments.
            FinancialReportPage page = ((FinancialReportPage.FinancialListener) FinancialReportsAdapter.this.reportsListener).page;
            ((SecurityAnalysisFragment)page.host2).setLoading(true);
            String reportType;
            // Option 0 loads "q_report" and any other option loads "y_report".
            if (position == 0) {
                reportType = "q_report";
            } else {
                reportType = "y_report";
            }
            page.observe(((SecurityAnalysisFragment)page.host).viewModel.loadFinancial(reportType), page.new FinancialObserver());
        }

        @Override
        public void onMenuToggled(FibiFilterView viewFilter, boolean isSlidUp) {

        }
    }

    public final void resetOffsets() {
        String[] dates = financialData.getReportsDatesFormatted();
        if (dates != null) {
            // Every row starts at the latest four dates. For example, 10 dates give an offset of
            // 6, showing indexes 6 to 9; 3 dates give an offset of 0.
            int datesLeft = dates.length - 4;
            int initialOffset = Math.max(datesLeft , 0);
            for (int i1 = 0; i1 < pageOffsets.length; i1++) {
                pageOffsets[i1] = initialOffset;
            }
        }
    }

    private class FinancialRowHolder extends RecyclerView.ViewHolder {
        public BarsGraphItemBinding binding;
        public StockYieldsChart chart;

        public FinancialRowHolder(BarsGraphItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // setup chart surface
            chart = new StockYieldsChart(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            chart.chartSurface.setLayoutParams(params);
            this.binding.includedBar.container.addView(chart.chartSurface);

            // init chart with the currency bar format
            chart.colorMode = 0;
            // The currency text is formatted once, when the holder is built.
            String currency = AmountFormatter.format(context, financialData.getCurrency());
            // Builds a pattern with a positive part and, after the semicolon, a negative part.
            // Each part is prefixed by the quoted currency text and groups thousands.
            chart.configure(String.format("'%s'#,###;'%s'-#,###", currency, currency));

            // paging buttons
            this.binding.secondButton.setOnClickListener(this::showNextPage);
            this.binding.firstButton.setOnClickListener(this::showPreviousPage);
        }

        public void bindRow(int position) {
            // Holders are recycled, so the previous row's chart data is cleared first.
            chart.clear();

            // chart labels and values
            int offset = pageOffsets[position];
            String[] dates = financialData.getReportsDatesFormatted();
            // The window end is capped at the number of dates. For example, offset 8 with 10 dates
            // shows only indexes 8 and 9.
            int datesLen = Math.min(offset + 4, dates.length);
            String[] reportPeriodDates = Arrays.copyOfRange(dates, offset, datesLen);

            double[] rowValues;
            switch (position) {
                case 0:
                    rowValues = financialData.getETTTValues();
                    break;
                case 1:
                    rowValues = financialData.getLTLLValues();
                    break;
                case 2:
                    rowValues = financialData.getATOTValues();
                    break;
                case 3:
                    rowValues = financialData.getPROFValues();
                    break;
                case 4:
                    rowValues = financialData.getSGRPValues();
                    break;
                default:
                    rowValues = financialData.getRTLRValues();
                    break;
            }
            String rowName = reportTypes[position];


            binding.subtitleText.setText(rowName);
            // The title shows the range from the first to the last date in the window.
            binding.titleText.setText(String.format("%s-%s", reportPeriodDates[0], reportPeriodDates[reportPeriodDates.length - 1]));

            // Values are sliced with the same bounds as the dates, so each series lines up index
            // for index with the report dates.
            double[] reportPeriodValues = Arrays.copyOfRange(rowValues, offset, datesLen);

            chart.setData(reportPeriodDates, reportPeriodValues);

            // pagination
            int selectedOffset = pageOffsets[position];
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.secondButton.setVisibility(View.VISIBLE);
            // The previous button is hidden at the first page and the next button at the last one.
            // For example, with 10 dates, offset 6 hides next and offset 0 hides previous.
            if (selectedOffset == 0) {
                binding.firstButton.setVisibility(View.INVISIBLE);
            }
            if (selectedOffset >= financialData.getReportsDatesFormatted().length - 4) {
                binding.secondButton.setVisibility(View.INVISIBLE);
            }
        }

        private void showNextPage(View v) {
            int index = getAdapterPosition() - 1 - 1;
            int currentOffset = pageOffsets[index];
            // Moves forward by four dates, capped at length minus 4. For example, with 10 dates,
            // offset 2 becomes min(6, 6) = 6.
            pageOffsets[index] = Math.min(financialData.getReportsDatesFormatted().length - 4, currentOffset + 4);
            // The row is redrawn only when the offset actually moved.
            if (currentOffset != pageOffsets[index]) {
                FinancialReportsAdapter.this.notifyItemChanged(getAdapterPosition());
            }
        }

        private void showPreviousPage(View v) {
            int index = getAdapterPosition() - 1 - 1;
            int currentOffset = pageOffsets[index];
            // Moves back by four dates, stopping at 0. For example, 6 becomes 2, and then 2
            // becomes 0.
            pageOffsets[index] = Math.max(0, currentOffset - 4);
            if (currentOffset != pageOffsets[index]) {
                FinancialReportsAdapter.this.notifyItemChanged(getAdapterPosition());
            }
        }
    }

    public interface ReportsListener {
    }
}
