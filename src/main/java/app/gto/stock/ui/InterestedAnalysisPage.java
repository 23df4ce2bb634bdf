/*
 * Shows stakeholder analysis built from two data sets that the host's view model loads one after
 * the other. updateData forwards the security and company to an adapter already attached, then
 * observes the interested data. Each delivery is stored in interested and triggers a parties
 * request, whose observer builds a StakeholderAnalysisAdapter from both sets. No adapter is built
 * while either set is null. The host is cast to SecurityAnalysisFragment for the view model and to
 * Fragment for the context, so it must be both.
 */
package app.gto.stock.ui;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockCompanyData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInterestedData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockPartiesData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;

public class InterestedAnalysisPage extends AbstractStockTabFragment {
    /**
     * Null until InterestedObserver's first delivery; a later delivery replaces it.
     */
    public ZalreVikGtoStockInterestedData interested;

    /*Interested analysis page for security and company*/
    public InterestedAnalysisPage(StockHost host) {
        // The 1 matches the number the tab switch in StockAnalysisAdapter uses to create this
        // page.
        super(1, host);
    }

    @Override
    public void updateData(ZalreVikGtoStockSecurityData security, ZalreVikGtoStockCompanyData company) {
        if (adapter != null) {
            adapter.setSecurity(security);
        }

        if (adapter != null) {
            adapter.setCompany(company);
        }

        LiveData<ZalreVikGtoStockInterestedData> liveInterested = ((SecurityAnalysisFragment) host).viewModel.loadInterested();
        observe(liveInterested, new InterestedObserver());

    }

    private ZalreVikGtoStockInterestedData getInterested() {
        return interested;
    }

    private class InterestedObserver implements Observer<ZalreVikGtoStockInterestedData> {
        /*keeps the Interested data, then loads the parties*/
        @Override
        public void onChanged(ZalreVikGtoStockInterestedData data) {
            interested = data;

            // Requesting parties only here keeps the order: they are asked for after the
            // interested data has arrived.
            LiveData<ZalreVikGtoStockPartiesData> liveParties = ((SecurityAnalysisFragment) host).viewModel.loadParties();
            observe(liveParties, new PartiesObserver());
        }
    }

    private class PartiesObserver implements Observer<ZalreVikGtoStockPartiesData> {
        /*builds the stakeholder adapter once both data sets are there*/
        @Override
        public void onChanged(ZalreVikGtoStockPartiesData parties) {
            if (getInterested() != null) {
                if (parties != null) {
                    // This local adapter hides the inherited adapter field; within this method the
                    // new adapter is passed on only through attachAdapter.
                    StakeholderAnalysisAdapter adapter =
                            new StakeholderAnalysisAdapter(((Fragment) host).getContext(), getInterested(), parties);
                    attachAdapter(adapter);
                }
            }
        }
    }
}
