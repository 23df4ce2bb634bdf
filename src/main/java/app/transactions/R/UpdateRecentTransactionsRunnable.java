/*
 * Copies the loaded transactions and their has-next flag from the fragment's data into the list
 * adapter, then recomputes the fragment's scroll sizes. Reached from a TransactionsLoadCallback,
 * it works on the fragment through its outer field and static accessors.
 */
package app.transactions.R;

import com.evnenix.data.TransactionItem;
import com.evnenix.ui.transactions.TransactionsFragment;

import java.util.ArrayList;

public class UpdateRecentTransactionsRunnable implements Runnable
{
    public final TransactionsFragment.TransactionsLoadCallback task;

    public UpdateRecentTransactionsRunnable(TransactionsFragment.TransactionsLoadCallback task) {
        this.task = task;
    }

    public void run() {
        TransactionsFragment transactionsFragment = task.outer;
        TransactionsListAdapter transactionsListAdapter = TransactionsFragment.getAdapter(transactionsFragment);
        ArrayList<TransactionItem> transactions = TransactionsFragment.getTransactionsData(transactionsFragment).getTransactions();
        boolean hasNext = TransactionsFragment.getTransactionsData(transactionsFragment).getHasNextValuesRange();
        // The adapter gets its new list and showMoreButton flag before notifyDataSetChanged, and
        // measureTotalHeight below runs after, so it measures the new rows.
        transactionsListAdapter.transactions = transactions;
        transactionsListAdapter.showMoreButton = hasNext;
        transactionsListAdapter.notifyDataSetChanged();

        // Total height is the measured rows plus header and footer; e.g. 2000 + 300 + 100 gives
        // 2400.
        int totalHeight = TransactionsFragment.getAdapter(transactionsFragment).measureTotalHeight() + TransactionsFragment.getHeaderHeight(transactionsFragment) +
                TransactionsFragment.getFooterHeight(transactionsFragment);
        TransactionsFragment.setTotalHeight(transactionsFragment, totalHeight);
        // Scroll limit is total height minus root view height; e.g. 2400 − 1800 gives 600, and
        // content shorter than the view gives a negative limit.
        TransactionsFragment.setScrollLimit(transactionsFragment, TransactionsFragment.getTotalHeight(transactionsFragment) - TransactionsFragment.getRootView(transactionsFragment).getHeight());
        // Entry 0 of childHeights is set to the header height.
        TransactionsFragment.getAdapter(transactionsFragment).childHeights.put(0, TransactionsFragment.getHeaderHeight(transactionsFragment));
    }
}
