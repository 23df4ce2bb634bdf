/*
 * Landscape screen for one security. It shows name, change, last rate and update date, hosts a
 * graph child and reloads on demand. Data either comes in the arguments and is shown at once, or
 * is requested by paper number through the application's request queue. The request's
 * DataLoadCallback stores the result on this fragment and posts DataRefreshTask or
 * ErrorMessageUpdater to the UI thread, which call back into showData or the static view getters.
 * loadData pins landscape and disables refresh; showData frees the orientation and re-enables
 * refresh.
 */
package app.zalrevik.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import api.request.TradeDataRequest;
import app.intent.ViewUtils;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import androidx.fragment.app.FragmentTransaction;

import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ZalreVikStockData;
import com.evnenix.data.GraphPointsData;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ZalreVikLandscapeDetailsFragment extends PermissionFragment {

    public FrameLayout progressLayout;
    public FrameLayout errorLayout;
    public FibiFontTextView errorMessageText;
    public FibiFontTextView dateText;
    public ImageView refreshImage;
    public PercentTextView changeText;
    public FibiFontTextView securityNameText;
    public FibiFontTextView lastRateText;

    public ZalreVikStockData stockData;
    public String paperNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set before onCreate. If KEY_DATA is absent, stockData stays null and
        // onViewCreated starts a load.
        paperNumber = getArguments().getString("KEY_PAPER_NUMBER");
        stockData = getArguments().getParcelable("KEY_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.capital_market_security_details_landscape_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressLayout = (FrameLayout) view.findViewById(R.id.progressBarLayout);
        errorLayout = (FrameLayout) view.findViewById(R.id.errorMessageLayout);
        errorMessageText = (FibiFontTextView) view.findViewById(R.id.errorMessageText);
        dateText = (FibiFontTextView) view.findViewById(R.id.dateText);
        refreshImage = (ImageView) view.findViewById(R.id.zalreVikRefreshImage);
        lastRateText = (FibiFontTextView) view.findViewById(R.id.securityLastRate);
        changeText = (PercentTextView) view.findViewById(R.id.securityChange);
        securityNameText = (FibiFontTextView) view.findViewById(R.id.securityName);
        final FrameLayout graphContainer = (FrameLayout) view.findViewById(R.id.landscapeGraphContainer);

        refreshImage.setOnClickListener(new RefreshClickListener());

        final ZalreVikGraphFragment graphFragment = new ZalreVikGraphFragment();
        graphFragment.setArguments(getArguments());
        // Handles null arguments before the putBoolean below dereferences them.
        if (graphFragment.requireArguments() == null)
            ViewUtils.setEmptyArguments(graphFragment);
        graphFragment.requireArguments().putBoolean("KEY_LANDSCAPE", true);

        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The graph is added with no tag, so RefreshClickListener finds it by its container id.
        transaction.add(R.id.landscapeGraphContainer, graphFragment, null);
        transaction.commit();

        // Data passed in the arguments is shown directly; otherwise a request is made.
        if (stockData != null)
            showData();
        else
            loadData();
    }

    /**
     * These static getters let the Runnable helpers in this package reach the view fields.
     */
    public static FrameLayout getProgressLayout(ZalreVikLandscapeDetailsFragment fragment) {
        return fragment.progressLayout;
    }

    public static FrameLayout getErrorLayout(ZalreVikLandscapeDetailsFragment fragment) {
        return fragment.errorLayout;
    }

    public static FibiFontTextView getErrorMessageText(ZalreVikLandscapeDetailsFragment fragment) {
        return fragment.errorMessageText;
    }

    public void showData() {

        // Releases the landscape lock that loadData set, so the user can rotate once data is
        // shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        refreshImage.setClickable(true);

        progressLayout.setVisibility(View.GONE);
        securityNameText.setText(stockData.getName());
        changeText.setText(stockData.getChangeInPercent());
        lastRateText.setText(getString(R.string.capital_market_details_last_rate, stockData.getLastDealRate()));
        dateText.setText(getString(R.string.capital_market_date, stockData.getUpdateDate()));
    }


    public void loadData() {

        // Landscape stays pinned while the request is in flight until showData releases it. The
        // callback drops results for a fragment that is no longer added.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // Disabled until showData makes refresh clickable again.
        refreshImage.setClickable(false);

        final FibiApplication application = FibiApplication.instance;
        final RequestQueue session = application.getSession();
        // The callback keeps this fragment and writes the loaded data into its stockData field.
        final TradeDataRequest dataRequest = new TradeDataRequest(new DataLoadCallback(this));
        dataRequest.setPaperNumber(paperNumber);
        session.enqueue(dataRequest);

        // The progress overlay is hidden again by showData or by ErrorMessageUpdater.
        progressLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Tapping refresh reloads the data and passes the graph child zero and null data.
     */
    class RefreshClickListener implements View.OnClickListener {

        public RefreshClickListener() {}

        @Override
        public void onClick(View v) {
            loadData();
            // Looked up by container id because the graph was added without a tag; a null result
            // is skipped.
            final ZalreVikGraphFragment graphFragment = (ZalreVikGraphFragment) getChildFragmentManager().findFragmentById(R.id.landscapeGraphContainer);
            if (graphFragment != null)
                graphFragment.showGraph(0, (GraphPointsData) null);
        }
    }

    /**
     * Static nested class, so its only link to the fragment is the explicit field used by the
     * posted Runnables.
     */
    static class DataLoadCallback implements TradeDataRequest.TradeDataRequestCallback {

        final ZalreVikLandscapeDetailsFragment fragment;

        public DataLoadCallback(ZalreVikLandscapeDetailsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onError(final NetworkResult result) {
            // Nothing is posted once the fragment is detached, since getActivity could then be
            // null.
            if (fragment.isAdded())
                fragment.getActivity().runOnUiThread(new ErrorMessageUpdater(this, result));
        }

        @Override
        public void onDataLoaded(ZalreVikStockData stockData) {

            // Stored before the isAdded check, so the fragment keeps the newest data even when it
            // cannot redraw now.
            fragment.stockData = stockData;

            if (fragment.isAdded()) {
                fragment.getActivity().runOnUiThread(new DataRefreshTask(this));
            }
        }
    }
}
