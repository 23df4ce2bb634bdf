/*
 * Drives a header bound through TabLayoutBinding with three parts. A main tab row switches which
 * presenter feeds the overview fragment. A horizontal index strip is backed by IndexesAdapter and
 * has its own tab row. A header row renders a single news item. Tab selections go through the
 * listener, which is cast to GtoOverviewFragment.StickyHeaderCallback to reach the fragment and
 * its presenters. bindNewsItem, and a switch to main tab 2, toggle between the header row and the
 * content area, and CenterLayoutManager offers smooth scrolling that centers the target item.
 */
package com.evnenix.ui.stock.gto.overview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.navigation.DatePattern;
import app.databinding2.TabLayoutBinding;
import app.gto.stocklist.GtoNewsAdapter;
import app.gto.stocklist.GtoOverviewBasePresenter;
import app.gto.stocklist.GtoOverviewFragment;
import app.gto.stocklist.IndexesAdapter;
import app.gto.stocklist.NewsListLoader;
import app.gto.stocklist.ReportsLoader;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoReportsResponseData;
import com.evnenix.data.capital_market_gto.GtoMayaNewsData;
import com.evnenix.data.capital_market_gto.GtoNewsItemData;
import com.evnenix.data.capital_market_gto.GtoStopTradeData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class FibiGtoOverviewIndexesStickyHeaderViewPresenter {

    // region inner objects

    public interface OverviewCallback {
    }

    // endregion

    public Context context;
    public IndexesAdapter adapter;
    /**
     * Still null when the constructor runs, so the indexes tab listener is created with a null
     * key; setting this field later does not change that listener.
     */
    public String tabTitle;
    public OverviewCallback listener;
    public TabLayoutBinding binding;
    public int tabPosition;
    /**
     * Starts empty; it is the list the adapter is built with.
     */
    public ArrayList<ZalreVikGtoMainData.Security> securities = new ArrayList<>();

    public FibiGtoOverviewIndexesStickyHeaderViewPresenter(TabLayoutBinding binding, OverviewCallback listener) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        this.listener = listener;

        final String[] tabItems = context.getResources().getStringArray(R.array.gto_tabs_list);

        this.binding.secondaryTabLayout.setTabs(tabItems);
        this.binding.secondaryTabLayout.addOnTabSelectedListener(new MainTabSelectedListener());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal and reversed, so the first item sits at the right end and the list grows
        // leftwards.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setReverseLayout(true);

        this.binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new IndexesAdapter(securities, context, new AdapterCallback());
        this.binding.recyclerView.setAdapter(adapter);

        final String[] indexesTabs = context.getResources().getStringArray(R.array.gto_indexes_tabs_list);
        this.binding.tabLayout.setTabs(indexesTabs);
        this.binding.tabLayout.addOnTabSelectedListener(new IndexesTabSelectedListener(tabTitle));
    }

    public void bindNewsItem(GtoNewsItemData newsItem) {
        String date = "";

        binding.contentLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);

        // Dispatches on the type's ordinal: 0 is stop trading, 1 is Maya news and 2 is a report,
        // and each case casts the item to the class that carries its fields. Any other ordinal
        // leaves the texts as they were and shows an empty date.
        switch (newsItem.getType().ordinal()) {
            case 0:
                // region Stop Trading

                GtoStopTradeData.Security security = (GtoStopTradeData.Security) newsItem;

                binding.innerBinding.thirdText.setText(context.getString(R.string.gto_news_item_title));

                String message = context.getResources().getString(R.string.gto_news_item_subtitle,
                        security.getTradingStopReason(),
                        security.getHebName()
                );

                binding.innerBinding.secondText.setText(message);

                date = ViewUtils.formatDate(newsItem.getDate(), DatePattern.GTO_TIME_WITH_DIVIDER);

                // endregion

                break;
            case 2:
                // region Report

                ZalreVikGtoReportsResponseData.EntryItem reportItem = (ZalreVikGtoReportsResponseData.EntryItem) newsItem;
                binding.innerBinding.thirdText.setText(reportItem.getEquityName());
                // Prefixes the equity number with a hash, so number 1234 gives "#1234".
                binding.innerBinding.secondText.setText(String.format("#%s", reportItem.getEquityNumber()));
                // Reports show a dotted day.month.year date, while the other two types use the
                // time pattern.
                date = ViewUtils.formatDate(newsItem.getDate(), DatePattern.DDMMYYYY_WithDots);

                // endregion

                break;
            case 1:
                // region Maya

                GtoMayaNewsData.Entry mayaNew = (GtoMayaNewsData.Entry) newsItem;
                binding.innerBinding.thirdText.setText(context.getString(R.string.gto_maya_news_title));
                binding.innerBinding.secondText.setText(mayaNew.getMessageTitle());

                date = ViewUtils.formatDate(newsItem.getDate(), DatePattern.GTO_TIME_WITH_DIVIDER);

                // endregion

                break;
        }

        // Without a URL the icon is made invisible, which keeps its space. The click listener is
        // also cleared so that a header reused for a new item does not open an older item's link.
        if (newsItem.getUrl() != null) {
            binding.innerBinding.icon.setVisibility(View.VISIBLE);
            binding.innerBinding.getRoot().setOnClickListener(new
                    GtoNewsAdapter.NewsClickListener(newsItem, context));
        } else {
            binding.innerBinding.icon.setVisibility(View.INVISIBLE);
            binding.innerBinding.getRoot().setOnClickListener(null);
        }

        binding.innerBinding.firstText.setText(date);
    }

    public class AdapterCallback implements IndexesAdapter.IndexSelectionListener {
        public final FibiGtoOverviewIndexesStickyHeaderViewPresenter presenter = FibiGtoOverviewIndexesStickyHeaderViewPresenter.this;
    }

    public class CenterLayoutManager extends LinearLayoutManager {

        private class CenterSmoothScroller extends LinearSmoothScroller {

            public CenterSmoothScroller(Context context) {
                super(context);
            }

            // Offset that puts the center of the view at the center of the box
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns how far to move so the view's center meets the box's center;
                // snapPreference is ignored. Example: a box of 0..1000 (center 500) and a view of
                // 100..300 (center 200) give 500 - 200 = 300. Integer division truncates odd
                // widths.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            // Every smooth scroll goes through the centering scroller, so the target item stops in
            // the middle instead of at an edge.
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    private class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            binding.secondaryTabLayout.getTabAt(tab.getPosition()).select();

            if (listener != null) {
                int currentTab = tab.getPosition();

                // The listener must be a GtoOverviewFragment.StickyHeaderCallback; any other
                // implementation makes this cast throw ClassCastException.
                GtoOverviewFragment overviewFragment =
                        ((GtoOverviewFragment.StickyHeaderCallback) listener).fragment;

                GtoOverviewBasePresenter presenter = overviewFragment.presenter;
                GtoOverviewBasePresenter.OverviewViewHolder holder = presenter.holder;

                // The old presenter is unbound from the shared holder before a new one is chosen,
                // so two presenters do not feed the same holder in this flow.
                presenter.onUnbindViewHolder(holder);

                // Position 2 reuses the fragment's active presenter and shows the content area
                // instead of the news header. Positions 1 and 0 get fresh report and news loaders.
                // Any other position keeps the presenter that was just unbound and binds it again.
                switch (currentTab) {
                    case 2:
                        overviewFragment.presenter = overviewFragment.activePresenter;

                        FibiGtoOverviewIndexesStickyHeaderViewPresenter indexesPresenter =
                                overviewFragment.stickyHeaderPresenter;

                        indexesPresenter.binding.contentLayout.setVisibility(View.VISIBLE);
                        indexesPresenter.binding.headerLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        overviewFragment.presenter = new ReportsLoader(overviewFragment);
                        break;
                    case 0:
                        overviewFragment.presenter = new NewsListLoader(overviewFragment);
                        break;
                }

                // The loading state is shown first. The chosen presenter is then given the
                // fragment as its callback and bound to the same holder with a null second
                // argument.
                overviewFragment.showLoading();

                presenter = overviewFragment.presenter;
                presenter.callback = overviewFragment;
                presenter.onBindViewHolder(holder, null);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    private class IndexesTabSelectedListener implements TabLayout.OnTabSelectedListener {

        public String tabKey;

        public IndexesTabSelectedListener(String tabTag) {
            tabKey = tabTag;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            binding.tabLayout.selectTabAt(tab.getPosition());
            if (listener != null) {
                // With a key, the fragment switches presenters using that key; otherwise it falls
                // back to the active presenter's sourceTag. The listener built in the constructor
                // has a null key, so the fallback is the branch that runs for it.
                if (tabKey != null) {
                    ((GtoOverviewFragment.StickyHeaderCallback) listener).fragment
                            .switchPresenter(tab.getPosition(), tabKey);
                } else {
                    GtoOverviewFragment overviewFragment =
                            ((GtoOverviewFragment.StickyHeaderCallback) listener).fragment;

                    overviewFragment.switchPresenter(tab.getPosition(), overviewFragment.activePresenter.sourceTag);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Shows titleText when cond is true and removes it from the layout with GONE otherwise.
     */
    public void setProgressVisible(boolean cond) {
        binding.titleText.setVisibility(cond ? View.VISIBLE : View.GONE);
    }
}
