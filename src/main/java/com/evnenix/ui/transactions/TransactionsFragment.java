package com.evnenix.ui.transactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import api.request.TodayTransactionsRequest;
import api.request.TransactionsRequest;
import app.core.ui.transactions.details.ChequeItem;
import app.core.ui.transactions.details.ChequeLoader;
import app.core.ui.transactions.details.CreditCardItem;
import app.core.ui.transactions.details.SecurityItem;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.network.result.NetworkResult;
import app.transactions.R.AccountTypeSpinnerAdapter;
import app.transactions.R.DateSpinnerAdapter.DateItem;
import app.transactions.R.GroupClickBlocker;
import app.transactions.R.TransactionsListAdapter;
import app.transactions.R.UpdateRecentTransactionsRunnable;
import app.transactions.R.UpdateTransactionsRunnable;
import app.ui.base.BaseActivity;
import app.ui.base.PermissionFragment;

import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.TransactionItem;
import com.evnenix.data.TransactionsData;

import java.util.ArrayList;

import zen.ZenItemHolder;
import zen.ZenItemType;

/**
 * The current account's transactions: a header with the balance and the account-type spinner,
 * then TransactionsListAdapter's groups (today's transactions, and those of the date range picked
 * in its header), and the disclosure below. TransactionsActivity builds it from its loads; the
 * account type and the date range are loaded again by the activity (TransactionsFragmentListener).
 */
public class TransactionsFragment extends PermissionFragment {

    /** What the host loads for this screen: another account type, or a picked date range. */
    public interface TransactionsFragmentListener {
        void onAccountTypeChanged(String newType);

        void onAccountSelected(DateItem dateItem, int index);
    }

    /** The list's callbacks: a row tapped, and the fragment the list's buttons load for. */
    public interface TransactionClickListener {
        void onItemClicked(TransactionItem transaction);

        TransactionsFragment getFragment();
    }

    public TransactionsData transactionsData;
    public TransactionsData todayTransactionsData;
    /** The date spinner's position; -1 for the last transactions (position 1). */
    public int selectedDateIndex = -1;
    public TransactionsFragmentListener transactionsLoader;
    public TransactionsData.AccountTypeItem selectedAccount;
    public TransactionsListAdapter adapter;
    public AccountTypeSpinnerAdapter accountTypeAdapter;
    public View rootView;
    public View headerView;
    public View footerView;
    public ExpandableListView transactionList;
    public int headerHeight;
    public int footerHeight;
    public int totalHeight;
    public int scrollLimit;
    /** True while a page of today's transactions is on its way. */
    public boolean loadingToday = false;

