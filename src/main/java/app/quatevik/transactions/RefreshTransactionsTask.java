package app.quatevik.transactions;

import com.evnenix.data.QuatevikTransactionsData;

import java.util.ArrayList;

/**
 * Runs after TransactionsRequestCallback.onData. It points the adapter at today's combined list
 * and isMore flag, then redraws; only the today group changes. The adapter and today's data must
 * exist.
 */
public class RefreshTransactionsTask implements Runnable {

        public final TransactionsFragment2.TransactionsRequestCallback callback;

        public RefreshTransactionsTask(TransactionsFragment2.TransactionsRequestCallback transactionsRequestCallback) {
            this.callback = transactionsRequestCallback;
        }

        @Override
        public void run() {
            TransactionsListAdapter adapter = TransactionsFragment2.getListAdapter(callback.fragment);
            ArrayList<QuatevikTransactionsData.QuatevikTransactionItem> todayTransactions = TransactionsFragment2.getTodayTransactionsData(callback.fragment).getMthTransactions();
            boolean hasMoreToday = TransactionsFragment2.getTodayTransactionsData(callback.fragment).isMore();

            adapter.todayTransactions = todayTransactions;
            adapter.hasMoreToday = hasMoreToday;

            adapter.notifyDataSetChanged();
        }
    }
