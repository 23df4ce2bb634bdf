/*
 * Records each open or close of a swipeable transaction row in the adapter's expanded-state map,
 * keyed by that row's transaction id; a later change for the same id replaces the earlier value.
 */
package app.transactions.R;

import com.evnenix.ui.views.SwipeView;

public class SwipeCheckListener implements SwipeView.OpenStateListener {

    public final TransactionsListAdapter adapter;
    public final long trxId;

    public SwipeCheckListener(TransactionsListAdapter adapter, long trxId){
        this.adapter = adapter;
        this.trxId = trxId;
    }

    @Override
    public void onOpenStateChanged(SwipeView item, boolean isOpen) {
        TransactionsListAdapter.getExpandedStates(adapter).put(trxId, isOpen);
    }
}
