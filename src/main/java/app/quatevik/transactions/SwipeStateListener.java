/*
 * Stores each swipe row's open state in the adapter's openStates map under the group id given at
 * construction. Each change for the same id overwrites the earlier value.
 */
package app.quatevik.transactions;

import com.evnenix.ui.views.SwipeView;

public class SwipeStateListener implements SwipeView.OpenStateListener
{
	public final TransactionsListAdapter adapter;
	public final long groupId;

    public SwipeStateListener(TransactionsListAdapter adapter, long groupId)
    {
		this.adapter = adapter;
		this.groupId = groupId;

    }
    

	@Override
	public void onOpenStateChanged(SwipeView swipeView, boolean open)
	{
        adapter.openStates.put(groupId, open);
	}
}
