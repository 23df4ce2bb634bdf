/*
 * Shows the result of a backtest: the strategy report arrives in the fragment arguments, price
 * bars are requested from the API for the selected instrument, and the bars are drawn as a line or
 * candlestick chart with buy and sell markers. A draggable handle below the chart picks which
 * slice of the bars is visible, and onTouch turns its pixel position into a bar index range
 * through updateVisibleRange. The fields bars, dates, symbol, instrumentId, candleMode and the
 * chart and series references are shared state that the listener classes and the build and update
 * methods read and replace. Tabs switch between the primary and secondary instrument, and the host
 * window ignores touches from each request until unlockTouches is called.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;
import app.model.Candle;
import app.model.Fill;
import app.model.Instrument;
import app.model.Strategy;
import app.model.ComplexStrategy;
import app.model.StrategyReport;

import com.example.levent.levent.R;
import com.example.levent.levent.helpers.LockScrollView;
import com.google.android.material.tabs.TabLayout;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.dataSeries.IOhlcDataSeries;
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.annotations.CustomAnnotation;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.charting.visuals.axes.DateAxis;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.ixvevio.extensions.builders.AxisBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own touch listener for the range handle (scrollItem), so the drag logic in onTouch
 * can reach the chart state directly.
 */
public class BacktestingFragment
        extends Fragment
        implements View.OnTouchListener {

    public static final String EMPTY = "";

    /**
     * Holds the line chart surface; it is hidden whenever the candle chart is shown, and the
     * reverse.
     */
    public LinearLayout chartLayout;
    public LinearLayout candleLayout;
    /**
     * Holds the separate full-period line chart made by buildBacktestingChart.
     */
    public LinearLayout backtestChartLayout;

    /**
     * Parsed from the fragment arguments in onCreate; every later step reads the strategy, times,
     * profits and orders from it.
     */
    public StrategyReport model;
    /**
     * Read in parallel with dates by index, so dates must be at least as long as bars for every
     * chart loop to stay in bounds.
     */
    public List<Candle> bars;
    public List<Date> dates;
    /**
     * Right edge limit, in pixels, for the range handle in updateVisibleRange; it is 0 until
     * something assigns it.
     */
    public int chartWidth;
    public LockScrollView scrollContainer;

    public LinearLayout hideView;
    public View backtestingView;
    public TabLayout stockTabs;
    public TextView profitValue;
    public TextView fullProfitValue;
    public int instrumentId;
    public String symbol;
    public View scrollItem;
    /**
     * Bars per pixel of handle position: updateVisibleRange multiplies pixel offsets by this to
     * get bar indices.
     */
    public double zoom = .52;
    /**
     * Distance from the finger to the handle's left edge at ACTION_DOWN, so the handle moves
     * without jumping to the finger.
     */
    public int touchOffsetX;

    /**
     * Chooses whether updateVisibleRange drives the candle chart or the line chart.
     */
    public boolean candleMode = false;
    public boolean usePrimary = true;
    /**
     * Time frame argument for the ticks request; the empty default is what the first request in
     * onViewCreated sends.
     */
    public String tickSymbol = EMPTY;
    /**
     * Replaced with the fill list of the primary instrument each time a chart is built with a
     * non-empty order map.
     */
    public List<Fill> markers;

    public IxveVioSurface lineChart;
    public IxveVioSurface candleChart;
    public IxveVioSurface backtestChart;
    public IOhlcDataSeries<Date, Float> candleSeries;
    public XyDataSeries<Date, Float> lineSeries;
    /**
     * Shared buffer: each build method clears it, addMarker appends to it, and its contents are
     * then copied onto the new chart.
     */
    public AnnotationCollection annotations = new AnnotationCollection();


    public View.OnTouchListener chartTouchListener =
            new ScrollLockTouchListener(this);

    public BacktestingFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(
                R.layout.levent_result_of_backtest,
                container,
                false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bars = new ArrayList<>();
        dates = new ArrayList<>();
        // getArguments() must be non-null and carry this key, or every later use of model fails.
        model = getArguments().getParcelable("MODEL_BACKTESTING_EXTRA");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the instrument flag each time the fragment comes back to the foreground.
        usePrimary = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        Context context = getActivity();

        IxveVioBuilder.init(context);
        backtestChartLayout = view.findViewById(R.id.chart_layout_backtesting);
        chartLayout = view.findViewById(R.id.chart_layout);
        candleLayout = view.findViewById(R.id.chart_layout_candle);
        scrollContainer = view.findViewById(R.id.scroll_container);

        hideView = view.findViewById(R.id.hide_view);
        stockTabs = view.findViewById(R.id.stock_holder);
        fullProfitValue = view.findViewById(R.id.p_l_full_value_backtest);
        profitValue = view.findViewById(R.id.p_l_value_backtest);
        scrollItem = view.findViewById(R.id.scroll_item);
        // Only the handle gets this fragment as touch listener; the charts get chartTouchListener
        // instead.
        scrollItem.setOnTouchListener(this);

        backtestingView = view.findViewById(R.id.view_layout_backtesting);
        // Posting defers the width work until the view has gone through layout, when getWidth no
        // longer returns 0.
        backtestingView.post(new WidthUpdater(this));

        Typeface tfReforma = Typeface.createFromAsset(context.getAssets(), getString(R.string.levent_reforma_regular));
        Button finishBacktestingButton = view.findViewById(R.id.finish_back_test);
        finishBacktestingButton.setTypeface(tfReforma);
        finishBacktestingButton.setOnClickListener(new FinishClickListener(this));

        Button backtestButton = view.findViewById(R.id.trading_history_button);
        backtestButton.setTypeface(tfReforma);
        backtestButton.setOnClickListener(new BacktestClickListener(this));

        Button graphButton = view.findViewById(R.id.graph_button);
        graphButton.setTypeface(tfReforma);

        Button candleButton = view.findViewById(R.id.candle_button);
        candleButton.setTypeface(tfReforma);

        Resources r = getResources();
        ToggleClickListener toggleClickListener =
                new ToggleClickListener(this, candleButton, r, graphButton);

        candleButton.setOnClickListener(toggleClickListener);
        graphButton.setOnClickListener(toggleClickListener);

        TabLayout tlComplexHistory = view.findViewById(R.id.stock_holder);
        // A tab is added only for each leg that is present, so a strategy with no secondary leg
        // shows a single tab.
        if (model.complexStrategy.primary != null) {
            String symbol =
                    model.complexStrategy.primary.instrument.symbol;

            TabLayout.Tab primaryTab = tlComplexHistory.newTab();
            primaryTab.setText(symbol);
            tlComplexHistory.addTab(primaryTab);
        }
        if (model.complexStrategy.secondary != null) {
            String symbol =
                    model.complexStrategy.secondary.instrument.symbol;

            TabLayout.Tab secondaryTab = tlComplexHistory.newTab();
            //noinspection ConstantConditions
            secondaryTab.setText(symbol);
            tlComplexHistory.addTab(secondaryTab);
        }

        //get buttons
        TextView[] buttons = new TextView[]{

                (TextView) view.findViewById(R.id.one_minute),
                (TextView) view.findViewById(R.id.five_minute),
                (TextView) view.findViewById(R.id.thirty_minute),
                (TextView) view.findViewById(R.id.one_hour),
                (TextView) view.findViewById(R.id.one_day),
                (TextView) view.findViewById(R.id.one_week),
                (TextView) view.findViewById(R.id.one_year)};
        // Matches buttons by index: "1", "5", "30", "60" and "day" are passed as the time frame,
        // while the week and year buttons get null.
        String[] symbols = new String[]{"1", "5", "30", "60", "day", null, null};

        for (int i = 0; i < symbols.length; i++) {
            TextView button = buttons[i];
            String symbol = symbols[i];
            button.setOnClickListener(
                    new RangeClickListener(this, symbol, buttons, button));
        }
        // Starts on the primary leg, which must exist here even though the tab code above allows
        // it to be null.
        this.symbol = model.complexStrategy.primary.instrument.symbol.toLowerCase();
        this.instrumentId = model.complexStrategy.primary.instrument.id;
        updateProfitLabels();
        // The window stays untouchable until unlockTouches is called, so input is blocked while
        // the first request runs.
        lockTouches();

        fetchBacktestingTicks(tickSymbol, instrumentId);

        // Attached after the tabs exist, so the automatic selection of the first added tab does
        // not reach the listener.
        stockTabs.addOnTabSelectedListener(new TabSelectionListener(this));
    }

    /**
     * Sends the request asynchronously for the whole backtest period from the report; the result
     * is handled by BacktestCandlesCallback.
     */
    public final void fetchBacktestingTicks(String aTickSymbol,
                                            int instrumentId) {

        String startTime = model.startTime;
        String endTime = model.endTime;

        ViewUtils.getApi(getContext())
                .getBacktestingTicks(
                        instrumentId,
                        aTickSymbol,
                        startTime,
                        endTime)
                .enqueue(new BacktestCandlesCallback(this));
    }

    /**
     * Points the fragment at the other leg of the strategy, shows the covering view and starts a
     * new request.
     */
    public void switchInstrument(boolean primary) {
        Strategy strategy;
        if (primary) {
            strategy = model.complexStrategy.primary;
        } else {
            strategy = model.complexStrategy.secondary;
        }
        usePrimary = primary;
        hideView.setVisibility(View.VISIBLE);
        // symbol must be set before updateProfitLabels, which looks up the profit by this
        // lowercase symbol.
        symbol = strategy.instrument.symbol.toLowerCase();
        instrumentId = strategy.instrument.id;
        fetchBacktestingTicks(tickSymbol, instrumentId);
        updateProfitLabels();
        lockTouches();
    }

    /**
     * Replaces any earlier full-period chart with a new line chart of every close price in bars.
     */
    public void buildBacktestingChart() {
        if (backtestChart != null) {
            backtestChart.removeAllViewsInLayout();
            backtestChartLayout.removeAllViews();
        }

        Context context = getContext();
        if (context == null) {
            return;
        }
        backtestChart = new IxveVioSurface(context);
        backtestChartLayout.addView(backtestChart);

        AxisBuilder.DateAxisBuilder b = IxveVioBuilder.instance().newDateAxis();
        // Needs at least one bar; the x axis spans from the first date to the date of the last
        // bar.
        b = b.withVisibleRange(dates.get(0), dates.get(bars.size() - 1))
                .withTextFormatting("dd MMM");
        DateAxis xAxis = b.build();

        NumericAxis yAxis = IxveVioBuilder.instance().newNumericAxis().build();

        XyDataSeries<Date, Float> series =
                IxveVioBuilder.instance().newXyDataSeries(Date.class, Float.class).build();
        // The loop has no increment of its own; it advances only by the index that appendXyPoint
        // returns and ends once that reaches bars.size().
        for (int i = 0; i < bars.size(); ) {
            i = ViewUtils.appendXyPoint(
                    bars.get(i).close,
                    series,
                    dates.get(i),
                    i,
                    1);
        }

        FastLineRenderableSeries lineSeriesR =
                IxveVioBuilder.instance().newLineSeries()
                        .withDataSeries(series)
                        .withStrokeStyle(0xFFADD8E6, 2f, true)
                        .build();

        backtestChart.getRenderableSeries().add(lineSeriesR);
        Collections.addAll(backtestChart.getYAxes(), yAxis);
        Collections.addAll(backtestChart.getXAxes(), xAxis);
    }

    // Re-enables touches on the host window.
    public void unlockTouches() {
        // getActivity() must be non-null, so this is only valid while the fragment is attached.
        Activity a = getActivity();
        a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    // Makes the host window ignore touches.
    public final void lockTouches() {
        Activity a = getActivity();
        // Passing the same flag as value and mask changes that one bit and leaves the other window
        // flags as they were.
        a.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Fills the per-instrument profit label, followed by the instrument's full name, and the total
     * profit label from the report.
     */
    public final void updateProfitLabels() {

        double dayProfit = 0;

        HashMap<String, Double> pnl = model.pnl;
        // An empty profit map leaves the day profit at 0; otherwise the value is looked up under
        // the current lowercase symbol.
        if (pnl.size() != 0) {
            dayProfit = pnl.get(symbol);
        }

        TextView dayProfitView = profitValue;
        ComplexStrategy compoundStrategy = model.complexStrategy;
        String fullSymbol = "";

        // The name comes from whichever leg's lowercase symbol equals the current symbol, checking
        // the primary first; with no match it stays empty.
        if (compoundStrategy != null) {

            Instrument primaryInstrument;
            if (compoundStrategy.primary != null  &&
                    (primaryInstrument = compoundStrategy.primary.instrument) != null  &&
                    primaryInstrument.symbol.toLowerCase().equals(symbol)) {
                fullSymbol = compoundStrategy.primary.instrument.name;
            } else if (compoundStrategy.secondary != null  &&
                    compoundStrategy.secondary.instrument != null) {

                Instrument secondaryInstrument =
                        compoundStrategy.secondary.instrument;

                if (secondaryInstrument != null  &&
                        secondaryInstrument.symbol.toLowerCase()
                                .equals(symbol)) {
                    fullSymbol =
                            compoundStrategy.secondary.instrument.name;
                }
            }
        }

        // The name is appended directly after the number, with no separator between them.
        setProfitText(dayProfitView, dayProfit, fullSymbol);
        double fullProfit = model.totalPnl;
        setProfitText(fullProfitValue, fullProfit, "");
    }

    /**
     * Colours the text by sign and shows the value with at most two decimal digits, cut off rather
     * than rounded.
     */
    public final void setProfitText(TextView tv, double value, String title) {
        // Only values above zero get t8; zero and negative values get t11.
        tv.setTextColor(getResources().getColor(value > 0 ? R.color.t8 : R.color.t11));
        String fullProfitStr = String.valueOf(value);

        int indexOfDot = fullProfitStr.indexOf(".");
        // For 12.3456 the text is "12.3456", the dot is at 2 and 5 < 7, so "12.34" is shown; for
        // 12.5 the check 5 < 4 fails and "12.5" is kept whole.
        if (indexOfDot + 3 < fullProfitStr.length()) {
            String substringStr =
                    fullProfitStr.substring(
                            0,
                            fullProfitStr.indexOf(".") + 3);

            tv.setText(
                    substringStr + title);
        } else {
            tv.setText(
                    ViewUtils.concatStrings(
                            fullProfitStr,
                            title));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used so the value does not shift as the handle itself moves
        // under the finger.
        final int X = (int) event.getRawX();
        View scrollView = v;
        int scrollViewWidth = scrollView.getWidth();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

        int sdk = Build.VERSION.SDK_INT;

        // Centering rules would override the margins, so they are removed before the margins can
        // position the handle.
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        // Bounds of the chart area in its own coordinates, starting at 0,0, used to test whether
        // the handle is still inside.
        Rect rectf = new Rect(
                0,
                0,
                backtestingView.getWidth(),
                backtestingView.getHeight());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Example: touching at X 300 with the handle's left edge at 250 stores 50, and a
                // move to X 340 puts the left margin at 290.
                touchOffsetX = X - scrollView.getLeft();
                // Stops the outer scroll view from taking over the gesture while the handle is
                // being dragged.
                scrollContainer.setScrollingEnabled(false);
                break;

            case MotionEvent.ACTION_MOVE:
                layoutParams.leftMargin = X - touchOffsetX;
                layoutParams.rightMargin = scrollView.getWidth()
                        - layoutParams.leftMargin - chartWidth;
                // The test uses the handle's current position, before the new margins apply, so
                // once it has left the area further moves are ignored until the finger lifts.
                if (rectf.contains(
                        scrollView.getLeft(),
                        scrollView.getTop(),
                        scrollView.getRight(),
                        scrollView.getBottom())) {

                    scrollView.setLayoutParams(layoutParams);
                    // false keeps the existing chart and only refills its series with the new bar
                    // range.
                    updateVisibleRange(scrollView, zoom, false);
                }
                break;

            case MotionEvent.ACTION_UP:
                // A left edge outside the area puts the handle at x 1 with its width kept; setLeft
                // and setRight move it without changing the layout params.
                if (!rectf.contains(
                        scrollView.getLeft(), scrollView.getTop())) {

                    scrollView.setLeft(1);
                    scrollView.setRight(1 + scrollViewWidth);
                }
                // A right edge outside the area puts the handle 1 pixel inside the right edge of
                // the chart area.
                if (!rectf.contains(
                        scrollView.getRight(), scrollView.getTop())) {

                    scrollView.setRight(backtestingView.getWidth() - 1);
                    scrollView.setLeft(backtestingView.getWidth() - 1 - scrollViewWidth);
                }
                scrollContainer.setScrollingEnabled(true);
                break;
            default:
                break;
        }
        // Always consumes the event so the handle keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Turns the handle's pixel position into a range of bar indices and redraws the chart that
     * candleMode selects; the left edge case wins when both edge cases apply.
     */
    public final void updateVisibleRange(View seekbar, double zoom, boolean rebuild) {
        int intervalFrom;
        int intervalTo;

        // At or past the left edge the range starts at bar 0; with left 0, width 200 and zoom 0.52
        // it ends at round(104) = 104, capped at the last bar.
        if (seekbar.getLeft() <= 0) {
            double dVal =
                    Math.round(
                            (seekbar.getLeft() +
                                    seekbar.getWidth()) *
                                    zoom);

            int intVal = (int) dVal;
            if (intVal > bars.size() - 1) {
                intVal = bars.size() - 1;
            }

            if (candleMode) {
                updateCandleRange(0, intVal, rebuild);
            } else {
                updateLineRange(0, intVal, rebuild);
            }

        } else if (seekbar.getRight() >= chartWidth) {
            // At or past chartWidth the range is anchored to the last bar: with chartWidth 1000,
            // left 800 and zoom 0.52 it covers 104 bars, so 500 bars give 396 to 499.
            double dVal =
                    Math.round(
                            (chartWidth - seekbar.getLeft()) *
                                    zoom);
            int intVal = bars.size() - (int) dVal;

            if (candleMode) {
                updateCandleRange(intVal, bars.size() - 1, rebuild);
            } else {
                updateLineRange(intVal, bars.size() - 1, rebuild);
            }

        } else {
            // In between both edges scale and truncate: left 100 and right 300 at zoom 0.52 give
            // bars 52 to 156, with only the end capped.
            intervalFrom = (int) (seekbar.getLeft() * zoom);
            intervalTo = (int) (seekbar.getRight() * zoom);
            if (intervalTo >= bars.size()) intervalTo = bars.size() - 1;

            if (candleMode) {
                updateCandleRange(intervalFrom, intervalTo, rebuild);
            } else {
                updateLineRange(intervalFrom, intervalTo, rebuild);
            }
        }
    }

    /**
     * Refills the existing candle series with bars lft up to rght, building the chart first when
     * no series exists or when rebuild is requested.
     */
    public final void updateCandleRange(int lft, int rght, boolean rebuild) {
        if (candleSeries != null) {
            if (rebuild) buildCandleChart(lft, rght);
            candleSeries.clear();
            // rght is exclusive here, so the bar at index rght is not drawn.
            for (int i = lft; i < rght; ) {
                i = ViewUtils.appendOhlcPoint(
                        bars.get(i).close,
                        candleSeries,
                        dates.get(i),
                        bars.get(i).open,
                        bars.get(i).high,
                        bars.get(i).low,
                        i, 1);
            }
        } else buildCandleChart(lft, rght); // first time
    }

    /**
     * Same as updateCandleRange for the line series; if buildLineChart returned early with no
     * context, the series stays null and the next call tries to build again.
     */
    public final void updateLineRange(int lft, int rght, boolean rebuild) {
        if (lineSeries != null) {
            if (rebuild) buildLineChart(lft, rght);
            lineSeries.clear();
            for (int i = lft; i < rght; ) {
                i = ViewUtils.appendXyPoint(
                        bars.get(i).close,
                        lineSeries,
                        dates.get(i),
                        i,
                        1);
            }
        } else buildLineChart(lft, rght); // first time
    }

    /**
     * Creates a new candle chart for bars lft up to rght, with cursor tooltips and fill markers,
     * and makes it the visible one.
     */
    public final void buildCandleChart(int lft, int rght) {
        if (candleChart != null) {
            candleChart.removeAllViewsInLayout();
            candleLayout.removeAllViews();
        }

        // The line chart is emptied but stays in its layout; hiding chartLayout below is what
        // takes it off screen.
        if (lineChart != null) {
            lineChart.removeAllViewsInLayout();
        }

        Context context = getContext();
        // Without a context the method stops after clearing the old charts, leaving candleChart
        // and candleSeries as they were.
        if (context == null) {
            return;
        }
        candleChart = new IxveVioSurface(context);
        candleLayout.addView(candleChart);
        candleLayout.setVisibility(View.VISIBLE);
        chartLayout.setVisibility(View.GONE);

        // A new series is made on each build, so updateCandleRange then fills this one rather than
        // the old one.
        candleSeries = new OhlcDataSeries<>(Date.class, Float.class);
        for (int i = lft; i < rght; ) {
            i = ViewUtils.appendOhlcPoint(
                    bars.get(i).close,
                    candleSeries,
                    dates.get(i),
                    bars.get(i).open,
                    bars.get(i).high,
                    bars.get(i).low,
                    i, 1);
        }

        AxisBuilder.CategoryDateAxisBuilder b =
                IxveVioBuilder.instance().newCategoryDateAxis();
        b = b.withTextFormatting("dd MMM");
        CategoryDateAxis categoryAxis = b.build();

        AxisBuilder.NumericAxisBuilder na =
                IxveVioBuilder.instance().newNumericAxis();
        // Rescales the price axis to fit whatever bars are currently in the series.
        na = na.withAutoRangeMode(AutoRange.Always);
        NumericAxis yAxis =  na.build();


       FastCandlestickRenderableSeries candleSeriesR = IxveVioBuilder.instance().newCandlestickSeries()
                .withStrokeUp(0xFF00AA00)
                .withFillUpColor(0x8800AA00)
                .withStrokeDown(0xFFFF0000)
                .withFillDownColor(0x88FF0000)
                .withDataSeries(candleSeries)
                .build();

        Collections.addAll(candleChart.getRenderableSeries(), candleSeriesR);
        Collections.addAll(candleChart.getXAxes(),  categoryAxis);
        Collections.addAll(candleChart.getYAxes(), yAxis);

        ModifierGroup modifierGroup = IxveVioBuilder.instance().newModifierGroup()
                .withCursorModifier()
                .withShowTooltip(true)
                .build()
                .build();

        // Clearing first keeps markers from an earlier build from being added twice.
        annotations.clear();
        if (model.orders.size() > 0) {
            // Markers are looked up by the primary instrument's lowercase symbol in the order map.
            markers = model.orders.get(model.complexStrategy.primary.instrument.symbol.toLowerCase());
            for (int i = 0; i < markers.size(); i++) {
                addMarker((float)markers.get(i).avgFillPrice, markers.get(i).fillTime, IxveVioBuilder.instance(), markers.get(i).buySell);
            }
        }

        // Copies the markers gathered by addMarker onto this chart; calling addMarker after this
        // line would not reach it.
        candleChart.getAnnotations().addAll(annotations);
        candleChart.getChartModifiers().add(modifierGroup);
        candleChart.setOnTouchListener(chartTouchListener);
    }

    /**
     * Creates a new line chart of close prices for bars lft up to rght, with both axes
     * auto-ranged, fill markers and the shared chart touch listener.
     */
    public final void buildLineChart(int lft, int rght) {
        if (lineChart != null) {
            lineChart.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }

        if (candleChart != null) {
            candleChart.removeAllViewsInLayout();
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        lineChart = new IxveVioSurface(context);
        candleLayout.setVisibility(View.GONE);
        chartLayout.setVisibility(View.VISIBLE);
        chartLayout.addView(lineChart);

        AxisBuilder.DateAxisBuilder b = IxveVioBuilder.instance().newDateAxis();
        b = b.withTextFormatting("dd MMM")
                .withAutoRangeMode(AutoRange.Always);
        DateAxis xAxis = b.build();

        AxisBuilder.NumericAxisBuilder na =
                IxveVioBuilder.instance().newNumericAxis();
        na = na.withAutoRangeMode(AutoRange.Always);
        NumericAxis yAxis =  na.build();

        lineSeries = IxveVioBuilder.instance().newXyDataSeries(Date.class, Float.class).build();
        for (int i = lft; i < rght; ) {
            i = ViewUtils.appendXyPoint(
                    bars.get(i).close,
                    lineSeries,
                    dates.get(i),
                    i,
                    1);
        }

        annotations.clear();
        if (model.orders.size() > 0) {
            markers = model.orders.get(model.complexStrategy.primary.instrument.symbol.toLowerCase());
            for (int i = 0; i < markers.size(); i++) {
                addMarker((float)markers.get(i).avgFillPrice, markers.get(i).fillTime, IxveVioBuilder.instance(), markers.get(i).buySell);
            }
        }

        FastLineRenderableSeries mountainSeries =
                IxveVioBuilder.instance().newLineSeries()
                        .withDataSeries(lineSeries)
                        .withStrokeStyle(0xFFADD8E6, 2f, true)
                        .build();

        lineChart.getRenderableSeries().add(mountainSeries);

        // Unlike the candle chart, this one also gets pinch zoom, and it handles events that other
        // modifiers already handled.
        ModifierGroup modifierGroup =
                IxveVioBuilder.instance().newModifierGroup()
                .withCursorModifier()
                .withShowTooltip(true)
                .build()
                .withPinchZoomModifier()
                .withReceiveHandledEvents(true)
                .build()
                .build();

        lineChart.getChartModifiers().add(modifierGroup);
        lineChart.getAnnotations().addAll(annotations);

        Collections.addAll(lineChart.getYAxes(), yAxis);
        Collections.addAll(lineChart.getXAxes(), xAxis);

        lineChart.setOnTouchListener(chartTouchListener);
    }

    /**
     * Adds one fill marker at the given date and price to the shared annotations buffer; the
     * caller then copies the buffer onto a chart.
     */
    public final void addMarker(float yVal,
                                Date date,
                                IxveVioBuilder ixveVioBuilder,
                                int side) {
        Activity host = getActivity();
        ImageView imageView = new ImageView(host);

        // side 0 selects the down icon; any other value selects the up icon.
        imageView.setImageResource(
                side == 0 ?
                        R.drawable.ic_icon_levent_down :
                        R.drawable.ic_icon_levent_up);

        CustomAnnotation customAnnotation = ixveVioBuilder
                .newCustomAnnotation()
                .withPosition(date, yVal)
                .withContent(imageView)
                .build();
        annotations.add(customAnnotation);
    }
}
