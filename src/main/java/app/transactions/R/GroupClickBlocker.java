/*
 * Group-click listener for an ExpandableListView that reports every group click as handled, so
 * taps on group headers never change their expansion; the fragment passed to the constructor is
 * not stored.
 */
package app.transactions.R;

import android.view.View;
import android.widget.ExpandableListView;

import com.evnenix.ui.transactions.TransactionsFragment;

public class GroupClickBlocker implements ExpandableListView.OnGroupClickListener
{
    public GroupClickBlocker(TransactionsFragment transactionsFragment) {}

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true; // consume the click so groups don't expand or collapse
    }
}
