/*
 * Bond variant of the analysis tab, selecting tab type 3. Once security and company data reach
 * updateData, it goes on to observe the cash flow data. Each cash flow update builds a new
 * BondCashFlowAdapter and attaches it through attachAdapter.
 */
package app.gto.stock.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockBondCashFlowData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockCompanyData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;

public class BondStockFragment extends AbstractStockTabFragment {
    public BondStockFragment(StockHost host) {
        super(3, host);
    }

    @Override
    public void updateData(ZalreVikGtoStockSecurityData securityData, ZalreVikGtoStockCompanyData companyData) {
        if (adapter != null) {
            adapter.setSecurity(securityData);
        }
        if (adapter != null) {
            adapter.setCompany(companyData);
        }
        // Every updateData call registers another cash flow observer, and each one is recorded for
        // removal on unbind.
        observe(((SecurityAnalysisFragment)host).viewModel.getCashFlowLiveData(), new CashFlowObserver());
    }

    private class CashFlowObserver implements Observer<ZalreVikGtoStockBondCashFlowData> {

        @Override
        public void onChanged(ZalreVikGtoStockBondCashFlowData cashFlowData) {
            // When the entries are null nothing is attached, so the list keeps whatever adapter it
            // already has.
            if (cashFlowData.getCashFlowEntries() != null) {
                BondCashFlowAdapter adapter = new BondCashFlowAdapter(((Fragment)host).getContext(), cashFlowData.getCashFlowEntries());
                attachAdapter(adapter);
            }
        }
    }
}
