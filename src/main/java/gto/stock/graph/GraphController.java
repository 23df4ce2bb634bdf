/*
 * Connects a stock graph view to StockProfileViewModel. bind stores the view, the model and the
 * lifecycle owner, installs a period listener, and starts observing the chart for the stored stock
 * key. Each period the user picks clears the graph. Depending on the short-term flag and the
 * period number, it then observes either intraday chart data or price history for a date period.
 * The observers push results into the graph, or hide its root view when there is nothing to draw,
 * and the history observer reads selectedRange to pick its date format.
 */
package gto.stock.graph;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.market.gto.DatePeriod;
import app.core.ui.market.gto.stock.StockProfileViewModel;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockChartData;
import com.evnenix.data.capital_market_gto.GtoStockHistoryData;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GraphController {

    public FibiGTOIndexGraphView graphView;
    public StockProfileViewModel viewModel;
    /**
     * Last selected period; the history observer reads it to choose the axis date format.
     */
    public int selectedRange;
    public LifecycleOwner lifecycleOwner;

    public String stockKey;
    public boolean showChange;
    public boolean isShortTerm;

    public GraphController(boolean isShortTerm, String stockCode, boolean showChange) {
        this.isShortTerm = isShortTerm;
        this.stockKey = stockCode;
        this.showChange = showChange;
    }

    public GraphController bind(FibiGTOIndexGraphView graphView, StockProfileViewModel viewModel, LifecycleOwner fragment) {
        this.graphView = graphView;
        this.viewModel = viewModel;
        this.lifecycleOwner = fragment;

        graphView.setPeriodSelectionListener(isShortTerm, new RangeChangeListener());
        graphView.setIndexListener(null);
        graphView.showChart();
        // The initial period is 0 for short-term graphs and 5 otherwise, matching the first chart
        // load below, which shows the full chart list.
        selectedRange = isShortTerm ? 0 : 5;
        graphView.applyStockData(null, selectedRange, -1);

        viewModel.loadChart(stockKey).observe(fragment, new ChartObserver(false));
        return this;
    }

    public final void loadChartForRange(int range) {
        // Ranges 1 and 6 show only the last hour of the chart
        boolean hourlyOnly = range == 6 || range == 1;
        ChartObserver chartObserver = new ChartObserver(hourlyOnly);
        viewModel.loadChart(stockKey).observe(lifecycleOwner, chartObserver);
    }

    public final void loadPriceHistory(int range) {
        // Periods not listed, such as 4, keep the week-ago default; e.g. 2 maps to a quarter ago.
        DatePeriod period = DatePeriod.WEEK_AGO;
        switch (range) {
            case 0:
                period = DatePeriod.MAXIMUM;
                break;
            case 1:
                period = DatePeriod.YEAR_AND_DAY_AGO;
                break;
            case 2:
                period = DatePeriod.QUARTER_AGO;
                break;
            case 3:
                period = DatePeriod.MONTH_AGO;
                break;
        }
        viewModel.loadHistory(period).observe(lifecycleOwner, new HistoryObserver());
    }

    private class ChartObserver implements Observer {
        public boolean lastHourOnly;

        public ChartObserver(boolean lastHourOnly) {
            this.lastHourOnly = lastHourOnly;
        }

        @Override
        public void onChanged(Object o) {
            ZalreVikGtoStockChartData chartData = (ZalreVikGtoStockChartData) o;
            if (chartData.getChartList() != null) {
                List<ZalreVikGtoStockChartData.Chart> chartList;
                if (!lastHourOnly) {
                    chartList = chartData.getChartList();
                    graphView.setStockData(chartList);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.add(Calendar.HOUR, -1);
                    Date hourAgo = calendar.getTime();
                    // Keeps only the chart points from one hour before now onward.
                    chartList = chartData.getChartsFrom(hourAgo);
                    graphView.setStockData(chartList);
                }
            } else {
                // A missing chart list hides the whole root view instead of drawing an empty
                // graph.
                graphView.getRootView().setVisibility(View.GONE);
            }
        }
    }

    private class HistoryObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            GtoStockHistoryData gtoStockHistoryData = (GtoStockHistoryData) o;
            if (gtoStockHistoryData != null) {
                // The showChange flag is passed to the data as its setIsrael value before the data
                // is drawn.
                gtoStockHistoryData.setIsrael(showChange);
                // Period 0 asks for maximum history, so its axis uses month and year; shorter
                // periods use the full date format.
                graphView.setHistoryDateFormattingStringRes(selectedRange == 0 ? R.string.gto_chart_month_year_format : R.string.gto_chart_date_format);
                graphView.setStockData(gtoStockHistoryData);
            } else {
                graphView.getRootView().setVisibility(View.GONE);
            }
        }
    }

    private class RangeChangeListener implements FibiGTOIndexGraphView.PeriodSelectionListener {
        @Override
        public void onPeriodSelected(int periodId) {
            // Stored before loading so the history observer sees the new period.
            selectedRange = periodId;
            // Clears the previous data while the new request runs.
            graphView.setStockData((Object) null);
            // Short-term graphs and ranges from 5 up load chart data, the rest load price history
            if (isShortTerm || periodId >= 5) {
                loadChartForRange(periodId);
            } else {

                // Example: a long-term graph with period 2 comes here and loads a quarter of
                // history, while period 5 loads chart data instead.
                loadPriceHistory(periodId);
            }
        }
    }
}
