/*
 * Supplies the portfolio data behind FilterFragment's option lists. The data is read from the
 * EXTRA_DATA argument in onCreate, which the fragment lifecycle runs before onViewCreated builds
 * the filters.
 */
package app.gto.portfolio.filter;

import android.os.Bundle;

import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;

public class PortfolioFilterFragment extends FilterFragment<ZalreVikGtoMyPortfolioOperationsData.FilterItem> {

    public ZalreVikGtoMyPortfolioOperationsData portfolioData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        portfolioData = (ZalreVikGtoMyPortfolioOperationsData) getArguments().get("EXTRA_DATA");
    }
}
