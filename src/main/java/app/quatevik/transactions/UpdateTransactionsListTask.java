/*
 * Rebuilds the transaction list from the fragment's two data sets. It runs through runOnUi. It
 * first shows either the account header or a blank spacer, then decides whether to show today's
 * group and the older group with the date filter. Finally it creates the list adapter or updates
 * the existing one. The same task serves the first display and every later response.
 */
package app.quatevik.transactions;

import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.data.QuatevikTransactionsData;

import java.util.ArrayList;

public class UpdateTransactionsListTask implements Runnable{

        public final QuatevikTransactionsFragment.TodayTransactionsRequestCallback callback;
        public final NetworkResult response;

        public UpdateTransactionsListTask(QuatevikTransactionsFragment.TodayTransactionsRequestCallback todayTransactionsRequestCallback, NetworkResult response) {
            this.callback = todayTransactionsRequestCallback;
            this.response = response;
        }

        @Override
        public void run() {
            // The account header is shown only when transactionsData has a non-empty account types
            // list. Otherwise a blank spacer of quatevik_transaction_no_header_space_height takes
            // its place.
            boolean showHeader = !(QuatevikTransactionsFragment.getTransactionsData(callback.fragment) == null || QuatevikTransactionsFragment.getTransactionsData(callback.fragment).getSbSchMtbList() == null || QuatevikTransactionsFragment.getTransactionsData(callback.fragment).getSbSchMtbList().size() == 0);
            // Swap between header layouts depending on what we get from the server
            if(showHeader) {
                // The opposite view is removed first and the wanted one is added only when no
                // header is left. The list then holds at most one of the two, even when this task
                // runs many times.
                QuatevikTransactionsFragment.getTransactionList(callback.fragment).removeHeaderView(QuatevikTransactionsFragment.getNoHeaderView(callback.fragment));
                if(QuatevikTransactionsFragment.getTransactionList(callback.fragment).getHeaderViewsCount() == 0) {
                    QuatevikTransactionsFragment.getTransactionList(callback.fragment).addHeaderView(QuatevikTransactionsFragment.getHeaderView(callback.fragment));
                }
            } else {
                QuatevikTransactionsFragment.getTransactionList(callback.fragment).removeHeaderView(QuatevikTransactionsFragment.getHeaderView(callback.fragment));
                if(QuatevikTransactionsFragment.getTransactionList(callback.fragment).getHeaderViewsCount() == 0) {
                    QuatevikTransactionsFragment.getTransactionList(callback.fragment).addHeaderView(QuatevikTransactionsFragment.getNoHeaderView(callback.fragment));
                }
            }
            // Default values: no today group, an empty older list, and no date filter unless the
            // checks below turn them on.
            ArrayList<QuatevikTransactionsData.QuatevikTransactionItem> todayTransactions = null;
            ArrayList<QuatevikTransactionsData.QuatevikTransactionItem> olderTransactions = new ArrayList<>();
            boolean hasMoreToday = false;
            boolean hasMoreOlder = false;
            boolean showDateFilter = false;
            boolean showTodayGroup = false;
            String errorMsg = null;
            // Today's group is shown only when today's data holds at least one item.
            if (QuatevikTransactionsFragment.getTodayTransactionsData(callback.fragment) != null && QuatevikTransactionsFragment.getTodayTransactionsData(callback.fragment).getMthTransactions() != null && QuatevikTransactionsFragment.getTodayTransactionsData(callback.fragment).getMthTransactions().size() > 0) {
                showTodayGroup = true;
                todayTransactions = QuatevikTransactionsFragment.getTodayTransactionsData(callback.fragment).getMthTransactions();
                hasMoreToday = QuatevikTransactionsFragment.getTodayTransactionsData(callback.fragment).isMore();
            }
            // The older group and date filter show only after account setup has finished and the
            // data has either a message or an account list. With needsAccountSetup still true,
            // only today's group is filled and errorMsg stays null. Here transactionsData must be
            // non-null.
            if (!QuatevikTransactionsFragment.isAccountSetupNeeded(callback.fragment) && (QuatevikTransactionsFragment.getTransactionsData(callback.fragment).hasDisplayableMessage() || showHeader)) {
                showDateFilter = true;
                errorMsg = (response != null ? response.message : null);
                olderTransactions = QuatevikTransactionsFragment.getTransactionsData(callback.fragment).getMthTransactions();
                hasMoreOlder = QuatevikTransactionsFragment.getTransactionsData(callback.fragment).isMore();
            }

            // On the first run the adapter is created, attached, and all of its groups are
            // expanded.
            if(QuatevikTransactionsFragment.getListAdapter(callback.fragment) == null) {
                QuatevikTransactionsFragment.setListAdapter(callback.fragment, new TransactionsListAdapter(
                    callback.fragment.getActivity(), callback.fragment.getString(R.string.quatevik_today_transactions_title_disclosure),
                    showDateFilter, olderTransactions,
                    showTodayGroup, todayTransactions, QuatevikTransactionsFragment.getDateIndex(callback.fragment), callback.fragment.new TransactionItemClickListener(), hasMoreToday, hasMoreOlder, errorMsg));
                QuatevikTransactionsFragment.getTransactionList(callback.fragment).setAdapter(QuatevikTransactionsFragment.getListAdapter(callback.fragment));
                QuatevikTransactionsFragment.getTransactionList(callback.fragment).invalidate();
                // Only the groups that exist now are expanded. The update branch below expands
                // nothing.
                for (int i = 0; i < QuatevikTransactionsFragment.getListAdapter(callback.fragment).getGroupCount(); i++) {
                    QuatevikTransactionsFragment.getTransactionList(callback.fragment).expandGroup(i);
                }
                QuatevikTransactionsFragment.getTransactionList(callback.fragment).setOnGroupClickListener(new FirstGroupClickFilter(callback));
            } else {
                // Later runs overwrite the adapter's fields in place and notify it, so the list
                // keeps its adapter and scroll position.
                TransactionsListAdapter adapter = QuatevikTransactionsFragment.getListAdapter(callback.fragment);
                int selectedFilterPosition = QuatevikTransactionsFragment.getDateIndex(callback.fragment);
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
