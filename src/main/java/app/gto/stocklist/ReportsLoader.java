/*
 * Loads report events once the portfolio is ready and shows them the way news is shown. The header
 * title is hidden, the first entry is bound to the sticky header, and the rest go to a
 * GtoNewsAdapter. The host must be a GtoOverviewFragment, since the view model and header
 * presenter are read from it.
 */
package app.gto.stocklist;

import app.zalrevik.gto.ZalreVikGtoViewModel;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnenix.data.capital_market_gto.ZalreVikGtoReportsResponseData;
import com.evnenix.data.capital_market_gto.GtoNewsItemData;

import java.util.ArrayList;
import java.util.List;

public class ReportsLoader extends GtoOverviewBasePresenter {

    public ReportsLoader(@NonNull GtoOverviewBasePresenter.OverviewPresenterHost presenter) {
        super(presenter);
    }


    @Override
    public void onPortfolioLoaded() {
        ZalreVikGtoViewModel viewModel = ((GtoOverviewFragment) host).viewModel;
        observeLiveData(viewModel.loadReports(), new ReportsCallback());
    }


    public final void showReports(ZalreVikGtoReportsResponseData reports) {
        // Copied into a new list, so removing the header item below leaves the response's own
        // entry list unchanged.
        List<GtoNewsItemData> items = new ArrayList<>(reports.getReportEvents().getEntries());
        ((GtoOverviewFragment) host).stickyHeaderPresenter.binding.titleText.setVisibility(View.GONE);
        // With exactly one entry, only the header is filled and no adapter is attached; with none,
        // nothing is bound.
        if (items.size() > 0) {
            GtoNewsItemData firstItem = items.remove(0);
            ((GtoOverviewFragment) host).stickyHeaderPresenter.bindNewsItem(firstItem);
            if (items.size() > 0) {
                attachPresenter(new GtoNewsAdapter(((androidx.fragment.app.Fragment) host).getContext(), items), null);
            }
        }
    }


    private class ReportsCallback implements androidx.lifecycle.Observer {

        @Override
        public void onChanged(Object o) {
            ZalreVikGtoReportsResponseData reports = (ZalreVikGtoReportsResponseData) o;
            showReports(reports);
        }
    }
}
