/*
 * A Leanback presenter that inflates the overview layout, observes the host's view model and
 * installs a GtoOverviewAdapter on the layout's RecyclerView. onBindViewHolder stores the holder
 * and starts observing main market data. MarketDataObserver keeps that data, updates the header
 * title, and then either observes portfolio data or calls onPortfolioLoaded straight away.
 * attachPresenter reads the stored holder, so it needs a prior bind; it passes cached data to the
 * adapter and wires a sticky header whose scroll listener fades the toolbar button and header.
 * onUnbindViewHolder detaches recorded observers and saves the scroll offset that the next
 * attachPresenter restores.
 */
package app.gto.stocklist;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.HeaderBarBinding;
import app.databinding2.RecyclerViewBinding;
import app.navigation.DatePattern;
import app.ui.base.BaseActivity;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.Observer;
import app.intent.ViewUtils;
import sticky.StickyHeaderHelper;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;

import java.util.ArrayList;

public abstract class GtoOverviewBasePresenter extends Presenter
        implements GtoOverviewAdapter.HeaderListener {

    /**
     * True when no main data has arrived yet or the data reports its no-data flag; this decides
     * whether portfolio data is requested at all.
     */
    public static boolean isMainDataMissing(GtoOverviewBasePresenter presenter) {
        return presenter.marketData == null || presenter.marketData.hasNoDataFlag();
    }

    public abstract interface OverviewPresenterHost {}

    public interface OverviewFragmentCallback {}

    /**
     * Besides the binding, it carries scrollOffset, the list's vertical offset saved at unbind and
     * replayed after the next attachPresenter posts its scroll.
     */
    public class OverviewViewHolder extends Presenter.ViewHolder {

        public RecyclerViewBinding binding;
        public int scrollOffset;

        public OverviewViewHolder(RecyclerViewBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public OverviewFragmentCallback callback;
    public OverviewViewHolder holder;
    public GtoOverviewAdapter overviewPresenter;
    public ZalreVikGtoMainData marketData;
    public GtoMyPortfolioData portfolioData;
    public OverviewPresenterHost host;

    /**
     * Each LiveData and observer registered through observeLiveData, kept so onUnbindViewHolder
     * can detach them before a rebind adds new ones.
     */
    public ArrayList<Pair<LiveData, Observer>> liveDataSources = new ArrayList<>();
    /**
     * Recreated on every attachPresenter call for the current adapter and RecyclerView.
     */
    public StickyHeaderHelper scrollHelper;
    public String sourceTag;

    /**
     * Fades the toolbar right button from opaque to transparent over 500 ms; setFillAfter keeps it
     * at the end alpha. It then sets the adapter's overlayHidden to false and animates the header
     * to that state, when a header holder exists.
     */
    public final void fadeOutContent() {

        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        ((GtoOverviewFragment) host).getToolBarRightButton().startAnimation(animation);

        if (overviewPresenter != null) {
            overviewPresenter.overlayHidden = false;
            if (overviewPresenter.headerHolder != null) {
                GtoOverviewAdapter.HeaderHolder.animateHeader(overviewPresenter.headerHolder, overviewPresenter.overlayHidden);
            }
        }
    }

    /**
     * Mirror of fadeOutContent with alpha 0 to 1. It also makes the button VISIBLE, because
     * MarketDataObserver sets it to GONE when data arrives.
     */
    public final void fadeInContent() {

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        ((GtoOverviewFragment) host).getToolBarRightButton().startAnimation(animation);
        ((GtoOverviewFragment) host).getToolBarRightButton().setVisibility(View.VISIBLE);

        if (overviewPresenter != null) {
            overviewPresenter.overlayHidden = true;
            if (overviewPresenter.headerHolder != null) {
                GtoOverviewAdapter.HeaderHolder.animateHeader(overviewPresenter.headerHolder, overviewPresenter.overlayHidden);
            }
        }
    }

    /**
     * Works on the stored holder, not the argument, so a bind must come first. The offset is read
     * here, before the view is reused, so that attachPresenter can scroll back to it.
     */
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

        for (Pair<LiveData, Observer> pair : liveDataSources) {
            pair.first.removeObserver(pair.second);
        }

        holder.scrollOffset = holder.binding.useProgram.computeVerticalScrollOffset();
    }

    /**
     * The data argument is unused. Each call registers a fresh MarketDataObserver, which is why
     * the fragment unbinds before it rebinds. Tapping the header panel asks the fragment to
     * refresh through callback.
     */
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object data) {
        holder = (OverviewViewHolder) viewHolder;
        observeLiveData(((GtoOverviewFragment) host).viewModel.loadMainData(), new MarketDataObserver());
        holder.binding.sectionInclude.tabLayout.setVisibility(View.VISIBLE);
        holder.binding.sectionInclude.indexesHeader.setVisibility(View.VISIBLE);
        holder.binding.panelInclude.getRoot().setOnClickListener(view -> {
            OverviewFragmentCallback callback = this.callback;
            if (callback != null) {
                ((GtoOverviewFragment) callback).refreshPresenter();
            }
        });
    }

    /**
     * Cached main and portfolio data are only copied when present, so otherwise the adapter keeps
     * what it already holds. A non-null initialOverlayUpTo is forwarded to the adapter's
     * onStatusChanged before it is attached.
     */
    public void attachPresenter(final GtoOverviewAdapter presenter, String initialOverlayUpTo) {

        if (marketData != null) {
            presenter.mainData = marketData;
        }

        if (portfolioData != null) {
            presenter.myPortfolio = portfolioData;
        }

        if (initialOverlayUpTo != null) {
            presenter.onStatusChanged(initialOverlayUpTo);
        }

        RecyclerView recyclerView = holder.binding.useProgram;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(((Fragment) host).getContext()));
        }

        // Discards view holders pooled under a previously set adapter so the new adapter inflates
        // its own.
        recyclerView.getRecycledViewPool().clear();
        // Makes header clicks from the adapter arrive at onHeaderClicked.
        presenter.listener = this;
        recyclerView.setAdapter(presenter);

        overviewPresenter = presenter;
        scrollHelper = new StickyHeaderHelper(recyclerView, presenter, presenter, holder.binding.sectionInclude.getRoot(), holder.binding.dividerView);

        // restore the saved offset once the list has been laid out
        StickyHeaderHelper helper = scrollHelper;
        // Offset and helper are captured now, so the posted runnable uses the values from this
        // attach even if the holder changes before it runs.
        int scrollOffset = holder.scrollOffset;
        RecyclerView.OnScrollListener scrollListener = new OverviewScrollListener();
        helper.recyclerView.post(() -> helper.scrollHeader(scrollOffset, scrollListener));
        helper.anchorView.setOnTouchListener(helper.new HeaderTouchInterceptor(null));

        // Hides the progress bar that showLoading displayed before the bind.
        if (this.callback != null) {
            ((BaseActivity) ((GtoOverviewFragment)this.callback).getActivity()).setProgressBarVisibleAnimated(false);
        }
    }

    @Override
    public void onHeaderClicked() {
    }

    /**
     * Formats the as-of date with the GTO time pattern into the "up to date" string and puts it in
     * the panel title. When the date is null the earlier title stays.
     */
    public final void showUpToDateTime(ZalreVikGtoMainData result) {

        if (result.getAsOfDate() != null) {

            String asOfTime = ViewUtils.formatDate(result.getAsOfDate(), DatePattern.GTO_ISO_TIME);
            String text = ((Fragment) host).getContext().getResources().getString(R.string.capital_market_up_to_date, asOfTime);

            ((HeaderBarBinding) holder.binding.panelInclude).titleText.setText(text);
        }
    }

    /**
     * The fragment is the lifecycle owner, so the observer follows the fragment's lifecycle. The
     * pair is also recorded for onUnbindViewHolder. The getHostFragment result is discarded.
     */
    public void observeLiveData(LiveData liveData, Observer observer) {
        GtoOverviewFragment fragment = (GtoOverviewFragment) host;
        fragment.getHostFragment();

        liveData.observe(fragment, observer);
        liveDataSources.add(new Pair<>(liveData, observer));
    }

    /**
     * The host must be a GtoOverviewFragment, since the methods here cast it to that type.
     */
    public GtoOverviewBasePresenter(OverviewPresenterHost host) {
        this.host = host;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent; the Leanback caller places the returned holder's
        // view.
        RecyclerViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.gto_overview_fragment, parent, false);
        return new OverviewViewHolder(binding);
    }

    /**
     * Called after portfolio data arrives, or at once when main data is missing. It does nothing
     * here, so overriding classes decide what follows loading.
     */
    public void onPortfolioLoaded() {
    }

    /**
     * Ignores null results. Otherwise it stores the data, updates the title, hides the toolbar
     * button, and then chains to portfolio loading or to onPortfolioLoaded.
     */
    private class MarketDataObserver implements Observer {

        @Override
        public void onChanged(Object data) {
            ZalreVikGtoMainData result = (ZalreVikGtoMainData) data;

            if (result != null) {
                marketData = result;
                showUpToDateTime(marketData);
                ((GtoOverviewFragment) host).getToolBarRightButton().setVisibility(View.GONE);

                if (!isMainDataMissing(GtoOverviewBasePresenter.this)) {
                    observeLiveData(((GtoOverviewFragment) host).viewModel.loadMyPortfolio(), new PortfolioDataObserver());
                } else {
                    onPortfolioLoaded();
                }
            }
        }
    }

    /**
     * Stores the result even when null, then signals completion.
     */
    private class PortfolioDataObserver implements Observer {

        @Override
        public void onChanged(Object data) {
            GtoMyPortfolioData result = (GtoMyPortfolioData) data;

            portfolioData = result;
            onPortfolioLoaded();
        }
    }

    /**
     * loadingMore records that a fade-in happened, which gives hysteresis. Example with header Y
     * 300: scrolling to offset 320 fades in once; more scrolling repeats nothing; settling idle at
     * 250 fades out and resets the flag.
     */
    private class OverviewScrollListener extends RecyclerView.OnScrollListener {

        public boolean loadingMore = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Fades out only after a fade-in has happened, when the list is idle and back
            // above the header Y.
            if (loadingMore && newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView.computeVerticalScrollOffset() < overviewPresenter.getHeaderY()) {

                    loadingMore = false;
                    fadeOutContent();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // Same test as isMainDataMissing; with no data the button never fades in.
            boolean noData = marketData == null || marketData.hasNoDataFlag();

            if (!noData && !loadingMore && recyclerView.computeVerticalScrollOffset() >= overviewPresenter.getHeaderY()) {

                loadingMore = true;
                fadeInContent();
            }
        }
    }
}
