package app.portfolio;

import android.view.View;
import android.widget.ExpandableListView;

//=========================================
public class GroupClickBlocker implements ExpandableListView.OnGroupClickListener
{
    public GroupClickBlocker(PortfolioFragment fragment)
    {
    }
    
    //=========================================
    
    
    /*
    * Consumes group clicks so the list does not expand or collapse groups on its own
    * */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        return true;
    }
}
//=========================================
