/*
 * Charts a strategy's candle data as price, volume and indicator panes and collects one typed
 * threshold that is saved as a Condition. onViewCreated binds the views, builds the tabs (a
 * benchmark slot first, then entry and exit when present) and attaches listener classes that are
 * each passed this fragment; its fields are public and are also exposed through the static
 * accessors near the end. The show* methods draw the panes from the shared candles and dates lists
 * and rebuild one of four surfaces on every call. refreshCharts and setupIndicatorSpinner choose
 * which ones to draw from indicatorType, the spinner position and liveMode. showIndicatorRows sets
 * indicatorCode, which submitParameter then uses to pick both the field it reads and the condition
 * type it writes.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.percentlayout.widget.PercentRelativeLayout;

import app.intent.ViewUtils;

import app.chart.zoom.ZoomModifier;
import app.indicator.IndicatorCalculator;
import app.indicator.ParabolicSar;
import app.model.Candle;
import app.model.Condition;
import app.model.IndicatorParams;
import app.model.Strategy;
import app.model.ComplexStrategy;

import com.example.levent.levent.R;
import com.example.levent.levent.helpers.LockScrollView;
import com.google.android.material.tabs.TabLayout;
import com.ixvevio.charting.model.dataSeries.IXyDataSeries;
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.modifiers.AxisDragModifierBase;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisBase;
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.extensions.builders.AxisBuilder;
import com.ixvevio.extensions.builders.RenderableSeriesBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that builds one indicator condition for a ComplexStrategy. It draws the indicator and price
 * charts with IxveVio, reads the threshold the user types, writes the resulting Condition into
 * one of the strategy's condition lists, and pops itself off the back stack.
 */
public class IndicatorChartFragment extends Fragment {
    /**
     * Back-stack name that submitParameter pops inclusively when the spinner was on a position
     * other than 11 or 12. It equals SummaryFragment's simple class name, so it only matches a
     * back-stack entry that was added under exactly that name.
     */
    public static final String SUMMARY_TAG = SummaryFragment.class.getSimpleName();
    /**
     * Back-stack name popped inclusively after every accepted submit. Popping it removes this
     * screen's entry and anything stacked above it.
     */
    public static final String BASE_TAG = IndicatorChartFragment.class.getSimpleName();
    /**
     * Holds the shared builder. Most show* methods reassign it from IxveVioBuilder.instance();
     * showVolumeChart, showCandleChart and showPriceChart use a local variable instead.
     */
    public IxveVioBuilder ixveVioBuilder;
    /**
     * Created in onViewCreated, so no indicator chart can be computed before the view exists.
     */
    public IndicatorCalculator indicatorCalculator;
    /**
     * Exposed through getScrollContainer; not touched elsewhere in this class.
     */
    public LockScrollView scrollContainer;
    /**
     * Starts as an empty list in onAttach and is replaced through setCandles. Every show* method
     * reads dates.get(i) with the same index i it uses for candles, so dates must be parallel to
     * candles and at least as long.
     */
    public List<Candle> candles;
    /**
     * Index-aligned with candles: dates.get(i) is the x value for candle i and for index i of
     * every indicator list, so both lists must be replaced together.
     */
    public List<Date> dates;
    public Spinner indicatorSpinner;
    /**
     * Parabolic SAR source for showSarChart and showSarPriceChart. Those methods call calculate()
     * with no arguments, so the candle input must already be inside this object, which
     * setSarCalculator stores.
     */
    public ParabolicSar calculator;
    public TextView currentStdDevTitle, currentSarTitle;
    public EditText bollingerNumberEdit, longTermMacdEdit;
    public IxveVioSurface candleSurface, priceSurface, mainSurface, volumeSurface;
    public ProgressBar progressBar;
    public LinearLayout chartLayout, candleChartLayout, hideView, barChartLayout, rsiChartLayout;
    /**
     * Pattern for the x-axis labels. It is read each time an axis is built, so changing it through
     * setDateFormat only affects charts drawn afterwards. The default matches the day timeframe,
     * whose label starts out highlighted.
     */
    public String dateFormat = "MMM dd";
    /**
     * When true, refreshCharts and setupIndicatorSpinner draw the candlestick variants; when false
     * they draw the close-price line variants.
     */
    public boolean liveMode = true;
    /**
     * Each more/less pair is linked by linkCompareIcons in onViewCreated. The "more" card starts
     * highlighted and the "less" card white.
     */
    public CardView moreBollingerIcon, lessBollingerIcon, moreAdxIcon, lessAdxIcon, moreStdDevIcon, lessStdDevIcon,
            moreSarIcon, lessSarIcon, moreMacdIcon, lessMacdIcon, moreVwapIcon, lessVwapIcon, moreRocIcon, lessRocIcon, moreRsiIcon, lessRsiIcon;
    public Button graphButton, confirmPriceButton, candleButton;
    public TextView lastCloseValue;
    /**
     * Stays 0 until submitParameter maps bollingerHighSpinner positions 0, 1 and 2 to 3, 2 and 1.
     * The value is passed as the level of a code-6 condition.
     */
    public int bollingerDeviation = 0;
    /**
     * Row layouts, one per indicator input. showIndicatorRows makes at most one of them visible.
     * The four chart holders wrap the price line, the candles, the volume bars and the indicator
     * pane.
     */
    public RelativeLayout currentPriceLayout, currentVolumeLayout, currentRsiLayout,
            currentSmaLayout, currentBollingerLayout, currentStdDevLayout, currentSarLayout, currentMacdLayout,
            currentVwapLayout, currentRocLayout, firstChartHolder, secondChartHolder, thirdChartHolder, fourthChartHolder, currentAdxLayout;
    public TextView oneMinuteLabel, fiveMinuteLabel, thirtyMinuteLabel, oneHourLabel, oneDayLabel, oneWeekLabel, currentPriceTitle, currentVolumeTitle,
            currentAdxTitle, hiddenMessage, byPriceTitle, byVolumeTitle, currentRsiTitle, currentMacdTitle, currentRocTitle, currentVwapTitle;
    /**
     * Input fields; submitParameter reads exactly one of them per submit, chosen by indicatorCode.
     */
    public EditText priceEdit, adxEdit, volumeEdit, rsiEdit, rocEdit, smaEdit, stdDevEdit, sarEdit, macdEdit, vwapEdit;
    /**
     * Each *Changed flag is set by submitParameter for the code it read. It tells
     * updateIndicatorList to drop existing conditions of that type before the new one is appended.
     */
    public boolean adxChanged = false;
    public boolean rsiChanged = false;
    public boolean rocChanged = false;
    public boolean smaChanged = false;
    public boolean sarChanged = false;
    public boolean stdDevChanged = false;
    public boolean macdChanged = false;
    public boolean vwapChanged = false;
    public boolean bollingerChanged = false;
    /**
     * setupIndicatorSpinner sets at most one of these four: top for the SMA types 0 to 2, middle
     * for Bollinger (5), bottom for SAR (7) and vwap for VWAP (10). All four are false for the
     * other types. Static getters and setters expose them.
     */
    public boolean topCompare = false;
    public boolean middleCompare = false;
    public boolean bottomCompare = false;
    public boolean vwapCompare = false;
    /**
     * Exactly one of these three is set by each submit, from the spinner position. Position 11
     * makes updateIndicatorList drop type-14 conditions, position 12 drops type-13 conditions, and
     * any other position also pops the summary entry.
     */
    public boolean flagOtherPosition = false;
    public boolean flagPosition11 = false;
    public boolean flagPosition12 = false;
    /**
     * Written to 20, 50 or 100 by refreshCharts for spinner positions 0 to 2, or directly through
     * setPeriod. submitParameter copies it into the "period" parameter of an SMA (code 11)
     * condition.
     */
    public int period;
    /**
     * Look-back length for the ADX, ROC, RSI and standard-deviation charts.
     */
    public int defaultPeriod = 12;
    /**
     * Width factor passed to calculateBollingerBands together with a 20-period SMA and a 20-period
     * standard deviation.
     */
    public int bollingerMultiplier = 2;
    /**
     * Read from INDICATOR_EXTRA in onCreate. Values 0 to 10 are used as spinner positions, 11
     * means price only and 12 means volume; refreshCharts checks 11 and 12 before it looks at the
     * spinner.
     */
    public int indicatorType;
    public int tabIndex;
    /**
     * Set by showIndicatorRows, with 14 for price, 13 for volume, 10 for RSI, 11 for SMA, 6 for
     * Bollinger, 4 for ADX, 12 for standard deviation, 15 for SAR, 7 for MACD, 17 for VWAP and 18
     * for ROC. It chooses the field submitParameter reads and becomes the type of the saved
     * condition.
     */
    public int indicatorCode = 0;
    /**
     * Text read by the latest submit. A code with no case in submitParameter's switch leaves the
     * previous text in place.
     */
    public String inputValue = "";
    /**
     * Parcelled in by newInstance. Its tertiary, primary and secondary strategies decide which
     * tabs exist and which condition list a submit edits.
     */
    public ComplexStrategy strategy;
    /**
     * True when all three tabs were created, that is when the benchmark, entry and exit strategies
     * all exist; setHasThreeTabs can overwrite it.
     */
    public boolean hasThreeTabs = false;
    /**
     * Default "day" matches the highlighted day label; read through getTimeframe.
     */
    public String timeframe = "day";
    public boolean autoRefresh = true;
    public CardView morePriceIcon, lessPriceIcon, moreVolumeIcon, moreSmaIcon, lessSmaIcon;
    /**
     * Cached in onViewCreated; getCachedResources returns null before that point.
     */
    public Resources resources;
    public Spinner bollingerHighSpinner;

    /**
     * Condition built by the latest accepted submit. updateIndicatorList appends this field, so it
     * must be assigned before that method runs, as submitParameter does.
     */
    public Condition indicatorRequest;

    public PercentRelativeLayout percentLayout;
    public TabLayout tabLayout;

    /**
     * Set to true in onViewCreated and changed through setFirstLoad. submitParameter turns it into
     * the condition's first argument: 0 while true, 1 once false.
     */
    public boolean firstLoad;

    /**
     * The only way to supply the arguments that onCreate reads. The strategy travels as a
     * Parcelable, so the instance the fragment receives is the one read back from the Bundle.
     */
    public static IndicatorChartFragment newInstance(ComplexStrategy strategy, boolean fromSummary, int indicatorType) {
        IndicatorChartFragment fragment = new IndicatorChartFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_FROM_SUMMARY_EXTRA", fromSummary);
        arguments.putInt("INDICATOR_EXTRA", indicatorType);
        arguments.putParcelable("STRATEGY_EXTRA", strategy);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Reads the indicator type and strategy from the arguments. A fragment created without
     * newInstance has no arguments, and the getInt call would then fail on null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.indicatorType = args.getInt("INDICATOR_EXTRA");
        this.strategy = (ComplexStrategy) args.getParcelable("STRATEGY_EXTRA");
    }

