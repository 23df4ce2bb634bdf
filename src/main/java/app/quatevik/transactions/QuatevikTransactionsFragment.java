/*
 * Loads the transaction list for a chosen account type and date range and keeps the state that the
 * task classes read through static accessors. onCreateView sends an unfiltered request while
 * needsAccountSetup is true. The first response that has account data fills the account spinner,
 * then asks for date item 1. That second response posts UpdateTransactionsListTask. Further pages
 * come from requestTransactions and are tagged with pendingPageCallback, so requestRange can drop
 * pages that are still in flight. Clicking a Swift item sends a Swift request, and its callback
 * opens OpenSwiftWebViewTask.
 */
package app.quatevik.transactions;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import app.network2.RequestQueue;
import app.http.client.params.RequestParams;
import api.request.BaseRequest;
import api.request.QuatevikTransactionsRequest;
import api.request.MthSwiftRequest;
import api.request.MthTransactionsRequest;
import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;
import app.ui.base.PermissionFragment;
import app.transactions.R.AccountTypeSpinnerAdapter;
import app.transactions.R.DateSpinnerAdapter.DateItem;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.QuatevikSwiftData;
import com.evnenix.data.QuatevikTransactionsData;

public class QuatevikTransactionsFragment extends PermissionFragment {

    public Spinner accountTypeSpinner;
    public ExpandableListView transactionList;
    public TransactionsListAdapter listAdapter;
    public QuatevikTransactionsData transactionsData;
    public QuatevikTransactionsData todayTransactionsData;
    public AccountTypeSpinnerAdapter accountTypeAdapter;
    /**
     * Spinner position of the date filter. It starts at 1 because position 0 of DateSpinnerAdapter
     * is the placeholder with no date item.
     */
    public int dateIndex = 1;
    public String selectedAccountType;
    public View fragmentView;
    public View headerView;
    public View noHeaderView;

    /**
     * Set while a next-page request is in flight, so requestTransactions sends no second page
     * request.
     */
    public boolean loading = false;
    /**
     * Callback of the page request that loading refers to. A page response from any other
     * callback is dropped.
     */
    private TodayTransactionsRequestCallback pendingPageCallback;
    /**
     * While true, a successful response that has account data builds the account spinner and sends
     * a dated request instead of showing the list.
     */
    public boolean needsAccountSetup = false;

    /**
     * Does nothing once the fragment is detached or its activity is finishing or destroyed. A host
     * that is not a BaseActivity raises a ClassCastException that names the fragment.
     */
    public static void showError(QuatevikTransactionsFragment fragment, NetworkResult response) {
        if (fragment.isAdded() && !fragment.getActivity().isDestroyed()  && !fragment.getActivity().isFinishing()) {
            try {
                ((BaseActivity) fragment.getActivity()).setErrorMessage(response);
            } catch (ClassCastException cce) {
                throw new ClassCastException(fragment.toString() + " must be added to BaseWorldActivity");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both arguments may be absent. ShowTransactionsFragmentTask passes null for
            // TransactionsData, so only the cached today data arrives from there.
            transactionsData = getArguments().getParcelable("TransactionsData");
            todayTransactionsData = getArguments().getParcelable("TodayTransactionsData");
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.quatevik_transactions_fragment, container, false);
        transactionList = (ExpandableListView) fragmentView.findViewById(R.id.transactionList);

        // The header and the blank spacer are not added to the list here.
        // UpdateTransactionsListTask adds whichever one fits the data.
        headerView = inflater.inflate(R.layout.quatevik_transactions_header, null, false);
        noHeaderView = new View(getActivity());
        int noHeaderHeight = this.getResources().getDimensionPixelSize(R.dimen.quatevik_transaction_no_header_space_height);
        noHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,  noHeaderHeight));

        accountTypeSpinner = ((Spinner) headerView.findViewById(R.id.accountTypeSelector));
        // Resetting both fields sends the first response down the account setup path in
        // TodayTransactionsRequestCallback.
        dateIndex = 1;
        needsAccountSetup = true;
        showProgress(true);
        RequestQueue session = ((FibiApplication) getActivity().getApplication()).getSession();
        MthTransactionsRequest request = new MthTransactionsRequest(new TodayTransactionsRequestCallback());
        // With filters cleared and no date or account params, this first request mainly supplies
        // the account list.
        request.clearFilters();
        session.enqueue(request);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registered only when there is more than one account type. A null account id, or the account
     * already selected, sends no request. A new account is requested for the current date index.
     */
    private class AccountTypeSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            AccountTypeSpinnerAdapter adapter = getAccountTypeAdapter(QuatevikTransactionsFragment.this);
            String selectedAccountNumber = adapter.getItem(position) != null ? adapter.getItem(position).getId() : null;

