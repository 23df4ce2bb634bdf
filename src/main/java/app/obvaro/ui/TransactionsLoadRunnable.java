/*
 * On run, hides the header progress bar of the transactions activity. If no
 * ObvaRoTransactionsFragment is found under its class-name tag, it shows a new one; otherwise it
 * updates the existing one. An update appends a page when the activity is in progress, replaces
 * the list when the new list is non-empty, and otherwise shows the empty text. After an update,
 * the in-progress flag is cleared.
 */
package app.obvaro.ui;

import android.view.View;

import app.session.IntSetParcel;

import com.evnenix.data.future_transfers.ObvaRoData;
import com.evnenix.data.future_transfers.ObvaRoDataItem;
import com.evnenix.ui.future_transfers.ObvaRoTransactionsActivity;

import java.util.ArrayList;

/**
 * Hides the progress bar and shows or updates the transactions fragment
 */
public class TransactionsLoadRunnable implements Runnable {

    public final ObvaRoTransactionsActivity.TransactionsFetchCallback owner;

    public TransactionsLoadRunnable(ObvaRoTransactionsActivity.TransactionsFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ObvaRoTransactionsActivity.getFibiHeader(owner.activity).setProgressBarVisibility(false);
        ObvaRoTransactionsFragment fragment = (ObvaRoTransactionsFragment) owner.activity.getSupportFragmentManager().findFragmentByTag(ObvaRoTransactionsFragment.class.getName());
        if (fragment == null) {
            ObvaRoTransactionsActivity.showFragment(owner.activity,
                    ObvaRoTransactionsFragment.newInstance(
                            ObvaRoTransactionsActivity.getTransferData(owner.activity),
                            owner.activity.new TransactionsSelectionListener()
                    ), false);
        } else {
            ObvaRoData data = ObvaRoTransactionsActivity.getTransferData(owner.activity);
            // The in-progress flag marks a page load, so the items are appended instead of
            // replacing the list.
            boolean isAppend = ObvaRoTransactionsActivity.isInProgress(owner.activity);
            fragment.transferData = data;
            // A non-empty next-page key means more pages exist, which keeps the loading row at the
            // end.
            boolean hasMore = data.getKeyDafNext().length() > 0;
            if (isAppend) {
                // The item count includes one extra row while more pages are available
                ObvaRoTransactionsAdapter adapter = fragment.adapter;
                ArrayList<ObvaRoDataItem> items = data.getObvaRoList();
                // For example, 20 items with more pages count as 21.
                int oldCount = adapter.transactions.size();
                if (adapter.showProgressBar) {
                    oldCount++;
                }
                adapter.transactions.addAll(items);
                adapter.showProgressBar = hasMore;
                // start is the old item count, which is also where the loading row sat. For
                // example, with 20 items plus the loading row, 10 new items and no next key:
                // oldCount is 21 and start is 20, so the row at 20 is removed and positions 20 to
                // 29 are inserted. If more pages remain, the row is not removed and simply follows
                // the new items.
                int start = adapter.transactions.size() - items.size();
                if (oldCount > start && !adapter.showProgressBar) {
                    adapter.notifyItemRemoved(start);
                }
                if (!items.isEmpty()) {
                    adapter.notifyItemRangeInserted(start, items.size());
                }
            } else if (data.getObvaRoList() != null && !data.getObvaRoList().isEmpty()) {
                fragment.recyclerView.scrollToPosition(0);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                ObvaRoTransactionsAdapter adapter = fragment.adapter;
                adapter.transactions = data.getObvaRoList();
                adapter.showProgressBar = hasMore;
                // A full replace also resets the swipe state and scrolls to the top, so swipe
                // state from the old list is not kept.
                adapter.swipeManager = new IntSetParcel();
                adapter.notifyDataSetChanged();
                fragment.emptyText.setVisibility(View.GONE);
            } else {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.emptyText.setVisibility(View.VISIBLE);
            }
            ObvaRoTransactionsActivity.setInProgress(owner.activity, false);
        }
    }

}
