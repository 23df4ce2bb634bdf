/*
 * Presents the portfolio page: it inflates the page layout, then on bind loads data through two
 * chained LiveData sources and fills the header, the comments preview and the list adapter.
 * onBindViewHolder observes the main data. Its ResponseObserver records whether data is missing
 * and only then starts observing the portfolio, whose PortfolioObserver calls showPortfolio. Each
 * source observed through observeSource is recorded in liveDataSources so onUnbindViewHolder can
 * detach it. attachAdapter may run before or after the portfolio arrives, since both paths push
 * the stored portfolio into whichever adapter is present.
 */
package app.gto.portfolio;

import app.databinding2.HeaderBarBinding;
import app.databinding2.GtoPortfolioBinding;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RecyclerPairBaseBinding;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import sticky.StickyHeaderHelper;

import androidx.leanback.widget.Presenter;
import androidx.lifecycle.Observer;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData.Comment;

import java.util.ArrayList;

public abstract class PortfolioFragmentBase extends Presenter implements PortfolioAdapter.TabSelectionListener {

    public interface ViewHost {
    }

    public interface PortfolioHost {
    }

    public class PortfolioViewHolder extends Presenter.ViewHolder {

        public RecyclerPairBaseBinding pairBinding;

        public PortfolioViewHolder(RecyclerPairBaseBinding pairBinding) {
            super(pairBinding.getRoot());
            this.pairBinding = pairBinding;
        }
    }

    public ViewHost viewHost;
    public PortfolioHost host;
    /**
     * Set in onBindViewHolder; attachAdapter and showPortfolio dereference it, so they need a bind
     * first.
     */
    public PortfolioViewHolder binding;
    public PortfolioAdapter adapter;
    public StickyHeaderHelper scrollHelper;
    public GtoMyPortfolioData portfolio;
    /**
     * Written by ResponseObserver before the portfolio source is observed, so showPortfolio calls
     * coming from PortfolioObserver see the value for the current load.
     */
    public boolean hasNoData = false;
    /**
     * Pairs of source and observer kept so onUnbindViewHolder can remove exactly the observers
     * this presenter added.
     */
    public ArrayList<Pair<LiveData, Observer>> liveDataSources = new ArrayList<>();

