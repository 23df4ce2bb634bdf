/*
 * Shows a security's financial reports as one page of the AbstractStockTabFragment framework.
 * updateData forwards the security and company to an adapter already attached, then asks the
 * host's view model for the "q_report" financial data and observes it. Each delivery to
 * FinancialReportLoader builds a new FinancialReportsAdapter with its listener and attaches it,
 * while FinancialObserver refreshes the existing adapter in place and turns off loading through
 * host2. The host is cast both to SecurityAnalysisFragment and to Fragment, so it has to be a
 * SecurityAnalysisFragment.
 */
package app.gto.stock.ui;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockCompanyData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFinancialData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;

public class FinancialReportPage extends AbstractStockTabFragment {
    /*adapter showing the financial reports*/
    public FinancialReportsAdapter report;

    /*financial report page for securities*/
    public FinancialReportPage(StockHost host) {
        // The 0 is the same number the tab switch in StockAnalysisAdapter uses to create this
        // page.
        super(0, host);
    }

    @Override
    public void updateData(ZalreVikGtoStockSecurityData security, ZalreVikGtoStockCompanyData company) {
        if (adapter != null) {
            adapter.setSecurity(security);
        }

        if (adapter != null) {
            adapter.setCompany(company);
        }

        // The cast throws ClassCastException unless the host is a SecurityAnalysisFragment; the
        // observer is registered through the inherited observe helper.
        LiveData<ZalreVikGtoStockFinancialData> liveData = ((SecurityAnalysisFragment) host).viewModel.loadFinancial("q_report");
        observe(liveData, new FinancialReportLoader());

    }

    /*builds the reports adapter once the financial data arrives*/
    private class FinancialReportLoader implements Observer<ZalreVikGtoStockFinancialData> {
        @Override
        public void onChanged(ZalreVikGtoStockFinancialData data) {
            report = new FinancialReportsAdapter(((Fragment) host).getContext(), data);
            report.reportsListener = new FinancialListener();
            attachAdapter(report);
        }
    }

    /*updates the reports adapter with new financial data*/
    class FinancialObserver implements Observer<com.evnenix.data.capital_market_gto.ZalreVikGtoStockFinancialData> {
        @Override
        public void onChanged(ZalreVikGtoStockFinancialData data) {
            ((SecurityAnalysisFragment) host2).setLoading(false);
            // report must be non-null here, which holds only after FinancialReportLoader has built
            // an adapter.
            report.financialData = data;
            report.resetOffsets();
            report.notifyDataSetChanged();
        }
    }

    /*listener handed to the reports adapter*/
    class FinancialListener implements FinancialReportsAdapter.ReportsListener {
        /**
         * Holds the enclosing page; the listener declares nothing else.
         */
        final FinancialReportPage page = FinancialReportPage.this;
    }
}
