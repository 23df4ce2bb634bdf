/*
 * Turns a chart range index picked in the index graph view into a data request for one symbol, and
 * hands each loaded value to a ChartListener. onPeriodSelected maps indices 0 to 4 to a history
 * DatePeriod and observes loadHistory with HistoryCallback. Indices 5 and 6 observe every chart
 * LiveData from loadCharts, with a full-chart or a one-hour callback. reloadChart repeats the
 * full-chart path. Both methods need presenter.host to be a GtoOverviewFragment, because the view
 * model is read from it on each call.
 */
package app.gto.stocklist;

import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.market.gto.DatePeriod;

import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;
import com.evnenix.data.capital_market_gto.GtoHistoryData;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChartLoader implements FibiGTOIndexGraphView.PeriodSelectionListener {

    public String symbol;
    public ChartListener listener;
    public GtoOverviewBasePresenter presenter;


    public ChartLoader(GtoOverviewBasePresenter presenter, String symbol, ChartListener listener) {
        this.presenter = presenter;
        this.symbol = symbol;
        this.listener = listener;
    }


    /**
     * Computed at call time from the current clock, so each one-hour update is filtered against a
     * fresh cutoff; a call at 14:30 returns 13:30 the same day.
     */
    public final Date oneHourAgo() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.HOUR, -1);
        return cal.getTime();
    }


    @Override
    public void onPeriodSelected(int index) {
        DatePeriod datePeriod;
        ZalreVikGtoViewModel viewModel = ((GtoOverviewFragment) presenter.host).viewModel;
        androidx.lifecycle.Observer fullChartCallback = null;

        // Indices below 5 are history ranges; a negative index falls to the default branch and
        // gets WEEK_AGO, the same as 4.
        if (index < 5) {
            switch (index) {
                case 0:
                    datePeriod = DatePeriod.MAXIMUM;
                    break;
                case 1:
                    datePeriod = DatePeriod.YEAR_AND_DAY_AGO;
                    break;
                case 2:
                    datePeriod = DatePeriod.QUARTER_AGO;
                    break;
                case 3:
                    datePeriod = DatePeriod.MONTH_AGO;
                    break;
                case 4:
                default:
                    datePeriod = DatePeriod.WEEK_AGO;
                    break;
            }

            presenter.observeLiveData(viewModel.loadHistory(symbol, datePeriod), new HistoryCallback());
        } else {
            // Index 5 shows the whole chart and 6 the same chart cut to its last hour; both share
            // the loadCharts request below.
            if (index == 5) {
                fullChartCallback = new FullChartCallback();
            } else if (index == 6) {
                fullChartCallback = new OneHourChartCallback();
            }

            // loadCharts takes a list, so the single symbol is wrapped in one; every LiveData it
            // returns gets the same callback instance.
            ArrayList<String> symbols = new ArrayList<>();
            symbols.add(symbol);

            for (androidx.lifecycle.MutableLiveData<ZalreVikGtoChartData.Chart> chartData : viewModel.loadCharts(symbols)) {
                presenter.observeLiveData(chartData, fullChartCallback);
            }
        }
    }


    public void reloadChart() {
        ZalreVikGtoViewModel viewModel = ((GtoOverviewFragment) presenter.host).viewModel;
        androidx.lifecycle.Observer fullChartCallback = new FullChartCallback();

        ArrayList<String> symbols = new ArrayList<>();
        symbols.add(symbol);

        for (androidx.lifecycle.MutableLiveData<ZalreVikGtoChartData.Chart> chartData : viewModel.loadCharts(symbols)) {
            presenter.observeLiveData(chartData, fullChartCallback);
        }
    }


    /**
     * Forwards history data to the listener, dropping null values and doing nothing while no
     * listener is set.
     */
    private class HistoryCallback implements androidx.lifecycle.Observer {

        @Override
        public void onChanged(Object o) {
            GtoHistoryData gtoHistoryData = (GtoHistoryData) o;
            if (gtoHistoryData != null && listener != null) {
                listener.onValue(gtoHistoryData);
            }
        }
    }


    private class FullChartCallback implements androidx.lifecycle.Observer {

        @Override
        public void onChanged(Object o) {
            ZalreVikGtoChartData.Chart chartWrapper = (ZalreVikGtoChartData.Chart) o;
            if (chartWrapper != null && listener != null) {
                listener.onValue(chartWrapper.getEntry());
            }
        }
    }


    /**
     * Works like FullChartCallback, except that entries are first cut by filterEntriesAfter, using
     * the cutoff oneHourAgo computes on each change.
     */
    private class OneHourChartCallback implements androidx.lifecycle.Observer {

        @Override
        public void onChanged(Object o) {
            ZalreVikGtoChartData.Chart chartWrapper = (ZalreVikGtoChartData.Chart) o;
            if (chartWrapper != null && listener != null) {
                Object filtered = chartWrapper.filterEntriesAfter(oneHourAgo());
                listener.onValue(filtered);
            }
        }
    }


    /**
     * Receives either GtoHistoryData, a chart entry or a filtered chart result, all typed as
     * Object, so the receiver must accept each shape.
     */
    public interface ChartListener {

        void onValue(Object value);
    }
}
