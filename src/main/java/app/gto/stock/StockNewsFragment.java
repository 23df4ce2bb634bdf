/*
 * Lists news for one security in a RecyclerView, fed by the view model's LiveData. onCreate reads
 * the stock type and starts the general news load, or the Maya news load for MAKAM. Non-MAKAM
 * views also get a sort filter whose choice starts one of three loads. Each result passes through
 * an observer into setNewsList or setMayaNews. These fill one of the adapter's two lists, null the
 * other, create the adapter on first use and end the loading state.
 */
package app.gto.stock;

import app.core.ui.market.gto.stock.StockProfileViewModel;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding.ErrorListener;
import app.databinding2.FilterListBinding;
import app.ui.base.PermissionFragment;
import app.intent.ViewUtils;
import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockMayaNewsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockNewsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData.StockType;
import com.evnenix.ui.views.FibiFilterView;

import java.util.List;

/**
 * Shows the news of a security, sortable through the filter view; MAKAM securities show Maya news only.
 */
public class StockNewsFragment extends PermissionFragment {

    public FilterListBinding binding;
    /**
     * Created lazily on the first non-null result and kept when the view is rebuilt; onCreateView
     * reattaches it.
     */
    public StockNewsAdapter adapter;

    public StockProfileViewModel viewModel;
    public StockType stockType;
    /**
     * Optional; loading is shown or hidden only while this is set.
     */
    public ErrorListener loadingIndicator;
    /**
     * Sort labels from resources; positions 0, 1 and 2 match the cases in SortFilterListener.
     */
    public String[] sortOptions;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(true);
        }
        Bundle arguments = getArguments();
        if (null != arguments) {
            stockType = (StockType) arguments.getSerializable("StockType");
        }

        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
        // The first load matches sort option 0, which onCreateView preselects for non-MAKAM types.
        if (!stockType.equals(StockType.MAKAM)) {
            viewModel.loadNews().observe(this, new NewsObserver());
        } else {
            viewModel.loadMayaNews().observe(this, new MayaNewsObserver());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_news_fragment, container, false);
        if (!stockType.equals(StockType.MAKAM)) {
            sortOptions = getResources().getStringArray(R.array.gto_stock_news_sort_list);
            binding.filterView.setFilterLayout(binding.container);
            binding.filterView.setFilterOptionsList(sortOptions);
            // Index 0 is preselected so the filter agrees with the load started in onCreate.
            binding.filterView.setTitle(sortOptions[0]);
            binding.filterView.setSelectedItem(0);
            binding.filterView.collapseMenu();
            binding.filterView.setListener(new SortFilterListener());
        } else {
            // MAKAM has a single news source, so the filter and its container are hidden and a
            // plain title with a divider is shown instead.
            binding.filterView.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        }
        // When the view is rebuilt after data arrived, the existing adapter is attached to the new
        // list with a new layout manager.
        if (adapter != null) {
            binding.itemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.itemsList.setAdapter(adapter);
        }
        return binding.getRoot();
    }

    /**
     * Each selection turns loading on and registers a new observer on the LiveData returned for
     * that option.
     */
    private class SortFilterListener implements FibiFilterView.FilterListener {
        @Override
        public void onOptionSelected(FibiFilterView view, int selectedItem) {
            if (loadingIndicator != null) {
                loadingIndicator.indicateLoading(true);
            }
            switch (selectedItem) {
                case 0:
                    viewModel.loadNews().observe(StockNewsFragment.this, new NewsObserver());
                    break;
                case 1:
                    viewModel.loadNewsForSecurity().observe(StockNewsFragment.this, new NewsObserver());
                    break;
                case 2:
                    // Option 2 falls through to default, which only breaks.
                    viewModel.loadMayaNews().observe(StockNewsFragment.this, new MayaNewsObserver());
                default:
                    break;
            }
        }

        @Override
        public void onMenuToggled(FibiFilterView view, boolean isOpen) {
        }
    }

    private class NewsObserver implements Observer {
        @Override
        public void onChanged(Object data) {
            ZalreVikGtoStockNewsData newsData = (ZalreVikGtoStockNewsData) data;
            // A null payload leaves the list and the loading indicator as they were.
            if (newsData != null) {
                setNewsList(newsData.getNewsEntries());
            }
        }
    }

    private class MayaNewsObserver implements Observer {
        @Override
        public void onChanged(Object data) {
            ZalreVikGtoStockMayaNewsData mayaNewsData = (ZalreVikGtoStockMayaNewsData) data;
            setMayaNews(mayaNewsData);
        }
    }

    /**
     * A null list hides the RecyclerView but keeps the adapter's earlier content. Loading ends in
     * both cases.
     */
    private void setNewsList(List news) {
        if (null != news) {
            if (null == adapter) {
                createAdapter();
            }
            adapter.newsList = news;
            // The Maya list is cleared so the adapter holds only one source at a time.
            adapter.mayaNewsList = null;
            adapter.notifyDataSetChanged();
            binding.itemsList.setVisibility(View.VISIBLE);
        } else {
            binding.itemsList.setVisibility(View.GONE);
        }
        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(false);
        }
    }

    /**
     * Same flow as setNewsList for Maya entries: a null payload or a null entry list hides the
     * RecyclerView.
     */
    public final void setMayaNews(ZalreVikGtoStockMayaNewsData data) {
        if (null != data && data.getMayaNewsEntries() != null) {
            if (null == adapter) {
                createAdapter();
            }
            adapter.mayaNewsList = data.getMayaNewsEntries();
            adapter.newsList = null;
            adapter.notifyDataSetChanged();
            binding.itemsList.setVisibility(View.VISIBLE);
        } else {
            binding.itemsList.setVisibility(View.GONE);

        }
        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(false);
        }
    }

    /**
     * Needs binding to be inflated; attaches the new adapter at once so later notifyDataSetChanged
     * calls reach the list.
     */
    public final void createAdapter() {
        adapter = new StockNewsAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.itemsList.setLayoutManager(layoutManager);
        binding.itemsList.setAdapter(adapter);
    }
}
