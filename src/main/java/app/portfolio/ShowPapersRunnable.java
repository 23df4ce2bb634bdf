/*
 * Passes loaded papers to the portfolio screen. It finds the PortfolioHostFragment in the activity
 * by its class-name tag, then the PortfolioFragment in that host's stocksMyPortfolioContainer, and
 * stores the papers there. With null or empty papers it clears the orders container. Otherwise it
 * shows pending orders, opens the order for the callback's paper item and turns off the activity
 * transition animation.
 */
package app.portfolio;

import com.evnenix.R;
import com.evnenix.data.PaperItem;
import com.evnenix.data.PapersData;
import com.evnenix.ui.stock.StocksMyPortfolioActivity;

//=========================================
public class ShowPapersRunnable implements Runnable
{
    public final StocksMyPortfolioActivity.PaperCallback listener;
    public final PapersData papersData;
    
    //=========================================
    public ShowPapersRunnable(StocksMyPortfolioActivity.PaperCallback listener, PapersData papersData)
    {
        this.listener = listener;
        this.papersData = papersData;
    }
    //=========================================
    
    
    @Override
    public void run()
    {
        // Both lookups are cast and used without null checks, so the host and its portfolio child
        // must already be in place when this runs.
        final PortfolioHostFragment portfolioHostFragment = (PortfolioHostFragment) listener.activity.getSupportFragmentManager().findFragmentByTag(PortfolioHostFragment.class.getName());
        
        final PapersData papersData = this.papersData;
        final PaperItem paperItem = this.listener.paperItem;
        final PortfolioFragment portfolioFragment = (PortfolioFragment) portfolioHostFragment.getChildFragmentManager().findFragmentById(R.id.stocksMyPortfolioContainer);
        portfolioFragment.papers = papersData;
        
        // The null check comes first, so getPapers is never called on null data.
        if(papersData == null || papersData.getPapers().isEmpty())
        {
            portfolioFragment.ordersContainer.removeAllViews();
        }
        else
        {
            portfolioFragment.showPendingOrders();

            portfolioFragment.openPortfolioOrder(paperItem);
            portfolioFragment.getActivity().overridePendingTransition(0, 0);
        }
    }
}
//=========================================
