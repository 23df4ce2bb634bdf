/*
 * Opens the portfolio host screen from StocksMyPortfolioActivity. It creates a
 * PortfolioHostFragment and puts the activity's current quotations and papers into its arguments
 * under "market_quotations_data" and "papers_data_key". It then passes the fragment to
 * openFragment with false. Both values are read when run executes, not when the runnable is built.
 */
package app.portfolio;

import android.os.Bundle;

import app.ui.base.BaseActivity;

import androidx.fragment.app.Fragment;

import com.evnenix.data.MarketQuotationsData;
import com.evnenix.data.PapersData;
import com.evnenix.ui.stock.StocksMyPortfolioActivity;

//==================================================
public class OpenMarketStatusRunnable implements Runnable
{
    public final StocksMyPortfolioActivity activity;
    
    //==============================================
    public OpenMarketStatusRunnable(StocksMyPortfolioActivity activity)
    {
        this.activity = activity;
    }
    //==============================================
    
    
    @Override
    public void run()
    {
        final BaseActivity baseActivity = this.activity;
        final Fragment fragment = new PortfolioHostFragment();
        final MarketQuotationsData quotations = this.activity.quotations;
        final PapersData papers = this.activity.papers;
        // The empty bundle is set first, so getArguments returns that same bundle for the two puts
        // that follow.
        fragment.setArguments(new Bundle());
        fragment.getArguments().putParcelable("market_quotations_data", quotations);
        fragment.getArguments().putParcelable("papers_data_key", papers);
        
        baseActivity.openFragment(fragment, false);

    }
}
//==================================================