    /**
     * Gives the fragment fresh, empty candle and date lists on each attach. Until data replaces
     * them, the chart loops run zero times.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.candles = new ArrayList<>();
        this.dates = new ArrayList<>();
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up in onViewCreated; a missing id leaves a null
        // field that fails on first use.
        return inflater.inflate(R.layout.levent_by_price_layout, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.prog);
        hideView = (LinearLayout) rootView.findViewById(R.id.hide_view);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs_layout);

        confirmPriceButton = (Button) rootView.findViewById(R.id.confirm_button_price);
        candleButton = (Button) rootView.findViewById(R.id.candle_button);
        graphButton = (Button) rootView.findViewById(R.id.graph_button);
        lastCloseValue = (TextView) rootView.findViewById(R.id.last_close_value);

        indicatorSpinner = (Spinner) rootView.findViewById(R.id.spinner_for_indicator);

        oneMinuteLabel = (TextView) rootView.findViewById(R.id.one_minute);
        fiveMinuteLabel = (TextView) rootView.findViewById(R.id.five_minute);
        thirtyMinuteLabel = (TextView) rootView.findViewById(R.id.thirty_minute);
        oneHourLabel = (TextView) rootView.findViewById(R.id.one_hour);
        oneDayLabel = (TextView) rootView.findViewById(R.id.one_day);
        oneWeekLabel = (TextView) rootView.findViewById(R.id.one_week);

        percentLayout = (PercentRelativeLayout) rootView.findViewById(R.id.huinya);

        currentPriceLayout = (RelativeLayout) rootView.findViewById(R.id.current_price);
        currentVolumeLayout = (RelativeLayout) rootView.findViewById(R.id.current_volume);
        currentRsiLayout = (RelativeLayout) rootView.findViewById(R.id.current_rsi);
        currentSmaLayout = (RelativeLayout) rootView.findViewById(R.id.current_sma);
        currentBollingerLayout = (RelativeLayout) rootView.findViewById(R.id.current_bollinger_bands);
        currentAdxLayout = (RelativeLayout) rootView.findViewById(R.id.current_adx);
        currentStdDevLayout = (RelativeLayout) rootView.findViewById(R.id.current_std_dev);
        currentSarLayout = (RelativeLayout) rootView.findViewById(R.id.current_parabolic_sar);
        currentMacdLayout = (RelativeLayout) rootView.findViewById(R.id.current_macd);
        currentVwapLayout = (RelativeLayout) rootView.findViewById(R.id.current_vwap);
        currentRocLayout = (RelativeLayout) rootView.findViewById(R.id.current_roc);

        byPriceTitle = (TextView) rootView.findViewById(R.id.by_price_title);
        byVolumeTitle = (TextView) rootView.findViewById(R.id.by_volume_title);
        currentPriceTitle = (TextView) rootView.findViewById(R.id.current_price_title);
        morePriceIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_price);
        lessPriceIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_price);
        priceEdit = (EditText) rootView.findViewById(R.id.price_edit);
        currentVolumeTitle = (TextView) rootView.findViewById(R.id.current_volume_title);
        moreVolumeIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_volume);

        moreSmaIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_sma);
        lessSmaIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_sma);

        moreBollingerIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_bollinger_bands);
        lessBollingerIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_bollinger_bands);
        bollingerHighSpinner = (Spinner) rootView.findViewById(R.id.bolinger_high_spinner);
        bollingerNumberEdit = (EditText) rootView.findViewById(R.id.current_bollinger_numb);
        currentAdxTitle = (TextView) rootView.findViewById(R.id.current_adx_title);
        moreAdxIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_adx);
        lessAdxIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_adx);
        currentRsiTitle = (TextView) rootView.findViewById(R.id.current_rsi_title);
        moreRsiIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_rsi);
        lessRsiIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_rsi);
        currentStdDevTitle = (TextView) rootView.findViewById(R.id.current_std_dev_title);
        moreStdDevIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_std_dev);
        lessStdDevIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_std_dev);
        currentSarTitle = (TextView) rootView.findViewById(R.id.current_parabolic_sar_title);
        moreSarIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_parabolic_sar);
        lessSarIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_parabolic_sar);
        currentMacdTitle = (TextView) rootView.findViewById(R.id.current_macd_title);
        moreMacdIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_macd);
        lessMacdIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_macd);
        longTermMacdEdit = (EditText) rootView.findViewById(R.id.current_long_term_macd);
        currentVwapTitle = (TextView) rootView.findViewById(R.id.current_vwap_title);
        moreVwapIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_vwap);
        lessVwapIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_vwap);
        currentRocTitle = (TextView) rootView.findViewById(R.id.current_roc_title);
        moreRocIcon = (CardView) rootView.findViewById(R.id.more_compare_icon_roc);
        lessRocIcon = (CardView) rootView.findViewById(R.id.less_compare_icon_roc);

        rsiEdit = (EditText) rootView.findViewById(R.id.rsi_edit_values);
        rocEdit = (EditText) rootView.findViewById(R.id.roc_edit);
        adxEdit = (EditText) rootView.findViewById(R.id.adx_edit);

        // Looked up in the activity, not in this fragment's view, so the host activity's layout
        // must contain the back button. Each time the view is created, the button gets a new
        // listener bound to this fragment.
        ImageView backButton = (ImageView) getActivity().findViewById(R.id.back_button);

        chartLayout = (LinearLayout) rootView.findViewById(R.id.chart_layout);
        candleChartLayout = (LinearLayout) rootView.findViewById(R.id.chart_layout_candle);
        barChartLayout = (LinearLayout) rootView.findViewById(R.id.chart_layout_bar);
        rsiChartLayout = (LinearLayout) rootView.findViewById(R.id.chart_layout_rsi);
        smaEdit = (EditText) rootView.findViewById(R.id.sma_edit);
        sarEdit = (EditText) rootView.findViewById(R.id.parabolic_sar_edit);
        stdDevEdit = (EditText) rootView.findViewById(R.id.std_dev_edit);

        // Uses the same id as longTermMacdEdit, so both fields refer to one view; submitParameter
        // reads code 7 from it.
        macdEdit = (EditText) rootView.findViewById(R.id.current_long_term_macd);

        vwapEdit = (EditText) rootView.findViewById(R.id.vwap_edit);

        volumeEdit = (EditText) rootView.findViewById(R.id.volume_edit);

        firstChartHolder = (RelativeLayout) rootView.findViewById(R.id.chart_holder_first);
        secondChartHolder = (RelativeLayout) rootView.findViewById(R.id.chart_holder_second);
        thirdChartHolder = (RelativeLayout) rootView.findViewById(R.id.chart_holder_third);
        fourthChartHolder = (RelativeLayout) rootView.findViewById(R.id.chart_holder_fourth);

        hiddenMessage = (TextView) rootView.findViewById(R.id.hideble_message);

        scrollContainer = (LockScrollView) rootView.findViewById(R.id.scroll_container);

        // The asset path of the font comes from a string resource; createFromAsset throws if the
        // asset is missing.
        Typeface levent_reforma_font = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular));
        Typeface default_font = Typeface.SANS_SERIF;

        confirmPriceButton.setTypeface(levent_reforma_font);
        candleButton.setTypeface(levent_reforma_font);
        graphButton.setTypeface(levent_reforma_font);

        lastCloseValue.setTypeface(default_font);

        oneMinuteLabel.setTypeface(default_font);
        fiveMinuteLabel.setTypeface(default_font);
        thirtyMinuteLabel.setTypeface(default_font);
        oneHourLabel.setTypeface(default_font);
        oneDayLabel.setTypeface(default_font);
        oneWeekLabel.setTypeface(default_font);

        currentPriceTitle.setTypeface(levent_reforma_font);
        currentVolumeTitle.setTypeface(levent_reforma_font);
        bollingerNumberEdit.setTypeface(default_font);
        currentAdxTitle.setTypeface(levent_reforma_font);
        currentRsiTitle.setTypeface(levent_reforma_font);
        currentStdDevTitle.setTypeface(levent_reforma_font);
        currentSarTitle.setTypeface(levent_reforma_font);
        currentMacdTitle.setTypeface(levent_reforma_font);
        longTermMacdEdit.setTypeface(default_font);
        currentVwapTitle.setTypeface(levent_reforma_font);
        currentRocTitle.setTypeface(levent_reforma_font);

        // BackButtonClickListener receives this fragment, so the button acts on whichever instance
        // created the view last.
        backButton.setOnClickListener(new BackButtonClickListener(this));

        // From here on, the whole window ignores touches. No line in this method clears the flag;
        // enableTouches does.
        disableTouches();

        resources = getResources();

        // Shared calculator for the SMA, RSI, ADX, MACD, ROC, standard-deviation, VWAP and
        // Bollinger series.
        indicatorCalculator = new IndicatorCalculator();
        // Must run before any show* method, because each of them calls IxveVioBuilder.instance().
        IxveVioBuilder.init(getActivity());

        // A submit made from this point produces alert 0 until setFirstLoad(false) is called.
        this.firstLoad = true;

        // Every pair starts with "more" highlighted and "less" white. moreVolumeIcon only gets the
        // colour; it is not passed to linkCompareIcons.
        moreAdxIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessAdxIcon.setCardBackgroundColor(Color.WHITE);
        morePriceIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessPriceIcon.setCardBackgroundColor(Color.WHITE);
        moreVolumeIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        moreSmaIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessSmaIcon.setCardBackgroundColor(Color.WHITE);
        moreBollingerIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessBollingerIcon.setCardBackgroundColor(Color.WHITE);
        moreRsiIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessRsiIcon.setCardBackgroundColor(Color.WHITE);
        moreStdDevIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessStdDevIcon.setCardBackgroundColor(Color.WHITE);
        moreSarIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessSarIcon.setCardBackgroundColor(Color.WHITE);
        moreMacdIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessMacdIcon.setCardBackgroundColor(Color.WHITE);
        moreVwapIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessVwapIcon.setCardBackgroundColor(Color.WHITE);
        moreRocIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessRocIcon.setCardBackgroundColor(Color.WHITE);

        // Each call wires both cards of a pair to listeners that hold both cards, so a tap on
        // either one can restyle the other.
        linkCompareIcons(moreAdxIcon, lessAdxIcon);
        linkCompareIcons(morePriceIcon, lessPriceIcon);
        linkCompareIcons(moreSmaIcon, lessSmaIcon);
        linkCompareIcons(moreBollingerIcon, lessBollingerIcon);
        linkCompareIcons(moreRsiIcon, lessRsiIcon);
        linkCompareIcons(moreStdDevIcon, lessStdDevIcon);
        linkCompareIcons(moreSarIcon, lessSarIcon);
        linkCompareIcons(moreMacdIcon, lessMacdIcon);
        linkCompareIcons(moreVwapIcon, lessVwapIcon);
        linkCompareIcons(moreRocIcon, lessRocIcon);

        // Both buttons get listeners that hold this fragment; refreshCharts picks candle or line
        // variants from liveMode, which setLiveMode changes.
        candleButton.setOnClickListener(new CandleButtonClickListener(this));
        graphButton.setOnClickListener(new GraphButtonClickListener(this));

        // The three arrays are index-aligned: label i sends timeframeValues[i] and
        // intradayFormat[i]. For example, the thirty-minute label passes "30" and "HH:mm", and the
        // week label passes "week" and "MMM yyyy". The final locals give each listener its own
        // pair of values.
        TextView[] timeframeLabels = {oneMinuteLabel, fiveMinuteLabel, thirtyMinuteLabel, oneHourLabel, oneDayLabel, oneWeekLabel};
        final String[] timeframeValues = {"1", "5", "30", "60", "day", "week"};
        final String[] intradayFormat = {"HH:mm", "HH:mm", "HH:mm", "HH:mm", "MMM dd", "MMM yyyy"};
        for (int i = 0; i < timeframeLabels.length; i++) {
            TextView label = timeframeLabels[i];
            final String timeframeValue = timeframeValues[i];
            final String dateFormatValue = intradayFormat[i];
            label.setOnClickListener(new TabLabelClickListener(this, timeframeLabels, label, timeframeValue, dateFormatValue));
        }

        // A first tab is added in every case, showing the benchmark's instrument name or a fixed
        // string resource. Tab 0 therefore always exists, and the entry and exit tabs, when
        // present, follow it in that order.
        Strategy benchmark = strategy.tertiary;
        if (benchmark != null) {
            TabLayout.Tab firstTab = tabLayout.newTab();
            firstTab.setText(benchmark.instrument.name);
            tabLayout.addTab(firstTab);
        } else {
            TabLayout.Tab firstTab = tabLayout.newTab();
            firstTab.setText(R.string.levent_benchmark_trigger);
            tabLayout.addTab(firstTab);
        }
        // With an entry strategy, tab 1 is the entry tab.
        Strategy entry = strategy.primary;
        if (entry != null) {
            String instrumentName = entry.instrument.name;
            TabLayout.Tab secondTab = tabLayout.newTab();
            secondTab.setText(instrumentName);
            tabLayout.addTab(secondTab);
        }
        // The exit tab is index 2 when an entry tab exists, otherwise index 1; submitParameter
        // relies on this same layout.
        Strategy exit = strategy.secondary;
        if (exit != null) {
            String instrumentName = exit.instrument.name;
            TabLayout.Tab thirdTab = tabLayout.newTab();
            thirdTab.setText(instrumentName);
            tabLayout.addTab(thirdTab);
        }

        // Each tab gets an inflated TextView as its custom view so that the tab title uses the app
        // font.
        Typeface levent_reforma_font1 = Typeface.createFromAsset(getContext().getAssets(), getString(R.string.levent_reforma_regular));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.levent_custom_text_tab, null);
            titleView.setTypeface(levent_reforma_font1);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(titleView);
        }

        // Registered before the select() calls below, so the initial selection is delivered to
        // this listener.
        tabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) new TabSelectListener(this));

        // Three tabs only when benchmark, entry and exit all exist.
        if (tabLayout.getTabCount() == 3) {
            hasThreeTabs = true;
        }

        // With a benchmark, tab 0 is selected; otherwise the last tab is. Without a benchmark but
        // with both entry and exit, tabs 0, 1 and 2 exist and tab 2 (exit) is selected; with only
        // an entry, tab 1 is selected.
        if (strategy.tertiary != null) {
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        }

        // The confirm button drives submitParameter through ConfirmPriceClickListener.
        confirmPriceButton.setOnClickListener(new ConfirmPriceClickListener(this));

        // Only the day label gets the button background, to match the default "day" timeframe and
        // "MMM dd" format; resource 0 clears the background of the others.
        oneHourLabel.setBackgroundResource(0);
        oneDayLabel.setBackgroundResource(R.drawable.levent_empty_custom_button);
        oneWeekLabel.setBackgroundResource(0);
        thirtyMinuteLabel.setBackgroundResource(0);
        fiveMinuteLabel.setBackgroundResource(0);
        oneMinuteLabel.setBackgroundResource(0);
    }

    /**
     * Redraws the current selection. indicatorType 11 or 12 takes priority over the spinner;
     * otherwise the spinner position chooses the indicator and liveMode chooses candles or a close
     * line. Rows, compare flags and indicatorCode are left unchanged.
     */
    public static void refreshCharts(IndicatorChartFragment fragment) {
        int indicatorType = fragment.indicatorType;
        // Price only: a single pane, candlesticks in live mode or a close line otherwise.
        if (indicatorType == 11) {
            if (fragment.liveMode) {
                fragment.showCandleChart();
            } else {
                fragment.showPriceChart();
            }
            return;
        }
        // Volume bars in the third holder, plus the price pane in the first or second holder.
        if (indicatorType == 12) {
            fragment.showVolumeChart();
            if (fragment.liveMode) {
                fragment.showCandleChart();
            } else {
                fragment.showPriceChart();
            }
            return;
        }
        // Spinner positions follow the same numbering as indicatorType 0 to 10 in
        // setupIndicatorSpinner.
        switch (fragment.indicatorSpinner.getSelectedItemPosition()) {
            case 0:
                // Positions 0 to 2 store the SMA period before drawing, so a later submit writes
                // it. For example, position 1 stores 50, and the condition gets "period" = "50".
                fragment.period = 20;
                if (fragment.liveMode) {
                    fragment.showSmaCandleChart(fragment.period);
                } else {
                    fragment.showSmaChart(fragment.period);
                }
                break;
            case 1:
                fragment.period = 50;
                if (fragment.liveMode) {
                    fragment.showSmaCandleChart(fragment.period);
                } else {
                    fragment.showSmaChart(fragment.period);
                }
                break;
            case 2:
                fragment.period = 100;
                if (fragment.liveMode) {
                    fragment.showSmaCandleChart(fragment.period);
                } else {
                    fragment.showSmaChart(fragment.period);
                }
                break;
            case 3:
                // RSI goes in the indicator pane, under a separate candle or price pane.
                if (fragment.liveMode) {
                    fragment.showCandleChart();
                } else {
                    fragment.showPriceChart();
                }
                fragment.showRsiChart();
                break;
            case 4:
                // The two branches draw the same panes in a different order; each method touches
                // only its own surface and holders.
                if (fragment.liveMode) {
                    fragment.showCandleChart();
                    fragment.showAdxChart();
                } else {
                    fragment.showAdxChart();
                    fragment.showPriceChart();
                }
                break;
            case 5:
                if (fragment.liveMode) {
                    // The Bollinger methods draw the price themselves and hide the first and
                    // second holders, so no separate candle or price call follows.
                    fragment.showBollingerCandleChart();
                } else {
                    fragment.showBollingerChart();
                }
                break;
            case 6:
                // MACD goes in the indicator pane, alongside a separate candle or price pane.
                fragment.showMacdChart();
                if (fragment.liveMode) {
                    fragment.showCandleChart();
                } else {
                    fragment.showPriceChart();
                }
                break;
            case 7:
                if (fragment.liveMode) {
                    // Both SAR methods read calculator.calculate(), so setSarCalculator must have
                    // run before this point.
                    fragment.showSarChart();
                } else {
                    fragment.showSarPriceChart();
                }
                break;
            case 8:
                if (fragment.liveMode) {
                    // ROC goes in the indicator pane, alongside a separate candle or price pane.
                    fragment.showCandleChart();
                } else {
                    fragment.showPriceChart();
                }
                fragment.showRocChart();
                break;
            case 9:
                // The standard deviation goes in the indicator pane, alongside a separate candle
                // or price pane.
                fragment.showStdDevChart();
                if (fragment.liveMode) {
                    fragment.showCandleChart();
                } else {
                    fragment.showPriceChart();
                }
                break;
            case 10:
                if (fragment.liveMode) {
                    // The VWAP methods draw the price themselves, like the Bollinger ones.
                    fragment.showVwapCandleChart();
                } else {
                    fragment.showVwapChart();
                }
                break;
            default:
                // Positions above 10 redraw nothing.
                break;
        }
    }

