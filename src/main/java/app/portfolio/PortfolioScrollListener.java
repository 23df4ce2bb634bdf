/*
 * Receives scroll events from the portfolio's observable expandable list and keeps a reference to
 * the portfolio fragment. Its onScroll takes no action on the offset or scroll state it is given.
 */
package app.portfolio;

import com.evnenix.ui.views.scrolling_utils.NGObservableExpandableListView;

//==========================================
public class PortfolioScrollListener implements NGObservableExpandableListView.OnScrollListener
{
    public final PortfolioFragment fragment;
    
    //=========================================
    public PortfolioScrollListener(PortfolioFragment fragment)
    {
        this.fragment = fragment;
    }
    //=========================================
    
    
    public void onScroll(NGObservableExpandableListView listView, int top, int scrollState)
    {
    }
}
//==========================================