            if (selectedAccountNumber != null && !selectedAccountNumber.equals(getSelectedAccountType(QuatevikTransactionsFragment.this))) {
                setSelectedAccountType(QuatevikTransactionsFragment.this, selectedAccountNumber);
                requestForDateIndex(getDateIndex(QuatevikTransactionsFragment.this), getSelectedAccountType(QuatevikTransactionsFragment.this));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public class TransactionItemClickListener implements TransactionsListAdapter.ListCallback {
        public final QuatevikTransactionsFragment fragment = QuatevikTransactionsFragment.this;


        @Override
        public void onItemClicked(QuatevikTransactionsData.QuatevikTransactionItem item) {
            // Items that are not Swift items are ignored.
            if (item.isSwift()) {
                showProgressFor(QuatevikTransactionsFragment.this, true);
                BaseRequest<QuatevikSwiftData> swiftRequest = new MthSwiftRequest(new SwiftRequestCallback());

                String dealNum = item.getDealNum();
                String swiftDate = item.getSwiftDate();
                String swiftTime = item.getSwiftTime();
                String swiftAsm = item.getSwiftAsm();
                String swiftKodTel = item.getSwiftKodTel();

                // Every Swift key starts as an empty string, and the checks below put each item
                // value that is non-null.
                RequestParams defaultParams = swiftRequest.getParams();
                defaultParams.values.put("I-MIS-ISKA", "");
                defaultParams.values.put("I-SWFTDATE", "");
                defaultParams.values.put("I-SWFTTIME", "");
                defaultParams.values.put("I-SWFTASM", "");
                defaultParams.values.put("I-KOD-TEL", "");

                RequestParams requestParams = swiftRequest.getParams();
                if (swiftDate != null) {
                    requestParams.values.put("I-SWFTDATE", swiftDate);
                }
                if (swiftTime != null) {
                    requestParams.values.put("I-SWFTTIME", swiftTime);
                }
                if (swiftAsm != null) {
                    requestParams.values.put("I-SWFTASM", swiftAsm);
                }
                if (swiftKodTel != null) {
                    requestParams.values.put("I-KOD-TEL", swiftKodTel);
                }
                if (dealNum != null) {
                    requestParams.values.put("I-MIS-ISKA", dealNum);
                }

                ((FibiApplication) getActivity().getApplication()).getSession().enqueue(swiftRequest);
            }
        }
    }

    public class SwiftRequestCallback implements MthSwiftRequest.Listener {
        // outer fragment, read by the tasks this callback posts
        public final QuatevikTransactionsFragment fragment = QuatevikTransactionsFragment.this;

        /**
         * The result is handled in a Runnable posted through runOnUiThreadIfAdded, so nothing runs
         * once the fragment is detached. A failure shows the error. A success casts the payload to
         * QuatevikSwiftData and opens the web view task.
         */
        public void onResponse(final NetworkResult response) {
            Runnable r;
            if (!response.isSuccess()) {
                r = new Runnable() {
                    @Override
                    public void run() {
                        showError(QuatevikTransactionsFragment.this, response);
                    }
                };
            } else {
                r = new OpenSwiftWebViewTask(this, (QuatevikSwiftData) response.response);
            }
            runOnUiThreadIfAdded(r);
        }
    }

    /**
     * Handles both first-page responses from onCreateView and requestRange and next-page responses
     * from requestTransactions, which have paging set.
     */
    public class TodayTransactionsRequestCallback implements MthTransactionsRequest.MthTransactionsListener {
        // outer fragment, read by the tasks this callback posts
        public final QuatevikTransactionsFragment fragment = QuatevikTransactionsFragment.this;
        // true when this callback handles a next-page request from requestTransactions
        public boolean paging = false;

        public void onResponse(NetworkResult response) {
            if (response.isSuccess()) {
                QuatevikTransactionsData data = (QuatevikTransactionsData) response.response;
                updateTransactions(data, response);
            } else {
                // Only the page request still pending clears loading, so a stale page failure
                // cannot unblock a newer page request.
                if (paging && pendingPageCallback == this) {
                    pendingPageCallback = null;
                    setLoading(QuatevikTransactionsFragment.this, false);
                }
                // Errors are shown for every failed response, paged or not.
                showError(QuatevikTransactionsFragment.this, response);
            }
        }

        /**
         * Appends a page or replaces the data, then either sets up the account spinner or posts a
         * list update. For a page whose callback is no longer pending it returns before changing
         * anything.
         */
        public final void updateTransactions(QuatevikTransactionsData data, NetworkResult response) {
            if (!isAdded() || getActivity().isDestroyed()  || getActivity().isFinishing())
                return;

            if (paging) {
                if (pendingPageCallback != this) {
                    return;
                }
                pendingPageCallback = null;
                setLoading(QuatevikTransactionsFragment.this, false);
                // The new page is appended to the list already shown, and that combined list is
                // set on the new data. The fragment then keeps the new paging markers and all
                // items: 20 loaded plus a page of 20 gives 40.
                getTransactionsData(QuatevikTransactionsFragment.this).getMthTransactions().addAll(data.getMthTransactions());
                data.setTransactions(getTransactionsData(QuatevikTransactionsFragment.this).getMthTransactions());
            }
            transactionsData = data;

            boolean accountSetup = true;
            // A displayable message with an empty account list means there is no account to set
            // up. If today's data is empty too, only the error is shown.
            if (data.hasDisplayableMessage() && (data.getSbSchMtbList() == null || data.getSbSchMtbList().size() == 0)) {
                accountSetup = false;

                //there are no transactions at all!
                if (getTodayTransactionsData(QuatevikTransactionsFragment.this) == null || getTodayTransactionsData(QuatevikTransactionsFragment.this).getMthTransactions() == null || getTodayTransactionsData(QuatevikTransactionsFragment.this).getMthTransactions().size() == 0) {

                    showError(QuatevikTransactionsFragment.this, response);
                    return;
                }
            }

            // Runs once per setup: needsAccountSetup is cleared before the dated request, so that
            // request's response takes the else branch and fills the list.
            if (accountSetup && isAccountSetupNeeded(QuatevikTransactionsFragment.this)) {
                setNeedsAccountSetup(QuatevikTransactionsFragment.this, false);
                accountTypeAdapter = new AccountTypeSpinnerAdapter(getActivity(), data.getAccountTypesMap(), getString(R.string.quatevik_transactions_account_type));

                getAccountTypeSpinner(QuatevikTransactionsFragment.this).setAdapter(accountTypeAdapter);
                // selectedAccountType is set after the spinner selection, from the same data.
                getAccountTypeSpinner(QuatevikTransactionsFragment.this).setSelection(accountTypeAdapter.findPosition(data.getSelectedSchMtb()));

                selectedAccountType = data.getSelectedSchMtb();
                // With a single account the spinner is made unclickable and has no listener.
                if (data.getAccountTypesMap().size() == 1) {
                    getAccountTypeSpinner(QuatevikTransactionsFragment.this).setClickable(false);
                } else {
                    // adding listener only when more than one account
                    getAccountTypeSpinner(QuatevikTransactionsFragment.this).setOnItemSelectedListener(new AccountTypeSelectedListener());

                }
                new DateSpinnerAdapter(getActivity());
                setDateIndex(QuatevikTransactionsFragment.this, 1);
                String accountType = getSelectedAccountType(QuatevikTransactionsFragment.this);
                requestForDateIndex(getDateIndex(QuatevikTransactionsFragment.this), accountType);
            } else {

                // Reached for every response after setup, and also while setup is still pending
                // when the response has no accounts but today's data exists. In that case
                // UpdateTransactionsListTask shows no date filter.
                runOnUi(QuatevikTransactionsFragment.this, new UpdateTransactionsListTask(this, response));
                showProgressFor(QuatevikTransactionsFragment.this, false);
            }

        }
    }

    /**
     * dateIndex is a spinner position, so it must be 1 or more. Position 0 gives a null DateItem,
     * which requestRange reads fields from.
     */
    public void requestForDateIndex(int dateIndex, String selectedAccountTypeNumber) {
        DateItem selectedDateItem = DateSpinnerAdapter.findDateItem(dateIndex);
        requestRange(selectedDateItem, selectedAccountTypeNumber);
    }

    public void requestRange(DateItem selectedDateItem, String selectedAccountTypeNumber) {
        showProgress(true);
        // Clearing loading and the pending token makes updateTransactions drop any page response
        // still in flight. The next requestTransactions then starts from this range's first page.
        loading = false;
        pendingPageCallback = null;
        RequestQueue session = ((FibiApplication) getActivity().getApplication()).getSession();
        MthTransactionsRequest request = new MthTransactionsRequest(new TodayTransactionsRequestCallback());
        String startYear = selectedDateItem.year;
        String startMonth = selectedDateItem.month;
        String startDay = selectedDateItem.startDay;
        String endYear = selectedDateItem.endYear;
        String endMonth = selectedDateItem.endMonth;
        String endDay = selectedDateItem.endDay;

        request.clearFilters();
        RequestParams params = request.getParams();
        params.values.put("IN-DATE-FROM-YYYY", startYear);
        params.values.put("IN-DATE-FROM-MM", startMonth);
        params.values.put("IN-DATE-FROM-DD", startDay);
        params.values.put("IN-DATE-TO-YYYY", endYear);
        params.values.put("IN-DATE-TO-MM", endMonth);
        params.values.put("IN-DATE-TO-DD", endDay);
        params.values.put("IN-SCH-MTB", selectedAccountTypeNumber);
        params.values.put("IN-DIRECT", "f");
        params.values.put("IN-EXCEL-MURCHAV", "1");
        // The request goes out with date bounds from the DateItem, the account type, and the two
        // fixed flag values above.
        session.enqueue(request);
    }

    /**
     * onSuccess appends a page of today's transactions and refreshes the adapter.
     * todayTransactionsData and the list adapter must both be non-null before it runs.
     */
    class TransactionsRequestCallback implements QuatevikTransactionsRequest.QuatevikTransactionsListener {
        // outer fragment, read by the tasks this callback posts
        public final QuatevikTransactionsFragment fragment = QuatevikTransactionsFragment.this;

        @Override
        public void onError(final NetworkResult response) {
            // Only an unsuccessful result shows an error. Otherwise the progress bar is simply
            // hidden.
            if (!response.isSuccess()) {
                showError(QuatevikTransactionsFragment.this, response);
            } else {
                showProgressFor(QuatevikTransactionsFragment.this, false);
            }
        }

        @Override
        public void onSuccess(final QuatevikTransactionsData data) {
            // Same append pattern as the paged path in updateTransactions: the new page is added
            // to today's list, and that list is set on the new data before the data replaces
            // todayTransactionsData.
            getTodayTransactionsData(QuatevikTransactionsFragment.this).getMthTransactions().addAll(data.getMthTransactions());
            data.setTransactions(getTodayTransactionsData(QuatevikTransactionsFragment.this).getMthTransactions());
            todayTransactionsData = data;
            runOnUiLater(QuatevikTransactionsFragment.this, new RefreshTransactionsTask(this));
            showProgressFor(QuatevikTransactionsFragment.this, false);
        }
    }

    /**
     * Posts the change to the activity's UI thread. It does nothing when the fragment has no
     * activity and throws ClassCastException when the host is not a BaseActivity.
     */
    public final void showProgress(final boolean visible) {
        try {
            BaseActivity activity = ((BaseActivity) getActivity());
            if (activity != null) {
                activity.runOnUiThread(new SetProgressBarTask(this, activity, visible));
            }
        } catch (ClassCastException cce) {
            throw new ClassCastException(toString() + " must be added to BaseWorldActivity");
        }
    }

    /**
     * Requests the next page of the current range and account. It returns at once while a page is
     * loading or when the last response reported no more pages, and transactionsData must be
     * non-null. loading and pendingPageCallback are set before the enqueue, so a second call sends
     * nothing until this page ends.
     */
    public static void requestTransactions(QuatevikTransactionsFragment fragment) {
        if (fragment.loading || !fragment.transactionsData.isMore()) {
            return;
        }

        fragment.loading = true;
        RequestQueue session = ((FibiApplication) fragment.getActivity().getApplication()).getSession();
        TodayTransactionsRequestCallback callback = fragment.new TodayTransactionsRequestCallback();
        callback.paging = true;
        fragment.pendingPageCallback = callback;
        MthTransactionsRequest request = new MthTransactionsRequest(callback);

        DateItem selectedDateItem = DateSpinnerAdapter.findDateItem(fragment.dateIndex);
        String startYear = selectedDateItem.year;
        String startMonth = selectedDateItem.month;
        String startDay = selectedDateItem.startDay;
        String endYear = selectedDateItem.endYear;
        String endMonth = selectedDateItem.endMonth;
        String endDay = selectedDateItem.endDay;
        String selectedAccountType = fragment.selectedAccountType;
        String lastTransactionsPagingDaf = fragment.transactionsData.getLastTransactionsPagingDaf();
        String lastTransactionsPagingMft = fragment.transactionsData.getLastTransactionsPagingMft();
        request.clearFilters();

        RequestParams params = request.getParams();
        params.values.put("IN-DATE-FROM-YYYY", startYear);
        params.values.put("IN-DATE-FROM-MM", startMonth);
        params.values.put("IN-DATE-FROM-DD", startDay);

        params.values.put("IN-DATE-TO-YYYY", endYear);
        params.values.put("IN-DATE-TO-MM", endMonth);
        params.values.put("IN-DATE-TO-DD", endDay);
        params.values.put("IN-SCH-MTB", selectedAccountType);

        // These paging markers come from the last response held in transactionsData and tell the
        // server where the previous page ended.
        params.values.put("IN-MONE-TN-DAF", lastTransactionsPagingDaf);
        params.values.put("IN-MONE-TN-MFT", lastTransactionsPagingMft);
        params.values.put("IN-DIRECT", "F");
        params.values.put("IN-EXCEL-MURCHAV", "");
        session.enqueue(request);
    }

    /**
     * Static accessors through which the task classes read and write fragment fields. Each setter
     * returns the value it stored.
     */
    public static TransactionsListAdapter setListAdapter(QuatevikTransactionsFragment fragment, TransactionsListAdapter listAdapter) {
        return fragment.listAdapter = listAdapter;
    }

    public static boolean setLoading(QuatevikTransactionsFragment fragment, boolean b) {
        fragment.loading = b;
        return b;
    }

    public static boolean isLoading(QuatevikTransactionsFragment fragment) {
        return fragment.loading;
    }

    public static AccountTypeSpinnerAdapter setAccountTypeAdapter(QuatevikTransactionsFragment fragment, AccountTypeSpinnerAdapter accountTypeSpinnerAdapter) {
        fragment.accountTypeAdapter = accountTypeSpinnerAdapter;
        return accountTypeSpinnerAdapter;
    }

    public static TransactionsListAdapter getListAdapter(QuatevikTransactionsFragment fragment) {
        return fragment.listAdapter;
    }

    public static int setDateIndex(QuatevikTransactionsFragment fragment, int i) {
        fragment.dateIndex = i;
        return i;
    }
    public static int getDateIndex(QuatevikTransactionsFragment fragment) {
        return fragment.dateIndex;
    }


    public static ExpandableListView getTransactionList(QuatevikTransactionsFragment fragment) {
        return fragment.transactionList;
    }

    public static View getHeaderView(QuatevikTransactionsFragment fragment) {
        return fragment.headerView;
    }

    public static View getNoHeaderView(QuatevikTransactionsFragment fragment) {
        return fragment.noHeaderView;
    }



    public static QuatevikTransactionsData getTransactionsData(QuatevikTransactionsFragment fragment) {
        return fragment.transactionsData;
    }

    public static QuatevikTransactionsData getTodayTransactionsData(QuatevikTransactionsFragment fragment) {
        return fragment.todayTransactionsData;
    }

    public static boolean isAccountSetupNeeded(QuatevikTransactionsFragment fragment) {
        return fragment.needsAccountSetup;
    }

    public static boolean setNeedsAccountSetup(QuatevikTransactionsFragment fragment, boolean needsAccountSetup) {
        fragment.needsAccountSetup = needsAccountSetup;
        return needsAccountSetup;
    }

    public static AccountTypeSpinnerAdapter getAccountTypeAdapter(QuatevikTransactionsFragment fragment) {
        return fragment.accountTypeAdapter;
    }

    public static Spinner getAccountTypeSpinner(QuatevikTransactionsFragment fragment) {
        return fragment.accountTypeSpinner;
    }

    public static String getSelectedAccountType(QuatevikTransactionsFragment fragment) {
        return fragment.selectedAccountType;
    }

    public static QuatevikTransactionsData setTransactionsData(QuatevikTransactionsFragment fragment, QuatevikTransactionsData data) {
        fragment.transactionsData = data;
        return data;
    }

    public static String setSelectedAccountType(QuatevikTransactionsFragment fragment, String selectedAccountType) {
        fragment.selectedAccountType = selectedAccountType;
        return selectedAccountType;
    }

    public static void showProgressFor(QuatevikTransactionsFragment fragment, boolean show) {
        fragment.showProgress(show);
    }

    /**
     * runOnUiLater, runOnUiNext and runOnUi all delegate to runOnUiThreadIfAdded in the same way.
     */
    public static void runOnUiLater(QuatevikTransactionsFragment fragment, Runnable refreshTransactionsTask) {
        fragment.runOnUiThreadIfAdded(refreshTransactionsTask);
    }

    public static void runOnUiNext(QuatevikTransactionsFragment fragment, Runnable updateHeaderViewTask) {
        fragment.runOnUiThreadIfAdded(updateHeaderViewTask);
    }

    public static QuatevikTransactionsData setTodayTransactionsData(QuatevikTransactionsFragment fragment, QuatevikTransactionsData data) {
        fragment.todayTransactionsData = data;
        return data;
    }

    public static void runOnUi(QuatevikTransactionsFragment fragment, Runnable task) {
        fragment.runOnUiThreadIfAdded(task);
    }

}
