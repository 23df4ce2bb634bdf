/*
 * Fragment that shows one page of future transfers with status, period and custom date-range
 * filters. onCreate takes the ObvaRoData from its arguments, or from saved state after recreation.
 * onCreateView builds the list, the adapter and the DateRangeFilter from that data, and
 * onViewStateRestored then restores the filter's dates and reattaches callbacks to filter dialogs.
 * Picks from the date picker and the filter dialogs update the filters view and are forwarded to
 * the listener, which must be a TransactionsSelectionListener when the picked range is passed to
 * the activity. onSaveInstanceState uses adapter and dateFilter, so it relies on onCreateView
 * having run.
 */
package app.obvaro.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.DatePattern;
import app.session.IntSetParcel;
import app.ui.base.PermissionFragment;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.future_transfers.ObvaRoData;
import com.evnenix.ui.future_transfers.ObvaRoTransactionsActivity;
import com.evnenix.ui.future_transfers.EvnoTraFiltersView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class ObvaRoTransactionsFragment extends PermissionFragment {

    public interface TransactionsFragmentListener extends ObvaRoTransactionsAdapter.ObvaRoActionListener,
            StatusFilterDialogFragment.StatusFilterListener, TimeFilterDialogFragment.TimeFilterListener {
    }
    /**
     * Collects a custom from/to date range from a date picker. isToMonthClicked decides which end
     * each picked date fills; within this class only restoreState assigns it.
     */
    public class DateRangeFilter implements EvnoTraFiltersView.FiltersListener, DatePickerDialog.OnDateSetListener,
            DialogInterface.OnDismissListener {

        public Date fromDate;
        public Date toDate;
        public final ObvaRoTransactionsFragment fragment = ObvaRoTransactionsFragment.this;


        public boolean isToMonthClicked;

        public Date maxDate;
        public Date minDate;

        DateRangeFilter() {
            fromDate = null;
            toDate = null;

            // The bounds are parsed from the transfer data's trTill and trFrom values with the
            // DDMMYYYY_WithDots pattern. They are saved with the instance state.
            maxDate = ViewUtils.parseDate(ObvaRoTransactionsFragment.getTransferData(ObvaRoTransactionsFragment.this).getTrTill(), DatePattern.DDMMYYYY_WithDots);
            minDate = ViewUtils.parseDate(ObvaRoTransactionsFragment.getTransferData(ObvaRoTransactionsFragment.this).getTrFrom(), DatePattern.DDMMYYYY_WithDots);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Calendar.getInstance keeps the current time of day, and only the year, month and day
            // are replaced. DatePicker and Calendar both count months from 0, so monthOfYear
            // passes through unchanged.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            Date date = new Date(calendar.getTimeInMillis());

            if (!isToMonthClicked) {
                fromDate = date;
            } else {
                toDate = date;
            }
            // Labels are refreshed after every pick, even when only one end is set yet.
            applyDateFilterLabels(ObvaRoTransactionsFragment.this, fromDate, toDate);
            // The range reaches the activity only once both ends are set.
            if (fromDate != null && toDate != null) {
                TransactionsFragmentListener fragmentListener = getListener(ObvaRoTransactionsFragment.this);
                ObvaRoTransactionsActivity.setDateRange(((ObvaRoTransactionsActivity.TransactionsSelectionListener) fragmentListener).activity, fromDate, toDate);
            }
        }

        /**
         * Keys must match those written in onSaveInstanceState. A missing flag defaults to false,
         * and missing dates read as null.
         */
        public void restoreState(Bundle savedInstanceState) {
            isToMonthClicked = savedInstanceState.getBoolean("EXTRA_IS_TO_MONTH_CLICKED", false);
            fromDate = (Date) savedInstanceState.getSerializable("FROM");
            toDate = (Date) savedInstanceState.getSerializable("TO");
            minDate = (Date) savedInstanceState.getSerializable("MIN_DATE");
            maxDate = (Date) savedInstanceState.getSerializable("MAX_DATE");
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Reapplies the labels from the stored dates, so a dismissed picker leaves the labels
            // showing the current range.
            applyDateFilterLabels(ObvaRoTransactionsFragment.this, fromDate, toDate);
        }
    }

    public class StatusFilterCallback implements StatusFilterDialogFragment.StatusFilterListener {

        @Override
        public void onStatusesChosen(HashSet<GeneralItemEntity> statuses) {
            // Passes a list copy of the chosen set to the filters view, then forwards the original
            // set to the fragment's listener.
            ObvaRoTransactionsFragment.getFiltersView(ObvaRoTransactionsFragment.this).setStatusesToFilterBy(new ArrayList<>(statuses));
            getListener(ObvaRoTransactionsFragment.this).onStatusesChosen(statuses);
        }
    }

    public class FilterTimeListener implements TimeFilterDialogFragment.TimeFilterListener {

        @Override
        public void onFilterPicked(GeneralItemEntity periodItem) {
            // Period id "8" clears the labels and both stored dates, then returns without updating
            // the filter view or notifying the listener. It is the same entry that
            // applyDateFilterLabels passes to applyTimeFilter.
            if ("8".equals(periodItem.getId())) {
                ObvaRoTransactionsFragment.applyDateFilterLabels(ObvaRoTransactionsFragment.this, null, null);
                DateRangeFilter dateRangeFilter = ObvaRoTransactionsFragment.getDateFilter(ObvaRoTransactionsFragment.this);
                dateRangeFilter.fromDate = null;
                dateRangeFilter.toDate = null;

                return;
            }
            ObvaRoTransactionsFragment.getFiltersView(ObvaRoTransactionsFragment.this).setFilterTimeBy(periodItem);
            getListener(ObvaRoTransactionsFragment.this).onFilterPicked(periodItem);
        }
    }


    /**
     * EXTRA_DATA carries the data in the arguments set by newInstance; EXTRA_DISPLAYED_DATA
     * carries it in saved state.
     */
    private static final String EXTRA_DISPLAYED_DATA = "EXTRA_DISPLAYED_DATA";
    private static final String EXTRA_DATA = "EXTRA_DATA";

    public TransactionsFragmentListener listener;
    public ObvaRoData transferData;
    public ObvaRoTransactionsAdapter adapter;
    public EvnoTraFiltersView filtersView;
    public DateRangeFilter dateFilter;

    public RecyclerView recyclerView;
    public FibiFontTextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved copy is used instead of the arguments.
        transferData = savedInstanceState == null ?
                (ObvaRoData) getArguments().getParcelable(EXTRA_DATA) :
                (ObvaRoData) savedInstanceState.getParcelable(EXTRA_DISPLAYED_DATA);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored into the adapter in onCreateView, so rows that were swiped open stay open.
        outState.putParcelable("EXTRA_SWIPE_VIEW_MANAGER", adapter.swipeManager);
        outState.putParcelable(EXTRA_DISPLAYED_DATA, transferData);
        outState.putBoolean("EXTRA_IS_TO_MONTH_CLICKED", dateFilter.isToMonthClicked);
        outState.putSerializable("FROM", dateFilter.fromDate);
        outState.putSerializable("TO", dateFilter.toDate);
        outState.putSerializable("MIN_DATE", dateFilter.minDate);
        outState.putSerializable("MAX_DATE", dateFilter.maxDate);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The time dialog is looked up in the child fragment manager and the status dialog in
            // the parent one, each by its class name as tag. Each must have been shown with that
            // manager and tag to get its callback back.
            TimeFilterDialogFragment timeFragment = (TimeFilterDialogFragment) getChildFragmentManager().findFragmentByTag(TimeFilterDialogFragment.class.getName());
            if (timeFragment != null) {
                timeFragment.listener = new FilterTimeListener();
            }
            StatusFilterDialogFragment statusFragment = (StatusFilterDialogFragment) getParentFragmentManager().findFragmentByTag(StatusFilterDialogFragment.class.getName());
            if (statusFragment != null) {
                statusFragment.listener = new StatusFilterCallback();
            }
            // Runs after onCreateView has created dateFilter, and overwrites its freshly parsed
            // dates and bounds with the saved ones.
            dateFilter.restoreState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.future_transfer_transactions_fragment, container, false);
        filtersView = (EvnoTraFiltersView) layout.findViewById(R.id.obvaRo_TransactionsFrag_FilterView);
        emptyText = (FibiFontTextView) layout.findViewById(R.id.obvaRo_TransactionsFrag_NoTransactionsTextView);
        recyclerView = (RecyclerView) layout.findViewById(R.id.obvaRo_TransactionsFrag_Recycler);
        // 1 is DividerItemDecoration's vertical orientation, drawing the item_decoration drawable
        // between rows.
        androidx.recyclerview.widget.DividerItemDecoration decoration = new androidx.recyclerview.widget.DividerItemDecoration(getActivity(), 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.future_transfer_item_decoration));
        recyclerView.addItemDecoration(decoration);
        NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(this, getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A non-empty next key adds the progress row that fetches the next page when bound.
        boolean showProgressBar = transferData.getKeyDafNext().length() > 0;
        adapter = new ObvaRoTransactionsAdapter(transferData, showProgressBar, listener);
        if (savedInstanceState != null) {
            adapter.swipeManager = (IntSetParcel) savedInstanceState.getParcelable("EXTRA_SWIPE_VIEW_MANAGER");
        }
        recyclerView.setAdapter(adapter);

        androidx.recyclerview.widget.DefaultItemAnimator itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        // Shows either the empty-list text or the list, never both.
        boolean isNotEmpty = !transferData.getObvaRoList().isEmpty();
        emptyText.setVisibility(isNotEmpty ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(isNotEmpty ? View.VISIBLE : View.GONE);
        dateFilter = new DateRangeFilter();
        filtersView.setListener(dateFilter);

        // The filter starts with only the first status (the master) selected. With fewer than two
        // statuses the status filter is left unset.
        if (transferData.getStatuses() != null
                && transferData.getStatuses().size() > 1) {
            GeneralItemEntity master = (GeneralItemEntity) transferData.getStatuses().get(0);
            filtersView.setMasterStatusItem(master);
            ArrayList<GeneralItemEntity> items = new ArrayList<>();
            items.add(master);
            filtersView.setStatusesToFilterBy(items);
        }

        if (transferData.getPeriods() != null) {
            // Preselects the period with id "9" when the data lists one.
            GeneralItemEntity periodItem = GeneralItemEntity.findById("9", transferData.getPeriods());
            if (periodItem != null) {
                filtersView.setFilterTimeBy(periodItem);
            }
        }
        return layout;
    }

    /**
     * If the adapter already exists, it gets the new listener too. Otherwise onCreateView passes
     * this.listener to the adapter's constructor.
     */
    public void setListener(TransactionsFragmentListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.actionListener = this.listener;
        }
    }


    /**
     * A null date shows the default text from the given string resource.
     */
    public static void applyDateFilterLabels(ObvaRoTransactionsFragment fragment, Date fromDate, Date toDate) {
        String from = fragment.formatDate(fromDate, R.string.future_transfers_filter_time_from_date);
        String to = fragment.formatDate(toDate, R.string.future_transfers_filter_time_to_date);
        fragment.filtersView.applyTimeFilter(GeneralItemEntity.findById("8", fragment.transferData.getPeriods()), from, to);
    }

    public final String formatDate(Date date, int defaultTextRes) {
        if (date == null) {
            return getResources().getString(defaultTextRes);
        }
        return ViewUtils.formatDate(date, DatePattern.DDMMYYYY_WithDots);
    }

    /*
     * static methods
     */
    public static ObvaRoTransactionsFragment newInstance(ObvaRoData data, TransactionsFragmentListener pListener) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, data);
        ObvaRoTransactionsFragment instance = new ObvaRoTransactionsFragment();
        instance.setListener(pListener);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Static accessors that the inner classes use to reach the fragment's fields.
     */
    public static ObvaRoData getTransferData(ObvaRoTransactionsFragment frag) {
        return frag.transferData;
    }

    public static TransactionsFragmentListener getListener(ObvaRoTransactionsFragment frag) {
        return frag.listener;
    }

    public static EvnoTraFiltersView getFiltersView(ObvaRoTransactionsFragment frag) {
        return frag.filtersView;
    }

    public static DateRangeFilter getDateFilter(ObvaRoTransactionsFragment frag) {
        return frag.dateFilter;
    }
}
