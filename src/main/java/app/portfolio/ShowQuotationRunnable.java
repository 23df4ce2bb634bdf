/*
 * Applies loaded quotation data to the portfolio screen. It finds the PortfolioHostFragment by
 * class-name tag, then the PortfolioFragment in that host's stocksMyPortfolioContainer, and stores
 * the data. It rebuilds the list, opens details for the callback's entity and turns off the
 * activity transition animation.
 */
package app.portfolio;

import com.evnenix.R;
import com.evnenix.data.MarketQuotationsData;
import com.evnenix.ui.stock.StocksMyPortfolioActivity;

//==================================================
public class ShowQuotationRunnable implements Runnable
{
    public final StocksMyPortfolioActivity.QuotationsCallback listener;
    public final MarketQuotationsData quotationsData;
    
    //==============================================
    public ShowQuotationRunnable(StocksMyPortfolioActivity.QuotationsCallback listener, MarketQuotationsData quotationsData)
    {
        this.listener = listener;
        this.quotationsData = quotationsData;
    }
    //==============================================
    
    
    @Override
    public void run()
    {
        // Both lookups are cast and used without null checks, so the host and its portfolio child
        // must already exist when this runs.
        final PortfolioHostFragment portfolioHostFragment = (PortfolioHostFragment) listener.activity.getSupportFragmentManager().findFragmentByTag(PortfolioHostFragment.class.getName());
        final MarketQuotationsData quotationsData = this.quotationsData;
        final MarketQuotationsData.QuotationsEntity quotationsEntity = this.listener.quotationsEntity;
        final PortfolioFragment portfolioFragment = (PortfolioFragment) portfolioHostFragment.getChildFragmentManager().findFragmentById(R.id.stocksMyPortfolioContainer);
        portfolioFragment.quotations = quotationsData;
        // The list is rebuilt before openSecurityDetails, which receives the entity held by the
        // callback rather than one taken from the new data.
        portfolioFragment.populateList();
        portfolioFragment.openSecurityDetails(quotationsEntity);
        portfolioFragment.getActivity().overridePendingTransition(0, 0);
    }
}
//==================================================
