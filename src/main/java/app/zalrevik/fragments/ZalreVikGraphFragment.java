/*
 * Draws a line chart of one security's points for a chosen period. Checking a period radio button
 * fires PeriodChangeListener, which turns the period into a numberOfDays string and enqueues a
 * GraphPointsRequest with a new GraphRequestCallback. If that callback is still the newest, it
 * stores tabId and graphData and posts UpdateChartTask to the UI thread. requestCounter numbers
 * the callbacks so that responses from superseded requests are dropped. showGraph either redraws
 * saved data with the listener detached or checks a button to trigger a request, and isLandscape
 * from the KEY_LANDSCAPE argument picks the layout and colours.
 */
package app.zalrevik.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RadioGroup;

import api.request.GraphPointsRequest;
import app.network2.RequestQueue;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.GraphPointsData;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ZalreVikGraphFragment extends PermissionFragment {

    public RadioGroup periodGroup;
    public LineChart chart;
    /**
     * One shared instance, so showGraph can detach it and then attach the same listener again.
     */
    public PeriodChangeListener periodListener = new PeriodChangeListener();
    /**
     * Made visible when a request is enqueued, and hidden by UpdateChartTask or HideProgressTask.
     */
    public View progressLayout;

    /**
     * Increased by every GraphRequestCallback constructor; only the callback whose requestId
     * equals it updates the chart.
     */
    public int requestCounter;

    public boolean isLandscape;

    /**
     * tabId and graphData hold the last shown period and points so ZalreVikDetailsFragment
     * can carry them across a rotation.
     */
    public int tabId;
    /**
     * Null until the first accepted response or the first restored data.
     */
    public GraphPointsData graphData;

    static {
        new SimpleDateFormat("dd/MM/yyy kk:mm:ss");
        new SimpleDateFormat("k:mm");
        new SimpleDateFormat("d.M");
    }


    class PeriodChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Set day range
            String numberOfDays = "";

            Calendar now;
            Calendar past;

            // A checkedId outside these five cases leaves numberOfDays as "", and the request is
            // still sent with that value.
            switch (checkedId) {
                case R.id.buttonDay:
                    numberOfDays = "0";
                    break;

                case R.id.buttonWeek:
                    numberOfDays = "8";
                    break;

                case R.id.buttonMonth:
                case R.id.buttonHalfYear:
                case R.id.buttonYear:
                    int monthDiff;
                    if(checkedId == R.id.buttonYear){
                        monthDiff = 12;
                    } else if(checkedId == R.id.buttonHalfYear){
                        monthDiff = 6;
                    } else {
                        monthDiff = 1;
                    }
                    now = Calendar.getInstance();  // create an instance of Calendar
                    past = Calendar.getInstance();
                    past.setTime(now.getTime());

                    // Calendar subtracts whole calendar months, so the span follows real month
                    // lengths.
                    past.add(Calendar.MONTH, -monthDiff);
                    long diff = now.getTimeInMillis() - past.getTimeInMillis();
                    // Example: going one month back from 15 March in a non-leap year reaches 15
                    // February. diff is 28 days, so "27" is sent. A twelve-month span of 365 days
                    // sends "364".
                    numberOfDays = "" + ((diff/86400000) - 1);
                    break;
            }

            // Perform request
            RequestQueue queue = FibiApplication.instance.getSession();

            GraphPointsRequest request = new GraphPointsRequest(new GraphRequestCallback(checkedId));

            // The paper number is read from the hosting activity's intent on every request, not
            // from the fragment arguments.
            Intent intent = getActivity().getIntent();
            String paperNumber = intent.getStringExtra("KEY_PAPER_NUMBER");
            request.params.values.put("paperNumber", paperNumber);
            request.params.values.put("numberOfDays", numberOfDays);
            queue.enqueue(request);

            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    class GraphRequestCallback implements GraphPointsRequest.Listener {

        final ZalreVikGraphFragment fragment = ZalreVikGraphFragment.this;

        /**
         * The field initializer runs on every construction, so each new callback supersedes all
         * earlier ones. Example: three quick taps give ids 1, 2 and 3, and only the responses for
         * id 3 are acted on.
         */
        public int requestId = ++requestCounter;
        public boolean isDay;
        public int tabId;

        public GraphRequestCallback(int tab){
            tabId = tab;
            // isDay is true only for the day button and is passed to the label and entry builders.
            if(tabId == R.id.buttonDay){
                isDay = true;
            } else {
                isDay = false;
            }
        }

        @Override
        public void onError(NetworkResult error) {
            // A stale failure is ignored, so it cannot hide the progress layout while a newer
            // request is still pending.
            if(requestId == requestCounter) {
                if (isAdded()) {
                    getActivity().runOnUiThread(new HideProgressTask(this));
                }
            }
        }

        @Override
        public void onSuccess(GraphPointsData data) {
            if(requestId == requestCounter){

                if (isAdded()) {
                    // Pass tab data back to the parent
                    ZalreVikGraphFragment.this.tabId = tabId;
                    // Kept for the rotation hand-off in ZalreVikDetailsFragment.
                    graphData = data;

                    getActivity().runOnUiThread(new UpdateChartTask(this, data));
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // If the key is missing, getBoolean returns false and the portrait layout is used.
            isLandscape = arguments.getBoolean("KEY_LANDSCAPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout_id;

        if(isLandscape){
            layout_id = R.layout.capital_market_graph_landscape_fragment;
        } else {
            layout_id = R.layout.capital_market_graph_fragment;
        }
        // Inflated with a null root, so the root's XML layout params are not resolved against the
        // container.
        return inflater.inflate(layout_id,
                null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // This is to prevent clicks from propagating
        view.setClickable(true);

        periodGroup = (RadioGroup) view.findViewById(R.id.radioGroup);

        ViewGroup graphContainer = (ViewGroup) view.findViewById(R.id.graphContainer);
        progressLayout = view.findViewById(R.id.graphProgressBarLayout);

        chart = (LineChart) view.findViewById(R.id.stockMapLineChart);

        // The listener must be attached before showGraph below, so that checking a button sends a
        // request.
        periodGroup.setOnCheckedChangeListener(periodListener);

        /////CHART
        chart.getPaint(Chart.PAINT_INFO).setColor(getResources().getColor(isLandscape?R.color.t1:R.color.t5));
        // This text appears whenever the chart has no data, for example after UpdateChartTask
        // clears it and parsing then fails.
        chart.setNoDataText(getActivity().getString(R.string.capital_market_no_data));

        // With touch, scaling and highlighting all turned off, the chart is display-only.
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDescription(null);

        chart.getAxisRight().setEnabled(false);
        chart.setScaleEnabled(false);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);


        chart.getLegend().setEnabled(false);
        chart.setHighlightEnabled(false);


        chart.getXAxis().setAvoidFirstLastClipping(true);
        // The left axis is not pinned to zero, so its range can follow the values plotted.
        chart.getAxisLeft().setStartAtZero(false);


        // Design x axis
        chart.getXAxis().setTextColor(getResources().getColor(isLandscape?R.color.t1:R.color.t5));

        chart.getXAxis().setTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        // getDimension returns pixels; dividing by density converts them to the dp value that the
        // chart's setTextSize expects.
        chart.getXAxis().setTextSize(getResources().getDimension(R.dimen.font_size_2) / getResources().getDisplayMetrics().density);
        chart.getXAxis().setAxisLineColor(getResources().getColor(isLandscape?R.color.t1:R.color.t4alpha20));
        // A skip count of 0 draws every label in the list.
        chart.getXAxis().setLabelsToSkip(0);

        // Design left Y axis
        chart.getAxisLeft().setAxisLineColor(getResources().getColor(isLandscape?R.color.t1:R.color.transparent));
        chart.getAxisLeft().setGridColor(getResources().getColor(isLandscape?R.color.t1alpha20:R.color.t4alpha20));
        chart.getAxisLeft().setTextColor(getResources().getColor(isLandscape?R.color.t1:R.color.t5));
        chart.getAxisLeft().setTypeface(Typeface.create(getString(R.string.roboto_light), Typeface.NORMAL));
        chart.getAxisLeft().setTextSize(getResources().getDimension(R.dimen.font_size_2) / getResources().getDisplayMetrics().density);
        // Left-axis values are formatted by DecimalValueFormatter.
        chart.getAxisLeft().setValueFormatter(new DecimalValueFormatter(this));
        // Saved Stated
        Bundle arguments = this.getArguments();
        // Arguments exist both for the landscape hand-off and for the KEY_LANDSCAPE flag.
        // KEY_TAB_ID defaults to 0, which matches no button, so showGraph either reloads the
        // checked period or checks the day button; KEY_GRAPH_DATA may be null.
        if (arguments != null) {
            showGraph(arguments.getInt("KEY_TAB_ID", 0),
                    (GraphPointsData) this.requireArguments().getParcelable("KEY_GRAPH_DATA"));
        } else {
            // Force chart request with the default button selected for the tab switched to
            showGraph(0, null);
        }
    }

    // Handler for switching between tabs
    public void showGraph(int buttonId, GraphPointsData data) {
        boolean isProperButton = false;
        // Accepts only ids of direct children of periodGroup.
        for (int i=0; i<periodGroup.getChildCount(); i++) {
            if (buttonId == periodGroup.getChildAt(i).getId()) {
                isProperButton = true;
                break;
            }
        }

        if (isProperButton) {
            if (data != null) {
                // Detach the listener so checking the button does not send a request
                periodGroup.setOnCheckedChangeListener(null);
                ((Checkable) periodGroup.findViewById(buttonId)).setChecked(true);

                // Handle populating the graph
                GraphRequestCallback callback = new GraphRequestCallback(buttonId);
                // Constructing the callback has just increased requestCounter, so any response
                // still in flight is dropped and the saved data is what the chart shows.
                if(callback.requestId == callback.fragment.requestCounter) {
                    if (callback.fragment.isAdded()) {
                        // Pass tab data back to the parent
                        callback.fragment.tabId = callback.tabId;
                        callback.fragment.graphData = data;

                        callback.fragment.getActivity().runOnUiThread(new UpdateChartTask(callback, data));
                    }
                }
                // The listener is attached again so that later taps send requests.
                periodGroup.setOnCheckedChangeListener(periodListener);
            } else {
                // If no data was passed, checking the button sends a request to the server
                ((Checkable) periodGroup.findViewById(buttonId)).setChecked(true);
            }
        } else {
            // If there is currently a button checked, re-load the data
            if (periodGroup.getCheckedRadioButtonId() != -1) {
                // Calls the listener directly, because checking a button that is already checked
                // reports no change and would send no request.
                periodListener.onCheckedChanged(periodGroup, periodGroup.getCheckedRadioButtonId());
            } else {
                // If not, then check the default button
                ((Checkable) periodGroup.findViewById(R.id.buttonDay)).setChecked(true);
            }
        }
    }
}