    public static TransactionsFragment newInstance(TransactionsData data, TransactionsData todayData, int selectedDateIndex) {
        TransactionsFragment fragment = new TransactionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("TransactionsData", data);
        args.putParcelable("TodayTransactionsData", todayData);
        args.putInt("SelectedDateIndex", selectedDateIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TransactionsFragmentListener) {
            transactionsLoader = (TransactionsFragmentListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transactionsData = getArguments().getParcelable("TransactionsData");
            todayTransactionsData = getArguments().getParcelable("TodayTransactionsData");
            selectedDateIndex = getArguments().getInt("SelectedDateIndex", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transactions_fragment, container, false);
        transactionList = (ExpandableListView) rootView.findViewById(R.id.transactionList);
        headerView = inflater.inflate(R.layout.transactions_header, transactionList, false);
        footerView = inflater.inflate(R.layout.transactions_footer, transactionList, false);

        ((TextView) headerView.findViewById(R.id.transactionsBalance)).setText(AmountFormatter.formatAmount(transactionsData.getCurrentBalance()));
        ((TextView) footerView.findViewById(R.id.transactionsDisclosure)).setText(transactionsData.getDisclosure());

        // The account types of the answer; the spinner only reacts when there is more than one.
        Spinner accountTypeSpinner = (Spinner) headerView.findViewById(R.id.accountTypeSelector);
        accountTypeAdapter = new AccountTypeSpinnerAdapter(getActivity(), transactionsData.getAccountTypesMap(), getString(R.string.transactions_account_type));
        accountTypeSpinner.setAdapter(accountTypeAdapter);
        String selectedType = transactionsData.getSelectedAccountType();
        selectedAccount = transactionsData.getAccountTypesMap().get(selectedType);
        accountTypeSpinner.setSelection(accountTypeAdapter.findPosition(selectedType));
        if (transactionsData.getAccountTypesMap().size() > 1) {
            accountTypeSpinner.setOnItemSelectedListener(new AccountTypeSelectedListener());
        }

        ArrayList<TransactionItem> transactions = transactionsData.getTransactions();
        if (transactions == null) {
            transactions = new ArrayList<>();
        }
        ArrayList<TransactionItem> todayTransactions = todayTransactionsData != null ? todayTransactionsData.getTransactions() : null;
        boolean todayHasNext = todayTransactionsData != null && todayTransactionsData.getHasNextValuesRange();
        adapter = new TransactionsListAdapter(getActivity(), getString(R.string.transactions_today_transactions_title), transactions,
                todayTransactions, selectedDateIndex, new ItemClickListener(), transactionsData.getHasNextValuesRange(), todayHasNext);

        transactionList.addHeaderView(headerView);
        transactionList.addFooterView(footerView);
        transactionList.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            transactionList.expandGroup(i);
        }
        transactionList.setOnGroupClickListener(new GroupClickBlocker(this));
        transactionList.setOnScrollListener(new LastRowListener());
        // The heights the list's updates add to the rows' own, known once the views are laid out.
        rootView.post(() -> {
            headerHeight = headerView.getHeight();
            footerHeight = footerView.getHeight();
        });
        return rootView;
    }

    /** Another account type picked: the host loads that type's transactions. */
    private class AccountTypeSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            TransactionsData.AccountTypeItem item = accountTypeAdapter.getItem(position);
            if (item != null && item != selectedAccount && transactionsLoader != null) {
                selectedAccount = item;
                transactionsLoader.onAccountTypeChanged(item.getId());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Reaching the list's loading row asks for the next page of today's transactions. The paging
     * parameters are a guess: no line names them for this request; read from the list's "more"
     * button, which pages the transactions with the keys of the data held.
     */
    private class LastRowListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (adapter.showLoadingItem && !loadingToday && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                loadingToday = true;
                TodayTransactionsRequest request = new TodayTransactionsRequest(new TodayTransactionsLoadCallback());
                RequestParams params = request.getParams();
                params.values.put("I-SCH-P", selectedAccount != null ? selectedAccount.getId() : null);
                params.values.put("I-TNUOT-LA", todayTransactionsData.getTnuotLa());
                params.values.put("I-TNUOT-ET", todayTransactionsData.getTnuotEt());
                params.values.put("I-TIMESTMP", todayTransactionsData.getTimestmp());
                ((FibiApplication) getActivity().getApplication()).getSession().enqueue(request);
            }
        }
    }

    /** A tapped row opens its details where the transaction's type has a details page. */
    public class ItemClickListener implements TransactionsListAdapter.TransactionsCallbacks, TransactionClickListener {
        @Override
        public void onItemClicked(TransactionItem transaction) {
            Activity activity = getActivity();
            ZenItemHolder item;
            ZenItemType type;
            switch (transaction.getTransactionType()) {
                case CHEQUE_DEPOSIT:
                    // The deposit's cheques are listed once the server has named them.
                    ChequeLoader.loadCheckDetails(transaction, (BaseActivity) activity);
                    return;
                case CHEQUE_WITHDRAWAL:
                    item = new ChequeItem(transaction);
                    type = ZenItemType.TYPE_CHEQUE_WITHDRAWAL;
                    break;
                case CREDIT_CARD:
                    item = new CreditCardItem(transaction);
                    type = ZenItemType.TYPE_CREDIT_CARD_TRANSACTION;
                    break;
                case SECURITIES_CREDIT:
                case SECURITIES_DEBIT:
                case SECURITIES_CREDIT_FOREIGN:
                case SECURITIES_DEBIT_FOREIGN:
                    item = new SecurityItem(transaction);
                    type = ZenItemType.TYPE_SECURITY_TRANSACTION;
                    break;
                default:
                    return;
            }
            ArrayList<ZenItemHolder> items = new ArrayList<>();
            items.add(item);
            ViewUtils.openItemDetails(activity, items, 0, type, null);
        }

