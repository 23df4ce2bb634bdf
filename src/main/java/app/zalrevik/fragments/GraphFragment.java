/*
 * Shows a price graph image for one instrument, identified by ric, with a radio group choosing the
 * time range. Checking a range button makes CheckedListener enqueue a GraphRequest and show
 * progress. Each GraphResultCallback takes a new number from requestCounter, so only the newest
 * callback's result is applied: it stores the tab and data and posts GraphUpdateRunnable.
 * Arguments may carry a tab id and cached graph data, which selectTab shows without a new request.
 */
package app.zalrevik.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import api.request.GraphRequest;

import app.network2.RequestQueue;
import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.CapitalForeignMarketGraphData;

public class GraphFragment extends PermissionFragment {

    /**
     * Instrument code sent as the "ric" request parameter.
     */
    public String ric;
    public RadioGroup rangeGroup;
    public CheckedListener checkedListener = new CheckedListener();
    public View progressBarLayout;
    public ImageView graphImage;
    public CapitalForeignMarketGraphData graphData;
    /**
     * Chooses between the landscape and portrait layouts in onCreateView.
     */
    public boolean isLandscape;
    public int tabId;
    /**
     * Increased each time a GraphResultCallback is constructed; a result counts as current only if
     * its callback holds the latest value.
     */
    public int requestCounter;
    public FrameLayout errorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isLandscape = getArguments().getBoolean("KEY_LANDSCAPE");
            ric = getArguments().getString("KEY_RIC");
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        rangeGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        ViewGroup graphContainer = (ViewGroup) v.findViewById(R.id.graphContainer);
        graphImage = (ImageView) v.findViewById(R.id.graphImage);
        progressBarLayout = v.findViewById(R.id.graphProgressBarLayout);
        errorLayout = v.findViewById(R.id.errorMessageLayout);

        graphImage.setVisibility(View.VISIBLE);

        rangeGroup.setOnCheckedChangeListener(checkedListener);
        if (getArguments() != null) {
            // KEY_TAB_ID and KEY_GRAPH_DATA are read here but not written by setArguments below.
            selectTab(getArguments().getInt("KEY_TAB_ID", 0), getArguments().getParcelable("KEY_GRAPH_DATA"));
        } else {
            selectTab(0, null);
        }

        TextView monthButton =  v.findViewById(R.id.buttonMonth);
        if (monthButton != null) {
            monthButton.setText(R.string.capital_market_graph_3months);
        }
    }

    /**
     * Checks a range button or reuses cached data. The requested tab must be the id of a radio
     * group child; otherwise the current check is requested again, or Day is checked if nothing is
     * checked.
     */
    public void selectTab(int tabId, CapitalForeignMarketGraphData capitalForeignMarketGraphData) {
        boolean found = false;
        for (int i = 0; i < rangeGroup.getChildCount(); i++) {
            if (tabId == rangeGroup.getChildAt(i).getId()) {
                found = true;
                break;
            }
        }
        if (found) {
            if (capitalForeignMarketGraphData != null) {
                // The listener is detached while checking so that no request is sent; the cached
                // data is applied through a new callback, which takes the newest request number
                // and so is not discarded as stale.
                rangeGroup.setOnCheckedChangeListener(null);
                ((Checkable) rangeGroup.findViewById(tabId)).setChecked(true);
                new GraphResultCallback(tabId).onLoaded(capitalForeignMarketGraphData);
                rangeGroup.setOnCheckedChangeListener(checkedListener);
            } else {
                ((Checkable) rangeGroup.findViewById(tabId)).setChecked(true);
            }
        } else {
            if (rangeGroup.getCheckedRadioButtonId() != -1) {
                // Calls the listener directly because re-checking an already checked button does
                // not fire it.
                checkedListener.onCheckedChanged(rangeGroup, rangeGroup.getCheckedRadioButtonId());
            } else {
                ((Checkable) rangeGroup.findViewById(R.id.buttonDay)).setChecked(true);
            }
        }
    }

    /**
     * Creates an empty bundle when none exists, so the puts below have a target, and returns this
     * for chaining.
     */
    public GraphFragment setArguments(String ric, boolean isLandscape) {
        Bundle b = getArguments();
        if (b == null) {
            ViewUtils.setEmptyArguments(this);
        }
        getArguments().putString("KEY_RIC", ric);
        getArguments().putBoolean("KEY_LANDSCAPE", isLandscape);
        return this;
    }

    class CheckedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Day, and any id not mapped below, leaves period empty, which selects the intraday
            // chart; for example Week sends time "1W" with command "interday_chart".
            String period = "";
            switch (checkedId) {
            case R.id.buttonHalfYear:
                period = "6M";
                break;
            case R.id.buttonMonth:
                period = "3M";
                break;
            case R.id.buttonYear:
                period = "1Y";
                break;
            case R.id.buttonWeek:
                period = "1W";
                break;
            }

            RequestQueue session = FibiApplication.instance.getSession();
            GraphRequest request = new GraphRequest(new GraphResultCallback(checkedId));
            request.params.values.put("ric", ric);
            request.params.values.put("time", period);
            request.params.values.put("app_id", "REUTERS_GRAPH");
            request.params.values.put("command", period.isEmpty() ? "intraday_chart" : "interday_chart");
            session.enqueue(request);
            // Progress is shown after the request is queued; GraphUpdateRunnable hides it again.
            progressBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public class GraphResultCallback implements GraphRequest.ResultCallback {

        public final GraphFragment fragment = GraphFragment.this;
        /**
         * Field initialisers run before the constructor body, so each callback takes the next
         * counter value when it is created.
         */
        public int requestId = ++requestCounter;
        public int tabId;

        public GraphResultCallback(int tabId) {
            this.tabId = tabId;
        }

        public void onLoaded(final CapitalForeignMarketGraphData result) {
            // Drops results from superseded requests: after Week takes number 1 and Year takes
            // number 2, Week's late result is ignored because 1 does not equal 2.
            if (requestId != requestCounter) {
                return;
            }
            // The state is kept and the view updated only while the fragment is attached, since
            // getActivity is used to reach the UI thread.
            if (isAdded()) {
                setTabId(GraphFragment.this, tabId);
                setGraphData(GraphFragment.this, result);
                getActivity().runOnUiThread(new GraphUpdateRunnable(this, result));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(isLandscape ? R.layout.capital_market_graph_landscape_fragment : R.layout.capital_market_graph_fragment, null);
    }

    /**
     * Static accessors used by the result callback and the runnables; the setters return the value
     * assigned.
     */
    public static int setTabId(GraphFragment f, int tabId) {
        return f.tabId = tabId;
    }

    public static CapitalForeignMarketGraphData setGraphData(GraphFragment f, CapitalForeignMarketGraphData result) {
        return f.graphData = result;
    }

    public static String getRic(GraphFragment fragment) {
        return fragment.ric;
    }

    public static View getProgressBarLayout(GraphFragment fragment) {
        return fragment.progressBarLayout;
    }

    public static ImageView getGraphImage(GraphFragment fragment) {
        return fragment.graphImage;
    }
}
