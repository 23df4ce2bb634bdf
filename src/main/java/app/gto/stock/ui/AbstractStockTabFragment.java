/*
 * Drives one security-analysis list inside a host that every cast expects to be a
 * SecurityAnalysisFragment. Binding a view holder picks the tab types from the stock type's
 * ordinal and starts a chain of observations. Security data arrives first, then company data, and
 * then updateData pushes both into the adapter. attachAdapter wires a subclass-built adapter into
 * the bound RecyclerView, applying any data that arrived earlier. Every observation is recorded so
 * it can be removed when the holder is unbound.
 */
package app.gto.stock.ui;

import android.util.Pair;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.leanback.widget.Presenter;

import app.databinding.ErrorListener;
import app.databinding2.GtoStockSecurityAnalysisLayoutBinding;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockCompanyData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;

import java.util.ArrayList;

public abstract class AbstractStockTabFragment extends Presenter implements StockAnalysisAdapter.AnalysisSwitchListener {
    public StockHost host;
    /**
     * Optional second host, read only by attachAdapter to switch the loading indicator off, and
     * cast there to SecurityAnalysisFragment.
     */
    public StockCallback host2;
    /**
     * Null until attachAdapter runs, and updateData skips the adapter while it is null.
     */
    public StockAnalysisAdapter adapter;

    private class SecurityDataObserver implements Observer<ZalreVikGtoStockSecurityData> {

        @Override
        public void onChanged(ZalreVikGtoStockSecurityData securityData) {
            // The security is stored before the company observation starts, so CompanyDataObserver
            // can hand both values to updateData.
            AbstractStockTabFragment.this.securityData = securityData;
            AbstractStockTabFragment.this.observe(((SecurityAnalysisFragment)AbstractStockTabFragment.this.host).viewModel.getCompanyLiveData(), new CompanyDataObserver());
        }
    }

    private class CompanyDataObserver implements Observer<ZalreVikGtoStockCompanyData> {

        @Override
        public void onChanged(ZalreVikGtoStockCompanyData companyData) {
            AbstractStockTabFragment.this.companyData = companyData;
            AbstractStockTabFragment.this.updateData(AbstractStockTabFragment.this.securityData, companyData);
        }
    }

    /**
     * With no adapter yet, the data stays only in the fields, and attachAdapter applies it when an
     * adapter arrives.
     */
    public void updateData(ZalreVikGtoStockSecurityData securityData, ZalreVikGtoStockCompanyData companyData) {
        if (adapter != null) {
            adapter.setSecurity(securityData);
        }
        if (adapter != null) {
            adapter.company = companyData;
            adapter.notifyDataSetChanged();
        }
    }

    public interface StockCallback {
    }

    /**
     * Tab type that attachAdapter selects. It is looked up in tabTypes, and indexOf yields -1 when
     * it is absent.
     */
    public int selectedTab;

    public ZalreVikGtoStockSecurityData securityData;
    public ZalreVikGtoStockCompanyData companyData;
    public StockViewHolder viewHolder;

    /**
     * Each observe call adds its pair here so onUnbindViewHolder can detach it.
     */
    public ArrayList<Pair<LiveData, Observer>> liveDataObservers = new ArrayList<>();

    public AbstractStockTabFragment(int selectedTab, StockHost host) {
        this.selectedTab = selectedTab;
        this.host = host;
    }

    public interface StockHost {
    }

    public ArrayList<Integer> tabTypes = new ArrayList<>();

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object screenData) {
        this.viewHolder = (StockViewHolder) viewHolder;
        // Cleared so that a rebind rebuilds the list instead of appending to it.
        tabTypes.clear();
        // tabs shown depend on the stock type's ordinal
        switch (((SecurityAnalysisFragment)host).getStockType().ordinal()) {
            case 1:
                tabTypes.add(0);
                break;
            case 5:
            case 7:
                break;
            case 9:
                tabTypes.add(3);
                tabTypes.add(0);
                break;
            case 11:
                tabTypes.add(3);
                break;
            case 13:
                break;
            default:
                tabTypes.add(0);
                tabTypes.add(1);
        }

        // Type 2 is appended last for every ordinal.
        tabTypes.add(2);
        observe(((SecurityAnalysisFragment)host).viewModel.loadSecurity(), new SecurityDataObserver());
    }


    public void observe(LiveData liveData, Observer liveDataObserver) {
        SecurityAnalysisFragment fragment = (SecurityAnalysisFragment)host;
        // Loading is switched on for each observation. Only attachAdapter, through host2, switches
        // it off again.
        fragment.setLoading(true);
        // The host fragment is the lifecycle owner, so delivery follows its lifecycle.
        liveData.observe(fragment, liveDataObserver);
        liveDataObservers.add(new Pair<>(liveData, liveDataObserver));
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        GtoStockSecurityAnalysisLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.gto_stock_security_analysis_layout, parent, false);
        return new StockViewHolder(binding);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        for (Pair<LiveData, Observer> pair : liveDataObservers) {
            pair.first.removeObserver(pair.second);
        }
    }

    public void attachAdapter(StockAnalysisAdapter adapter) {
        // tab titles, in reverse order of the tab types
        String[] tabTitles = new String[tabTypes.size()];
        String[] tabNames = ((Fragment)host).getContext().getResources().getStringArray(R.array.gto_stock_analysis_tabs_by_type);
        for (int i = 0; i < tabTitles.length; i++) {
            // Titles are filled in reverse order of tabTypes. For example, tabTypes [0, 1, 2]
            // gives tabNames[2], tabNames[1], tabNames[0].
            tabTitles[i] = tabNames[tabTypes.get(tabTitles.length - 1 - i)];
        }
        int selectedTab = this.selectedTab;
        int selectedTabPosition = tabTypes.indexOf(selectedTab);
        adapter.tabTitles = tabTitles;
        adapter.selectedTab = selectedTabPosition;

        // set security's data, if available, for table items
        ZalreVikGtoStockSecurityData securityData = this.securityData;
        // Applies data that arrived before any adapter was attached.
        if (securityData != null) {
            adapter.setSecurity(securityData);
        }
        ZalreVikGtoStockCompanyData companyData = this.companyData;
        if (companyData != null) {
            adapter.company = companyData;
            adapter.notifyDataSetChanged();
        }

        RecyclerView list = viewHolder.binding.list;
        // The layout manager is created only once and kept across later attachments.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(((Fragment)host).getContext()));
        }
        // Clearing the pool stops holders made by a previous adapter, whose row types may differ,
        // from being reused by the new one.
        list.getRecycledViewPool().clear();
        adapter.listener = this;
        adapter.stockType = ((SecurityAnalysisFragment)host).stockType;
        list.setAdapter(adapter);
        // Stored so that later updateData calls reach this adapter.
        this.adapter = adapter;

        StockCallback hostCallback = this.host2;
        if (hostCallback != null) {
            ErrorListener loadingIndicator = ((SecurityAnalysisFragment)hostCallback).loadingIndicator;
            if (loadingIndicator != null) {
                loadingIndicator.indicateLoading(false);
            }
        }
    }

    public class StockViewHolder extends Presenter.ViewHolder {
        public GtoStockSecurityAnalysisLayoutBinding binding;

        public StockViewHolder(GtoStockSecurityAnalysisLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
