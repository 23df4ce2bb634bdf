/*
 * Shows the details of one security, whose paper number comes from the activity intent. onCreate
 * reads the intent extras, and onViewCreated binds the views and listeners and then calls
 * loadDetails. loadDetails enqueues a TradeDataRequest, and its DetailsCallback posts either
 * ShowDetailsTask or ZalreVikDetailsUpdater to the UI thread. The stockData that the callback
 * stores enables buy and sell and the sensor orientation in onResume. On rotation the fragment
 * adds or removes a ZalreVikLandscapeDetailsFragment over the activity content and moves graph
 * state between it and the portrait graph.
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

import api.request.TradeDataRequest;
import app.intent.ViewUtils;
import app.network2.RequestQueue;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ZalreVikStockData;
import com.evnenix.ui.stock.FibiPieChart;
import com.evnenix.ui.stock.LargeDetailView;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;
import com.evnenix.ui.stock.trade.StockTradeActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ZalreVikDetailsFragment extends PermissionFragment {

    /**
     * Set from KEY_PAPER_NUMBER in onCreate and null if that extra is absent. It is sent with
     * every details request, put into the landscape arguments and placed in the trade intents.
     */
    public String paperNumber;
    /**
     * Set in onDetailsLoaded when the market paper type is "fund"; onResume uses it to keep funds
     * in portrait.
     */
    public boolean isFund;

    public FrameLayout progressLayout;

    public FrameLayout errorLayout;
    public FibiFontTextView errorText;

    public FibiFontTextView refreshDateText;
    public ImageView refreshImage;

    public LargeDetailView detailView;

    public FibiFontTextView securityName;
    public PercentTextView securityChange;

    public FibiFontTextView lastRate;
    public FibiFontTextView securityNumber;
    public FibiFontTextView securityType;

    public CommentsAndClarificationsView commentsView;

    public LinearLayout sellOrdersContainer;
    public LinearLayout buyOrdersContainer;

    public FibiFontTextView accountText;

    /**
     * When true, buy and sell return their intent as the activity result and finish the activity
     * instead of starting StockTradeActivity.
     */
    public boolean fromWizard;
    /**
     * Read once in onCreate and forwarded as EXTRA_IS_KRANOT in both trade intents.
     */
    public boolean isKranot;

    /**
     * Records whether the landscape overlay has been added. A repeated landscape change then adds
     * nothing, and only a portrait change that follows landscape tries to remove the overlay.
     */
    public boolean inLandscape;
    public FibiPieChart pieChart;
    public ImageView backButton;
    public ImageView searchImage;
    public FibiFontTextView buyButton;
    public FibiFontTextView sellButton;

    /**
     * Null until the first successful details response. A refresh keeps the old value until the
     * new response replaces it.
     */
    public ZalreVikStockData stockData;

    /**
     * These static accessors return the views bound in onViewCreated and give null before that
     * method has run.
     */
    public static FrameLayout getProgressLayout(ZalreVikDetailsFragment fragment) {
        return fragment.progressLayout;
    }

    public static FibiFontTextView getRefreshDateText(ZalreVikDetailsFragment fragment) {
        return fragment.refreshDateText;
    }

    public static ImageView getRefreshImage(ZalreVikDetailsFragment fragment) {
        return fragment.refreshImage;
    }

    public static LargeDetailView getDetailView(ZalreVikDetailsFragment fragment) {
        return fragment.detailView;
    }

    public static FibiFontTextView getLastRateText(ZalreVikDetailsFragment fragment) {
        return fragment.lastRate;
    }

    public static FibiFontTextView getSecurityNameText(ZalreVikDetailsFragment fragment) {
        return fragment.securityName;
    }

    public static PercentTextView getSecurityChangeView(ZalreVikDetailsFragment fragment) {
        return fragment.securityChange;
    }

    public static FibiFontTextView getSecurityNumberText(ZalreVikDetailsFragment fragment) {
        return fragment.securityNumber;
    }

    public static String getPaperNumber(ZalreVikDetailsFragment fragment) {
        return fragment.paperNumber;
    }

    public static FibiFontTextView getSecurityTypeText(ZalreVikDetailsFragment fragment) {
        return fragment.securityType;
    }

    public static CommentsAndClarificationsView getCommentsView(ZalreVikDetailsFragment fragment) {
        return fragment.commentsView;
    }

    public static FibiPieChart getPieChart(ZalreVikDetailsFragment fragment) {
        return fragment.pieChart;
    }

    public static LinearLayout getSellOrdersContainer(ZalreVikDetailsFragment fragment) {
        return fragment.sellOrdersContainer;
    }

    public static LinearLayout getBuyOrdersContainer(ZalreVikDetailsFragment fragment) {
        return fragment.buyOrdersContainer;
    }

    /**
     * Maps the four known type strings to string resources. Any other value, including null (the
     * equals calls are made on the literal), gives "". getString needs the fragment attached to a
     * context.
     */
    public String getTypeLabel(String type) {
        int resId = 0;

        if ("stock".equals(type)) {
            resId = R.string.capital_market_details_type_normal;
        } else if ("bond".equals(type)) {
            resId = R.string.capital_market_details_type_bond;
        } else if ("fund".equals(type)) {
            resId = R.string.capital_market_details_type_fund;
        } else if ("option".equals(type)) {
            resId = R.string.capital_market_details_type_option;
        }

        if(resId != 0) {
            return getString(resId);
        } else {
            return "";
        }
    }

    /**
     * Each loadDetails call makes a new instance. View work is posted with runOnUiThread instead
     * of being done inside the callback.
     */
    class DetailsCallback implements TradeDataRequest.Callback {

        final ZalreVikDetailsFragment fragment = ZalreVikDetailsFragment.this;

        public boolean isFirst = true;

        @Override
        public void onError(NetworkResult error) {
            // After the fragment is detached, getActivity would return null, so the error is
            // dropped.
            if(isAdded()) {
                getActivity().runOnUiThread(new ShowDetailsTask(this, error));
            }
        }

        @Override
        public void onDetailsLoaded(ZalreVikStockData data) {
            // stockData and isFund are assigned before the isAdded check, so they are kept even
            // when the UI update is skipped.
            stockData = data;

            isFund = "fund".equals(stockData.getMarketPaperType());
            if(isAdded()) {
                getActivity().runOnUiThread(new ZalreVikDetailsUpdater(this, data));
            }
        }
    }


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Did the activity opened from wizard? (If true, we return result to the wizard activity)
        boolean fromSearch = getActivity().getIntent().getBooleanExtra("MODE_FROM_SEARCH", false);
        // Both extras default to false when the intent does not carry them.
        fromWizard = getActivity().getIntent().getBooleanExtra("MODE_FROM_WIZARD", false);

        isKranot = ViewUtils.getActivityBooleanExtra(this, "EXTRA_IS_KRANOT", false);

        // Same intent key that ZalreVikGraphFragment reads for its requests.
        paperNumber = getActivity().getIntent().getStringExtra("KEY_PAPER_NUMBER");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        return inflater.inflate(R.layout.capital_market_security_details_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        backButton = (ImageView) view.findViewById(R.id.backButton);
        accountText = (FibiFontTextView) view.findViewById(R.id.account);
        ImageView menuButton =  (ImageView) view.findViewById(R.id.menuButton);
        progressLayout = (FrameLayout) view.findViewById(R.id.progressBarLayout);

        errorLayout = (FrameLayout) view.findViewById(R.id.errorMessageLayout);
        errorText = (FibiFontTextView) view.findViewById(R.id.errorMessageText);

        FrameLayout portraitContainer = (FrameLayout) view.findViewById(R.id.portraitContainer);

        refreshImage = (ImageView) view.findViewById(R.id.zalreVikRefreshImage);
        searchImage = (ImageView) view.findViewById(R.id.zalreVikSearchImage);

        refreshDateText = (FibiFontTextView) view.findViewById(R.id.zalreVikDetailsRefreshDateText);

        securityName = (FibiFontTextView) view.findViewById(R.id.securityName);
        securityChange = (PercentTextView) view.findViewById(R.id.securityChange);

        lastRate = (FibiFontTextView) view.findViewById(R.id.securityLastRate);
        securityNumber = (FibiFontTextView) view.findViewById(R.id.securityNumber);
        securityType = (FibiFontTextView) view.findViewById(R.id.securityType);

        sellButton = (FibiFontTextView) view.findViewById(R.id.buttonSell);
        buyButton = (FibiFontTextView) view.findViewById(R.id.buttonBuy);

        detailView = (LargeDetailView) view.findViewById(R.id.stocksDetailView);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.commentsAndClarifications);

        sellOrdersContainer = (LinearLayout) view.findViewById(R.id.sellOrdersContainer);
        buyOrdersContainer = (LinearLayout) view.findViewById(R.id.buyOrdersContainer);

        FrameLayout graphContainer = (FrameLayout) view.findViewById(R.id.graphContainer);
        pieChart = (FibiPieChart) view.findViewById(R.id.pieChart);

        // The listeners are attached only after every view lookup, and loadDetails comes last
        // because it uses refreshImage and progressLayout, which must already be bound.
        backButton.setOnClickListener(new DetailsBackClickListener(this));
        // The account name shown comes from the application-wide data repository, not from the
        // details response.
        accountText.setText(FibiApplication.instance.getDataRepository().getAccountName());

        refreshImage.setOnClickListener(new RefreshClickListener());
        searchImage.setOnClickListener(new SearchClickListener());

        buyButton.setOnClickListener(new BuyClickListener());
        sellButton.setOnClickListener(new SellClickListener());

        // Kick start loading the details
        loadDetails();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the first landscape change after portrait adds an overlay; the inLandscape flag
        // blocks any more.
        if (!inLandscape && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            inLandscape = true;

            // Show the landscape fragment on top of the content, carrying over the graph state
            Bundle arguments = new Bundle();
            // Only this key and KEY_DATA go in when there is no portrait graph; stockData may
            // still be null if details have not loaded.
            arguments.putString("KEY_PAPER_NUMBER", paperNumber);
            // Graph state goes under the keys ZalreVikGraphFragment restores from. It is
            // omitted when there is no portrait graph.
            arguments.putParcelable("KEY_DATA", stockData);

            // The graph is looked up among this fragment's child fragments; null means no graph
            // state is carried over.
            ZalreVikGraphFragment graph = (ZalreVikGraphFragment) getChildFragmentManager().findFragmentById(R.id.graphContainer);
            if (graph != null) {
                arguments.putParcelable("KEY_GRAPH_DATA", graph.graphData);
                arguments.putInt("KEY_TAB_ID", graph.tabId);
            }

            Fragment landscapeFragment = new ZalreVikLandscapeDetailsFragment();
            landscapeFragment.setArguments(arguments);
            // The parent manager and android.R.id.content place the overlay above the whole
            // activity content. commitAllowingStateLoss lets this commit run even after state has
            // been saved.
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, landscapeFragment);
            transaction.commitAllowingStateLoss();
        } else if (inLandscape && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            inLandscape = false;

            // Whatever fragment the parent manager holds at android.R.id.content is treated as the
            // landscape overlay.
            Fragment landscapeFragment = getParentFragmentManager().findFragmentById(android.R.id.content);
            if (landscapeFragment != null) {
                // Hand the landscape graph state back to the portrait graph
                ZalreVikGraphFragment graph = (ZalreVikGraphFragment) getChildFragmentManager().findFragmentById(R.id.graphContainer);
                ZalreVikGraphFragment landscapeGraph = (ZalreVikGraphFragment) landscapeFragment.getChildFragmentManager().findFragmentById(R.id.landscapeGraphContainer);
                if (graph != null && landscapeGraph != null) {
                    // With non-null graphData the portrait chart is redrawn without a request.
                    // With null data, showGraph checks the tab button, and that check sends a
                    // request.
                    graph.showGraph(landscapeGraph.tabId, landscapeGraph.graphData);
                }

                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.remove(landscapeFragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Funds stay in portrait, other papers follow the sensor
        if (stockData != null) {
            // Until details load, the orientation set by loadDetails or onPause stays in force.
            getActivity().setRequestedOrientation(
                    isFund? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        // Moves accessibility focus to the headline container each time the fragment resumes.
        ViewUtils.setAccessibilityFocus(getActivity().findViewById(R.id.securitiDetails_HeadlineContainer), this);
    }

    /**
     * Locking portrait here means the sensor orientation set in onResume applies only while the
     * fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Back to portrait
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void loadDetails() {
        // Locks portrait at the start of every load, including refreshes.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Makes the refresh icon unclickable, so repeated taps do not queue more requests.
        refreshImage.setClickable(false);

        RequestQueue queue = FibiApplication.instance.getSession();
        // Responses from earlier loads are not filtered here; whichever callback fires last writes
        // stockData.
        TradeDataRequest request = new TradeDataRequest(new DetailsCallback());
        request.setPaperNumber(paperNumber);

        queue.enqueue(request);
        // Progress is shown after enqueueing; ShowDetailsTask hides it on error.
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Calls the corresponding stock trade activity on user click
     */
    class SellClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Does nothing until details have loaded, because the fund flag below needs stockData.
            if (stockData == null) return;
            Intent newIntent = new Intent(getActivity(), StockTradeActivity.class);
            newIntent.putExtra("EXTRA_IS_SELL", true);
            newIntent.putExtra("EXTRA_IS_FOREIGN", false);
            // Uses the same "fund" test as onDetailsLoaded, recomputed from the current stockData.
            newIntent.putExtra("EXTRA_IS_FUND", "fund".equals(stockData.getMarketPaperType()));
            newIntent.putExtra("EXTRA_PAPER_ID", paperNumber);
            newIntent.putExtra("EXTRA_IS_KRANOT", isKranot);

            // In wizard mode the trade intent goes back to the caller as the result instead of
            // being launched.
            if (fromWizard) {
                getActivity().setResult(Activity.RESULT_OK, newIntent);
                getActivity().finish();
            } else {
                startActivity(newIntent, null);
            }
        }
    }

    /**
     * Builds the same intent as SellClickListener, but with EXTRA_IS_SELL set to false.
     */
    class BuyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (stockData == null) return;
            Intent newIntent = new Intent(getActivity(), StockTradeActivity.class);
            newIntent.putExtra("EXTRA_IS_SELL", false);
            newIntent.putExtra("EXTRA_IS_FOREIGN", false);
            newIntent.putExtra("EXTRA_IS_FUND", "fund".equals(stockData.getMarketPaperType()));
            newIntent.putExtra("EXTRA_PAPER_ID", paperNumber);
            newIntent.putExtra("EXTRA_IS_KRANOT", isKranot);

            if (fromWizard) {
                getActivity().setResult(Activity.RESULT_OK, newIntent);
                getActivity().finish();
            } else {
                startActivity(newIntent, null);
            }
        }
    }

    class RefreshClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Refreshes the details first and then the graph.
            loadDetails();

            ZalreVikGraphFragment graph = (ZalreVikGraphFragment) getChildFragmentManager().findFragmentById(R.id.graphContainer);
            if (graph != null) {
                // Id 0 matches no period button, so showGraph reloads the period that is already
                // checked, or checks the day button if none is checked.
                graph.showGraph(0, null);
            }
        }
    }

    class SearchClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // finish only schedules the activity to close, so getActivity is still usable for the
            // search intent below.
            getActivity().finish();

            Intent searchIntent = new Intent(getActivity(), FibiGTOSearchActivity.class);
            startActivity(searchIntent);
        }
    }

}