    /**
     * Reads the visible input for indicatorCode and validates it. It then builds a two-part
     * Condition, swaps it into the condition list picked by the selected tab, and pops the screen.
     * On any rejected input it shows a toast instead and leaves the screen and strategy unchanged.
     */
    public static void submitParameter(IndicatorChartFragment fragment) {
        // Exactly one of the three position flags becomes true on each call, and none of them is
        // set back to false in this method.
        int selectedPosition = fragment.indicatorSpinner.getSelectedItemPosition();
        if (selectedPosition == 11) {
            fragment.flagPosition11 = true;
        } else if (selectedPosition == 12) {
            fragment.flagPosition12 = true;
        } else {
            fragment.flagOtherPosition = true;
        }

        // Reads the field that matches the code and raises that type's flag for
        // updateIndicatorList. Codes 13 and 14 raise no flag, because their removal keys on
        // flagPosition12 and flagPosition11.
        switch (fragment.indicatorCode) {
            case 4:
                fragment.inputValue = fragment.adxEdit.getText().toString();
                fragment.adxChanged = true;
                break;
            case 6:
                // Bollinger reads its number plus a band choice: spinner positions 0, 1 and 2 give
                // levels 3, 2 and 1. A position outside 0 to 2 keeps the previous level.
                fragment.inputValue = fragment.bollingerNumberEdit.getText().toString();
                if (fragment.bollingerHighSpinner.getSelectedItemPosition() == 0) {
                    fragment.bollingerDeviation = 3;
                } else if (fragment.bollingerHighSpinner.getSelectedItemPosition() == 1) {
                    fragment.bollingerDeviation = 2;
                } else if (fragment.bollingerHighSpinner.getSelectedItemPosition() == 2) {
                    fragment.bollingerDeviation = 1;
                }
                fragment.bollingerChanged = true;
                break;
            case 7:
                fragment.inputValue = fragment.macdEdit.getText().toString();
                fragment.macdChanged = true;
                break;
            case 10:
                fragment.inputValue = fragment.rsiEdit.getText().toString();
                fragment.rsiChanged = true;
                break;
            case 11:
                fragment.inputValue = fragment.smaEdit.getText().toString();
                fragment.smaChanged = true;
                break;
            case 12:
                fragment.inputValue = fragment.stdDevEdit.getText().toString();
                fragment.stdDevChanged = true;
                break;
            case 13:
                fragment.inputValue = fragment.volumeEdit.getText().toString();
                break;
            case 14:
                fragment.inputValue = fragment.priceEdit.getText().toString();
                break;
            case 15:
                fragment.inputValue = fragment.sarEdit.getText().toString();
                fragment.sarChanged = true;
                break;
            case 17:
                fragment.inputValue = fragment.vwapEdit.getText().toString();
                fragment.vwapChanged = true;
                break;
            case 18:
                fragment.inputValue = fragment.rocEdit.getText().toString();
                fragment.rocChanged = true;
                break;
            default:
                break;
        }

        // Local copies taken after the switch, so the checks below see the value just read.
        String inputValue = fragment.inputValue;
        int indicatorCode = fragment.indicatorCode;
        String message;
        // Codes 4, 10 and 18 are parsed after trimming and turning a comma into a point, so "12,5"
        // is read as 12.5. Text that is not a number is treated as out of range. Bounds are
        // inclusive: 0..100 for codes 4 and 10, -100..100 for
        // code 18.
        if (inputValue.isEmpty()) {
            // Empty text is rejected first, with a fixed message; nothing is built or saved.
            message = "\u05e0\u05d0 \u05dc\u05d4\u05d6\u05d9\u05df \u05e2\u05e8\u05db\u05d9\u05dd";
        } else if (indicatorCode == 4 && isOutOfRange(inputValue, 0.0, 100.0)) {
            // Each range check only runs for its own code, so for example "150" passes here for
            // MACD (code 7).
            message = "Adx is from 0 to 100";
        } else if (indicatorCode == 10 && isOutOfRange(inputValue, 0.0, 100.0)) {
            message = "Rsi is from 0 to 100";
        } else if (indicatorCode == 18 && isOutOfRange(inputValue, -100.0, 100.0)) {
            message = "Roc is from -100 to 100";
        } else if (!inputValue.contains("-") || indicatorCode == 7 || indicatorCode == 18) {
            // Reached when the text has no minus sign, or when the code is 7 or 18. Examples: "-5"
            // for MACD is accepted; "-5" for ROC passes the range check and is accepted; "-5" for
            // SMA lands in the final else. "-0" for RSI passes the range check as 0 but still
            // lands in the final else because it contains a minus sign.
            IndicatorParams indicatorCodeParams = new IndicatorParams();
            // The first parameter set names the indicator by its code.
            indicatorCodeParams.type = indicatorCode;
            if (indicatorCode == 6) {
                // Only Bollinger conditions carry a level, taken from bollingerDeviation.
                indicatorCodeParams.setLevel(fragment.bollingerDeviation);
            }

            // The second parameter set, type 16, carries the raw typed text under "parameter". It
            // is not the parsed number, so "12,5" is stored as "12,5".
            IndicatorParams currentValueParams = new IndicatorParams();
            currentValueParams.type = 16;
            HashMap<String, String> values = new HashMap<>();
            values.put("parameter", inputValue);
            currentValueParams.params = values;

            // Only SMA conditions carry a period, taken from the period field at submit time.
            if (indicatorCode == 11) {
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("period", String.valueOf(fragment.period));
                indicatorCodeParams.params = parameters;
            }

            int alert;
            // While firstLoad is true the condition's first argument is 0; after
            // setFirstLoad(false) it is 1.
            if (fragment.firstLoad) {
                alert = 0;
            } else {
                alert = 1;
            }

            // Stored in the field because updateIndicatorList appends indicatorRequest, not a
            // parameter.
            fragment.indicatorRequest = new Condition(alert, indicatorCodeParams, currentValueParams);

            // The benchmark's list is edited only when a benchmark exists and tab 0 is selected.
            Strategy setup = fragment.strategy.tertiary;
            boolean firstTabSelected = fragment.tabLayout.getSelectedTabPosition() == 0;

            // Otherwise the selected tab chooses the list: the entry tab (or, without a benchmark,
            // the fixed first tab, which charts the entry) edits the entry list and the exit tab
            // edits the exit list.
            if (setup == null || !firstTabSelected) {
                // Tab indices follow the layout built in onViewCreated. With a benchmark, entry
                // and exit, tab 1 edits the entry list and tab 2 the exit list. Without an entry,
                // tab 1 is the exit tab, because the entry test is skipped on null.
                int selectedTab = fragment.tabLayout.getSelectedTabPosition();
                Strategy entry = fragment.strategy.primary;
                if (entry != null && selectedTab <= 1) {
                    fragment.updateIndicatorList(entry.entryConditions);
                }
                Strategy exit = fragment.strategy.secondary;
                if (exit != null && selectedTab == (entry != null ? 2 : 1)) {
                    fragment.updateIndicatorList(exit.entryConditions);
                }
            } else {
                // Benchmark present and tab 0 selected: the condition goes into the benchmark's
                // list.
                fragment.updateIndicatorList(setup.entryConditions);
            }

            // Runs before the BASE_TAG pop, so that both entries are gone by the time the second
            // pop runs.
            if (fragment.flagOtherPosition) {
                // POP_BACK_STACK_INCLUSIVE, so the named entry itself is
                // popped too. The summary entry is popped first whenever the spinner was on a
                // position other than 11 or 12.
                fragment.getActivity().getSupportFragmentManager().popBackStack(SUMMARY_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // Runs after every accepted submit, after the condition lists have already been
            // updated.
            fragment.getActivity().getSupportFragmentManager().popBackStack(BASE_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Accepted input returns here, so the toast below only shows for rejected input.
            return;
        } else {
            // Text containing a minus sign for any code other than 7 or 18 gets this second fixed
            // message.
            message = "\u05d4\u05e2\u05e8\u05da \u05d0\u05d9\u05e0\u05d5 \u05d9\u05db\u05d5\u05dc \u05dc\u05d4\u05d9\u05d5\u05ea \u05d1\u05d3\u05e7\u05d5\u05ea";
        }
        // One toast covers every rejected case. The flags and inputValue set above stay set, and
        // the screen remains open.
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used only for codes 4, 10 and 18. Double.valueOf also accepts forms such as "1e2", which
     * reads as 100 and is inside the 0 to 100 range. Leading and trailing spaces are removed
     * before parsing.
     */
    private static boolean isOutOfRange(String text, double min, double max) {
        try {
            double value = Double.valueOf(text.trim().replace(",", "."));
            return value > max || value < min;
        } catch (NumberFormatException e) {
            // Text that is not a number is reported as out of range, so "abc" for RSI shows the
            // RSI range message.
            return true;
        }
    }

    /**
     * Clears the window flag set by disableTouches so that touches reach the views again. It is
     * static so that classes holding the fragment can call it.
     */
    public static void enableTouches(IndicatorChartFragment fragment) {
        fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * First-time chart setup for the type passed to newInstance. It attaches the spinner listener,
     * resets the rows to price (code 14), selects the matching spinner position, and then draws,
     * sets the compare flags and shows the input row for that type.
     */
    public static void setupIndicatorSpinner(IndicatorChartFragment fragment) {
        fragment.indicatorSpinner.setOnItemSelectedListener(new TimeframeSelectedListener(fragment));
        fragment.showIndicatorRows(0);
        // For types 11 and 12 this selection lands on spinner position 11 or 12, which
        // submitParameter later turns into flagPosition11 or flagPosition12.
        fragment.indicatorSpinner.setSelection(fragment.indicatorType);

        switch (fragment.indicatorType) {
            // Types 0 to 2 draw the SMA line chart with the literal periods 20, 50 and 100 in both
            // modes; the period field is not written here, only by refreshCharts and setPeriod.
            // Row 3 sets code 11.
            case 0:
                fragment.showSmaChart(20);
                fragment.topCompare = true;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(3);
                break;
            case 1:
                fragment.showSmaChart(50);
                fragment.topCompare = true;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(3);
                break;
            case 2:
                fragment.showSmaChart(100);
                fragment.topCompare = true;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(3);
                break;
            // RSI uses row 2, which sets code 10.
            case 3:
                if (fragment.liveMode) {
                    fragment.showRsiChart();
                    fragment.showCandleChart();
                } else {
                    fragment.showRsiChart();
                    fragment.showPriceChart();
                }
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(2);
                break;
            // ADX uses row 5, which sets code 4.
            case 4:
                if (fragment.liveMode) {
                    fragment.showAdxChart();
                    fragment.showCandleChart();
                } else {
                    fragment.showAdxChart();
                    fragment.showPriceChart();
                }
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(5);
                break;
            // Bollinger always uses the line variant here, whatever liveMode is. Row 4 sets code
            // 6.
            case 5:
                fragment.showBollingerChart();
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.middleCompare = true;
                fragment.bottomCompare = false;
                fragment.showIndicatorRows(4);
                break;
            // MACD uses row 8, which sets code 7.
            case 6:
                if (fragment.liveMode) {
                    fragment.showMacdChart();
                    fragment.showCandleChart();
                } else {
                    fragment.showMacdChart();
                    fragment.showPriceChart();
                }
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(8);
                break;
            // SAR always uses the close-line variant here. Row 7 sets code 15, and calculator must
            // already be set.
            case 7:
                fragment.showSarPriceChart();
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.bottomCompare = true;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(7);
                break;
            // ROC uses row 10, which sets code 18.
            case 8:
                if (fragment.liveMode) {
                    fragment.showRocChart();
                    fragment.showCandleChart();
                } else {
                    fragment.showRocChart();
                    fragment.showPriceChart();
                }
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(10);
                break;
            // The standard deviation uses row 9's neighbour, row 6, which sets code 12.
            case 9:
                if (fragment.liveMode) {
                    fragment.showStdDevChart();
                    fragment.showCandleChart();
                } else {
                    fragment.showStdDevChart();
                    fragment.showPriceChart();
                }
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(6);
                break;
            // VWAP honours liveMode. Row 9 sets code 17.
            case 10:
                if (fragment.liveMode) {
                    fragment.showVwapCandleChart();
                } else {
                    fragment.showVwapChart();
                }
                fragment.topCompare = false;
                fragment.vwapCompare = true;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(9);
                break;
            // Price only: every row is hidden except price (code 14), the spinner is hidden and
            // the price title shown. It returns early, so the shared tail below is skipped.
            case 11:
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(0);
                fragment.byPriceTitle.setVisibility(View.VISIBLE);
                fragment.byVolumeTitle.setVisibility(View.GONE);
                fragment.indicatorSpinner.setVisibility(View.GONE);
                fragment.showCandleChart();
                return;
            // Volume: bars plus candles, row 1 (code 13), the spinner hidden and the volume title
            // shown; it also returns early.
            case 12:
                fragment.showVolumeChart();
                fragment.topCompare = false;
                fragment.vwapCompare = false;
                fragment.bottomCompare = false;
                fragment.middleCompare = false;
                fragment.showIndicatorRows(1);
                fragment.byPriceTitle.setVisibility(View.GONE);
                fragment.byVolumeTitle.setVisibility(View.VISIBLE);
                fragment.indicatorSpinner.setVisibility(View.GONE);
                fragment.showCandleChart();
                return;
            // Any other type draws candles only and leaves the rows at price, as set above.
            default:
                fragment.showCandleChart();
                return;
        }
        // Types 0 to 10 reach this tail. It hides both titles, shows the spinner and draws the
        // candle chart, which makes the second holder visible again even after an overlay method
        // hid it.
        fragment.byPriceTitle.setVisibility(View.GONE);
        fragment.byVolumeTitle.setVisibility(View.GONE);
        fragment.indicatorSpinner.setVisibility(View.VISIBLE);
        fragment.showCandleChart();
    }

    /**
     * Draws ADX over defaultPeriod in the indicator pane. It hides the volume holder and leaves
     * the price holders as they are, so it is meant to sit beside a separate candle or price pane.
     */
    public final void showAdxChart() {
        PointF startPoint = new PointF();
        // The old surface's children are cleared and it is detached from the container, so each
        // call leaves exactly one ADX surface in rsiChartLayout instead of stacking them.
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        // A detached fragment has no context; then nothing is drawn, though the old surface has
        // already been removed.
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            thirdChartHolder.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            final List<Float> adx = indicatorCalculator.calculateAdx(candles, defaultPeriod);
            AxisBase xAxis;
            AxisBase yAxis;
            RenderableSeriesBuilder.FastLineRenderableSeriesBuilder lineBuilder;
            // Dates are used only when every ADX index is also a candle index and there are at
            // least 70 candles. Fewer candles, or a longer ADX list, fall back to an integer x
            // axis.
            if (candles.size() >= adx.size() && candles.size() >= 70) {
                // Only the second half is appended. With 100 ADX values, startIndex is 50, values
                // 50 to 99 are appended, and the visible range is set to 22 to 49, which is 28
                // units wide.
                int startIndex = adx.size() / 2;

                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                XyDataSeries<Date, Float> adxDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                        .newXyDataSeries(Date.class, Float.class)
                        .withSeriesName("ADX")
                        .build();

                // ADX index i is paired with dates.get(i), so the calculator's output is assumed
                // to be aligned with the candles.
                for (int i = startIndex; i < adx.size(); i++) {
                    adxDataSeries.append(dates.get(i), adx.get(i));
                }

                lineBuilder = ixveVioBuilder
                        .newLineSeries()
                        .withDataSeries(adxDataSeries);
            } else {
                // Fallback path: x values are the plain indices 0 to n-1 on a numeric axis, and
                // the whole ADX list is appended.
                xAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                XyDataSeries<Integer, Float> adxDataSeries = (XyDataSeries<Integer, Float>) ixveVioBuilder
                        .newXyDataSeries(Integer.class, Float.class)
                        .withSeriesName("ADX")
                        .build();

                for (int i = 0; i < adx.size(); i++) {
                    adxDataSeries.append(i, adx.get(i));
                }

                lineBuilder = ixveVioBuilder
                        .newLineSeries()
                        .withDataSeries(adxDataSeries);
            }

            // One builder chain serves both branches, because only the data series and axis types
            // differ between them.
            final BaseRenderableSeries rendSeries = lineBuilder
                    .withStrokeStyle(0xFF156999, 2f, true)
                    .build();

            this.mainSurface.getRenderableSeries().add(rendSeries);

            // Both axes pan when dragged; the y-axis modifier also receives events that were
            // already handled.
            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            // The zoom modifier is added before the drag group, the same order used by most
            // surfaces here.
            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            // 50 dp converted for this screen; on a 480 dpi display, 480 / 160 × 50 gives 150 px.
            float touchZone = dpToPixels(50, getContext());

            // The listener gets a fresh start point, the y axis built above and the pixel touch
            // zone.
            mainSurface.setOnTouchListener(new AdxTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws volume as two column series on volumeSurface: bars where volume rose go to one series,
     * the rest to the other, and each series holds 0 where the other has the bar.
     */
    public final void showVolumeChart() {
        PointF startPoint = new PointF();
        // Same teardown pattern as the other panes, keeping a single volume surface in
        // barChartLayout.
        if (volumeSurface != null) {
            volumeSurface.removeAllViewsInLayout();
            barChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            this.volumeSurface = new IxveVioSurface(getContext());
            thirdChartHolder.setVisibility(View.VISIBLE);
            barChartLayout.setVisibility(View.VISIBLE);
            barChartLayout.addView(this.volumeSurface);
            final IxveVioBuilder ixveVioBuilder = IxveVioBuilder.instance();
            AxisBase xAxis;
            AxisBase yAxis;
            final List<Float> volumeHighDataSeries = new ArrayList<>();
            final List<Float> volumeLowDataSeries = new ArrayList<>();
            final IXyDataSeries<Date, Float> xyDataSeries = ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Volume")
                    .build();
            final IXyDataSeries<Date, Float> volumeLow = ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Volume")
                    .build();
            // Unlike the indicator panes, the 70-item threshold here tests the candle count
            // itself.
            int size = candles.size();
            if (size > 70) {
                int startIndex = size / 2;
                float maxVolume = 0;

                // The maximum is taken over all candles, not only the appended half. With a
                // maximum of 5000, the y range is 1 to 5000 and the limit 1 to 5100.
                for (int i = 0; i < candles.size(); i++) {
                    if (candles.get(i).volume > maxVolume) {
                        maxVolume = candles.get(i).volume;
                    }
                }
                // The first candle has no predecessor, so it is always placed in the rising
                // series.
                volumeHighDataSeries.add(candles.get(0).volume);
                volumeLowDataSeries.add(0f);
                // A volume equal to the previous one counts as falling. Volumes 100, 150, 150 and
                // 120 give rising values 100, 150, 0, 0 and falling values 0, 0, 150, 120.
                for (int i = 1; i < candles.size(); i++) {
                    if (candles.get(i).volume > candles.get(i - 1).volume) {
                        volumeHighDataSeries.add(candles.get(i).volume);
                        volumeLowDataSeries.add(0f);
                    } else {
                        volumeLowDataSeries.add(candles.get(i).volume);
                        volumeHighDataSeries.add(0f);
                    }
                }

                // Both series use the same date for index i, so each date has one non-zero bar.
                for (int i = startIndex; i < candles.size() - 1; i++) {
                    xyDataSeries.append(dates.get(i), volumeHighDataSeries.get(i));
                    volumeLow.append(dates.get(i), volumeLowDataSeries.get(i));
                }

                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .withVisibleRange(1.0, maxVolume)
                        .withVisibleRangeLimit(1.0, maxVolume + 100)
                        .build();
            } else {
                // Short data: the same split is done, but every point is appended and no x range
                // is set.
                float maxVolume = 0;

                for (int i = 0; i < candles.size(); i++) {
                    if (candles.get(i).volume > maxVolume) {
                        maxVolume = candles.get(i).volume;
                    }
                }
                volumeHighDataSeries.add(candles.get(0).volume);
                volumeLowDataSeries.add(0f);

                for (int i = 1; i < candles.size(); i++) {
                    if (candles.get(i).volume > candles.get(i - 1).volume) {
                        volumeHighDataSeries.add(candles.get(i).volume);
                        volumeLowDataSeries.add(0f);
                    } else {
                        volumeLowDataSeries.add(candles.get(i).volume);
                        volumeHighDataSeries.add(0f);
                    }
                }

                for (int i = 0; i < candles.size() - 1; i++) {
                    xyDataSeries.append(dates.get(i), volumeHighDataSeries.get(i));
                    volumeLow.append(dates.get(i), volumeLowDataSeries.get(i));
                }

                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .withVisibleRange(1.0, maxVolume)
                        .withVisibleRangeLimit(1.0, maxVolume + 100)
                        .build();
            }

            // The rising series and falling series differ only in colour.
            final FastColumnRenderableSeries barRendSeriesUp = ixveVioBuilder
                    .newColumnSeries()
                    .withDataSeries(xyDataSeries)
                    .withFillColor(0xFF15AD3C)
                    .withStrokeStyle(0xFF15AD3C)
                    .build();

            final FastColumnRenderableSeries barRendSeriesDown = ixveVioBuilder
                    .newColumnSeries()
                    .withFillColor(0xFFFF6060)
                    .withStrokeStyle(0xFFFF6060)
                    .withDataSeries(volumeLow)
                    .build();

            this.volumeSurface.getRenderableSeries().add(barRendSeriesUp);
            this.volumeSurface.getRenderableSeries().add(barRendSeriesDown);

            // Unlike the other surfaces, the y-axis drag here does not receive handled events.
            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(false).build()
                    .build();
            // Kept in a local because it is passed to ChartAxesSetupTask as well as added to the
            // surface.
            final ZoomModifier zoomModifier = new ZoomModifier(0.65);

            this.volumeSurface.getChartModifiers().add(modifierGroup);
            this.volumeSurface.getChartModifiers().add(zoomModifier);

            // Here the axes are handed to ChartAxesSetupTask, run through UpdateSuspender.using on
            // this surface, instead of being added directly as the other methods do.
            UpdateSuspender.using(this.volumeSurface, new ChartAxesSetupTask(this, xAxis, yAxis, zoomModifier));

            float touchZone = dpToPixels(50, getContext());

            // FragmentChartDragListener gets the same start point, y axis and touch-zone arguments
            // as the other panes' listeners.
            this.volumeSurface.setOnTouchListener(new FragmentChartDragListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws the close line with upper, middle and lower Bollinger bands in the indicator pane. It
     * clears and hides every other chart holder, so this one pane replaces both the price and
     * indicator panes.
     */
    public final void showBollingerChart() {
        PointF startPoint = new PointF();
        // Removes the indicator, price and candle surfaces, because this chart draws its own price
        // series.
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            firstChartHolder.setVisibility(View.GONE);
            secondChartHolder.setVisibility(View.GONE);
            thirdChartHolder.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            candleChartLayout.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            // The three lists come from calculateBollingerBands over a 20-period SMA, a 20-period
            // standard deviation and bollingerMultiplier. Elements 0, 1 and 2 feed the series
            // named Upper, Middle and Lower.
            final List<Float> upperRsi = (List<Float>) indicatorCalculator.calculateBollingerBands(indicatorCalculator.calculateSma(this.candles, 20), indicatorCalculator.calculateStdDev(this.candles, 20), bollingerMultiplier).get(0);
            final List<Float> middleRsi = (List<Float>) indicatorCalculator.calculateBollingerBands(indicatorCalculator.calculateSma(this.candles, 20), indicatorCalculator.calculateStdDev(this.candles, 20), bollingerMultiplier).get(1);
            final List<Float> lowerRsi = (List<Float>) indicatorCalculator.calculateBollingerBands(indicatorCalculator.calculateSma(this.candles, 20), indicatorCalculator.calculateStdDev(this.candles, 20), bollingerMultiplier).get(2);
            XyDataSeries<Date, Float> upperRsiDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Upper")
                    .build();
            XyDataSeries<Date, Float> middleRsiDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Middle")
                    .build();
            XyDataSeries<Date, Float> lowerRsiDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Lower")
                    .build();
            XyDataSeries<Date, Float> closeDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Price")
                    .build();
            AxisBase xAxis, yAxis;
            // The threshold tests the band length, but the close loop uses the same startIndex, so
            // closes and bands share date indices. With 90 band values, both start at 45.
            if (upperRsi.size() > 70) {
                int startIndex = upperRsi.size() / 2;

                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = startIndex; i < upperRsi.size(); i++) {
                    upperRsiDataSeries.append(dates.get(i), upperRsi.get(i));
                }

                for (int i = startIndex; i < upperRsi.size(); i++) {
                    middleRsiDataSeries.append(dates.get(i), middleRsi.get(i));
                }

                for (int i = startIndex; i < upperRsi.size(); i++) {
                    lowerRsiDataSeries.append(dates.get(i), lowerRsi.get(i));
                }

                for (int i = startIndex; i < candles.size(); i++) {
                    closeDataSeries.append(dates.get(i), candles.get(i).close);
                }
            } else {
                // Short data: everything is appended with no visible range set.
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < upperRsi.size(); i++) {
                    upperRsiDataSeries.append(dates.get(i), upperRsi.get(i));
                }

                for (int i = 0; i < upperRsi.size(); i++) {
                    middleRsiDataSeries.append(dates.get(i), middleRsi.get(i));
                }

                for (int i = 0; i < upperRsi.size(); i++) {
                    lowerRsiDataSeries.append(dates.get(i), lowerRsi.get(i));
                }

                for (int i = 0; i < candles.size(); i++) {
                    closeDataSeries.append(dates.get(i), candles.get(i).close);
                }
            }

            // The three bands get fixed stroke colours; the close line uses the colour the other
            // price lines use.
            final BaseRenderableSeries upperRsiRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(upperRsiDataSeries)
                    .withStrokeStyle(0xFF0000FF, 2f, true)
                    .build();

            final BaseRenderableSeries middleRsiRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(middleRsiDataSeries)
                    .withStrokeStyle(0xFFFFFF00, 2f, true)
                    .build();

            final BaseRenderableSeries lowerRsiRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(lowerRsiDataSeries)
                    .withStrokeStyle(0xFFFFFFFF, 2f, true)
                    .build();

            final BaseRenderableSeries closeRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(closeDataSeries)
                    .withStrokeStyle(0xFF156999, 2f, true)
                    .build();

            // All four series share one x and one y axis, so the bands and closes are scaled
            // together.
            this.mainSurface.getRenderableSeries().add(upperRsiRendSeries);
            this.mainSurface.getRenderableSeries().add(middleRsiRendSeries);
            this.mainSurface.getRenderableSeries().add(lowerRsiRendSeries);
            this.mainSurface.getRenderableSeries().add(closeRendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getRenderableSeries(), upperRsiRendSeries);
            Collections.addAll(this.mainSurface.getRenderableSeries(), middleRsiRendSeries);
            Collections.addAll(this.mainSurface.getRenderableSeries(), lowerRsiRendSeries);
            Collections.addAll(this.mainSurface.getRenderableSeries(), closeRendSeries);
            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // AxisDragValueLastListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new AxisDragValueLastListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Bollinger variant for live mode: candlesticks replace the close line and are added before
     * the three bands; the teardown and visibility steps are the same as in showBollingerChart.
     */
    public final void showBollingerCandleChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            firstChartHolder.setVisibility(View.GONE);
            secondChartHolder.setVisibility(View.GONE);
            thirdChartHolder.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            candleChartLayout.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            // Same band inputs as the line variant: a 20-period SMA, a 20-period standard
            // deviation and bollingerMultiplier.
            final List<Float> upperRsi = (List<Float>) indicatorCalculator.calculateBollingerBands(indicatorCalculator.calculateSma(this.candles, 20), indicatorCalculator.calculateStdDev(this.candles, 20), bollingerMultiplier).get(0);
            final List<Float> middleRsi = (List<Float>) indicatorCalculator.calculateBollingerBands(indicatorCalculator.calculateSma(this.candles, 20), indicatorCalculator.calculateStdDev(this.candles, 20), bollingerMultiplier).get(1);
            final List<Float> lowerRsi = (List<Float>) indicatorCalculator.calculateBollingerBands(indicatorCalculator.calculateSma(this.candles, 20), indicatorCalculator.calculateStdDev(this.candles, 20), bollingerMultiplier).get(2);
            XyDataSeries<Date, Float> upperRsiDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Upper")
                    .build();
            XyDataSeries<Date, Float> middleRsiDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Middle")
                    .build();
            XyDataSeries<Date, Float> lowerRsiDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Lower")
                    .build();
            OhlcDataSeries<Date, Float> ohlcDataSeries = new OhlcDataSeries<Date, Float>(Date.class, Float.class);
            AxisBase xAxis, yAxis;
            // The band length decides the split point; the candles are then appended from that
            // same index.
            if (upperRsi.size() > 70) {
                int startIndex = upperRsi.size() / 2;

                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                // OHLC values come straight from each candle's open, high, low and close fields.
                for (int i = startIndex; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }

                for (int i = startIndex; i < upperRsi.size(); i++) {
                    upperRsiDataSeries.append(dates.get(i), upperRsi.get(i));
                }

                for (int i = startIndex; i < upperRsi.size(); i++) {
                    middleRsiDataSeries.append(dates.get(i), middleRsi.get(i));
                }

                for (int i = startIndex; i < upperRsi.size(); i++) {
                    lowerRsiDataSeries.append(dates.get(i), lowerRsi.get(i));
                }
            } else {
                // Short data: every candle and every band value is appended.
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }

                for (int i = 0; i < upperRsi.size(); i++) {
                    upperRsiDataSeries.append(dates.get(i), upperRsi.get(i));
                }

                for (int i = 0; i < upperRsi.size(); i++) {
                    middleRsiDataSeries.append(dates.get(i), middleRsi.get(i));
                }

                for (int i = 0; i < upperRsi.size(); i++) {
                    lowerRsiDataSeries.append(dates.get(i), lowerRsi.get(i));
                }
            }

            final BaseRenderableSeries upperRsiRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(upperRsiDataSeries)
                    .withStrokeStyle(0xFF0000FF, 2f, true)
                    .build();

            final BaseRenderableSeries middleRsiRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(middleRsiDataSeries)
                    .withStrokeStyle(0xFFFFFF00, 2f, true)
                    .build();

            final BaseRenderableSeries lowerRsiRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(lowerRsiDataSeries)
                    .withStrokeStyle(0xFFFFFFFF, 2f, true)
                    .build();
            // Candlestick colours match the other candle charts in this class.
            final FastCandlestickRenderableSeries rendSeries = (FastCandlestickRenderableSeries) ixveVioBuilder
                    .newCandlestickSeries()
                    .withStrokeUp(0xFF00AA00)
                    .withFillUpColor(0x8800AA00)
                    .withStrokeDown(0xFFFF0000)
                    .withFillDownColor(0x88FF0000)
                    .withDataSeries(ohlcDataSeries)
                    .build();

            this.mainSurface.getRenderableSeries().add(rendSeries);
            this.mainSurface.getRenderableSeries().add(upperRsiRendSeries);
            this.mainSurface.getRenderableSeries().add(middleRsiRendSeries);
            this.mainSurface.getRenderableSeries().add(lowerRsiRendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // BollingerCandleTouchListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new BollingerCandleTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws the candle pane in the second holder and hides the first holder and its line layout.
     * The third and fourth holders are not touched, so a volume or indicator pane drawn before
     * stays visible.
     */
    public final void showCandleChart() {
        PointF startPoint = new PointF();
        // Clears the price surface too, because only one of the line and candle panes is shown at
        // a time.
        if (candleSurface != null) {
            if (priceSurface != null) {
                priceSurface.removeAllViewsInLayout();
            }
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
        }
        // Fetched before the context check, as a local rather than the field.
        final IxveVioBuilder ixveVioBuilder = IxveVioBuilder.instance();
        if (getContext() != null) {
            candleSurface = new IxveVioSurface(getContext());
            secondChartHolder.setVisibility(View.VISIBLE);
            firstChartHolder.setVisibility(View.GONE);
            candleChartLayout.addView(candleSurface);
            candleChartLayout.setVisibility(View.VISIBLE);
            chartLayout.setVisibility(View.GONE);
            OhlcDataSeries<Date, Float> ohlcDataSeries = new OhlcDataSeries<Date, Float>(Date.class, Float.class);
            AxisBuilder.CategoryDateAxisBuilder xAxisBuilder;
            // With 100 candles, candles 50 to 99 are appended and the visible range is 22 to 49.
            // With 70 or fewer candles, all are appended and no range is set.
            if (candles.size() > 70) {
                int startIndex = this.candles.size() / 2;
                for (int i = startIndex; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }

                xAxisBuilder = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1);
            } else {
                for (int i = 0; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }
                xAxisBuilder = ixveVioBuilder
                        .newCategoryDateAxis();
            }
            // Date formatting is applied after the branch, so both axis builders get it.
            AxisBase xAxis = xAxisBuilder
                    .withTextFormatting(dateFormat)
                    .build();
            AxisBase yAxis = ixveVioBuilder
                    .newNumericAxis()
                    .build();
            final BaseRenderableSeries rendSeries = ixveVioBuilder
                    .newCandlestickSeries()
                    .withDataSeries(ohlcDataSeries)
                    .withStrokeUp(0xFF00AA00)
                    .withFillUpColor(0x8800AA00)
                    .withStrokeDown(0xFFFF0000)
                    .withFillDownColor(0x88FF0000)
                    .build();

            final ZoomModifier zoomModifier = new ZoomModifier(0.65);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            // Zoom first, then the drag group, on this surface.
            candleSurface.getChartModifiers().add(zoomModifier);
            candleSurface.getChartModifiers().add(modifierGroup);

            // Axes and series are attached after construction, in the same way as on the other
            // surfaces.
            Collections.addAll(candleSurface.getXAxes(), xAxis);
            Collections.addAll(candleSurface.getYAxes(), yAxis);
            Collections.addAll(candleSurface.getRenderableSeries(), rendSeries);

            float touchZone = dpToPixels(50, getContext());

            // CandleTouchListener gets the candle pane's y axis and a 50 dp touch zone.
            candleSurface.setOnTouchListener(new CandleTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws the close-price line in the first holder and hides the candle layout and second
     * holder; the mirror of showCandleChart.
     */
    public final void showPriceChart() {
        PointF startPoint = new PointF();
        // Clears the candle surface as well, so a line and a candle pane never overlap.
        if (priceSurface != null) {
            if (candleSurface != null) {
                candleSurface.removeAllViewsInLayout();
            }
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
        }
        if (getContext() != null) {
            priceSurface = new IxveVioSurface(getContext());
            candleChartLayout.setVisibility(View.GONE);
            secondChartHolder.setVisibility(View.GONE);
            firstChartHolder.setVisibility(View.VISIBLE);
            chartLayout.setVisibility(View.VISIBLE);
            chartLayout.addView(priceSurface);
            final IxveVioBuilder ixveVioBuilder = IxveVioBuilder.instance();
            AxisBase xAxis;
            AxisBase yAxis;
            int size = candles.size();
            XyDataSeries<Date, Float> dataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Price")
                    .build();
            // Start values for the min and max scan; only the closes that will be appended are
            // scanned.
            float lowestClosePrice = 1000000;
            float highestClosePrice = 0;
            if (size > 70) {
                int startIndex = size / 2;

                // With appended closes 10, 12 and 9, the y range becomes 9 to 12.
                for (int i = startIndex; i < candles.size(); i++) {
                    if (candles.get(i).close > highestClosePrice) {
                        highestClosePrice = candles.get(i).close;
                    }
                }

                for (int i = startIndex; i < candles.size(); i++) {
                    if (candles.get(i).close < lowestClosePrice) {
                        lowestClosePrice = candles.get(i).close;
                    }
                }
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                // Unlike the indicator panes, this y axis starts at an explicit range fitted to
                // the appended closes.
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .withVisibleRange(lowestClosePrice, highestClosePrice)
                        .build();
                if (!candles.isEmpty()) {
                    for (int i = startIndex; i < candles.size(); i++) {
                        dataSeries.append(dates.get(i), candles.get(i).close);
                    }
                }
            } else {
                for (int i = 0; i < candles.size(); i++) {
                    if (candles.get(i).close > highestClosePrice) {
                        highestClosePrice = candles.get(i).close;
                    }
                }

                for (int i = 0; i < candles.size(); i++) {
                    if (candles.get(i).close < lowestClosePrice) {
                        lowestClosePrice = candles.get(i).close;
                    }
                }
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .withVisibleRange(lowestClosePrice, highestClosePrice)
                        .build();
                if (!candles.isEmpty()) {
                    for (int i = 0; i < candles.size(); i++) {
                        dataSeries.append(dates.get(i), candles.get(i).close);
                    }
                }
            }
            // This line is drawn at width 4, while the overlay close lines use width 2.
            final BaseRenderableSeries rendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(dataSeries)
                    .withStrokeStyle(0xFF156999, 4f)
                    .build();

            this.priceSurface.getRenderableSeries().add(rendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            this.priceSurface.getChartModifiers().add(new ZoomModifier(0.65));
            this.priceSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(priceSurface.getXAxes(), xAxis);
            Collections.addAll(priceSurface.getYAxes(), yAxis);

            float touchZone = dpToPixels(50, getContext());
            // ChartZoomTouchListener gets the price pane's y axis.
            this.priceSurface.setOnTouchListener(new ChartZoomTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws MACD from calculateMacd(candles) in the indicator pane. It hides only the volume
     * holder and leaves the price panes for a companion chart.
     */
    public final void showMacdChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            thirdChartHolder.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            final List<Float> macd = indicatorCalculator.calculateMacd(candles);
            ixveVioBuilder = IxveVioBuilder.instance();
            XyDataSeries<Date, Float> macdDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("MACD")
                    .build();
            final AxisBase yAxis, xAxis;
            // The MACD length decides the split; index i is paired with dates.get(i).
            if (macd.size() > 70) {
                int startIndex = macd.size() / 2;
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();
                for (int i = startIndex; i < macd.size(); i++) {
                    macdDataSeries.append(dates.get(i), macd.get(i));
                }
            } else {
                // Short data: every MACD value is appended and no range is set.
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < macd.size(); i++) {
                    macdDataSeries.append(dates.get(i), macd.get(i));
                }
            }
            final BaseRenderableSeries rendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(macdDataSeries)
                    .withStrokeStyle(0xFF156999, 2f, true)
                    .build();

            mainSurface.getRenderableSeries().add(rendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // MacdTouchListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new MacdTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws candlesticks with a SAR line in the indicator pane and clears and hides the price,
     * candle and volume holders. The SAR values come from calculator, which setSarCalculator must
     * have stored first.
     */
    public final void showSarChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            chartLayout.setVisibility(View.GONE);
            firstChartHolder.setVisibility(View.GONE);
            secondChartHolder.setVisibility(View.GONE);
            thirdChartHolder.setVisibility(View.GONE);
            candleChartLayout.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            // Called with no arguments, so the values depend entirely on what calculator already
            // holds.
            final List<Float> psar = calculator.calculate();
            XyDataSeries<Date, Float> psarDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Parabolic Sar")
                    .build();
            OhlcDataSeries<Date, Float> ohlcDataSeries = new OhlcDataSeries<Date, Float>(Date.class, Float.class);
            final AxisBase xAxis, yAxis;
            // The SAR length decides the split, and the candles are appended from the same index.
            if (psar.size() > 70) {
                int startIndex = psar.size() / 2;
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();
                for (int i = startIndex; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }
                for (int i = startIndex; i < psar.size(); i++) {
                    psarDataSeries.append(dates.get(i), psar.get(i));
                }
            } else {
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }
                for (int i = 0; i < psar.size(); i++) {
                    psarDataSeries.append(dates.get(i), psar.get(i));
                }
            }
            final BaseRenderableSeries psarRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(psarDataSeries)
                    .withStrokeStyle(0xFFFF00FF, 2f, true)
                    .build();
            final FastCandlestickRenderableSeries rendSeries = (FastCandlestickRenderableSeries) ixveVioBuilder
                    .newCandlestickSeries()
                    .withStrokeUp(0xFF00AA00)
                    .withFillUpColor(0x8800AA00)
                    .withStrokeDown(0xFFFF0000)
                    .withFillDownColor(0x88FF0000)
                    .withDataSeries(ohlcDataSeries)
                    .build();

            // The candles are added before the SAR line.
            this.mainSurface.getRenderableSeries().add(rendSeries);
            this.mainSurface.getRenderableSeries().add(psarRendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            this.mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            this.mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // ChartCursorTouchListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new ChartCursorTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Close-line variant of the SAR chart. The teardown and visibility steps are the same as in
     * showSarChart, and the line replaces the candles.
     */
    public final void showSarPriceChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            firstChartHolder.setVisibility(View.GONE);
            secondChartHolder.setVisibility(View.GONE);
            thirdChartHolder.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            candleChartLayout.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            final List<Float> psar = calculator.calculate();
            XyDataSeries<Date, Float> psarDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Parabolic Sar")
                    .build();
            XyDataSeries<Date, Float> closeDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Price")
                    .build();
            final AxisBase xAxis, yAxis;
            // The split point comes from the SAR length; the closes use the same index so both
            // lines share dates.
            if (psar.size() > 70) {
                int startIndex = psar.size() / 2;
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();
                for (int i = startIndex; i < psar.size(); i++) {
                    psarDataSeries.append(dates.get(i), psar.get(i));
                }
                for (int i = startIndex; i < candles.size(); i++) {
                    closeDataSeries.append(dates.get(i), candles.get(i).close);
                }
            } else {
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();
                for (int i = 0; i < psar.size(); i++) {
                    psarDataSeries.append(dates.get(i), psar.get(i));
                }
                for (int i = 0; i < candles.size(); i++) {
                    closeDataSeries.append(dates.get(i), candles.get(i).close);
                }
            }
            final BaseRenderableSeries psarRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(psarDataSeries)
                    .withStrokeStyle(0xFFFF00FF, 2f, true)
                    .build();

            final BaseRenderableSeries rendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(closeDataSeries)
                    .withStrokeStyle(0xFF156999, 2f, true)
                    .build();

            // The SAR line is added before the price line.
            this.mainSurface.getRenderableSeries().add(psarRendSeries);
            this.mainSurface.getRenderableSeries().add(rendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // PriceLineTouchListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new PriceLineTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws ROC over defaultPeriod in the indicator pane, hiding only the volume holder.
     */
    public final void showRocChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            thirdChartHolder.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            final List<Float> roc = indicatorCalculator.calculateRoc(candles, defaultPeriod);
            XyDataSeries<Date, Float> rocDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("ROC")
                    .build();
            final AxisBase xAxis;
            final AxisBase yAxis;
            // The ROC length decides the split; index i pairs with dates.get(i).
            if (roc.size() > 70) {
                int startIndex = roc.size() / 2;

                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = startIndex; i < roc.size(); i++) {
                    rocDataSeries.append(dates.get(i), roc.get(i));
                }
            } else {
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < roc.size(); i++) {
                    rocDataSeries.append(dates.get(i), roc.get(i));
                }
            }

            final BaseRenderableSeries rendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(rocDataSeries)
                    .withStrokeStyle(0xFF156999, 2f, true)
                    .build();

            this.mainSurface.getRenderableSeries().add(rendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // ChartTouchListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new ChartTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws RSI over defaultPeriod in the indicator pane, hiding only the volume holder.
     */
    public final void showRsiChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            thirdChartHolder.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            final List<Float> rsi = indicatorCalculator.calculateRsi(candles, defaultPeriod);
            XyDataSeries<Date, Float> rsiDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("RSI")
                    .build();
            final AxisBase xAxis;
            final AxisBase yAxis;
            // The RSI length decides the split; both branches use the same fixed y range.
            if (rsi.size() > 70) {
                int startIndex = rsi.size() / 2;

                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();

                // The 0 to 100 range matches the bounds submitParameter enforces for RSI input.
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .withVisibleRange(0.0, 100.0)
                        .build();

                for (int i = startIndex; i < rsi.size(); i++) {
                    rsiDataSeries.append(dates.get(i), rsi.get(i));
                }
            } else {
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();

                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .withVisibleRange(0.0, 100.0)
                        .build();

                for (int i = 0; i < rsi.size(); i++) {
                    rsiDataSeries.append(dates.get(i), rsi.get(i));
                }
            }

            final BaseRenderableSeries rendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(rsiDataSeries)
                    .withStrokeStyle(0xFF156999, 2f, true)
                    .build();

            this.mainSurface.getRenderableSeries().add(rendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // IndicatorRsiTouchListener is bound to the fixed-range y axis.
            mainSurface.setOnTouchListener(new IndicatorRsiTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws the standard deviation over defaultPeriod in the indicator pane, hiding only the
     * volume holder.
     */
    public final void showStdDevChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            thirdChartHolder.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            final List<Float> stdDev = indicatorCalculator.calculateStdDev(candles, defaultPeriod);
            XyDataSeries<Date, Float> stdDevDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("StdDev")
                    .build();
            final AxisBase xAxis, yAxis;
            // The standard-deviation length decides the split; index i pairs with dates.get(i).
            if (stdDev.size() > 70) {
                int startIndex = stdDev.size() / 2;
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();
                for (int i = startIndex; i < stdDev.size(); i++) {
                    stdDevDataSeries.append(dates.get(i), stdDev.get(i));
                }
            } else {
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < stdDev.size(); i++) {
                    stdDevDataSeries.append(dates.get(i), stdDev.get(i));
                }
            }
            final BaseRenderableSeries rendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(stdDevDataSeries)
                    .withStrokeStyle(0xFF156999, 2f, true)
                    .build();

            mainSurface.getRenderableSeries().add(rendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // IndicatorStdDevTouchListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new IndicatorStdDevTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws VWAP from calculateVwap(candles) with a close line in the indicator pane, clearing and
     * hiding the price, candle and volume holders.
     */
    public final void showVwapChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            firstChartHolder.setVisibility(View.GONE);
            secondChartHolder.setVisibility(View.GONE);
            thirdChartHolder.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            candleChartLayout.setVisibility(View.GONE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            final List<Float> vwap = indicatorCalculator.calculateVwap(candles);
            XyDataSeries<Date, Float> vwapDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("VWAP")
                    .build();
            XyDataSeries<Date, Float> closeDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("Price")
                    .build();
            AxisBase yAxis, xAxis;
            // The VWAP length decides the split, and the closes use the same start index.
            if (vwap.size() > 70) {
                int startIndex = vwap.size() / 2;
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = startIndex; i < vwap.size(); i++) {
                    vwapDataSeries.append(dates.get(i), vwap.get(i));
                }
                for (int i = startIndex; i < candles.size(); i++) {
                    closeDataSeries.append(dates.get(i), candles.get(i).close);
                }
            } else {
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < vwap.size(); i++) {
                    vwapDataSeries.append(dates.get(i), vwap.get(i));
                }
                for (int i = 0; i < candles.size(); i++) {
                    closeDataSeries.append(dates.get(i), candles.get(i).close);
                }
            }
            final BaseRenderableSeries vwapRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(vwapDataSeries)
                    .withStrokeStyle(0xFFFF00FF, 2f, true)
                    .build();
            final BaseRenderableSeries rendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(closeDataSeries)
                    .withStrokeStyle(0xFF156999, 2f, true)
                    .build();

            // VWAP is added before the price line.
            mainSurface.getRenderableSeries().add(vwapRendSeries);
            mainSurface.getRenderableSeries().add(rendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // AxisDragValueAltListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new AxisDragValueAltListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Candlestick variant of the VWAP chart; the teardown and visibility steps are the same as in
     * showVwapChart.
     */
    public final void showVwapCandleChart() {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            firstChartHolder.setVisibility(View.GONE);
            secondChartHolder.setVisibility(View.GONE);
            thirdChartHolder.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            candleChartLayout.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            final List<Float> vwap = indicatorCalculator.calculateVwap(candles);
            XyDataSeries<Date, Float> vwapDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("VWAP")
                    .build();
            OhlcDataSeries<Date, Float> ohlcDataSeries = new OhlcDataSeries<Date, Float>(Date.class, Float.class);
            AxisBase yAxis, xAxis;
            // The VWAP length decides the split, and the candles are appended from the same index.
            if (vwap.size() > 70) {
                int startIndex = vwap.size() / 2;
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();
                for (int i = startIndex; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }
                for (int i = startIndex; i < vwap.size(); i++) {
                    vwapDataSeries.append(dates.get(i), vwap.get(i));
                }
            } else {
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }
                for (int i = 0; i < vwap.size(); i++) {
                    vwapDataSeries.append(dates.get(i), vwap.get(i));
                }
            }
            final BaseRenderableSeries vwapRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(vwapDataSeries)
                    .withStrokeStyle(0xFFFF00FF, 2f, true)
                    .build();
            final FastCandlestickRenderableSeries rendSeries = (FastCandlestickRenderableSeries) ixveVioBuilder
                    .newCandlestickSeries()
                    .withStrokeUp(0xFF00AA00)
                    .withFillUpColor(0x8800AA00)
                    .withStrokeDown(0xFFFF0000)
                    .withFillDownColor(0x88FF0000)
                    .withDataSeries(ohlcDataSeries)
                    .build();

            // The candles are added before the VWAP line.
            mainSurface.getRenderableSeries().add(rendSeries);
            mainSurface.getRenderableSeries().add(vwapRendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // AxisDragValueOtherListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new AxisDragValueOtherListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Draws an SMA of the given period with a close line in the indicator pane, clearing and
     * hiding every other holder. The period argument is used only for drawing; it is not stored.
     */
    public final void showSmaChart(int period) {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        // Returns after the teardown, so a detached fragment is left with no SMA surface.
        if (getContext() == null) {
            return;
        }
        mainSurface = new IxveVioSurface(getContext());
        firstChartHolder.setVisibility(View.GONE);
        secondChartHolder.setVisibility(View.GONE);
        thirdChartHolder.setVisibility(View.GONE);
        chartLayout.setVisibility(View.GONE);
        candleChartLayout.setVisibility(View.GONE);
        barChartLayout.setVisibility(View.GONE);
        fourthChartHolder.setVisibility(View.VISIBLE);
        rsiChartLayout.setVisibility(View.VISIBLE);
        rsiChartLayout.addView(mainSurface);
        ixveVioBuilder = IxveVioBuilder.instance();
        // The series name carries the period, so a call with 50 shows "SMA (50)".
        List<Float> sma = indicatorCalculator.calculateSma(candles, period);
        XyDataSeries<Date, Float> smaDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                .newXyDataSeries(Date.class, Float.class)
                .withSeriesName("SMA (" + period + ")")
                .build();
        XyDataSeries<Date, Float> closeDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                .newXyDataSeries(Date.class, Float.class)
                .withSeriesName("Price")
                .build();
        AxisBase xAxis;
        AxisBase yAxis;
        // The SMA length decides the split; the closes use the same start index, so both lines
        // share dates.
        if (sma.size() > 70) {
            int startIndex = sma.size() / 2;
            xAxis = ixveVioBuilder
                    .newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(dateFormat)
                    .build();
            yAxis = ixveVioBuilder
                    .newNumericAxis()
                    .build();

            for (int i = startIndex; i < candles.size(); i++) {
                closeDataSeries.append(dates.get(i), candles.get(i).close);
            }
            for (int i = startIndex; i < sma.size(); i++) {
                smaDataSeries.append(dates.get(i), sma.get(i));
            }
        } else {
            xAxis = ixveVioBuilder
                    .newCategoryDateAxis()
                    .withTextFormatting(dateFormat)
                    .build();
            yAxis = ixveVioBuilder
                    .newNumericAxis()
                    .build();

            for (int i = 0; i < candles.size(); i++) {
                closeDataSeries.append(dates.get(i), candles.get(i).close);
            }
            for (int i = 0; i < sma.size(); i++) {
                smaDataSeries.append(dates.get(i), sma.get(i));
            }
        }
        final BaseRenderableSeries smaRendSeries = ixveVioBuilder
                .newLineSeries()
                .withDataSeries(smaDataSeries)
                .withStrokeStyle(0xFFFCB623, 2f, true)
                .build();

        final BaseRenderableSeries rendSeries = ixveVioBuilder
                .newLineSeries()
                .withDataSeries(closeDataSeries)
                .withStrokeStyle(0xFF156999, 2f, true)
                .build();

        // The SMA line is added before the price line.
        mainSurface.getRenderableSeries().add(smaRendSeries);
        mainSurface.getRenderableSeries().add(rendSeries);

        final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                .build();

        mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
        mainSurface.getChartModifiers().add(modifierGroup);

        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);

        float touchZone = dpToPixels(50, getContext());
        // SmaTouchListener is bound to this pane's y axis.
        mainSurface.setOnTouchListener(new SmaTouchListener(this, startPoint, yAxis, touchZone));
    }

    /**
     * Candlestick variant of the SMA chart, used by refreshCharts in live mode; the teardown and
     * visibility steps are the same as in showSmaChart.
     */
    public final void showSmaCandleChart(int period) {
        PointF startPoint = new PointF();
        if (mainSurface != null) {
            mainSurface.removeAllViewsInLayout();
            rsiChartLayout.removeAllViews();
        }
        if (priceSurface != null) {
            priceSurface.removeAllViewsInLayout();
            chartLayout.removeAllViews();
        }
        if (candleSurface != null) {
            candleSurface.removeAllViewsInLayout();
            candleChartLayout.removeAllViews();
        }
        if (getContext() != null) {
            mainSurface = new IxveVioSurface(getContext());
            firstChartHolder.setVisibility(View.GONE);
            secondChartHolder.setVisibility(View.GONE);
            thirdChartHolder.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            candleChartLayout.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            fourthChartHolder.setVisibility(View.VISIBLE);
            rsiChartLayout.setVisibility(View.VISIBLE);
            rsiChartLayout.addView(mainSurface);
            ixveVioBuilder = IxveVioBuilder.instance();
            List<Float> sma = indicatorCalculator.calculateSma(candles, period);
            XyDataSeries<Date, Float> smaDataSeries = (XyDataSeries<Date, Float>) ixveVioBuilder
                    .newXyDataSeries(Date.class, Float.class)
                    .withSeriesName("SMA (" + period + ")")
                    .build();
            OhlcDataSeries<Date, Float> ohlcDataSeries = new OhlcDataSeries<Date, Float>(Date.class, Float.class);
            AxisBase xAxis;
            AxisBase yAxis;
            // The SMA length decides the split, and the candles are appended from the same index.
            if (sma.size() > 70) {
                int startIndex = sma.size() / 2;
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1)
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = startIndex; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }
                for (int i = startIndex; i < sma.size(); i++) {
                    smaDataSeries.append(dates.get(i), sma.get(i));
                }
            } else {
                xAxis = ixveVioBuilder
                        .newCategoryDateAxis()
                        .withTextFormatting(dateFormat)
                        .build();
                yAxis = ixveVioBuilder
                        .newNumericAxis()
                        .build();

                for (int i = 0; i < candles.size(); i++) {
                    ohlcDataSeries.append(dates.get(i), candles.get(i).open, candles.get(i).high, candles.get(i).low, candles.get(i).close);
                }
                for (int i = 0; i < sma.size(); i++) {
                    smaDataSeries.append(dates.get(i), sma.get(i));
                }
            }
            final BaseRenderableSeries smaRendSeries = ixveVioBuilder
                    .newLineSeries()
                    .withDataSeries(smaDataSeries)
                    .withStrokeStyle(0xFFFCB623, 2f, true)
                    .build();

            final FastCandlestickRenderableSeries rendSeries = (FastCandlestickRenderableSeries) ixveVioBuilder
                    .newCandlestickSeries()
                    .withStrokeUp(0xFF00AA00)
                    .withFillUpColor(0x8800AA00)
                    .withStrokeDown(0xFFFF0000)
                    .withFillDownColor(0x88FF0000)
                    .withDataSeries(ohlcDataSeries)
                    .build();

            // The candles are added before the SMA line.
            mainSurface.getRenderableSeries().add(rendSeries);
            mainSurface.getRenderableSeries().add(smaRendSeries);

            final ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                    .withXAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).build()
                    .withYAxisDragModifier().withDragMode(AxisDragModifierBase.AxisDragMode.Pan).withReceiveHandledEvents(true).build()
                    .build();

            mainSurface.getChartModifiers().add(new ZoomModifier(0.65));
            mainSurface.getChartModifiers().add(modifierGroup);

            Collections.addAll(this.mainSurface.getYAxes(), yAxis);
            Collections.addAll(this.mainSurface.getXAxes(), xAxis);

            float touchZone = dpToPixels(50, getContext());

            // IndicatorSmaCandleTouchListener is bound to this pane's y axis.
            mainSurface.setOnTouchListener(new IndicatorSmaCandleTouchListener(this, startPoint, yAxis, touchZone));
        }
    }

    /**
     * Enqueues the tick request and returns at once; results arrive later through
     * LoadTicksCallback, which holds this fragment.
     */
    public static void loadTicks(IndicatorChartFragment fragment, int ticksCount, String timeframe, boolean refresh) {
        ViewUtils.getApi(fragment.getContext()).getTicks(ticksCount, timeframe).enqueue(new LoadTicksCallback(fragment));
    }

    /**
     * Replaces conditions rather than stacking them. Every entry whose indicator type matches a
     * raised flag is removed, then indicatorRequest is appended once. For example, with rsiChanged
     * set, [RSI, SMA, RSI] becomes [SMA, new].
     */
    public final void updateIndicatorList(List<Condition> rules) {
        for (int i = 0; i < rules.size(); i++) {
            int type = rules.get(i).indicator.type;
            // Types 14 and 13 are matched through the spinner-position flags; every other type
            // uses its own *Changed flag.
            if (type == 14 && flagPosition11 || type == 13 && flagPosition12 || type == 10 && rsiChanged
                    || type == 18 && rocChanged || type == 4 && adxChanged || type == 11 && smaChanged
                    || type == 15 && sarChanged || type == 12 && stdDevChanged || type == 7 && macdChanged
                    || type == 17 && vwapChanged || type == 6 && bollingerChanged) {
                // Stepping i back after the removal keeps the element that shifted into slot i
                // from being skipped.
                rules.remove(i);
                i--;
            }
        }
        // Appended even when nothing was removed, so each call adds exactly one condition.
        rules.add(indicatorRequest);
    }

    /**
     * The static accessors and setters from here on work on the public fields of the fragment
     * passed in; each setter returns the value it stored.
     */
    public static int getPeriod(IndicatorChartFragment fragment) {
        return fragment.period;
    }

    /**
     * The static draw* wrappers forward to the matching instance show* methods without changing
     * any state first.
     */
    public static void drawRsiChart(IndicatorChartFragment fragment) {
        fragment.showRsiChart();
    }

    /**
     * Same effect as the instance method: the whole window stops taking touches until
     * enableTouches runs.
     */
    public static void lockTouches(IndicatorChartFragment fragment) {
        fragment.disableTouches();
    }

    public static void drawAdxChart(IndicatorChartFragment fragment) {
        fragment.showAdxChart();
    }

    public static void drawMacdChart(IndicatorChartFragment fragment) {
        fragment.showMacdChart();
    }

    public static void drawRocChart(IndicatorChartFragment fragment) {
        fragment.showRocChart();
    }

    public static void drawStdDevChart(IndicatorChartFragment fragment) {
        fragment.showStdDevChart();
    }

    public static LockScrollView getScrollContainer(IndicatorChartFragment fragment) {
        return fragment.scrollContainer;
    }

    public static IxveVioSurface getCandleSurface(IndicatorChartFragment fragment) {
        return fragment.candleSurface;
    }

    public static EditText getPriceEdit(IndicatorChartFragment fragment) {
        return fragment.priceEdit;
    }

    public static IxveVioSurface getMainSurface(IndicatorChartFragment fragment) {
        return fragment.mainSurface;
    }

    public static EditText getRsiEdit(IndicatorChartFragment fragment) {
        return fragment.rsiEdit;
    }

    public static String getTimeframe(IndicatorChartFragment fragment) {
        return fragment.timeframe;
    }

    public static EditText getAdxEdit(IndicatorChartFragment fragment) {
        return fragment.adxEdit;
    }

    public static EditText getMacdEdit(IndicatorChartFragment fragment) {
        return fragment.macdEdit;
    }

    public static EditText getRocEdit(IndicatorChartFragment fragment) {
        return fragment.rocEdit;
    }

    public static EditText getStdDevEdit(IndicatorChartFragment fragment) {
        return fragment.stdDevEdit;
    }

    public static EditText getVwapEdit(IndicatorChartFragment fragment) {
        return fragment.vwapEdit;
    }

    public static EditText getBollingerNumberEdit(IndicatorChartFragment fragment) {
        return fragment.bollingerNumberEdit;
    }

    public static EditText getSmaEdit(IndicatorChartFragment fragment) {
        return fragment.smaEdit;
    }

    public static EditText getSarEdit(IndicatorChartFragment fragment) {
        return fragment.sarEdit;
    }

    public static IxveVioSurface getPriceSurface(IndicatorChartFragment fragment) {
        return fragment.priceSurface;
    }

    public static IxveVioSurface getVolumeSurface(IndicatorChartFragment fragment) {
        return fragment.volumeSurface;
    }

    public static EditText getVolumeEdit(IndicatorChartFragment fragment) {
        return fragment.volumeEdit;
    }

    public static ProgressBar getProgressBar(IndicatorChartFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * Scales dp by densityDpi / 160, the Android baseline density. At 320 dpi, 50 dp becomes 100
     * px; at 160 dpi it stays 50.
     */
    public static float dpToPixels(float dp, Context context) {
        return context.getResources().getDisplayMetrics().densityDpi / 160f * dp;
    }

    /**
     * Must run before showSarChart or showSarPriceChart, which read this calculator without a null
     * check.
     */
    public static ParabolicSar setSarCalculator(IndicatorChartFragment fragment, ParabolicSar calculator) {
        fragment.calculator = calculator;
        return calculator;
    }

    /**
     * Only charts built after this call use the new label format; nothing is redrawn here.
     */
    public static String setDateFormat(IndicatorChartFragment fragment, String dateFormat) {
        fragment.dateFormat = dateFormat;
        return dateFormat;
    }

    /**
     * Replaces the candle list with the raw list given; dates is not touched, so the caller keeps
     * the two lists parallel. Nothing is redrawn.
     */
    public static List setCandles(IndicatorChartFragment fragment, List candles) {
        fragment.candles = candles;
        return candles;
    }

    public static void drawSmaCandleChart(IndicatorChartFragment fragment, int period) {
        fragment.showSmaCandleChart(period);
    }

    /**
     * Changes which variant the next refresh draws; the current charts stay as they are.
     */
    public static boolean setLiveMode(IndicatorChartFragment fragment, boolean liveMode) {
        fragment.liveMode = liveMode;
        return liveMode;
    }

    public static LinearLayout getHideView(IndicatorChartFragment fragment) {
        return fragment.hideView;
    }

    public static ComplexStrategy getStrategy(IndicatorChartFragment fragment) {
        return fragment.strategy;
    }

    public static void drawSmaChart(IndicatorChartFragment fragment, int period) {
        fragment.showSmaChart(period);
    }

    public static boolean setTopCompare(IndicatorChartFragment fragment, boolean topCompare) {
        fragment.topCompare = topCompare;
        return topCompare;
    }

    /**
     * Stores a tab index; submitParameter reads the TabLayout's own selection instead.
     */
    public static int setTabIndex(IndicatorChartFragment fragment, int tabIndex) {
        fragment.tabIndex = tabIndex;
        return tabIndex;
    }

    public static boolean isLiveMode(IndicatorChartFragment fragment) {
        return fragment.liveMode;
    }

    public static boolean setBottomCompare(IndicatorChartFragment fragment, boolean bottomCompare) {
        fragment.bottomCompare = bottomCompare;
        return bottomCompare;
    }

    /**
     * Sets the period copied into the next SMA condition's "period" parameter.
     */
    public static int setPeriod(IndicatorChartFragment fragment, int period) {
        fragment.period = period;
        return period;
    }

    public static boolean isTopCompare(IndicatorChartFragment fragment) {
        return fragment.topCompare;
    }

    public static boolean setVwapCompare(IndicatorChartFragment fragment, boolean vwapCompare) {
        fragment.vwapCompare = vwapCompare;
        return vwapCompare;
    }

    /**
     * Static entry point to showIndicatorRows, which also changes indicatorCode.
     */
    public static void drawIndicatorRows(IndicatorChartFragment fragment, int indicatorType) {
        fragment.showIndicatorRows(indicatorType);
    }

    public static boolean isBottomCompare(IndicatorChartFragment fragment) {
        return fragment.bottomCompare;
    }

    public static boolean setMiddleCompare(IndicatorChartFragment fragment, boolean middleCompare) {
        fragment.middleCompare = middleCompare;
        return middleCompare;
    }

    public static void drawSarChart(IndicatorChartFragment fragment) {
        fragment.showSarChart();
    }

    public static boolean setAutoRefresh(IndicatorChartFragment fragment, boolean autoRefresh) {
        fragment.autoRefresh = autoRefresh;
        return autoRefresh;
    }

    public static boolean isVwapCompare(IndicatorChartFragment fragment) {
        return fragment.vwapCompare;
    }

    /**
     * Decides the first argument of the next condition: 0 while true, 1 once false.
     */
    public static boolean setFirstLoad(IndicatorChartFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
        return firstLoad;
    }

    public static void drawVwapCandleChart(IndicatorChartFragment fragment) {
        fragment.showVwapCandleChart();
    }

    /**
     * Overrides the value that onViewCreated derived from the tab count.
     */
    public static boolean setHasThreeTabs(IndicatorChartFragment fragment, boolean hasThreeTabs) {
        fragment.hasThreeTabs = hasThreeTabs;
        return hasThreeTabs;
    }

    public static boolean isMiddleCompare(IndicatorChartFragment fragment) {
        return fragment.middleCompare;
    }

    public static void drawBollingerCandleChart(IndicatorChartFragment fragment) {
        fragment.showBollingerCandleChart();
    }

    public static void drawCandleChart(IndicatorChartFragment fragment) {
        fragment.showCandleChart();
    }

    public static TabLayout getTabLayout(IndicatorChartFragment fragment) {
        return fragment.tabLayout;
    }

    public static void drawSarPriceChart(IndicatorChartFragment fragment) {
        fragment.showSarPriceChart();
    }

    public static void drawVwapChart(IndicatorChartFragment fragment) {
        fragment.showVwapChart();
    }

    public static void drawBollingerChart(IndicatorChartFragment fragment) {
        fragment.showBollingerChart();
    }

    public static void drawPriceChart(IndicatorChartFragment fragment) {
        fragment.showPriceChart();
    }

    /**
     * Returns the Resources cached in onViewCreated, or null before that.
     */
    public static Resources getCachedResources(IndicatorChartFragment fragment) {
        return fragment.resources;
    }

    public static Button getGraphButton(IndicatorChartFragment fragment) {
        return fragment.graphButton;
    }

    public static Button getCandleButton(IndicatorChartFragment fragment) {
        return fragment.candleButton;
    }

    /**
     * Returns the live list itself, so changes made through it are seen by every later chart.
     */
    public static List getCandles(IndicatorChartFragment fragment) {
        return fragment.candles;
    }

    public static List getDates(IndicatorChartFragment fragment) {
        return fragment.dates;
    }

    public static int getTabIndex(IndicatorChartFragment fragment) {
        return fragment.tabIndex;
    }

    public static int getDefaultPeriod(IndicatorChartFragment fragment) {
        return fragment.defaultPeriod;
    }

    public static boolean isAutoRefresh(IndicatorChartFragment fragment) {
        return fragment.autoRefresh;
    }

    // Makes the window ignore touch input until the flag is cleared again
    public final void disableTouches() {
        // FLAG_NOT_TOUCHABLE is passed as both value and mask, so only that bit of the window
        // flags changes.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * The "more" card gets CardHighlightListener and the "less" card InverseCardHighlightListener,
     * and both listeners hold both cards.
     */
    public final void linkCompareIcons(final CardView moreIcon, final CardView lessIcon) {
        moreIcon.setOnClickListener(new CardHighlightListener(this, moreIcon, lessIcon));
        lessIcon.setOnClickListener(new InverseCardHighlightListener(this, moreIcon, lessIcon));
    }

    /**
     * Shows the one input row that matches the row index and sets indicatorCode to that row's
     * condition type. Row 0 hides the hidden message; row 1 also hides percentLayout; rows 2 to 10
     * show both. Row 11 hides every row and leaves indicatorCode as it was.
     */
    public final void showIndicatorRows(int indicatorType) {
        switch (indicatorType) {
            case 0:
                currentPriceLayout.setVisibility(View.VISIBLE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                percentLayout.setVisibility(View.VISIBLE);
                hiddenMessage.setVisibility(View.GONE);
                // 14 is the price type; updateIndicatorList drops existing type-14 conditions only
                // when the spinner was at position 11.
                indicatorCode = 14;
                break;
            case 1:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.VISIBLE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.GONE);
                percentLayout.setVisibility(View.GONE);
                // 13 is the volume type, paired with flagPosition12 in updateIndicatorList.
                indicatorCode = 13;
                break;
            case 2:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.VISIBLE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                // RSI code; submitParameter bounds it to 0 to 100.
                indicatorCode = 10;
                break;
            case 3:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.VISIBLE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                currentRocLayout.setVisibility(View.GONE);
                percentLayout.setVisibility(View.VISIBLE);
                // SMA code; its condition also gets the "period" parameter.
                indicatorCode = 11;
                break;
            case 4:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.VISIBLE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                // Bollinger code; its condition also gets the level from bollingerHighSpinner.
                indicatorCode = 6;
                break;
            case 5:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.VISIBLE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                // ADX code; submitParameter bounds it to 0 to 100.
                indicatorCode = 4;
                break;
            case 6:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.VISIBLE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                indicatorCode = 12;
                break;
            case 7:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.VISIBLE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                // SAR code, read from sarEdit.
                indicatorCode = 15;
                break;
            case 8:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.VISIBLE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                // MACD code; negative input is allowed for it.
                indicatorCode = 7;
                break;
            case 9:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.VISIBLE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                indicatorCode = 17;
                break;
            case 10:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.VISIBLE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                // ROC code; bounded to -100 to 100, and negative input is allowed.
                indicatorCode = 18;
                break;
            // No indicatorCode assignment, so a submit afterwards uses whatever code was set last.
            case 11:
                currentPriceLayout.setVisibility(View.GONE);
                currentVolumeLayout.setVisibility(View.GONE);
                currentRsiLayout.setVisibility(View.GONE);
                currentSmaLayout.setVisibility(View.GONE);
                currentBollingerLayout.setVisibility(View.GONE);
                currentAdxLayout.setVisibility(View.GONE);
                currentStdDevLayout.setVisibility(View.GONE);
                currentSarLayout.setVisibility(View.GONE);
                currentMacdLayout.setVisibility(View.GONE);
                currentVwapLayout.setVisibility(View.GONE);
                currentRocLayout.setVisibility(View.GONE);
                hiddenMessage.setVisibility(View.VISIBLE);
                percentLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