        @Override
        public TransactionsFragment getFragment() {
            return TransactionsFragment.this;
        }
    }

    /** The next page of the transactions (the list's "more" button): added to those shown. */
    public class TransactionsLoadCallback implements TransactionsRequest.TransactionsListener {
        public final TransactionsFragment outer = TransactionsFragment.this;

        @Override
        public void onSuccess(TransactionsData data) {
            transactionsData = appendPage(transactionsData, data);
            runOnUiThreadIfAdded(new UpdateRecentTransactionsRunnable(this));
        }

        @Override
        public void onError(NetworkResult result) {
            showError(result);
        }
    }

    /** The next page of today's transactions: added to those shown. */
    public class TodayTransactionsLoadCallback implements TodayTransactionsRequest.TodayTransactionsListener {
        public final TransactionsFragment outer = TransactionsFragment.this;

        @Override
        public void onSuccess(TransactionsData data) {
            loadingToday = false;
            todayTransactionsData = appendPage(todayTransactionsData, data);
            runOnUiThreadIfAdded(new UpdateTransactionsRunnable(this));
        }

        @Override
        public void onError(NetworkResult result) {
            loadingToday = false;
            showError(result);
        }
    }

    /** The page's rows come after those held; the page's paging keys and flag then stand for all. */
    public static TransactionsData appendPage(TransactionsData held, TransactionsData page) {
        ArrayList<TransactionItem> all = new ArrayList<>(held.getTransactions());
        if (page.getTransactions() != null) {
            all.addAll(page.getTransactions());
        }
        page.setTransactions(all);
        return page;
    }

    public final void showError(NetworkResult result) {
        if (!result.isSuccess() && isAdded()) {
            runOnUiThreadIfAdded(() -> ((BaseActivity) getActivity()).setErrorMessage(result));
        }
    }

    /**
     * Static accessors used by the list's adapter and runnables; each setter returns the value it
     * stored.
     */
    public static TransactionsListAdapter getAdapter(TransactionsFragment fragment) {
        return fragment.adapter;
    }

    public static TransactionsData getTransactionsData(TransactionsFragment fragment) {
        return fragment.transactionsData;
    }

    public static TransactionsData getTodayTransactionsData(TransactionsFragment fragment) {
        return fragment.todayTransactionsData;
    }

    public static TransactionsData.AccountTypeItem getSelectedAccount(TransactionsFragment fragment) {
        return fragment.selectedAccount;
    }

    public static TransactionsFragmentListener getTransactionsLoader(TransactionsFragment fragment) {
        return fragment.transactionsLoader;
    }

    public static int getSelectedDateIndex(TransactionsFragment fragment) {
        return fragment.selectedDateIndex;
    }

    public static int setSelectedDateIndex(TransactionsFragment fragment, int index) {
        return fragment.selectedDateIndex = index;
    }

    public static int getHeaderHeight(TransactionsFragment fragment) {
        return fragment.headerHeight;
    }

    public static int getFooterHeight(TransactionsFragment fragment) {
        return fragment.footerHeight;
    }

    public static int getTotalHeight(TransactionsFragment fragment) {
        return fragment.totalHeight;
    }

    public static int setTotalHeight(TransactionsFragment fragment, int height) {
        return fragment.totalHeight = height;
    }

    public static int setScrollLimit(TransactionsFragment fragment, int limit) {
        return fragment.scrollLimit = limit;
    }

    public static View getRootView(TransactionsFragment fragment) {
        return fragment.rootView;
    }
}
