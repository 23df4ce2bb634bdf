package app.quatevik.trade;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Used by ChooseAccountTypeFragment, which expands every group once, so taps on a group leave it
 * expanded.
 */
public class ConsumeGroupClickListener implements ExpandableListView.OnGroupClickListener
{
    public ConsumeGroupClickListener(final ChooseAccountTypeFragment fragment)
    {
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        // "consume" the click, so the group (account type) will never close.
        return true;
    }
}
