/*
 * Tab that pushes new security and company data to its current adapter, then attaches a new yields
 * graph adapter.
 */
package app.gto.stock.ui;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockCompanyData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;

public class StockOverviewViewModel extends AbstractStockTabFragment {


    public StockOverviewViewModel(StockHost host) {
        super(2, host);
    }

    @Override
    public void updateData(ZalreVikGtoStockSecurityData securityData, ZalreVikGtoStockCompanyData companyData) {
        if (adapter != null)
            adapter.setSecurity(securityData);

        if (adapter != null)
            adapter.setCompany(companyData);

        // The host must be a Fragment here, or the cast throws ClassCastException.
        attachAdapter(new YieldsGraphAdapter(((androidx.fragment.app.Fragment) host).getContext()));
    }
}
