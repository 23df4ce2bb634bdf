/*
 * Updates today's group in the list after TransactionsRequestCallback has appended a page. It
 * copies today's item list and its more-pages flag from the fragment into the list adapter and
 * asks the adapter to redraw. The fragment's list adapter and today data must both be set when it
 * runs.
 */
package app.quatevik.transactions;

import com.evnenix.data.QuatevikTransactionsData;

import java.util.ArrayList;

public class RefreshTransactionsTask implements Runnable {

        public final QuatevikTransactionsFragment.TransactionsRequestCallback callback;

        public RefreshTransactionsTask(QuatevikTransactionsFragment.TransactionsRequestCallback transactionsRequestCallback) {
            this.callback = transactionsRequestCallback;
        }

        @Override
        public void run() {
            TransactionsListAdapter adapter = QuatevikTransactionsFragment.getListAdapter(callback.fragment);
            ArrayList<QuatevikTransactionsData.QuatevikTransactionItem> todayTransactions = QuatevikTransactionsFragment.getTodayTransactionsData(callback.fragment).getMthTransactions();
            boolean hasMoreToday = QuatevikTransactionsFragment.getTodayTransactionsData(callback.fragment).isMore();

            // The adapter gets the fragment's list object itself, which later appends will also
            // change.
            adapter.todayTransactions = todayTransactions;
            adapter.hasMoreToday = hasMoreToday;

            adapter.notifyDataSetChanged();
        }
    }