    public PortfolioFragmentBase(ViewHost viewHost) {
        this.viewHost = viewHost;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecyclerPairBaseBinding pairBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.gto_my_portfolio_fragment, parent, false);
        return new PortfolioViewHolder(pairBinding);
    }

    public void onBindViewHolder(Presenter.ViewHolder holder, Object arguments) {
        binding = ((PortfolioViewHolder) holder);
        if (host != null) {
            ((GtoPortfolioFragment) host).showLoading();
        }
        // Only the main data is observed here; the portfolio request is started from
        // ResponseObserver once this source delivers.
        observeSource(((GtoPortfolioFragment) viewHost).viewModel.loadMainData(), new ResponseObserver());
        // Tapping the bottom panel asks the host to reload the presenter; nothing happens while
        // host is null.
        binding.pairBinding.bottomPanel.getRoot().setOnClickListener(v -> {
            if (host != null) {
                ((GtoPortfolioFragment) host).reloadPresenter();
            }
        });
    }

    public void showPortfolio(GtoMyPortfolioData portfolio) {
        this.portfolio = portfolio;
        String updateDate = portfolio.getAsOfDateTime();
        if (updateDate != null) {
            ((HeaderBarBinding) binding.pairBinding.bottomPanel).titleText.setText(((GtoPortfolioFragment) viewHost).getContext().getResources().getString(R.string.capital_market_up_to_date, updateDate));
        }

        if (!hasNoData) {
            ((GtoPortfolioBinding) binding.pairBinding.topPanel).commentsView.hideTitle();
            // Comments are joined into one string, each formatted remark followed by ". ", e.g.
            // remarks A and B give "A. B. "; with no comments the view's visibility is left as it
            // was.
            if (portfolio.getComments().size() != 0) {
                String comments = "";
                for (Comment c : portfolio.getComments()) {
                    comments =
                            ViewUtils.newStringBuilder(comments)
                                    .append(AmountFormatter.formatText(c.getOutRemarks()))
                                    .append(". ")
                                    .toString();
                }
                ((GtoPortfolioBinding) binding.pairBinding.topPanel).commentsView.showPreview();
                ((GtoPortfolioBinding) binding.pairBinding.topPanel).commentsView.setDirectionalText(comments, 2);
                ((GtoPortfolioBinding) binding.pairBinding.topPanel).commentsView.setVisibility(View.VISIBLE);
            }
        } else {
            ((GtoPortfolioBinding) binding.pairBinding.topPanel).commentsView.setVisibility(View.GONE);
        }

        // If no adapter is attached yet, attachAdapter passes the stored portfolio later.
        if (adapter != null) {
            adapter.setPortfolio(portfolio);
        }
    }

    public void attachAdapter(PortfolioAdapter adapter) {
        // Read before the adapter swap so the sticky header can be restored to the same offset.
        int currentScrollPosition = binding.pairBinding.recyclerView.computeVerticalScrollOffset();

        GtoMyPortfolioData portfolio = this.portfolio;
        // Covers the case where the portfolio arrived before this adapter was attached.
        if (portfolio != null) {
            adapter.setPortfolio(portfolio);
        }
        RecyclerView gtoPortfolioList = binding.pairBinding.recyclerView;
        if (gtoPortfolioList.getLayoutManager() == null) {
            gtoPortfolioList.setLayoutManager(new LinearLayoutManager(((GtoPortfolioFragment) viewHost).getContext()));
        }
        // Adapters reuse view type numbers for different layouts, e.g. type 3 is a summary row in
        // the operations adapter and a header in the stocks adapter, so pooled holders from the
        // previous adapter must not reach the new one.
        gtoPortfolioList.getRecycledViewPool().clear();
        // Registers this presenter as the adapter's tab selection listener, which this class
        // implements.
        adapter.tabListener = this;
        gtoPortfolioList.setAdapter(adapter);
        this.adapter = adapter;

        // A new sticky header helper is built for each attached adapter, pinning the top panel
        // above the list together with the divider view.
        scrollHelper = new StickyHeaderHelper(
                gtoPortfolioList,
                adapter,
                adapter,
                binding.pairBinding.topPanel.getRoot(),
                binding.pairBinding.dividerView);
        StickyHeaderHelper helper = scrollHelper;
        // restore the previous scroll offset once the list is laid out
        helper.recyclerView.post(() -> helper.scrollHeader(currentScrollPosition, null));
        helper.headerView.setOnTouchListener(helper.new HeaderTouchInterceptor(null));
        if (host != null) {
            ((GtoPortfolioFragment) host).showProgress();
        }
    }

    public void observeSource(LiveData source, Observer observable) {
        GtoPortfolioFragment fragment = (GtoPortfolioFragment) viewHost;
        fragment.getLifecycleOwner();
        // The fragment is the lifecycle owner, so LiveData also stops delivering to these
        // observers once the fragment is destroyed.
        source.observe(fragment, observable);
        liveDataSources.add(new Pair(source, observable));
    }

    /**
     * Removes each observer recorded by observeSource; the tab controller calls this before
     * binding a new presenter to the same holder.
     */
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {
        for (Pair<LiveData, Observer> pair : liveDataSources){
            pair.first.removeObserver(pair.second);
        }
    }

    private class ResponseObserver implements Observer {

        @Override
        public void onChanged(Object response) {
            BaseResponseData gtoData = (ZalreVikGtoMainData) response;
            // A null response counts as no data, as does the response's own no-data flag; each
            // delivery starts another portfolio observation.
            hasNoData = gtoData == null || gtoData.hasNoDataFlag();
            observeSource(((GtoPortfolioFragment) viewHost).viewModel.loadMyPortfolio(), new PortfolioObserver());
        }
    }

    private class PortfolioObserver implements Observer {

        @Override
        public void onChanged(Object data) {
            GtoMyPortfolioData gtoMyPortfolioData = (GtoMyPortfolioData) data;
            // Null emissions are ignored, leaving the last shown portfolio on screen.
            if (data != null) {
                showPortfolio(gtoMyPortfolioData);
            }
        }
    }
}
