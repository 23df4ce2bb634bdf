/*
 * Drives the portfolio operations lists. Showing the portfolio loads the unfiltered operations,
 * which then build an OperationsAdapter. Switching tabs either loads a filtered list into a
 * PortfolioOperationsAdapter or reattaches the operations adapter. A filter result restores the
 * unfiltered orders when every filter is at its default; otherwise it requests filtered operations
 * whose LiveData value replaces the adapter's orders. On unbind, the observers in liveDataSources
 * are removed and the filters are cleared.
 */
package app.gto.portfolio;

import android.content.Intent;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import api.request.BaseRequest;

import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;

import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.ui.stock.gto.filter.FibiGTOGeneralFilterActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Presenter of the my-portfolio screen: loads the operations lists and applies the selected filters.
 */
public class PortfolioPresenter extends PortfolioFragmentBase implements OperationsAdapter.OperationListener {
    /**
     * Passed to the filter screen together with the current filters.
     */
    public ZalreVikGtoMyPortfolioOperationsData initialPortfolio;
    public ZalreVikGtoMyPortfolioOperationsData selectedPortfolio;
    public OperationsAdapter operationsPresenter;
    public PortfolioOperationsAdapter detailsAdapter;
    /**
     * null means no filtering. It is set from the filter screen's result and cleared when all
     * filters are default or on unbind.
     */
    public ArrayList<ZalreVikGtoMyPortfolioOperationsData.FilterItem> selectedFilters;
    public DataUpdateObserver dataUpdateObserver = new DataUpdateObserver();

    public PortfolioPresenter(ViewHost viewHost) {
        super(viewHost);
    }

    public void onFilterResult(Intent data) {
        // A missing extra or an empty list counts as all-default and restores the unfiltered
        // orders.
        selectedFilters = data.getParcelableArrayListExtra("EXTRA_SELECTED_ITEMS");
        boolean allDefault = true;
        if (selectedFilters != null) {
            Iterator<ZalreVikGtoMyPortfolioOperationsData.FilterItem> iterator = selectedFilters.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isDefault()) {
                    allDefault = false;
                    break;
                }
            }
        }
        if (allDefault) {
            // no filter differs from its default: show the unfiltered orders again
            selectedFilters = null;
            // Restores from the adapter's own chartData, so operationsPresenter must already
            // exist. It is only assigned in setupPresenter, once the initial operations have
            // arrived.
            operationsPresenter.orders = operationsPresenter.chartData.getOrders();
            operationsPresenter.filtered = false;
            operationsPresenter.showEmptyState = false;
            operationsPresenter.notifyDataSetChanged();
        } else {
            // The returned LiveData feeds dataUpdateObserver with the filtered data, while
            // RequestCallback handles the network result on its own.
            LiveData liveData = ((GtoPortfolioFragment) viewHost).viewModel.requestPortfolioOperations(selectedFilters, new RequestCallback());
            observeSource(liveData, dataUpdateObserver);
            if (host != null) {
                ((GtoPortfolioFragment) host).showLoading();
            }
        }
    }

    @Override
    public void showPortfolio(GtoMyPortfolioData portfolio) {
        super.showPortfolio(portfolio);
        // Each call starts a new load with a new InitialDataObserver, whose value builds a fresh
        // OperationsAdapter on tab 1.
        LiveData<ZalreVikGtoMyPortfolioOperationsData> liveData = ((GtoPortfolioFragment) viewHost).viewModel.loadPortfolioOperations("");
        observeSource(liveData, new InitialDataObserver());
    }

    @Override
    public void onTabChanged(int position) {
        // Tab 0 loads a filtered list on every selection into a new details adapter. Tab 1
        // reattaches the existing operations adapter and does nothing until it exists. Other
        // positions are ignored.
        switch (position) {
            case 0:
                LiveData<ZalreVikGtoMyPortfolioOperationsData> liveData = ((GtoPortfolioFragment) viewHost).viewModel.loadFilteredPortfolioOperations("1");
                observeSource(liveData, new SecondaryDataObserver());
                break;
            case 1:
                if (operationsPresenter != null) {
                    operationsPresenter.selectedTab = 1;
                    attachAdapter(operationsPresenter);
                }
                break;
        }
    }

    @Override
    public void onUnbindViewHolder(androidx.leanback.widget.Presenter.ViewHolder owner) {
        for (Pair pair : liveDataSources) {
            ((LiveData) pair.first).removeObserver((Observer) pair.second);
        }
        selectedFilters = null;
    }

    public final void setupPresenter(ZalreVikGtoMyPortfolioOperationsData original, int selectedTab) {
        this.operationsPresenter = new OperationsAdapter(original, selectedTab, ((Fragment) viewHost).getContext(), this);
        attachAdapter(this.operationsPresenter);
    }

    public final void setupDetails(ZalreVikGtoMyPortfolioOperationsData original, int selectedTab) {
        this.detailsAdapter = new PortfolioOperationsAdapter(original, selectedTab, ((Fragment) viewHost).getContext());
        attachAdapter(detailsAdapter);
    }

    @Override
    public void onFilterClick() {
        Intent intent = FibiGTOGeneralFilterActivity.createIntent(((Fragment) viewHost).getContext(), initialPortfolio, selectedFilters);
        GtoPortfolioFragment fragment = (GtoPortfolioFragment) viewHost;
        fragment.getLifecycleOwner();
        fragment.startActivityForResult(intent, 0);
    }

    private class RequestCallback implements BaseRequest.ResponseListener {
        @Override
        public void deliverResult(NetworkResult result) {
            // Only a successful response with the no-data flag resets the orders, on the UI thread
            // through runOnUiThreadIfAdded. Any other result, including success without the flag,
            // sets an error message on the host's activity when there is one.
            if (result.isSuccess() && result.response.hasNoDataFlag()) {
                if (host != null) {
                    ((GtoPortfolioFragment) host).showProgress();
                }
                ((GtoPortfolioFragment) viewHost).runOnUiThreadIfAdded(() ->
                        operationsPresenter.resetOrders());
            } else if (host != null) {
                BaseActivity activity = (BaseActivity) ((GtoPortfolioFragment) host).getActivity();
                if (activity != null) {
                    activity.setErrorMessage(result);
                }
            }
        }
    }

    private class InitialDataObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            initialPortfolio = (ZalreVikGtoMyPortfolioOperationsData) value;
            setupPresenter(initialPortfolio, 1);
        }
    }

    private class SecondaryDataObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            selectedPortfolio = (ZalreVikGtoMyPortfolioOperationsData) value;
            setupDetails(selectedPortfolio, 0);
        }
    }

    private class DataUpdateObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            ZalreVikGtoMyPortfolioOperationsData newChartData = (ZalreVikGtoMyPortfolioOperationsData) value;
            // A null value is ignored. Otherwise the filtered orders replace the current ones, and
            // the adapter is marked filtered with its empty state off.
            if (newChartData != null) {
                if (host != null) {
                    ((GtoPortfolioFragment) host).showProgress();
                }
                operationsPresenter.orders = newChartData.getOrders();
                operationsPresenter.filtered = true;
                operationsPresenter.showEmptyState = false;
                operationsPresenter.notifyDataSetChanged();
            }
        }
    }
}
