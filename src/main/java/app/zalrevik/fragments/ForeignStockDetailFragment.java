/*
 * Shows the details of one foreign security in portrait. The paper number and symbol come from the
 * host activity's intent, and loadDetails queues a PaperDetailsRequest. StockDataCallback stores
 * the reply in stockData and hands the UI work to PopulateDetailsRunnable or ShowErrorRunnable on
 * the UI thread. The screen stays locked to portrait while a load is pending; once data has been
 * shown, rotating to landscape lays a LandscapeDetailFragment over the activity content with the
 * same data and graph tab, and rotating back copies the landscape graph's tab to the portrait
 * graph and removes the overlay. The buy and sell buttons build a StockTradeActivity intent, and
 * the static getters let the runnables in this package reach the views.
 */
package app.zalrevik.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import api.request.PaperDetailsRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.CapitalForeignMarketGraphData;
import com.evnenix.data.CapitalForeignMarketStockData;
import com.evnenix.ui.stock.LargeDetailView;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;
import com.evnenix.ui.stock.trade.StockTradeActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ForeignStockDetailFragment extends PermissionFragment {

    public ImageView backButton;
    public FibiFontTextView accountText;
    public FrameLayout progressLayout;
    public ImageView refreshImage;
    public FibiFontTextView refreshDateText;
    public FrameLayout errorLayout;
    public FibiFontTextView errorText;
    /**
     * Null until the first successful reply. It is assigned on the callback's thread before the UI
     * update is posted, and is read by onResume, the buy and sell listeners and the landscape
     * hand-off in onConfigurationChanged.
     */
    public CapitalForeignMarketStockData stockData;
    public ImageView searchImage;
    /**
     * When set, a trade click returns its intent as the activity result and finishes, instead of
     * starting StockTradeActivity on top.
     */
    public boolean fromWizard;
    public String paperNumber;
    public String symbol;
    public FibiFontTextView securityName;
    public FibiFontTextView fullName;
    public PercentTextView securityChange;
    public FibiFontTextView lastRate;
    public FibiFontTextView securityNumber;
    public FibiFontTextView securityType;
    /**
     * True while a landscape overlay added by this fragment is expected to be attached. It stops
     * repeated landscape notifications from stacking a second overlay, and lets the portrait
     * branch run only after a landscape one has.
     */
    public boolean landscapeShown;
    public CommentsAndClarificationsView commentsView;
    public LinearLayout sellOrdersContainer;
    public LinearLayout buyOrdersContainer;
    public FibiFontTextView buyButton;
    public FibiFontTextView sellButton;
    public LargeDetailView detailView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capital_market_security_details_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.backButton = view.findViewById(R.id.backButton);
        this.accountText = view.findViewById(R.id.account);
        ImageView moreImage = view.findViewById(R.id.menuButton);
        this.progressLayout = view.findViewById(R.id.progressBarLayout);
        this.errorLayout = view.findViewById(R.id.errorMessageLayout);
        this.errorText = view.findViewById(R.id.errorMessageText);
        FrameLayout portraitContainer = view.findViewById(R.id.portraitContainer);
        this.refreshImage = view.findViewById(R.id.zalreVikRefreshImage);
        this.searchImage = view.findViewById(R.id.zalreVikSearchImage);
        this.refreshDateText = view.findViewById(R.id.zalreVikDetailsRefreshDateText);
        this.securityName = view.findViewById(R.id.securityName);
        this.fullName = view.findViewById(R.id.foreignSecurityFullName);
        this.securityChange = view.findViewById(R.id.securityChange);
        this.lastRate = view.findViewById(R.id.securityLastRate);
        this.securityNumber = view.findViewById(R.id.securityNumber);
        this.securityType = view.findViewById(R.id.securityType);
        this.sellButton = view.findViewById(R.id.buttonSell);
        this.buyButton = view.findViewById(R.id.buttonBuy);
        this.detailView = view.findViewById(R.id.stocksDetailView);
        this.commentsView = view.findViewById(R.id.commentsAndClarifications);
        this.sellOrdersContainer = view.findViewById(R.id.sellOrdersContainer);
        this.buyOrdersContainer = view.findViewById(R.id.buyOrdersContainer);
        FrameLayout graphContainer = view.findViewById(R.id.graphContainer);
        LargeDetailView childView = view.findViewById(R.id.stocksForeignDetailView);

        this.backButton.setOnClickListener(new BackClickListener(this));
        this.accountText.setText(FibiApplication.instance.getDataRepository().getAccountName());
        this.refreshImage.setOnClickListener(new RefreshClickListener());
        this.searchImage.setOnClickListener(new SearchClickListener());
        buyButton.setOnClickListener(new BuyOrderClickListener());
        sellButton.setOnClickListener(new SellOrderClickListener());
        // Must come after the lookups above, because loadDetails uses refreshImage and
        // progressLayout.
        loadDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getIntent().getBooleanExtra("MODE_FROM_SEARCH", false);
        // Read from the activity intent in onCreate, before any view exists; a missing extra
        // leaves paperNumber or symbol null, and the value is passed on unchanged to the request
        // and the trade intent.
        this.fromWizard = getActivity().getIntent().getBooleanExtra("MODE_FROM_WIZARD", false);
        this.paperNumber = getActivity().getIntent().getStringExtra("KEY_PAPER_NUMBER");
        this.symbol = getActivity().getIntent().getStringExtra("KEY_SYMBOL");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotation is unlocked again only once data exists, because the landscape overlay reads
        // stockData as soon as its view is created.
        if (this.stockData != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Locks portrait while paused so no landscape overlay can be added while the fragment is
        // not in front; onResume releases the lock when data is present.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reached only after a successful load has unlocked rotation, so stockData is set here.
        // The overlay gets the paper number, symbol, data and, if the portrait graph exists, its
        // current tab and graph data, so the landscape graph can open in the same state.
        if (!this.landscapeShown && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landscapeShown = true;
            Bundle args = new Bundle();
            args.putString("KEY_PAPER_NUMBER", paperNumber);
            args.putString("KEY_PAPER_SYMBOL", symbol);
            args.putParcelable("KEY_DATA", stockData);
            GraphFragment graph = (GraphFragment) getChildFragmentManager().findFragmentById(R.id.graphContainer);
            if (graph != null) {
                args.putParcelable("KEY_GRAPH_DATA", graph.graphData);
                args.putInt("KEY_TAB_ID", graph.tabId);
            }
            LandscapeDetailFragment fragment = new LandscapeDetailFragment();
            fragment.setArguments(args);
            FragmentTransaction trx = getParentFragmentManager().beginTransaction();
            // Adding to android.R.id.content lays the overlay over the whole activity content
            // instead of placing it inside this fragment's layout.
            trx.add(android.R.id.content, fragment);
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, at the cost that it may be dropped if that saved state is later restored.
            trx.commitAllowingStateLoss();
        } else if (this.landscapeShown && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.landscapeShown = false;
            // Expected to be the landscape overlay added in the branch above, which hosts its
            // graph in landscapeGraphContainer.
            Fragment fragment = getParentFragmentManager().findFragmentById(android.R.id.content);
            if (fragment != null) {
                GraphFragment landscapeGraph = (GraphFragment) fragment.getChildFragmentManager().findFragmentById(R.id.landscapeGraphContainer);
                GraphFragment graph = (GraphFragment) getChildFragmentManager().findFragmentById(R.id.graphContainer);
                if (graph != null && landscapeGraph != null) {
                    // Copies the tab and graph data chosen in landscape back into the portrait
                    // graph before the overlay is removed, so the user's selection is kept across
                    // the rotation.
                    graph.selectTab(landscapeGraph.tabId, landscapeGraph.graphData);
                }
                FragmentTransaction trx = getParentFragmentManager().beginTransaction();
                trx.remove(fragment);
                trx.commitAllowingStateLoss();
            }
        }
    }

    public void loadDetails() {
        // Locks portrait while the request is pending; PopulateDetailsRunnable sets the sensor
        // orientation back on success.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Blocks repeat refreshes until PopulateDetailsRunnable makes the button clickable again.
        this.refreshImage.setClickable(false);
        RequestQueue session = FibiApplication.instance.getSession();
        PaperDetailsRequest request = new PaperDetailsRequest(new StockDataCallback());
        request.setPaperDetails(paperNumber, symbol);
        session.enqueue(request);
        this.progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The static getters below give PopulateDetailsRunnable, which is a separate top-level class,
     * a way to reach this fragment's views.
     */
    public static FrameLayout getProgressLayout(ForeignStockDetailFragment fragment) {
        return fragment.progressLayout;
    }

    public static FrameLayout getErrorLayout(ForeignStockDetailFragment fragment) {
        return fragment.errorLayout;
    }

    public static FibiFontTextView getSecurityNumber(ForeignStockDetailFragment fragment) {
        return fragment.securityNumber;
    }

    public static FibiFontTextView getSecurityType(ForeignStockDetailFragment fragment) {
        return fragment.securityType;
    }

    public static CommentsAndClarificationsView getCommentsView(ForeignStockDetailFragment fragment) {
        return fragment.commentsView;
    }

    public static LinearLayout getSellOrdersContainer(ForeignStockDetailFragment fragment) {
        return fragment.sellOrdersContainer;
    }

    public static LinearLayout getBuyOrdersContainer(ForeignStockDetailFragment fragment) {
        return fragment.buyOrdersContainer;
    }

    public static String getPaperNumber(ForeignStockDetailFragment fragment) {
        return fragment.paperNumber;
    }

    public static FibiFontTextView getErrorText(ForeignStockDetailFragment fragment) {
        return fragment.errorText;
    }

    public static FibiFontTextView getRefreshDateText(ForeignStockDetailFragment fragment) {
        return fragment.refreshDateText;
    }

    public static ImageView getRefreshImage(ForeignStockDetailFragment fragment) {
        return fragment.refreshImage;
    }

    public static LargeDetailView getDetailView(ForeignStockDetailFragment fragment) {
        return fragment.detailView;
    }

    public static FibiFontTextView getSecurityName(ForeignStockDetailFragment fragment) {
        return fragment.securityName;
    }

    public static FibiFontTextView getFullName(ForeignStockDetailFragment fragment) {
        return fragment.fullName;
    }

    public static PercentTextView getSecurityChange(ForeignStockDetailFragment fragment) {
        return fragment.securityChange;
    }

    public static FibiFontTextView getLastRate(ForeignStockDetailFragment fragment) {
        return fragment.lastRate;
    }

    /**
     * Receives the PaperDetailsRequest result and moves the view work to the UI thread;
     * runOnUiThread runs the runnable at once when already on that thread and posts it otherwise.
     */
    class StockDataCallback implements PaperDetailsRequest.PaperDetailsListener {
        // Outer fragment, read by the runnables posted to the UI thread.
        final ForeignStockDetailFragment fragment = ForeignStockDetailFragment.this;
        /**
         * Starts true for every new callback, and loadDetails builds a new callback per request;
         * PopulateDetailsRunnable adds a graph fragment while it is true and then clears it.
         */
        public boolean firstLoad = true;

        @Override
        public void onStockDataLoaded(CapitalForeignMarketStockData stockData) {
            // Stored before the isAdded check, so the field is updated even when the fragment is
            // no longer attached and no UI work is posted.
            ForeignStockDetailFragment.this.stockData = stockData;
            // getActivity() is only used while the fragment is added; a detached fragment has no
            // activity to post to.
            if (ForeignStockDetailFragment.this.isAdded()) {
                ForeignStockDetailFragment.this.getActivity().runOnUiThread(new PopulateDetailsRunnable(this));
            }
        }

        @Override
        public void onError(NetworkResult result) {
            if (ForeignStockDetailFragment.this.isAdded()) {
                ForeignStockDetailFragment.this.getActivity().runOnUiThread(new ShowErrorRunnable(this, result));
            }
        }
    }

    class RefreshClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            loadDetails();
            GraphFragment graph = (GraphFragment) getChildFragmentManager().findFragmentById(R.id.graphContainer);
            if (graph != null) {
                // Resets the graph to its first tab with no graph data, alongside the details
                // reload started above.
                graph.selectTab(0, (CapitalForeignMarketGraphData) null);
            }
        }
    }

    class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Finishing first means the search screen replaces this one rather than stacking on
            // top of it; startActivity still works because the activity is not yet destroyed.
            getActivity().finish();
            Intent search = new Intent(getActivity(), FibiGTOSearchActivity.class);
            startActivity(search);
        }
    }

    class BuyOrderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The intent needs the symbol from loaded data, so clicks before the first successful
            // load do nothing.
            if (stockData == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), StockTradeActivity.class);
            intent.putExtra("EXTRA_IS_SELL", false);
            intent.putExtra("EXTRA_IS_FOREIGN", true);
            intent.putExtra("EXTRA_IS_FUND", false);
            intent.putExtra("EXTRA_PAPER_ID", ForeignStockDetailFragment.this.paperNumber);
            intent.putExtra("EXTRA_PAPER_SYMBOL", stockData.getSymbol());
            // In wizard mode the trade intent goes back to the caller as the result and this
            // screen closes.
            if (ForeignStockDetailFragment.this.fromWizard) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                startActivity(intent, null);
            }
        }
    }

    class SellOrderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (stockData == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), StockTradeActivity.class);
            // Same flow as the buy listener, differing only in EXTRA_IS_SELL being true.
            intent.putExtra("EXTRA_IS_SELL", true);
            intent.putExtra("EXTRA_IS_FOREIGN", true);
            intent.putExtra("EXTRA_IS_FUND", false);
            intent.putExtra("EXTRA_PAPER_ID", ForeignStockDetailFragment.this.paperNumber);
            intent.putExtra("EXTRA_PAPER_SYMBOL", stockData.getSymbol());
            if (ForeignStockDetailFragment.this.fromWizard) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                startActivity(intent, null);
            }
        }
    }
}
