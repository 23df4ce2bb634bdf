package app.transfer.contact;

import android.view.View;
import android.widget.ExpandableListView;

// This is for making sure that groups don't open and close on click
public class GroupClickConsumer implements ExpandableListView.OnGroupClickListener
{
    public GroupClickConsumer(TransferHistoryFragment fragment)
    {
    }

    /**
     * Returning true consumes the click, so groups never collapse and stay expanded.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
