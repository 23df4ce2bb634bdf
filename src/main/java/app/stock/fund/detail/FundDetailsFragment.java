/*
 * Shows a fund's history for a chosen period, using a filter menu of periods and, for the last
 * option, from/to date pickers. onCreate reads the stock type from the arguments and loads the
 * week-long default. Choosing a period or a date reloads history through StockProfileViewModel and
 * a new HistoryObserver. Each observer reverses the entries and passes them to showHistory, which
 * creates FundHistoryAdapter once and then only swaps its list. The fields period, fromDate and
 * toDate are shared by the filter, the pickers and the requests.
 */
package app.stock.fund.detail;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;


import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.market.gto.DatePeriod;
import app.databinding2.GtoStockFundDetailsLayoutBinding;
import app.ui.base.PermissionFragment;
import app.core.ui.market.gto.stock.StockProfileViewModel;
import app.dialog.DatePickerFragment;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.data.capital_market_gto.GtoStockHistoryData;
import com.evnenix.ui.views.FibiFilterView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FundDetailsFragment extends PermissionFragment {

    /**
     * Default period, the same one that filter position 0 selects in onPeriodSelected.
     */
    public DatePeriod period = DatePeriod.WEEK_AGO;
    /**
     * Stays null until updateDates or a date picker sets it.
     */
    public Date fromDate = null;
    /**
     * Set to the current day when the fragment is constructed.
     */
    public Date toDate = DatePeriod.CURRENT_DAY.getDateByEnum();
    public ZalreVikGtoStockTypeCheckData.StockType stockType;

    public ErrorListener loadingListener;
    public GtoStockFundDetailsLayoutBinding binding;
    public String[] periods;
    /**
     * Used only for the filter's first title and selection; choosing a period changes period, not
     * this index.
     */
    public int selectedPeriod = 0;
    public StockProfileViewModel viewModel;
    public FundHistoryAdapter historyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (loadingListener != null)
            loadingListener.indicateLoading(true);

        // Arguments are optional; without them stockType stays null and the history adapter
        // receives null.
        if (getArguments() != null)
            stockType = (ZalreVikGtoStockTypeCheckData.StockType)
                    getArguments().getSerializable("StockType");

        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
        // The first load uses the default week period.
        viewModel.loadHistory(period).observe(this, new HistoryObserver());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (GtoStockFundDetailsLayoutBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.gto_stock_fund_details_layout, container, false);
        // The order of this array must match the positions that onPeriodSelected maps: 0 to 5 are
        // fixed periods and 6 is the custom range.
        periods = getResources().getStringArray(R.array.gto_stock_fund_periods_array);

        binding.filterView.setFilterLayout(binding.secondContainer);
        binding.filterView.setFilterOptionsList(periods);
        binding.filterView.setTitle(periods[selectedPeriod]);
        binding.filterView.setSelectedItem(selectedPeriod);
        // The menu starts collapsed, showing only the title.
        binding.filterView.collapseMenu();
        binding.filterView.setListener(new PeriodListener());

        return binding.getRoot();
    }

    public static void showHistory(FundDetailsFragment fdf, List<GtoStockHistoryData.Entry> entries) {
        // A null list leaves the current rows unchanged, but the indicator is still turned off.
        if (entries != null) {
            // Setup happens on the first non-null list only. stockType is copied into the adapter
            // at that point, so later changes to the field do not reach it.
            if (fdf.historyAdapter == null) {
                fdf.historyAdapter = new FundHistoryAdapter();
                LinearLayoutManager ll = new LinearLayoutManager(fdf.getActivity());
                fdf.binding.listView.setLayoutManager(ll);
                fdf.binding.listView.setAdapter(fdf.historyAdapter);
                fdf.historyAdapter.stockType = fdf.stockType;
            }

            // The whole list is replaced and fully redrawn.
            fdf.historyAdapter.entries = entries;
            fdf.historyAdapter.notifyDataSetChanged();
        }

        if (fdf.loadingListener != null)
            fdf.loadingListener.indicateLoading(false);
    }

    private class PeriodListener implements FibiFilterView.FilterListener {
        @Override
        public void onOptionSelected(FibiFilterView v, int position) {
            onPeriodSelected(FundDetailsFragment.this, position);
        }

        @Override
        public void onMenuToggled(FibiFilterView v, boolean expanded) {
        }
    }

    private class HistoryObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            GtoStockHistoryData data = (GtoStockHistoryData) o;

            // Copies into a new list so reversing does not change the data object's own list. A
            // null entries list gives an empty list, which clears the rows.
            List<GtoStockHistoryData.Entry> entries = new ArrayList<GtoStockHistoryData.Entry>();
            if (null != data.getEntries()) {
                entries.addAll(data.getEntries());
                // Rows are shown in the reverse of the order the response lists them.
                Collections.reverse(entries);
            }

            showHistory(FundDetailsFragment.this, entries);
        }
    }

    /**
     * Positions 0 to 5 select week, month, quarter, half year, year and five years. Any other
     * position, such as 6, keeps the previous period.
     */
    public static void onPeriodSelected(final FundDetailsFragment fdf, final int position) {

        if (fdf.loadingListener != null)
            fdf.loadingListener.indicateLoading(true);

        switch (position) {
            case 0:
                fdf.period = DatePeriod.WEEK_AGO;
                break;
            case 1:
                fdf.period = DatePeriod.MONTH_AGO;
                break;
            case 2:
                fdf.period = DatePeriod.QUARTER_AGO;
                break;
            case 3:
                fdf.period = DatePeriod.HALF_YEAR_AGO;
                break;
            case 4:
                fdf.period = DatePeriod.YEAR_AGO;
                break;
            case 5:
                fdf.period = DatePeriod.FIVE_YEAR_AGO;
                break;
        }

        DatePeriod period = fdf.period;

        // The last option shows the from/to date selectors
        if (position == 6) {
            fdf.binding.firstContainer.setVisibility(View.VISIBLE);
            fdf.updateDates(period, fdf.fromDate, fdf.toDate);
        } else {
            fdf.binding.firstContainer.setVisibility(View.GONE);
        }

        // History is reloaded for every position, including 6, with fdf.period, and a new
        // HistoryObserver subscribes to the result.
        fdf.viewModel.loadHistory(fdf.period).observe(fdf, fdf.new HistoryObserver());
    }

    /**
     * With a period, the range becomes the period's start date through today and the passed dates
     * are ignored. With null, the passed dates are used as they are.
     */
    public final void updateDates(DatePeriod period, Date fromDate, Date toDate) {
        if (null != period) {
            this.fromDate = period.getDateByEnum();
            this.toDate = DatePeriod.CURRENT_DAY.getDateByEnum();
        } else {
            this.fromDate = fromDate;
            this.toDate = toDate;
        }

        // Labels show the dates in the dotted day-month-year pattern.
        binding.summaryTop.label.setText(getResources().getString(R.string.gto_from_date,
                ViewUtils.formatDate(this.fromDate, DatePattern.DDMMYYYY_WithDots)));

        binding.summaryBottom.label.setText(getResources().getString(R.string.gto_to_date,
                ViewUtils.formatDate(this.toDate, DatePattern.DDMMYYYY_WithDots)));

        // Handlers are rebuilt on each call so each picker opens on the current dates.
        binding.summaryTop.getRoot().setOnClickListener(new DatePickerHandler(true, this.fromDate));
        binding.summaryBottom.getRoot().setOnClickListener(new DatePickerHandler(false, this.toDate));
    }

    /**
     * Handles one date label. isFromDate decides which of fromDate or toDate a picked date
     * replaces.
     */
    private class DatePickerHandler implements View.OnClickListener,
            DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener {

        public boolean isFromDate;
        public Date initialDate;

        public DatePickerHandler(boolean isFromDate, Date initialDate) {
            this.isFromDate = isFromDate;
            this.initialDate = initialDate;
        }

        @Override
        public void onClick(View v) {
            androidx.fragment.app.DialogFragment fragment;
            // The from picker is given null and the current toDate. The to picker is given the
            // current fromDate and yesterday's date.
            if (isFromDate)
                fragment = DatePickerFragment.newInstance(initialDate, null, toDate, this, null);
            else
                fragment = DatePickerFragment.newInstance(initialDate, fromDate, DatePeriod.YESTERDAY.getDateByEnum(), this, null);

            // Not cancelable, so back or an outside touch does not dismiss the picker.
            fragment.setCancelable(false);
            fragment.setShowsDialog(true);
            // The picker is added to this fragment's child fragment manager, tagged with the
            // DatePickerFragment class name.
            ViewUtils.addFragmentWithTag(getChildFragmentManager(), 0,
                    fragment, DatePickerFragment.class.getName(), 1);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            // Only year, month and day are replaced, so the current time of day stays. monthOfYear
            // is zero-based, as Calendar expects.
            cal.set(year, monthOfYear, dayOfMonth);

            Date date = new Date(cal.getTimeInMillis());
            if (isFromDate)
                fromDate = date;
            else
                toDate = date;

            if (loadingListener != null)
                loadingListener.indicateLoading(true);

            // The request sends both dates in the undotted day-month-year pattern, so the range
            // covers whichever date was just picked plus the other stored date.
            viewModel.loadHistoryRange(ViewUtils.formatDate(fromDate, DatePattern.DDMMYYYY),
                    ViewUtils.formatDate(toDate, DatePattern.DDMMYYYY))
                    .observe(FundDetailsFragment.this, new HistoryObserver());

            // A null period keeps the picked dates and refreshes the labels and handlers to match
            // them.
            updateDates(null, fromDate, toDate);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }
}
