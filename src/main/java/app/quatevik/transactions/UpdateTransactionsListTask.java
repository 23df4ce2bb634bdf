package app.quatevik.transactions;

import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.data.QuatevikTransactionsData;

import java.util.ArrayList;

/**
 * Applies a response to the list on the UI thread. It swaps the header view, works out which
 * groups to show, then creates the adapter on first use or updates it in place.
 */
public class UpdateTransactionsListTask implements Runnable{

        public final TransactionsFragment2.TodayTransactionsRequestCallback callback;
        public final NetworkResult response;

        public UpdateTransactionsListTask(TransactionsFragment2.TodayTransactionsRequestCallback todayTransactionsRequestCallback, NetworkResult response) {
            this.callback = todayTransactionsRequestCallback;
            this.response = response;
        }

        @Override
        public void run() {
            // The account header is shown only when transactionsData has a non-empty account types
            // list. Otherwise a blank spacer of quatevik_transaction_no_header_space_height takes
            // its place.
            boolean showHeader = !(TransactionsFragment2.getTransactionsData(callback.fragment) == null || TransactionsFragment2.getTransactionsData(callback.fragment).getSbSchMtbList() == null || TransactionsFragment2.getTransactionsData(callback.fragment).getSbSchMtbList().size() == 0);
            // Swap between header layouts depending on what we get from the server
            if(showHeader) {
                TransactionsFragment2.getTransactionList(callback.fragment).removeHeaderView(TransactionsFragment2.getNoHeaderView(callback.fragment));
                // Only one header is kept. The other one is removed first, and this one is added
                // only when no header remains, so repeated runs never add it twice.
                if(TransactionsFragment2.getTransactionList(callback.fragment).getHeaderViewsCount() == 0) {
                    TransactionsFragment2.getTransactionList(callback.fragment).addHeaderView(TransactionsFragment2.getHeaderView(callback.fragment));
                }
            } else {
                TransactionsFragment2.getTransactionList(callback.fragment).removeHeaderView(TransactionsFragment2.getHeaderView(callback.fragment));
                if(TransactionsFragment2.getTransactionList(callback.fragment).getHeaderViewsCount() == 0) {
                    TransactionsFragment2.getTransactionList(callback.fragment).addHeaderView(TransactionsFragment2.getNoHeaderView(callback.fragment));
                }
            }
            ArrayList<QuatevikTransactionsData.QuatevikTransactionItem> todayTransactions = null;
            ArrayList<QuatevikTransactionsData.QuatevikTransactionItem> olderTransactions = new ArrayList<>();
            boolean hasMoreToday = false;
            boolean hasMoreOlder = false;
            boolean showDateFilter = false;
            boolean showTodayGroup = false;
            String errorMsg = null;
            // The today group appears only when today's data holds at least one item.
            if (TransactionsFragment2.getTodayTransactionsData(callback.fragment) != null && TransactionsFragment2.getTodayTransactionsData(callback.fragment).getMthTransactions() != null && TransactionsFragment2.getTodayTransactionsData(callback.fragment).getMthTransactions().size() > 0) {
                showTodayGroup = true;
                todayTransactions = TransactionsFragment2.getTodayTransactionsData(callback.fragment).getMthTransactions();
                hasMoreToday = TransactionsFragment2.getTodayTransactionsData(callback.fragment).isMore();
            }
            // The older group and date filter appear only after account setup, when there is a
            // message or a header to show. transactionsData must be non-null here.
            if (!TransactionsFragment2.isAccountSetupNeeded(callback.fragment) && (TransactionsFragment2.getTransactionsData(callback.fragment).hasDisplayableMessage() || showHeader)) {
                showDateFilter = true;
                errorMsg = (response != null ? response.message : null);
                olderTransactions = TransactionsFragment2.getTransactionsData(callback.fragment).getMthTransactions();
                hasMoreOlder = TransactionsFragment2.getTransactionsData(callback.fragment).isMore();
            }

            // The first run builds the adapter, expands every group and installs
            // FirstGroupClickFilter. Later runs only replace the adapter's fields and notify it,
            // so the same adapter and list stay in use.
            if(TransactionsFragment2.getListAdapter(callback.fragment) == null) {
                TransactionsFragment2.setListAdapter(callback.fragment, new TransactionsListAdapter(
                    callback.fragment.getActivity(), callback.fragment.getString(R.string.quatevik_today_transactions_title_disclosure),
                    showDateFilter, olderTransactions,
                    showTodayGroup, todayTransactions, TransactionsFragment2.getDateIndex(callback.fragment), callback.fragment.new TransactionItemClickListener(), hasMoreToday, hasMoreOlder, errorMsg));
                TransactionsFragment2.getTransactionList(callback.fragment).setAdapter(TransactionsFragment2.getListAdapter(callback.fragment));
                TransactionsFragment2.getTransactionList(callback.fragment).invalidate();
                for (int i = 0; i < TransactionsFragment2.getListAdapter(callback.fragment).getGroupCount(); i++) {
                    TransactionsFragment2.getTransactionList(callback.fragment).expandGroup(i);
                }
                TransactionsFragment2.getTransactionList(callback.fragment).setOnGroupClickListener(new FirstGroupClickFilter(callback));
            } else {
                TransactionsListAdapter adapter = TransactionsFragment2.getListAdapter(callback.fragment);
                int selectedFilterPosition = TransactionsFragment2.getDateIndex(callback.fragment);
                adapter.olderTransactions = olderTransactions;
                adapter.todayTransactions = todayTransactions;
                adapter.selectedFilterPosition = selectedFilterPosition;
                adapter.hasMoreToday = hasMoreToday;
                adapter.hasMoreOlder = hasMoreOlder;
                adapter.showDateFilter = showDateFilter;
                adapter.showTodayGroup = showTodayGroup;
                adapter.errorMessage = errorMsg;
                adapter.notifyDataSetChanged();
            }
        }
    }
