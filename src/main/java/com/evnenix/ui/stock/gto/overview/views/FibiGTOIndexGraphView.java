/*
 * Hosts three chart surfaces in one container and normally shows one of them, picked by the kind
 * of data passed in: index history, a list of index chart entries, or stock rates with volume.
 * Each apply method draws into the matching chart, hides the other two, clears the progress bar,
 * then moves the period and index tabs if asked. The period and index tab bars are filled only
 * when a listener is registered. Their tab listeners act only when the tapped position differs
 * from the stored selection. The history date format is read at draw time, so it must be set
 * before data arrives.
 */
package com.evnenix.ui.stock.gto.overview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.GraphTabsBindingBase;
import app.chart.HistoryChart;
import app.chart.MultiSeriesChart;
import app.chart.RatesVolumeChart;
import app.gto.stocklist.GtoOverviewBasePresenter;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockChartData;
import com.evnenix.data.capital_market_gto.GtoHistoryData;
import com.evnenix.data.capital_market_gto.GtoStockHistoryData;
import com.google.android.material.tabs.TabLayout;
import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.AxisTitlePlacement;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FibiGTOIndexGraphView extends FrameLayout {

    /**
     * Last period tab position, stored by the tab listener or an apply call. -1 means none yet, so
     * the first selection at any position, including 0, counts as a change and is reported.
     */
    public int selectedPeriod = -1;
    /**
     * Index tab position, kept the same way as selectedPeriod. IndexTabListener compares against
     * it before acting.
     */
    public int selectedIndexTab = -1;
    public GraphTabsBindingBase binding;
    /**
     * Receives period tab changes. Its presence in setPeriodSelectionListener also decides whether
     * the period tabs are kept at all.
     */
    public PeriodSelectionListener periodListener;
    public HistoryChart indexChartView; // main chart
    public MultiSeriesChart secondaryChartView;
    public RatesVolumeChart stockChart; // stock rates and volume
    /**
     * Only its presence and its cast to GtoOverviewBasePresenter are used here, since the
     * interface declares no methods.
     */
    public IndexSelectionListener indexListener;
    /**
     * String resource for history x-axis labels. It is read each time history data is drawn, so a
     * change takes effect only on the next apply call.
     */
    public int historyDateFormatRes = R.string.gto_chart_date_format;

    public FibiGTOIndexGraphView(Context context) {
        super(context);
        initViews(null, 0);
    }

    public FibiGTOIndexGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs, 0);
    }

    public FibiGTOIndexGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs, defStyleAttr);
    }

    /**
     * All three charts are added to the same container and stay there, and later calls only switch
     * their visibility. The history and multi-series charts set themselves up through initChart.
     * The rates-and-volume chart is built here instead: theme, builder, white background, a shared
     * label font, then a bottom date axis and two y axes.
     */
    public void initViews(AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_graph_with_tabs_layout, this, true);
        indexChartView = new HistoryChart(getContext());
        indexChartView.initChart();
        binding.chartContainer.addView(indexChartView.chartSurface);
        secondaryChartView = new MultiSeriesChart(getContext(), false);
        secondaryChartView.initChart();
        binding.chartContainer.addView(secondaryChartView.chartSurface);
        stockChart = new RatesVolumeChart(getContext());
        stockChart.chartSurface.setTheme(R.style.fibiIxveVio);
        IxveVioBuilder.init(stockChart.context);
        stockChart.chartBuilder = IxveVioBuilder.instance();
        stockChart.chartSurface.setBackgroundColor(stockChart.resolveColor(android.R.color.white));
        // One FontStyle instance is shared by the tick labels of all three stock axes.
        FontStyle labelStyle = new FontStyle(SpanUtils.loadTypeface(stockChart.context, stockChart.context.getString(R.string.roboto_regular)),
                stockChart.resolveDimension(R.dimen.gto_stock_chart_text_size),
                stockChart.resolveColor(R.color.gto_stock_chart_text_color));

        // date axis
        stockChart.xAxis = stockChart.chartBuilder.newDateAxis()
                .withAutoRangeMode(AutoRange.Once).build();
        stockChart.xAxis.setAxisAlignment(AxisAlignment.Bottom);
        stockChart.xAxis.setDrawMajorGridLines(false);
        stockChart.xAxis.setDrawMinorGridLines(false);
        stockChart.xAxis.setDrawMajorTicks(false);
        stockChart.xAxis.setDrawMinorTicks(false);
        stockChart.xAxis.setTickLabelStyle(labelStyle);

        // rates axis
        stockChart.ratesAxis = stockChart.chartBuilder.newNumericAxis()
                .withAutoRangeMode(AutoRange.Once).build();
        stockChart.ratesAxis.setAxisAlignment(AxisAlignment.Left);
        // Only the rates axis draws major grid lines, so the horizontal grid follows rate levels
        // and not volume.
        stockChart.ratesAxis.setDrawMajorGridLines(true);
        stockChart.ratesAxis.setDrawMinorGridLines(false);
        stockChart.ratesAxis.setDrawMajorTicks(false);
        stockChart.ratesAxis.setDrawMinorTicks(false);
        stockChart.ratesAxis.setMajorGridLineStyle(new SolidPenStyle(
                stockChart.resolveColor(R.color.gto_stock_chart_grid_color), true,
                stockChart.resolveDimension(R.dimen.gto_stock_chart_grid_stroke_width), null));
        stockChart.ratesAxis.setAutoTicks(true);
        stockChart.ratesAxis.setMaxAutoTicks(6);
        // Rate labels use grouping and up to two decimals, so 12345.678 shows as 12,345.68.
        stockChart.ratesAxis.setTextFormatting("#,###.##");
        stockChart.ratesAxis.setTickLabelStyle(labelStyle);
        stockChart.ratesAxis.setAxisId("RATES");

        // volume axis
        stockChart.volumeAxis = stockChart.chartBuilder.newNumericAxis()
                .withGrowBy(0.0, 0.1).build();
        stockChart.volumeAxis.setAxisTitlePlacement(AxisTitlePlacement.Right);
        stockChart.volumeAxis.setAxisAlignment(AxisAlignment.Right);
        stockChart.volumeAxis.setDrawMajorGridLines(false);
        stockChart.volumeAxis.setDrawMinorGridLines(false);
        stockChart.volumeAxis.setDrawMajorTicks(false);
        stockChart.volumeAxis.setDrawMinorTicks(false);
        stockChart.volumeAxis.setDrawMajorBands(false);
        stockChart.volumeAxis.setAutoTicks(true);
        stockChart.volumeAxis.setMaxAutoTicks(6);
        // The literal K suffix matches the division by 1000 done in both series fillers, so a
        // plotted 12500 reads as 12,500K.
        stockChart.volumeAxis.setTextFormatting("#,###'K'");
        stockChart.volumeAxis.setTickLabelStyle(labelStyle);
        stockChart.volumeAxis.setAxisId("VOLUME");

        // Both y axes go on the same surface. The volume axis is the right-aligned one, so the
        // right-side stacked strategy set below lays it out.
        Collections.addAll(stockChart.chartSurface.getYAxes(), stockChart.ratesAxis);
        Collections.addAll(stockChart.chartSurface.getYAxes(), stockChart.volumeAxis);
        Collections.addAll(stockChart.chartSurface.getXAxes(), stockChart.xAxis);
        stockChart.chartSurface.setLayoutManager(new DefaultLayoutManager.Builder()
                .setRightOuterAxesLayoutStrategy(new RatesVolumeChart.StackedAxisLayoutStrategy(null))
                .build());
        binding.chartContainer.addView(stockChart.chartSurface);
    }

    /**
     * Picks the short or full period label array: the short list uses fixed tabs and the full list
     * scrolls. A null listener instead removes the period tabs and their divider from the
     * container, and a later call here does not re-add them.
     */
    public void setPeriodSelectionListener(boolean isShortPeriodsList, PeriodSelectionListener listener) {
        periodListener = listener;
        if (periodListener != null) {
            String[] items;
            if (isShortPeriodsList)
                items = getContext().getResources().getStringArray(R.array.gto_short_period_tabs_list);
            else
                items = getContext().getResources().getStringArray(R.array.gto_period_tabs_list);
            binding.periodTabs.setTabs(items);
            binding.periodTabs.setTabMode(isShortPeriodsList ? TabLayout.MODE_FIXED :
                    TabLayout.MODE_SCROLLABLE);
            binding.periodTabs.addOnTabSelectedListener(new PeriodTabListener());
        } else {
            binding.tabsContainer.removeView(binding.periodTabs);
            binding.tabsContainer.removeView(binding.periodTabsDivider);
        }
    }

    /**
     * Follows the same pattern as the period tabs, using one fixed label array. A null listener
     * removes the index tabs and divider, and nothing here adds them back.
     */
    public void setIndexListener(IndexSelectionListener listener) {
        indexListener = listener;
        if (indexListener != null) {
            String[] items = getContext().getResources().getStringArray(R.array.gto_indexes_tabs_list);
            binding.indexTabs.setTabs(items);
            binding.indexTabs.addOnTabSelectedListener(new IndexTabListener());
        } else {
            binding.tabsContainer.removeView(binding.indexTabs);
            binding.tabsContainer.removeView(binding.indexTabsDivider);
        }
    }

    /**
     * Null data shows progress and GtoHistoryData draws the index chart. Any other data must be a
     * List of ZalreVikGtoChartData.Entry, or the cast fails. Passing -1 leaves that tab
     * selection as it is.
     */
    public void applyHistoryData(Object data, int newPeriod, int newActiveIndex) {
        if (data == null) {
            // no data has been sent for drawing yet, show progress
            setProgressBarVisible(true);
        } else if (data instanceof GtoHistoryData) {
            // if data contains history data
            GtoHistoryData historyData = (GtoHistoryData) data;

            // Refresh data
            indexChartView.xAxis.setTextFormatting(getContext().getString(historyDateFormatRes));
            // The format comes from historyDateFormatRes at this moment, so
            // setHistoryDateFormattingStringRes must be called before the data.
            indexChartView.drawSeries(historyData);
            indexChartView.chartSurface.setVisibility(VISIBLE);
            secondaryChartView.chartSurface.setVisibility(INVISIBLE);
            stockChart.chartSurface.setVisibility(INVISIBLE);

            setProgressBarVisible(false);
        } else {
            // The entry list becomes the only element of the outer list, which is the shape
            // drawSeries takes here. Existing series are cleared before drawing.
            List<ZalreVikGtoChartData.Entry> dataSets = (List<ZalreVikGtoChartData.Entry>) data;
            ArrayList<List<ZalreVikGtoChartData.Entry>> data2 = new ArrayList<>();
            data2.add(dataSets);
            secondaryChartView.clearRenderableSeries();
            secondaryChartView.drawSeries(data2);
            indexChartView.chartSurface.setVisibility(INVISIBLE);
            secondaryChartView.chartSurface.setVisibility(VISIBLE);
            stockChart.chartSurface.setVisibility(INVISIBLE);

            setProgressBarVisible(false);
        }

        // The field is updated before selectTabAt. If that selection reaches PeriodTabListener,
        // the stored value already matches the position, so onPeriodSelected is not fired again.
        if (newPeriod != -1) {
            selectedPeriod = newPeriod;
            binding.periodTabs.selectTabAt(selectedPeriod);
        }

        // Uses the same ordering for the index tab, so IndexTabListener finds no change and does
        // not forward the position to the presenter's tab layout.
        if (newActiveIndex != -1) {
            selectedIndexTab = newActiveIndex;
            binding.indexTabs.selectTabAt(selectedIndexTab);
        }
    }

    /**
     * GtoStockHistoryData uses the configurable date format. Any other non-null data must be a
     * List of ZalreVikGtoStockChartData.Chart and is labelled by hour. Null shows progress.
     */
    public void applyStockData(Object data, int newPeriod, int newActiveIndex) {
        if (data == null) {
            // no data has been sent for drawing yet, show progress
            setProgressBarVisible(true);
        } else if (data instanceof GtoStockHistoryData) {
            // if data contains history data
            GtoStockHistoryData historyData = (GtoStockHistoryData) data;

            // Clearing first drops the previous rate and volume series before the filler appends
            // new ones.
            stockChart.clear();
            // Refresh data
            stockChart.xAxis.setTextFormatting(getContext().getString(historyDateFormatRes));
            // The filler receives the rate and volume series through onSeriesCreated and appends
            // one point of each per history entry.
            stockChart.populate(new StockHistorySeriesFiller(historyData));
            stockChart.chartSurface.setVisibility(VISIBLE);
            indexChartView.chartSurface.setVisibility(INVISIBLE);
            secondaryChartView.chartSurface.setVisibility(INVISIBLE);

            setProgressBarVisible(false);
        } else {
            List<ZalreVikGtoStockChartData.Chart> dataSets =
                    (List<ZalreVikGtoStockChartData.Chart>) data;
            stockChart.clear();
            // Chart lists always use the hour format resource, ignoring historyDateFormatRes.
            stockChart.xAxis.setTextFormatting(getContext().getString(R.string.gto_chart_hour_format));
            stockChart.populate(new ChartSeriesFiller(dataSets));
            stockChart.chartSurface.setVisibility(VISIBLE);
            indexChartView.chartSurface.setVisibility(INVISIBLE);
            secondaryChartView.chartSurface.setVisibility(INVISIBLE);

            setProgressBarVisible(false);
        }

        if (newPeriod != -1) {
            selectedPeriod = newPeriod;
            binding.periodTabs.selectTabAt(selectedPeriod);
        }

        if (newActiveIndex != -1) {
            selectedIndexTab = newActiveIndex;
            binding.indexTabs.selectTabAt(selectedIndexTab);
        }
    }

    /**
     * Only makes the graph content visible. Which chart inside it shows is set by the apply
     * methods.
     */
    public void showChart() {
        binding.graphContent.setVisibility(VISIBLE);
    }

    public void setHistoryData(Object data) {
        applyHistoryData(data, -1, -1);
    }

    public void setHistoryDateFormattingStringRes(int historyDateFormatRes) {
        this.historyDateFormatRes = historyDateFormatRes;
    }

    public void setStockData(Object data) {
        applyStockData(data, -1, -1);
    }

    /**
     * Showing progress also hides the index and secondary chart surfaces. Hiding it touches no
     * chart, since each apply method sets chart visibility itself before calling this.
     */
    private void setProgressBarVisible(boolean isVisible) {
        binding.progressBar.setVisibility(isVisible ? VISIBLE : GONE);

        if (isVisible) {
            indexChartView.chartSurface.setVisibility(INVISIBLE);
            secondaryChartView.chartSurface.setVisibility(INVISIBLE);
        }
    }

    public interface PeriodSelectionListener {
        void onPeriodSelected(int position);
    }

    public interface IndexSelectionListener {
    }

    private class IndexTabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Acts only on a real change of position. indexListener must be a
            // GtoOverviewBasePresenter, whose section tab layout is then moved to the same
            // position. Any other implementation makes the cast throw.
            if (selectedIndexTab != tab.getPosition()) {
                if (indexListener != null) {
                    selectedIndexTab = tab.getPosition();
                    ((GtoOverviewBasePresenter) indexListener).holder.binding.sectionInclude.tabLayout
                            .selectTabAt(selectedIndexTab);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private class PeriodTabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Stores the new position before notifying. A listener that calls back into an apply
            // method with the same period therefore does not trigger another notification.
            if (selectedPeriod != tab.getPosition()) {
                selectedPeriod = tab.getPosition();
                if (periodListener != null)
                    periodListener.onPeriodSelected(selectedPeriod);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Fills the stock chart from history entries. The rate series takes the lock rate, and the
     * volume series takes turnover times average rate, in thousands.
     */
    private class StockHistorySeriesFiller implements RatesVolumeChart.DataSeriesCallback {

        public GtoStockHistoryData history;

        public StockHistorySeriesFiller(GtoStockHistoryData history) {
            this.history = history;
        }

        @Override
        public void onSeriesCreated(XyDataSeries<Date, Double> rateSeries,
                                    XyDataSeries<Date, Double> amountSeries) {

            for (GtoStockHistoryData.Entry entry : history.getEntries()) {
                rateSeries.append(entry.getDateTime(), Double.valueOf(entry.getLockRate()));

                // Example: turnover 2000 at average rate 50 gives 2000 * 50 / 1000 = 100, shown as
                // 100K. For Israeli history it becomes 1, shown as 1K.
                double sales = Double.valueOf(entry.getTurnover());
                double amount = AmountFormatter.parseAmount(entry.getAvgRate());
                // volume is shown in thousands
                sales = sales * amount / 1000;
                // Israeli securities are scaled down by a further 100
                if (history.isIsrael())
                    sales = sales / 100;

                amountSeries.append(entry.getDateTime(), sales);
            }
        }
    }

    /**
     * Fills the stock chart from chart snapshots, each adding its min rate and its volume. For
     * example, a volume of 25000 plots as 25 and reads 25K on the volume axis.
     */
    private class ChartSeriesFiller implements RatesVolumeChart.DataSeriesCallback {

        public List<ZalreVikGtoStockChartData.Chart> charts;

        public ChartSeriesFiller(List<ZalreVikGtoStockChartData.Chart> charts) {

            this.charts = charts;
        }

        @Override
        public void onSeriesCreated(XyDataSeries<Date, Double> rateSeries,
                                    XyDataSeries<Date, Double> amountSeries) {
            for (ZalreVikGtoStockChartData.Chart chart : charts) {
                rateSeries.append(chart.getCalculationTime(), AmountFormatter.parseAmount(chart.getMinRate()));
                amountSeries.append(chart.getCalculationTime(), AmountFormatter.parseAmount(chart.getVolume()) / 1000);
            }
        }
    }
}
