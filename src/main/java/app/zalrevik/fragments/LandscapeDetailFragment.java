/*
 * Landscape overlay that ForeignStockDetailFragment adds over the activity content. It takes the
 * paper number, symbol and already-loaded stock data from its arguments, shows the symbol, change,
 * last rate and refresh date, and hosts its own GraphFragment. Its refresh button queues a new
 * PaperDetailsRequest whose LandscapeDataCallback stores the reply and runs RefreshDetailsRunnable
 * or ShowLandscapeErrorRunnable on the UI thread. The arguments must carry non-null data, because
 * view setup reads stockData straight away.
 */
package app.zalrevik.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import api.request.PaperDetailsRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.CapitalForeignMarketGraphData;
import com.evnenix.data.CapitalForeignMarketStockData;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LandscapeDetailFragment extends PermissionFragment {

    public FrameLayout progressLayout;
    public FrameLayout errorLayout;
    public FibiFontTextView errorText;
    public FibiFontTextView dateText;
    public ImageView refreshImage;
    public CapitalForeignMarketStockData stockData;
    public FibiFontTextView lastRate;
    public PercentTextView changePercent;
    public FibiFontTextView securityName;
    public String paperNumber;
    public String symbol;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capital_market_security_details_landscape_fragment, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; ForeignStockDetailFragment sets the bundle before
        // adding this fragment.
        this.paperNumber = getArguments().getString("KEY_PAPER_NUMBER");
        this.symbol = getArguments().getString("KEY_PAPER_SYMBOL");
        this.stockData = getArguments().getParcelable("KEY_DATA");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.progressLayout = view.findViewById(R.id.progressBarLayout);
        this.errorLayout = view.findViewById(R.id.errorMessageLayout);
        this.errorText = view.findViewById(R.id.errorMessageText);
        this.dateText = view.findViewById(R.id.dateText);
        this.refreshImage = view.findViewById(R.id.zalreVikRefreshImage);
        this.lastRate = view.findViewById(R.id.securityLastRate);
        this.changePercent = view.findViewById(R.id.securityChange);
        this.securityName = view.findViewById(R.id.securityName);
        FrameLayout graphContainer = view.findViewById(R.id.landscapeGraphContainer);
        this.refreshImage.setOnClickListener(new LandscapeRefreshClickListener());
        GraphFragment graph = new GraphFragment();
        // The whole argument bundle is handed on, including the portrait graph's tab and data when
        // they were present.
        graph.setArguments(getArguments());
        graph.setArguments(stockData.getRic(), true);
        FragmentTransaction trx = getChildFragmentManager().beginTransaction();
        trx.add(R.id.landscapeGraphContainer, graph, null);
        trx.commit();
        // Fills the views at once from the data passed in, with no request needed for the first
        // display.
        refreshViews();
    }

    /**
     * Used for the first display and after each successful reload. It undoes the SENSOR_LANDSCAPE
     * lock set by the refresh listener and re-enables the refresh button.
     */
    public void refreshViews() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        this.refreshImage.setClickable(true);
        this.progressLayout.setVisibility(View.GONE);
        this.securityName.setText(stockData.getSymbol());
        this.changePercent.setText(stockData.getDateshr());
        this.lastRate.setText(getString(R.string.capital_market_details_last_rate, stockData.getShrlast() == null ? "" : stockData.getShrlast()));
        // Joins dateytz and timeshr with no separator, treating null parts as empty. If both are
        // null the result is empty and the label is cleared rather than filled with the date
        // format around nothing.
        String date = new StringBuilder(stockData.getDateytz() == null ? "" : stockData.getDateytz() + "")
                .append(stockData.getTimeshr() == null ? "" : stockData.getTimeshr()).toString();
        this.dateText.setText(date.isEmpty() ? "" : getString(R.string.capital_market_date, date));
    }

    class LandscapeDataCallback implements PaperDetailsRequest.PaperDetailsListener {
        // Outer fragment, read by the runnables posted to the UI thread.
        final LandscapeDetailFragment fragment = LandscapeDetailFragment.this;

        @Override
        public void onStockDataLoaded(CapitalForeignMarketStockData stockData) {
            // Stored before the isAdded check, so the field is updated even when no UI work is
            // posted.
            LandscapeDetailFragment.this.stockData = stockData;
            if (LandscapeDetailFragment.this.isAdded()) {
                LandscapeDetailFragment.this.getActivity().runOnUiThread(new RefreshDetailsRunnable(this));
            }
        }

        @Override
        public void onError(NetworkResult result) {
            if (LandscapeDetailFragment.this.isAdded()) {
                LandscapeDetailFragment.this.getActivity().runOnUiThread(new ShowLandscapeErrorRunnable(this, result));
            }
        }
    }

    class LandscapeRefreshClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Locks landscape while the reload is pending, so turning the device to portrait
            // cannot make the parent remove this overlay mid-request; refreshViews releases the
            // lock.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            LandscapeDetailFragment.this.refreshImage.setClickable(false);
            RequestQueue session = FibiApplication.instance.getSession();
            PaperDetailsRequest request = new PaperDetailsRequest(new LandscapeDataCallback());
            request.setPaperDetails(paperNumber, symbol);
            session.enqueue(request);
            LandscapeDetailFragment.this.progressLayout.setVisibility(View.VISIBLE);
            GraphFragment graph = (GraphFragment) getChildFragmentManager().findFragmentById(R.id.landscapeGraphContainer);
            if (graph != null) {
                // Resets the landscape graph to its first tab with no graph data, alongside the
                // reload.
                graph.selectTab(0, (CapitalForeignMarketGraphData) null);
            }
        }
    }
}
