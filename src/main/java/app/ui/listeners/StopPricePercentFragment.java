/*
 * Lets the user enter a value for one technical indicator, or a profit or loss level, next to a
 * price chart, and stores it as an exit Condition on the primary, secondary or tertiary Strategy
 * of a ComplexStrategy. newInstance packs the strategy and an indicator index into the fragment
 * arguments, and onCreate reads them back. onViewCreated binds the views, creates the indicator
 * calculator, builds the tab strip, blocks touch on the activity window and requests ticks. The
 * build methods draw from the shared candles and dates lists and from zoomLevel and dateFormat,
 * each replacing the chart surface it owns, while the static helpers give other classes access to
 * fields and builders. confirmInput checks the typed value, hands a Condition to one of the three
 * addRuleTo methods and pops the back stack.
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

import com.example.levent.levent.R;
import com.example.levent.levent.helpers.LockScrollView;
import com.google.android.material.tabs.TabLayout;
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.modifiers.AxisDragModifierBase;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisBase;
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.ixvevio.extensions.builders.AxisBuilder;
import com.ixvevio.extensions.builders.RenderableSeriesBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.chart.zoom.ZoomModifier;
import app.indicator.IndicatorCalculator;
import app.indicator.ParabolicSar;
import app.intent.ViewUtils;
import app.model.Candle;
import app.model.Condition;
import app.model.IndicatorParams;
import app.model.Strategy;
import app.model.ComplexStrategy;
import core.AppRegistry;

public class StopPricePercentFragment extends Fragment {

    /**
     * Back stack entry name used by confirmInput when no price exit, profit or loss value was set.
     * The pop passes flag 1, which is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry with
     * this name is removed along with every entry above it.
     */
    public static final String SUMMARY_TAG = SummaryFragment.class.getSimpleName();
    /**
     * Back stack entry name for this screen; confirmInput pops it inclusively after every
     * successful confirm, after the optional pop to the summary entry.
     */
    public static final String FRAGMENT_TAG = StopPricePercentFragment.class.getSimpleName();
    /**
     * Line chart of closing prices hosted in chartLayout. buildPriceChart replaces it with a new
     * surface, and the candle and overlay builders empty its children so it does not keep drawing
     * behind the chart they show.
     */
    public IxveVioSurface priceSurface;
    /**
     * Dates and candles are read by the same index: the builders that use dates append
     * dates.get(i) next to candles.get(i) or next to an indicator value at i, so dates must hold
     * at least as many entries as any list drawn against it. onAttach replaces both with new empty
     * lists.
     */
    public List<Date> dates;
    public List<Candle> candles;
    public ImageView backButton;
    public TabLayout tabLayout;
    /**
     * Builder shared by the indicator charts; each indicator build method reassigns it from
     * IxveVioBuilder.instance() before using it, so no build method relies on what an earlier one
     * left here.
     */
    public IxveVioBuilder chartBuilder;
    public LinearLayout candleChartLayout;
    public LinearLayout chartLayout;
    public LinearLayout rsiChartLayout;
    public LinearLayout hiddenView;
    public Button candleButton;
    public Button graphButton;
    public TextView priceTitle;
    public TextView percentTitle;
    public EditText editablePercentEdit;
    public EditText editablePriceEdit;
    public Button confirmButton;
    public TextView priceAndPercentTitle;
    /**
     * Strategy read from the fragment arguments in onCreate. Its primary, secondary and tertiary
     * members name the tabs in onViewCreated, seed timeFrame, and receive the confirmed rule
     * through addRuleToEntry, addRuleToStop and addRuleToExit respectively.
     */
    public ComplexStrategy strategy;
    public TextView oneMinuteLabel;
    public TextView fiveMinuteLabel;
    public TextView thirtyMinuteLabel;
    public TextView oneHourLabel;
    public TextView oneDayLabel;
    public TextView currentPriceTitle;
    public TextView oneWeekLabel;
    public ProgressBar progressBar;
    public LockScrollView scrollContainer;
    public RelativeLayout pricePercentLayout;
    public RelativeLayout firstChartHolder;
    public RelativeLayout secondChartHolder;
    public RelativeLayout thirdChartHolder;
    public EditText priceExitEdit;
    public EditText adxEdit;
    public EditText rsiEdit;
    public EditText stdDevEdit;
    public EditText bollingerEdit;
    public EditText smaEdit;
    public EditText parabolicSarEdit;
    public EditText macdEdit;
    public EditText vwapEdit;
    public EditText rocEdit;
    public RelativeLayout priceExitLayout;
    public RelativeLayout adxPercentLayout;
    public RelativeLayout rsiPercentLayout;
    public RelativeLayout smaPercentLayout;
    public RelativeLayout stdDevPercentLayout;
    public RelativeLayout bollingerPercentLayout;
    public RelativeLayout parabolicSarPercentLayout;
    public RelativeLayout macdPercentLayout;
    public RelativeLayout vwapPercentLayout;
    public RelativeLayout rocPercentLayout;
    public TextView currentAdxTitle;
    public TextView currentParabolicSarTitle;
    public TextView currentRsiTitle;
    public TextView currentMacdTitle;
    public CardView lessCompareVwapIcon;
    public CardView lessCompareRocIcon;
    public CardView moreCompareRocIcon;
    public TextView currentRocTitle;
    public CardView moreCompareVwapIcon;
    public TextView currentVwapTitle;
    public CardView moreCompareParabolicSarIcon;
    public TextView currentSmaTitle;
    public CardView lessCompareParabolicSarIcon;
    public CardView moreCompareMacdIcon;
    public CardView lessCompareMacdIcon;
    public CardView moreCompareStdDevIcon;
    public CardView lessCompareStdDevIcon;
    public TextView currentStdDevTitle;
    public CardView moreCompareBollingerIcon;
    public CardView lessCompareBollingerIcon;
    public CardView moreCompareRsiIcon;
    public CardView lessCompareRsiIcon;
    public CardView moreCompareSmaIcon;
    public CardView lessCompareSmaIcon;
    public CardView moreCompareAdxIcon;
    public CardView lessCompareAdxIcon;
    public CardView moreComparePriceExitIcon;
    public CardView lessComparePriceExitIcon;
    public TextView hiddenMessage;
    public Spinner indicatorSpinner;
    public Spinner bollingerHighSpinner;
    /**
     * Index read from INDICATOR_EXTRA, 0 when absent. refreshIndicatorUi maps 0 to 11 to an input
     * layout and a type code, and 19 and 20 to the profit and loss inputs; showIndicator maps 0 to
     * 10 to a chart. confirmInput also reads it to choose the sign prefix and the profit or loss
     * mode.
     */
    public int indicatorIndex;
    /**
     * Level passed to IndicatorParams.setLevel for Bollinger rules. confirmInput sets 3, 2 or 1
     * from spinner positions 0, 1 or 2 and leaves any earlier value in place for any other
     * position.
     */
    public int bollingerHighLevel;
    /**
     * Period stored in the SMA rule's params map and used for the candle SMA calculation and
     * series names; showIndicator sets it to 20, 50 or 100 for indices 0, 1 and 2 before drawing.
     */
    public int smaPeriod;
    /**
     * Condition built by confirmInput on each successful confirm and appended, last, by whichever
     * addRuleTo method it routes to.
     */
    public Condition pendingRule;
    public TextView firstSignText;
    public TextView secondSignText;
    /**
     * Created in onViewCreated; every indicator build method reads it, so none of them can run
     * before onViewCreated has reached that point.
     */
    public IndicatorCalculator indicatorCalculator;
    public IxveVioSurface candleSurface;
    public IxveVioBuilder candleChartBuilder;
    /**
     * Surface inside rsiChartLayout that every indicator build method replaces with a new one. The
     * lower-panel builders (trend, ROC, RSI, standard deviation, MACD) clear only this surface and
     * leave the price or candle chart above it, while the overlay builders (Bollinger, SAR, SMA,
     * VWAP) also clear the price and candle surfaces and hide their holders.
     */
    public IxveVioSurface mainSurface;
    public IxveVioBuilder lineChartBuilder;
    /**
     * Source of parabolic SAR values; both SAR build methods call calculate() on it without
     * arguments, so it has to be assigned before either of them runs.
     */
    public ParabolicSar sarCalculator;
    /**
     * Each flag records that a value for that indicator was confirmed on this fragment.
     * confirmInput sets them before validating, so a rejected value still leaves its flag true,
     * and none is ever reset here. The addRuleTo methods drop earlier conditions for every type
     * whose flag is true, not only the current one.
     */
    public boolean priceExitSet = false;
    public boolean adxSet = false;
    public boolean rsiSet = false;
    public boolean rocSet = false;
    public boolean smaSet = false;
    public boolean parabolicSarSet = false;
    public boolean stdDevSet = false;
    public boolean macdSet = false;
    public boolean vwapSet = false;
    public boolean bollingerSet = false;
    /**
     * Set only when indicatorIndex is 19 (profit) or 20 (loss). Either one makes confirmInput
     * route the rule by which sub-strategies exist instead of by the selected tab, and either one,
     * like priceExitSet, stops confirmInput from popping back to the summary entry.
     */
    public boolean profitPercentSet = false;
    public boolean lossPercentSet = false;
    /**
     * Period passed to the ADX, ROC, RSI, standard deviation and line SMA calculations; the two
     * Bollinger builders pass a fixed 20 instead, and the candle SMA builder uses smaPeriod.
     */
    public int defaultPeriod = 12;
    /**
     * Passed as the third argument to calculateBollingerBands in both Bollinger build methods,
     * together with the 20-candle SMA and standard deviation.
     */
    public int bollingerDeviation = 2;
    /**
     * Decides the first argument of the Condition built in confirmInput: true gives 0 and false
     * gives 1. onViewCreated starts it at true, and only indices 19 (true) and 20 (false) change
     * it, so ordinary indicator rules inherit whatever it last was.
     */
    public boolean isProfitMode;
    /**
     * While true, showIndicator draws the candlestick variant of the SMA, Bollinger, parabolic SAR
     * and VWAP charts; while false it draws their line variant with a close-price line instead of
     * candles.
     */
    public boolean candleMode = true;
    public boolean lineMode = true;
    // Type code of the indicator whose value is entered (see refreshIndicatorUi)
    public int activeInputType = 0;
    /**
     * Record which overlay chart showIndicator drew last. Whenever showIndicator draws an
     * indicator chart it sets at most one of the four and clears the others, and the static is/set
     * helpers let other classes read or override them.
     */
    public boolean isSmaView = false;
    public boolean isVwapView = false;
    public boolean isParabolicView = false;
    public boolean isBollingerView = false;

    /**
     * First argument of getTicks. onViewCreated fills it from the primary instrument's id and
     * replaces it with the tertiary strategy's id when a tertiary strategy exists; setTimeFrame
     * can change it later, but only loadTicks sends a new request.
     */
    public int timeFrame;
    /**
     * Second argument of getTicks, starting as "day"; onViewCreated passes it unchanged in the
     * first tick request.
     */
    public String tickUnit = "day";
    /**
     * Raw text that confirmInput reads from the active edit; it starts empty and keeps its value
     * between calls, and an empty value makes confirmInput show a toast instead of saving.
     */
    public String inputValue = "";
    /**
     * True when the tab strip holds exactly three tabs after onViewCreated. confirmInput then
     * sends ordinary indicator rules to the secondary strategy unless a tertiary strategy exists
     * and the first tab is selected.
     */
    public boolean hasThreeTabs = false;
    /**
     * Pattern applied through withTextFormatting to every category date axis built here.
     */
    public String dateFormat = "MMM dd";
    /**
     * Picks the zoom ratio in the indicator and candle builders: 0 and 2 give 0.123, 1 gives
     * 0.089, 3 gives 0.22, 4 gives 0.65, 5 gives 0.9, and any other value 0.089. Starting at 4,
     * charts open with 0.65 until something changes it; buildPriceChart ignores it and always uses
     * 0.53.
     */
    public int zoomLevel = 4;

    /**
     * Stores the strategy, the boolean and the indicator index in the argument Bundle, which the
     * platform keeps across fragment recreation; onCreate reads the strategy and the index back,
     * and the strategy must support Parcelable writing to go in.
     */
    public static StopPricePercentFragment newInstance(ComplexStrategy strategy, boolean first, int secondary) {
        StopPricePercentFragment stopPricePercentFragment = new StopPricePercentFragment();
        Bundle extras = new Bundle();
        extras.putBoolean("IS_AFTER_SUMMARY_EXTRA", first);
        extras.putInt("INDICATOR_EXTRA", secondary);
        extras.putParcelable("STRATEGY_EXTRA", strategy);
        stopPricePercentFragment.setArguments(extras);
        return stopPricePercentFragment;
    }

    /**
     * Reads the edit matching activeInputType, validates the text, builds pendingRule, stores it
     * on one sub-strategy and pops this screen. Codes 10, 18, 4, 11, 15, 12, 7, 17, 14 and 6 each
     * read one indicator edit and set that indicator's flag; 19 reads the price or percent edit
     * and sets no flag here. Because the codes are distinct, at most one of these blocks runs. Any
     * rejected value ends in a toast and leaves the strategy untouched.
     */
    public static void confirmInput(StopPricePercentFragment fragment) {
        if (fragment.activeInputType == 10) {
            fragment.inputValue = fragment.rsiEdit.getText().toString();
            fragment.rsiSet = true;
        }
        if (fragment.activeInputType == 18) {
            fragment.inputValue = fragment.rocEdit.getText().toString();
            fragment.rocSet = true;
        }
        if (fragment.activeInputType == 4) {
            fragment.inputValue = fragment.adxEdit.getText().toString();
            fragment.adxSet = true;
        }
        if (fragment.activeInputType == 11) {
            fragment.inputValue = fragment.smaEdit.getText().toString();
            fragment.smaSet = true;
        }
        if (fragment.activeInputType == 15) {
            fragment.inputValue = fragment.parabolicSarEdit.getText().toString();
            fragment.parabolicSarSet = true;
        }
        if (fragment.activeInputType == 12) {
            fragment.inputValue = fragment.stdDevEdit.getText().toString();
            fragment.stdDevSet = true;
        }
        if (fragment.activeInputType == 7) {
            fragment.inputValue = fragment.macdEdit.getText().toString();
            fragment.macdSet = true;
        }
        if (fragment.activeInputType == 17) {
            fragment.inputValue = fragment.vwapEdit.getText().toString();
            fragment.vwapSet = true;
        }
        if (fragment.activeInputType == 14) {
            fragment.inputValue = fragment.priceExitEdit.getText().toString();
            fragment.priceExitSet = true;
        }
        // Bollinger rules read bollingerEdit and also take a level from bollingerHighSpinner,
        // mapped in reverse order.
        if (fragment.activeInputType == 6) {
            fragment.inputValue = fragment.bollingerEdit.getText().toString();
            // Position 0 gives level 3, position 1 gives level 2, position 2 gives level 1;
            // another position keeps the previous bollingerHighLevel.
            if (fragment.bollingerHighSpinner.getSelectedItemPosition() == 0) {
                fragment.bollingerHighLevel = 3;
            } else if (fragment.bollingerHighSpinner.getSelectedItemPosition() == 1) {
                fragment.bollingerHighLevel = 2;
            } else if (fragment.bollingerHighSpinner.getSelectedItemPosition() == 2) {
                fragment.bollingerHighLevel = 1;
            }
            fragment.bollingerSet = true;
        }
        // Profit and loss share code 19: a non-empty price edit wins over the percent edit, so
        // with "120" in price and "5" in percent the value is "120". The same choice is recorded
        // again below as params type 1 or 0.
        if (fragment.activeInputType == 19) {
            fragment.inputValue = (fragment.editablePriceEdit.getText().length() != 0
                    ? fragment.editablePriceEdit : fragment.editablePercentEdit).getText().toString();
        }
        // Validation runs in order: empty text, then the ADX, RSI and ROC ranges, then the
        // minus-sign rule; the first check that fails chooses the toast message.
        String message;
        // Empty text is rejected before any parsing, so Float.valueOf is never reached with an
        // empty string.
        if (fragment.inputValue.isEmpty()) {
            message = "\u05e0\u05d0 \u05dc\u05d4\u05d6\u05d9\u05df \u05e2\u05e8\u05db\u05d9\u05dd";
        } else if (fragment.activeInputType == 4 && (Float.valueOf(fragment.inputValue.trim().replace(",", ".")) > 100.0F
                || Float.valueOf(fragment.inputValue.trim().replace(",", ".")) < 0.0F)) {
            // ADX (4) must lie in 0 through 100 after trimming and turning a comma into a dot, so
            // "55,5" parses as 55.5 and passes, while "120" lands here with an empty message.
            message = "";
        } else if (fragment.activeInputType == 10 && (Float.valueOf(fragment.inputValue.trim().replace(",", ".")) > 100.0F
                || Float.valueOf(fragment.inputValue.trim().replace(",", ".")) < 0.0F)) {
            // RSI (10) uses the same 0 through 100 range as ADX, matching the 0 to 100 y range
            // opened by buildRsiChart.
            message = "";
        } else if (fragment.activeInputType == 18 && (Float.valueOf(fragment.inputValue.trim().replace(",", ".")) > 100.0F
                || Float.valueOf(fragment.inputValue.trim().replace(",", ".")) < -100.0F)) {
            // ROC (18) allows negative values down to -100, so "-40" passes and "-150" or "101"
            // lands here.
            message = "";
        } else if (!fragment.inputValue.contains("-") || fragment.activeInputType == 7 || fragment.activeInputType == 18) {
            // indicatorParams carries the type code and its options, and actionParams carries the
            // entered value; the Condition built below joins the two.
            IndicatorParams actionParams = new IndicatorParams();
            IndicatorParams indicatorParams = new IndicatorParams();
            // Only SMA rules get a period entry: with smaPeriod 50 the map is {period=50}.
            if (fragment.activeInputType == 11) {
                HashMap<String, String> map = new HashMap<>();
                map.put("period", String.valueOf(fragment.smaPeriod));
                indicatorParams.params = map;
            }
            // The type is the active code, e.g. 10 for an RSI value; Bollinger rules additionally
            // carry the level chosen from the spinner.
            indicatorParams.type = fragment.activeInputType;
            if (indicatorParams.type == 6) {
                indicatorParams.setLevel(fragment.bollingerHighLevel);
            }
            // A non-empty price or percent edit replaces indicatorParams.params with a new map
            // holding only the type key, 1 for price and 0 for percent, so the period map set
            // above is not carried into it.
            if (fragment.editablePriceEdit.getText().length() != 0) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "1");
                indicatorParams.params = map;
            } else if (fragment.editablePercentEdit.getText().length() != 0) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "0");
                indicatorParams.params = map;
            }
            // The action side always has type 16 and a single "parameter" entry holding the value.
            actionParams.type = 16;
            HashMap<String, String> parameterMap = new HashMap<>();
            // Profit (index 19) prefixes "+", while loss (20) and every ordinary indicator use the
            // text as typed: "5" becomes "+5" for a profit and stays "5" for a loss.
            String sign = fragment.indicatorIndex == 19 ? "+" : "";
            parameterMap.put("parameter", (fragment.indicatorIndex != 20 ? sign : "") + fragment.inputValue);
            actionParams.params = parameterMap;
            // Index 19 forces profit mode and index 20 loss mode; other indices leave isProfitMode
            // as it was.
            if (fragment.indicatorIndex == 19) {
                fragment.isProfitMode = true;
                fragment.profitPercentSet = true;
            }
            if (fragment.indicatorIndex == 20) {
                fragment.isProfitMode = false;
                fragment.lossPercentSet = true;
            }
            // Profit mode passes 0 and loss mode 1, the same values the addRuleTo methods compare
            // with a condition's sign when dropping earlier profit and loss rules of type 19.
            fragment.pendingRule = new Condition(!fragment.isProfitMode ? 1 : 0, indicatorParams, actionParams);
            // addRuleToEntry writes to primary, addRuleToStop to secondary and addRuleToExit to
            // tertiary; each branch below checks that its target is non-null before calling.
            Strategy entryStrategy = fragment.strategy.primary;
            Strategy exitStrategy = fragment.strategy.secondary;
            Strategy benchmarkStrategy = fragment.strategy.tertiary;
            // Ordinary rules follow the selected tab: with a tertiary strategy and the first tab
            // selected the tertiary gets the rule; otherwise, with three tabs, the secondary gets
            // it when present; otherwise the primary gets it. Example: no tertiary, tabs trigger,
            // primary and secondary, so hasThreeTabs is true and every tab sends the rule to
            // secondary. With three tabs and no secondary, no rule is stored but the screen still
            // pops.
            if (!fragment.profitPercentSet && !fragment.lossPercentSet) {
                boolean firstTabSelected = fragment.tabLayout.getSelectedTabPosition() == 0;
                if (benchmarkStrategy != null && firstTabSelected) {
                    fragment.addRuleToExit();
                } else if (entryStrategy == null || fragment.hasThreeTabs) {
                    if (exitStrategy != null && fragment.hasThreeTabs) {
                        fragment.addRuleToStop();
                    }
                } else {
                    fragment.addRuleToEntry();
                }
            } else if (entryStrategy == null) {
                if (exitStrategy != null) {
                    fragment.addRuleToStop();
                } else if (benchmarkStrategy != null) {
                    fragment.addRuleToExit();
                }
            } else {
                fragment.addRuleToEntry();
            }
            // With no price exit, profit or loss flag set, the summary entry and everything above
            // it are popped first, then this screen's own entry; the flags are fragment-wide, so
            // one earlier confirm of such a value on this fragment skips the summary pop.
            if (!fragment.priceExitSet && !fragment.lossPercentSet && !fragment.profitPercentSet) {
                fragment.getActivity().getSupportFragmentManager().popBackStack(SUMMARY_TAG, 1);
            }
            // Success returns here, so only the failure branches below reach the toast.
            fragment.getActivity().getSupportFragmentManager().popBackStack(FRAGMENT_TAG, 1);
            return;
        } else {
            message = "\u05d4\u05e2\u05e8\u05da \u05d0\u05d9\u05e0\u05d5 \u05d9\u05db\u05d5\u05dc \u05dc\u05d4\u05d9\u05d5\u05ea \u05d1\u05d3\u05e7\u05d5\u05ea";
        }
        // Shown for every rejected value; the two range-error branches set an empty message and
        // still show the toast.
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests ticks for the given timeFrame and unit and passes the reply to a TicksCallback
     * built with this fragment; onViewCreated makes the same request with the stored timeFrame and
     * tickUnit.
     */
    public static void loadTicks(StopPricePercentFragment fragment, int timeFrame, String unit) {
        ViewUtils.getApi(fragment.getContext()).getTicks(timeFrame, unit).enqueue(new TicksCallback(fragment));
    }

    /**
     * Clears FLAG_NOT_TOUCHABLE, which onViewCreated and disableTouch set on the activity window;
     * until this runs, touches anywhere in that window are ignored, not only in this fragment.
     */
    public static void enableTouch(StopPricePercentFragment fragment) {
        fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Draws the candle chart, attaches the spinner listener, refreshes the input layout, then
     * draws the chart for indicatorIndex: 0 to 2 set smaPeriod to 20, 50 or 100 and draw the SMA
     * chart, 3 RSI, 4 the trend chart from calculateAdx, 5 Bollinger bands, 6 MACD, 7 parabolic
     * SAR, 8 ROC, 9 standard deviation and 10 VWAP. Any other index, such as 11, 19 or 20, draws
     * nothing more and returns with the spinner left as refreshIndicatorUi set it.
     */
    public static void showIndicator(StopPricePercentFragment fragment) {
        fragment.buildCandleChart();
        fragment.indicatorSpinner.setOnItemSelectedListener(new PeriodSpinnerListener(fragment));
        fragment.refreshIndicatorUi();
        int indicator = fragment.indicatorIndex;
        // Indices 11 and 12 clear all four view flags and hide the spinner; both then reach the
        // final else and return, so the spinner stays hidden for them.
        if (indicator == 11 || indicator == 12) {
            fragment.isSmaView = false;
            fragment.isVwapView = false;
            fragment.isParabolicView = false;
            fragment.isBollingerView = false;
            fragment.indicatorSpinner.setVisibility(View.GONE);
        }
        // The spinner is set to the same index after its listener is attached.
        fragment.indicatorSpinner.setSelection(fragment.indicatorIndex);
        int selected = fragment.indicatorIndex;
        // SMA indices draw the line variant only when candleMode is false; the overlay builders
        // also clear the candle chart drawn at the top of this method.
        if (selected == 0) {
            fragment.smaPeriod = 20;
            if (!fragment.candleMode) {
                fragment.buildSmaChart();
            } else {
                fragment.buildSmaCandleChart();
            }
            fragment.isSmaView = true;
        } else if (selected == 1) {
            fragment.smaPeriod = 50;
            if (!fragment.candleMode) {
                fragment.buildSmaChart();
            } else {
                fragment.buildSmaCandleChart();
            }
            fragment.isSmaView = true;
        } else if (selected == 2) {
            fragment.smaPeriod = 100;
            if (!fragment.candleMode) {
                fragment.buildSmaChart();
            } else {
                fragment.buildSmaCandleChart();
            }
            fragment.isSmaView = true;
        } else if (selected == 3) {
            fragment.buildRsiChart();
            fragment.isSmaView = false;
        } else if (selected == 4) {
            fragment.buildTrendChart();
            fragment.isSmaView = false;
        } else if (selected == 5) {
            // Bollinger, parabolic SAR and VWAP set their own flag, clear the other three, show
            // the spinner and return early, skipping the shared tail.
            if (fragment.candleMode) {
                fragment.buildBandsCandleChart();
            } else {
                fragment.buildBandsChart();
            }
            fragment.isSmaView = false;
            fragment.isVwapView = false;
            fragment.isBollingerView = true;
            fragment.isParabolicView = false;
            fragment.indicatorSpinner.setVisibility(View.VISIBLE);
            return;
        } else if (selected == 6) {
            fragment.buildMacdChart();
            fragment.isSmaView = false;
        } else if (selected == 7) {
            if (fragment.candleMode) {
                fragment.buildParabolicSarChart();
            } else {
                fragment.buildParabolicSarLineChart();
            }
            fragment.isSmaView = false;
            fragment.isVwapView = false;
            fragment.isParabolicView = true;
            fragment.isBollingerView = false;
            fragment.indicatorSpinner.setVisibility(View.VISIBLE);
            return;
        } else if (selected == 8) {
            fragment.buildRocChart();
            fragment.isSmaView = false;
        } else if (selected == 9) {
            fragment.buildStdDevChart();
            fragment.isSmaView = false;
        } else if (selected == 10) {
            if (fragment.candleMode) {
                fragment.buildVwapCandleChart();
            } else {
                fragment.buildVwapChart();
            }
            fragment.isSmaView = false;
            fragment.isVwapView = true;
            fragment.isParabolicView = false;
            fragment.isBollingerView = false;
            fragment.indicatorSpinner.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        // Shared tail for indices 0 to 4, 6, 8 and 9: clears the VWAP, SAR and Bollinger flags and
        // shows the spinner, so for 0 to 2 only isSmaView remains true and for the others none
        // does.
        fragment.isVwapView = false;
        fragment.isParabolicView = false;
        fragment.isBollingerView = false;
        fragment.indicatorSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Sets FLAG_NOT_TOUCHABLE with itself as the mask, the same call onViewCreated makes; touches
     * on the whole activity window are ignored until enableTouch clears it.
     */
    public static void disableTouch(StopPricePercentFragment fragment) {
        fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Draws calculateAdx over defaultPeriod as a single line on a new mainSurface in the lower
     * panel, leaving the price and candle surfaces in place. With at least 70 values and no more
     * values than candles, it plots from the middle candle onward against dates; otherwise it
     * plots every value against its position on a numeric x axis, so no dates are read in that
     * case.
     */
    public final void buildTrendChart() {
        PointF buffer = new PointF();
        // Removing the old surface's children and emptying its host layout before adding the new
        // surface keeps rsiChartLayout holding a single surface instead of stacking one per
        // rebuild.
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }

        this.mainSurface = new IxveVioSurface(getContext());
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> trendLine = new ArrayList<>();
        // calculateAdx returns one value per plotted point, read as aligned with candles and dates
        // by index in the date branch.
        trendLine = this.indicatorCalculator.calculateAdx(this.candles, this.defaultPeriod);
        // First plotted index: 200 candles give 100, and the date axis below opens on positions 72
        // to 99.
        int halfStart = candleCount / 2;
        AxisBase xAxis;
        AxisBase yAxis;
        RenderableSeriesBuilder rsb;
        // This cut-off uses 70 inclusively, while the other builders require more than 70; 70
        // values over 70 candles still take the date branch here.
        if (this.candles.size() >= trendLine.size() && trendLine.size() >= 70) {
            xAxis = this.chartBuilder.newCategoryDateAxis().withVisibleRange(halfStart - 28, halfStart - 1).withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            XyDataSeries trendSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("").build();
            // Values from halfStart up to the ADX list's end are appended with dates.get(i), so
            // dates must be at least as long as that list.
            for (int i = halfStart; i < trendLine.size(); ++i) { trendSeries.append(this.dates.get(i), trendLine.get(i)); }
            rsb = this.chartBuilder.newLineSeries().withDataSeries(trendSeries);
        } else {
            xAxis = this.chartBuilder.newNumericAxis().build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            XyDataSeries trendSeries = this.chartBuilder.newXyDataSeries(Integer.class, Float.class).withSeriesName("").build();
            for (int i = 0; i < trendLine.size(); ++i) { trendSeries.append(Integer.valueOf(i), trendLine.get(i)); }
            rsb = this.chartBuilder.newLineSeries().withDataSeries(trendSeries);
        }
        // The series builder is cast to its line subtype to reach withStrokeStyle, which takes a
        // colour int, a width of 2.0 and true.
        BaseRenderableSeries trendLineRS = ((RenderableSeriesBuilder.FastLineRenderableSeriesBuilder) rsb)
                .withStrokeStyle(-15373927, 2.0f, true).build();
        this.mainSurface.getRenderableSeries().add(trendLineRS);
        // zoomLevel picks the ratio passed to ZoomModifier: the default 4 gives 0.65, and an
        // out-of-range value such as 7 falls to 0.089.
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        // Drag modifiers for X then Y, both in Pan mode, are built through ViewUtils; on indicator
        // surfaces they are added after the zoom modifier.
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(ViewUtils.buildXAxisDragModifier(this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        // Axes are attached after the series and modifiers; the y axis object is also handed to
        // the touch listener below.
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        // 50 dp in pixels for the touch listener: at 480 dpi this is 480 / 160 × 50 = 150 px.
        float touchDp = dpToPixels(50.0f, getContext());
        this.mainSurface.setOnTouchListener(new ChartCursorTouchTwo(this, buffer, yAxis, touchDp));
    }

    /**
     * Draws upper, middle and lower Bollinger bands over 20 candles plus a close-price line, four
     * lines on a new mainSurface, after removing all three surfaces and hiding the first and
     * second holders. The bands come from three calls with identical inputs, taking items 0, 1 and
     * 2 of each returned list as upper, middle and lower.
     */
    public final void buildBandsChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); this.chartLayout.removeAllViews(); }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); this.candleChartLayout.removeAllViews(); }

        // Only the holders are hidden here; chartLayout and candleChartLayout keep their
        // visibility, unlike the candle variant below.
        this.firstChartHolder.setVisibility(View.GONE);
        this.secondChartHolder.setVisibility(View.GONE);

        this.mainSurface = new IxveVioSurface(getContext());
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        // The period is fixed at 20 for both the SMA and the standard deviation inputs,
        // independent of defaultPeriod; bollingerDeviation is passed as the third argument.
        List<Float> upper = (List<Float>) this.indicatorCalculator.calculateBollingerBands(
                this.indicatorCalculator.calculateSma(this.candles, 20),
                this.indicatorCalculator.calculateStdDev(this.candles, 20),
                this.bollingerDeviation).get(0);
        List<Float> middle = (List<Float>) this.indicatorCalculator.calculateBollingerBands(
                this.indicatorCalculator.calculateSma(this.candles, 20),
                this.indicatorCalculator.calculateStdDev(this.candles, 20),
                this.bollingerDeviation).get(1);
        List<Float> lower = (List<Float>) this.indicatorCalculator.calculateBollingerBands(
                this.indicatorCalculator.calculateSma(this.candles, 20),
                this.indicatorCalculator.calculateStdDev(this.candles, 20),
                this.bollingerDeviation).get(2);
        XyDataSeries upperSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Upper").build();
        XyDataSeries middleSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Middle").build();
        XyDataSeries lowerSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Lower").build();
        XyDataSeries priceSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Price").build();
        AxisBase xAxis;
        AxisBase yAxis;
        // The cut-off tests the upper band's length while the start comes from the candle count:
        // 150 candles with 150 band values start at 75 and open positions 47 to 74.
        if (upper.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < upper.size(); ++i) { upperSeries.append(this.dates.get(i), upper.get(i)); }
            for (int i = startIndex; i < upper.size(); ++i) { middleSeries.append(this.dates.get(i), middle.get(i)); }
            for (int i = startIndex; i < upper.size(); ++i) { lowerSeries.append(this.dates.get(i), lower.get(i)); }
            // Closes are appended over the full candle range from startIndex, independent of how
            // long the band lists are.
            for (int i = startIndex; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < upper.size(); ++i) { upperSeries.append(this.dates.get(i), upper.get(i)); }
            for (int i = 0; i < upper.size(); ++i) { middleSeries.append(this.dates.get(i), middle.get(i)); }
            for (int i = 0; i < upper.size(); ++i) { lowerSeries.append(this.dates.get(i), lower.get(i)); }
            for (int i = 0; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
        }
        // Each band and the price line get a fixed colour int and a width of 2.0.
        BaseRenderableSeries upperRS = this.chartBuilder.newLineSeries().withDataSeries(upperSeries).withStrokeStyle(-16776961, 2.0f, true).build();
        BaseRenderableSeries middleRS = this.chartBuilder.newLineSeries().withDataSeries(middleSeries).withStrokeStyle(-256, 2.0f, true).build();
        BaseRenderableSeries lowerRS = this.chartBuilder.newLineSeries().withDataSeries(lowerSeries).withStrokeStyle(-1, 2.0f, true).build();
        BaseRenderableSeries priceRS = this.chartBuilder.newLineSeries().withDataSeries(priceSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        // Series are drawn in the order added: upper, middle, lower, then price.
        this.mainSurface.getRenderableSeries().add(upperRS);
        this.mainSurface.getRenderableSeries().add(middleRS);
        this.mainSurface.getRenderableSeries().add(lowerRS);
        this.mainSurface.getRenderableSeries().add(priceRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // Each chart type gets its own touch listener class built with the same buffer, y axis and
        // pixel distance.
        this.mainSurface.setOnTouchListener(new ChartCursorTouchThree(this, buffer, yAxis, touchDp));
    }

    /**
     * Candle variant of buildBandsChart: same 20-period band inputs, but the price is drawn as
     * OHLC candles under the three bands instead of a close line. It also hides chartLayout and
     * candleChartLayout besides the first two holders, leaving only the third panel visible.
     */
    public final void buildBandsCandleChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); this.chartLayout.removeAllViews(); }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); this.candleChartLayout.removeAllViews(); }

        this.mainSurface = new IxveVioSurface(getContext());
        this.chartLayout.setVisibility(View.GONE);
        this.candleChartLayout.setVisibility(View.GONE);
        this.firstChartHolder.setVisibility(View.GONE);
        this.secondChartHolder.setVisibility(View.GONE);
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> upper = (List<Float>) this.indicatorCalculator.calculateBollingerBands(
                this.indicatorCalculator.calculateSma(this.candles, 20),
                this.indicatorCalculator.calculateStdDev(this.candles, 20),
                this.bollingerDeviation).get(0);
        List<Float> middle = (List<Float>) this.indicatorCalculator.calculateBollingerBands(
                this.indicatorCalculator.calculateSma(this.candles, 20),
                this.indicatorCalculator.calculateStdDev(this.candles, 20),
                this.bollingerDeviation).get(1);
        List<Float> lower = (List<Float>) this.indicatorCalculator.calculateBollingerBands(
                this.indicatorCalculator.calculateSma(this.candles, 20),
                this.indicatorCalculator.calculateStdDev(this.candles, 20),
                this.bollingerDeviation).get(2);
        XyDataSeries upperSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Upper").build();
        XyDataSeries middleSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Middle").build();
        XyDataSeries lowerSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Lower").build();
        // Candles go into an OHLC series keyed by Date with Float open, high, low and close.
        OhlcDataSeries candleSeries = new OhlcDataSeries<>(Date.class, Float.class);
        AxisBase xAxis;
        AxisBase yAxis;
        // The length test again uses the upper band while startIndex comes from the candle count;
        // 100 candles with 100 band values start at 50 and open positions 22 to 49.
        if (upper.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            // All candles from startIndex to the end are appended, whatever the band list length.
            for (int i = startIndex; i < this.candles.size(); ++i) {
                candleSeries.append(this.dates.get(i), this.candles.get(i).open, this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
            }
            for (int i = startIndex; i < upper.size(); ++i) { upperSeries.append(this.dates.get(i), upper.get(i)); }
            for (int i = startIndex; i < upper.size(); ++i) { middleSeries.append(this.dates.get(i), middle.get(i)); }
            for (int i = startIndex; i < upper.size(); ++i) { lowerSeries.append(this.dates.get(i), lower.get(i)); }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < this.candles.size(); ++i) {
                candleSeries.append(this.dates.get(i), this.candles.get(i).open, this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
            }
            for (int i = 0; i < upper.size(); ++i) { upperSeries.append(this.dates.get(i), upper.get(i)); }
            for (int i = 0; i < upper.size(); ++i) { middleSeries.append(this.dates.get(i), middle.get(i)); }
            for (int i = 0; i < upper.size(); ++i) { lowerSeries.append(this.dates.get(i), lower.get(i)); }
        }
        BaseRenderableSeries upperRS = this.chartBuilder.newLineSeries().withDataSeries(upperSeries).withStrokeStyle(-16776961, 2.0f, true).build();
        BaseRenderableSeries middleRS = this.chartBuilder.newLineSeries().withDataSeries(middleSeries).withStrokeStyle(-256, 2.0f, true).build();
        BaseRenderableSeries lowerRS = this.chartBuilder.newLineSeries().withDataSeries(lowerSeries).withStrokeStyle(-1, 2.0f, true).build();
        // Up and down candles get separate stroke and fill colour ints; every candlestick series
        // in this class uses these same four values.
        FastCandlestickRenderableSeries candlestickRS = (FastCandlestickRenderableSeries) this.chartBuilder.newCandlestickSeries()
                .withStrokeUp(-16733696).withFillUpColor(-2013222400).withStrokeDown(-65536)
                .withFillDownColor(-1996554240).withDataSeries(candleSeries).build();
        // The candlesticks are added first so the band lines follow them in the series list.
        this.mainSurface.getRenderableSeries().add(candlestickRS);
        this.mainSurface.getRenderableSeries().add(upperRS);
        this.mainSurface.getRenderableSeries().add(middleRS);
        this.mainSurface.getRenderableSeries().add(lowerRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getRenderableSeries(), upperRS);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // The listener receives the y axis built above and the same 50 dp distance in pixels.
        this.mainSurface.setOnTouchListener(new ChartCursorTouchFour(this, buffer, yAxis, touchDp));
    }

    /**
     * Draws OHLC candles on a new candleSurface in candleChartLayout and shows the second holder
     * in place of the first, leaving mainSurface untouched. Unlike the other builders it does
     * nothing without a context, so a call made while detached draws nothing.
     */
    public final void buildCandleChart() {
        PointF buffer = new PointF();
        OhlcDataSeries candleSeries = new OhlcDataSeries<>(Date.class, Float.class);
        // An existing candle surface is emptied together with its layout; the price surface only
        // loses its children, and chartLayout is hidden below rather than emptied.
        if (this.candleSurface != null) {
            if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); }
            this.candleSurface.removeAllViewsInLayout();
            this.candleChartLayout.removeAllViews();
        }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); }
        // Every view change and the new surface depend on the context, so all of them sit inside
        // this check.
        if (getContext() != null) {
            this.candleSurface = new IxveVioSurface(getContext());
            this.secondChartHolder.setVisibility(View.VISIBLE);
            this.firstChartHolder.setVisibility(View.GONE);
            this.candleChartLayout.addView(this.candleSurface);
            this.candleChartLayout.setVisibility(View.VISIBLE);
            this.chartLayout.setVisibility(View.GONE);
            this.candleChartBuilder = IxveVioBuilder.instance();
            AxisBuilder axisBuilder;
            // Above 70 candles only the second half is drawn: 100 candles give start 50, 50
            // appended candles and a visible range of 22 to 49; at 70 or fewer all candles are
            // drawn and the axis opens on its full range.
            if (this.candles.size() > 70) {
                int startIndex = this.candles.size() / 2;
                for (int i = startIndex; i < this.candles.size(); ++i) {
                    candleSeries.append(this.dates.get(i), this.candles.get(i).open,
                            this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
                }
                axisBuilder = this.candleChartBuilder.newCategoryDateAxis()
                        .withVisibleRange(startIndex - 28, startIndex - 1);
            } else {
                for (int i = 0; i < this.candles.size(); ++i) {
                    candleSeries.append(this.dates.get(i), this.candles.get(i).open,
                            this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
                }
                axisBuilder = this.candleChartBuilder.newCategoryDateAxis();
            }
            // The axis builder from either branch gets the date text format before build, so both
            // branches label dates the same way.
            AxisBase xAxis = ((AxisBuilder.CategoryDateAxisBuilder) axisBuilder.withTextFormatting(this.dateFormat)).build();
            AxisBase yAxis = this.candleChartBuilder.newNumericAxis().build();
            FastCandlestickRenderableSeries candlestickRS = (FastCandlestickRenderableSeries) this.candleChartBuilder
                    .newCandlestickSeries().withStrokeUp(-16733696)
                    .withFillUpColor(-2013222400).withStrokeDown(-65536)
                    .withFillDownColor(-1996554240)
                    .withDataSeries(candleSeries).build();
            // Same zoomLevel table as the indicator charts, so the candle panel opens with the
            // same ratio as the panel under it.
            double zoomRatio = 0.123;
            switch (this.zoomLevel) {
                case 0: zoomRatio = 0.123; break;
                case 1: zoomRatio = 0.089; break;
                case 2: zoomRatio = 0.123; break;
                case 3: zoomRatio = 0.22; break;
                case 4: zoomRatio = 0.65; break;
                case 5: zoomRatio = 0.9; break;
                default: zoomRatio = 0.089; break;
            }
            ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
            Collections.addAll(this.candleSurface.getRenderableSeries(), candlestickRS);
            Collections.addAll(this.candleSurface.getXAxes(), xAxis);
            Collections.addAll(this.candleSurface.getYAxes(), yAxis);
            ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                    ViewUtils.buildXAxisDragModifier(
                            this.candleChartBuilder.newModifierGroup().withXAxisDragModifier(),
                            AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
            // Here the drag group is added before the zoom modifier, the reverse of the order used
            // on mainSurface.
            this.candleSurface.getChartModifiers().add(cursorModifier);
            this.candleSurface.getChartModifiers().add(zoomModifier);
            float touchDp = dpToPixels(50.0f, getContext());
            // ExitPriceTouchListener receives the candle y axis built here and the 50 dp distance
            // in pixels.
            this.candleSurface.setOnTouchListener(new ExitPriceTouchListener(this, buffer, yAxis, touchDp));
        }
    }

    /**
     * Draws closing prices as one line on a new priceSurface in chartLayout and shows the first
     * holder in place of the second. It uses a fixed zoom ratio of 0.53 regardless of zoomLevel,
     * and unlike buildCandleChart it has no context check.
     */
    public final void buildPriceChart() {
        PointF buffer = new PointF();
        // An existing price surface is emptied together with chartLayout; the candle surface only
        // loses its children, and candleChartLayout is hidden below.
        if (this.priceSurface != null) {
            if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); }
            this.priceSurface.removeAllViewsInLayout();
            this.chartLayout.removeAllViews();
        }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); }
        this.priceSurface = new IxveVioSurface(getContext());
        this.secondChartHolder.setVisibility(View.GONE);
        this.firstChartHolder.setVisibility(View.VISIBLE);
        this.candleChartLayout.setVisibility(View.GONE);
        this.chartLayout.setVisibility(View.VISIBLE);
        this.chartLayout.addView(this.priceSurface);
        // This chart has its own builder field, separate from chartBuilder and candleChartBuilder.
        this.lineChartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        XyDataSeries priceSeries = this.lineChartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Price").build();
        AxisBase xAxis;
        AxisBase yAxis;
        // The cut-off is the candle count itself: 71 candles start at 35 and open positions 7 to
        // 34, while 70 candles are drawn in full.
        if (candleCount > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.lineChartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.lineChartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
        } else {
            xAxis = this.lineChartBuilder.newCategoryDateAxis()
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.lineChartBuilder.newNumericAxis().build();
            for (int i = 0; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
        }
        BaseRenderableSeries priceRS = this.lineChartBuilder.newLineSeries()
                .withDataSeries(priceSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        this.priceSurface.getRenderableSeries().add(priceRS);
        // Fixed at 0.53, so zoomLevel changes do not reach the line price chart.
        ZoomModifier zoomModifier = new ZoomModifier(0.53);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.lineChartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.priceSurface.getChartModifiers().add(cursorModifier);
        this.priceSurface.getChartModifiers().add(zoomModifier);
        Collections.addAll(this.priceSurface.getYAxes(), yAxis);
        Collections.addAll(this.priceSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // ChartCursorTouchOne receives the price y axis and 50 dp in pixels, like the other
        // charts' listeners.
        this.priceSurface.setOnTouchListener(new ChartCursorTouchOne(this, buffer, yAxis, touchDp));
    }

    /**
     * Draws candles with the parabolic SAR line over them on a new mainSurface, after removing all
     * three surfaces and hiding every panel except the third. The SAR values come from
     * sarCalculator rather than indicatorCalculator.
     */
    public final void buildParabolicSarChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); this.chartLayout.removeAllViews(); }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); this.candleChartLayout.removeAllViews(); }

        // The new surface is created before the layouts are hidden; it only becomes visible once
        // added to rsiChartLayout below.
        this.mainSurface = new IxveVioSurface(getContext());
        this.chartLayout.setVisibility(View.GONE);
        this.candleChartLayout.setVisibility(View.GONE);
        this.firstChartHolder.setVisibility(View.GONE);
        this.secondChartHolder.setVisibility(View.GONE);
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> sarValues = new ArrayList<>();
        // calculate() takes no candles, so the values reflect whatever sarCalculator was built
        // with, and they are matched to dates by index.
        sarValues = this.sarCalculator.calculate();
        XyDataSeries sarSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Parabolic Sar").build();
        OhlcDataSeries candleSeries = new OhlcDataSeries<>(Date.class, Float.class);
        AxisBase xAxis;
        AxisBase yAxis;
        // The length test uses the SAR list, the start the candle count; 120 candles with 120 SAR
        // values start at 60 and open positions 32 to 59.
        if (sarValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < this.candles.size(); ++i) {
                candleSeries.append(this.dates.get(i), this.candles.get(i).open,
                        this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
            }
            // SAR points run from startIndex to the end of the SAR list, each paired with the date
            // at the same index.
            for (int i = startIndex; i < sarValues.size(); ++i) { sarSeries.append(this.dates.get(i), sarValues.get(i)); }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < this.candles.size(); ++i) {
                candleSeries.append(this.dates.get(i), this.candles.get(i).open,
                        this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
            }
            for (int i = 0; i < sarValues.size(); ++i) { sarSeries.append(this.dates.get(i), sarValues.get(i)); }
        }
        BaseRenderableSeries sarRS = this.chartBuilder.newLineSeries()
                .withDataSeries(sarSeries).withStrokeStyle(-65281, 2.0f, true).build();
        FastCandlestickRenderableSeries candlestickRS = (FastCandlestickRenderableSeries) this.chartBuilder.newCandlestickSeries()
                .withStrokeUp(-16733696).withFillUpColor(-2013222400)
                .withStrokeDown(-65536).withFillDownColor(-1996554240)
                .withDataSeries(candleSeries).build();
        // Candles first, then the SAR line, so the line follows the candles in the series list.
        this.mainSurface.getRenderableSeries().add(candlestickRS);
        this.mainSurface.getRenderableSeries().add(sarRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // ParabolicCandleTouchListener gets the y axis shared by the candles and the SAR line.
        this.mainSurface.setOnTouchListener(new ParabolicCandleTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Line-mode counterpart of buildParabolicSarChart: the SAR line plus a close-price line on a
     * new mainSurface, with the same clearing, panel visibility, cut-off and zoom handling.
     */
    public final void buildParabolicSarLineChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); this.chartLayout.removeAllViews(); }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); this.candleChartLayout.removeAllViews(); }

        this.mainSurface = new IxveVioSurface(getContext());
        this.chartLayout.setVisibility(View.GONE);
        this.candleChartLayout.setVisibility(View.GONE);
        this.firstChartHolder.setVisibility(View.GONE);
        this.secondChartHolder.setVisibility(View.GONE);
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> sarValues = new ArrayList<>();
        // Same no-argument calculate() call as the candle variant, so both variants draw the same
        // SAR values.
        sarValues = this.sarCalculator.calculate();
        XyDataSeries sarSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Parabolic Sar").build();
        XyDataSeries priceSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Price").build();
        AxisBase xAxis;
        AxisBase yAxis;
        // Above 70 SAR values both lines start at the middle candle; otherwise both start at index
        // 0.
        if (sarValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < sarValues.size(); ++i) { sarSeries.append(this.dates.get(i), sarValues.get(i)); }
            for (int i = startIndex; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < sarValues.size(); ++i) { sarSeries.append(this.dates.get(i), sarValues.get(i)); }
            for (int i = 0; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
        }
        BaseRenderableSeries sarRS = this.chartBuilder.newLineSeries()
                .withDataSeries(sarSeries).withStrokeStyle(-65281, 2.0f, true).build();
        BaseRenderableSeries priceRS = this.chartBuilder.newLineSeries()
                .withDataSeries(priceSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        // The SAR line is added before the price line here, the reverse of the candle variant's
        // order.
        this.mainSurface.getRenderableSeries().add(sarRS);
        this.mainSurface.getRenderableSeries().add(priceRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // ParabolicLineTouchListener is the line-mode listener, separate from the candle
        // variant's.
        this.mainSurface.setOnTouchListener(new ParabolicLineTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Plots calculateRoc over defaultPeriod as a single line on a new mainSurface in the lower
     * panel; like the trend chart it leaves the price and candle surfaces on screen above it.
     */
    public final void buildRocChart() {
        PointF buffer = new PointF();
        // Only mainSurface is cleared, so the upper chart keeps whatever showIndicator or the
        // candle and graph buttons last drew.
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        this.mainSurface = new IxveVioSurface(getContext());
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> rocValues = new ArrayList<>();
        // ROC values can be negative, which matches confirmInput accepting a minus sign and values
        // from -100 to 100 for code 18.
        rocValues = this.indicatorCalculator.calculateRoc(this.candles, this.defaultPeriod);
        XyDataSeries rocSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("").build();
        AxisBase xAxis;
        AxisBase yAxis;
        // Above 70 ROC values the series starts at half the candle count: 90 candles start at 45
        // and open positions 17 to 44.
        if (rocValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < rocValues.size(); ++i) {
                rocSeries.append(this.dates.get(i), rocValues.get(i));
            }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < rocValues.size(); ++i) {
                rocSeries.append(this.dates.get(i), rocValues.get(i));
            }
        }
        BaseRenderableSeries rocRS = this.chartBuilder.newLineSeries()
                .withDataSeries(rocSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        this.mainSurface.getRenderableSeries().add(rocRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // RocTouchListener receives this chart's y axis and the 50 dp distance in pixels.
        this.mainSurface.setOnTouchListener(new RocTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Plots calculateRsi over defaultPeriod on a new mainSurface in the lower panel, with the y
     * axis opening on 0 to 100, the same range confirmInput accepts for code 10. The price and
     * candle surfaces stay as they are.
     */
    public final void buildRsiChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        this.mainSurface = new IxveVioSurface(getContext());
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> rsiValues = new ArrayList<>();
        // RSI values are paired with dates by index, so dates must be at least as long as the RSI
        // list.
        rsiValues = this.indicatorCalculator.calculateRsi(this.candles, this.defaultPeriod);
        int startIndex = candleCount / 2;
        XyDataSeries rsiSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("").build();
        AxisBase xAxis, yAxis;
        // Here the cut-off is the candle count and startIndex is computed before the branch; in
        // both branches points are read only up to the RSI list's own length.
        if (candleCount > 70) {
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            // Both branches open the y axis on 0 to 100, so a short history gets the same vertical
            // scale as a long one.
            yAxis = this.chartBuilder.newNumericAxis().withVisibleRange(0.0, 100.0).build();
            for (int i = startIndex; i < rsiValues.size(); ++i) { rsiSeries.append(this.dates.get(i), rsiValues.get(i)); }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().withVisibleRange(0.0, 100.0).build();
            for (int i = 0; i < rsiValues.size(); ++i) { rsiSeries.append(this.dates.get(i), rsiValues.get(i)); }
        }
        BaseRenderableSeries rsiRS = this.chartBuilder.newLineSeries()
                .withDataSeries(rsiSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        this.mainSurface.getRenderableSeries().add(rsiRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // RsiTouchListener receives the 0 to 100 y axis and 50 dp in pixels.
        this.mainSurface.setOnTouchListener(new RsiTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Draws a moving average and a close-price line on a new mainSurface after removing all three
     * surfaces, leaving only the third panel visible. showIndicator uses it for indices 0 to 2
     * when candleMode is false.
     */
    public final void buildSmaChart() {
        PointF buffer = new PointF();
        // Clearing all three surfaces keeps an earlier candle or price chart from staying behind
        // the overlay.
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); this.chartLayout.removeAllViews(); }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); this.candleChartLayout.removeAllViews(); }

        this.mainSurface = new IxveVioSurface(getContext());
        this.chartLayout.setVisibility(View.GONE);
        this.candleChartLayout.setVisibility(View.GONE);
        this.firstChartHolder.setVisibility(View.GONE);
        this.secondChartHolder.setVisibility(View.GONE);
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        // The average comes from calculateSma with defaultPeriod, 12 unless changed.
        List<Float> smaValues = this.indicatorCalculator.calculateSma(this.candles, this.defaultPeriod);
        XyDataSeries smaSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("" + this.smaPeriod + ")").build();
        XyDataSeries priceSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).build();
        AxisBase xAxis, yAxis;
        // The length test uses the SMA list while startIndex comes from the candle count; closes
        // run to the end of the candle list and SMA points to the end of their own list.
        if (smaValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
            for (int i = startIndex; i < smaValues.size(); ++i) { smaSeries.append(this.dates.get(i), smaValues.get(i)); }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
            for (int i = 0; i < smaValues.size(); ++i) { smaSeries.append(this.dates.get(i), smaValues.get(i)); }
        }
        BaseRenderableSeries smaRS = this.chartBuilder.newLineSeries()
                .withDataSeries(smaSeries).withStrokeStyle(-215517, 2.0f, true).build();
        BaseRenderableSeries priceRS = this.chartBuilder.newLineSeries()
                .withDataSeries(priceSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        // The SMA line is added before the price line, so it comes first in the series list.
        this.mainSurface.getRenderableSeries().add(smaRS);
        this.mainSurface.getRenderableSeries().add(priceRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // SmaChartTouchListener is this line variant's listener; the candle variant uses
        // SmaCandleTouchListener.
        this.mainSurface.setOnTouchListener(new SmaChartTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Candle variant of the SMA chart: OHLC candles plus an SMA computed over smaPeriod, which
     * showIndicator sets to 20, 50 or 100 before calling it. It clears all three surfaces and
     * leaves only the third panel visible.
     */
    public final void buildSmaCandleChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); this.chartLayout.removeAllViews(); }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); this.candleChartLayout.removeAllViews(); }

        this.mainSurface = new IxveVioSurface(getContext());
        this.chartLayout.setVisibility(View.GONE);
        this.candleChartLayout.setVisibility(View.GONE);
        this.firstChartHolder.setVisibility(View.GONE);
        this.secondChartHolder.setVisibility(View.GONE);
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> smaValues = new ArrayList<>();
        // smaPeriod drives both the calculation and the series name here, so indices 0, 1 and 2
        // give visibly different averages.
        smaValues = this.indicatorCalculator.calculateSma(this.candles, this.smaPeriod);
        XyDataSeries smaSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("" + this.smaPeriod + ")").build();
        OhlcDataSeries candleSeries = new OhlcDataSeries<>(Date.class, Float.class);
        AxisBase xAxis, yAxis;
        // With 200 candles and more than 70 SMA values, both series start at 100 and the axis
        // opens on positions 72 to 99.
        if (smaValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < this.candles.size(); ++i) {
                candleSeries.append(this.dates.get(i), this.candles.get(i).open,
                        this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
            }
            for (int i = startIndex; i < smaValues.size(); ++i) { smaSeries.append(this.dates.get(i), smaValues.get(i)); }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < this.candles.size(); ++i) {
                candleSeries.append(this.dates.get(i), this.candles.get(i).open,
                        this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
            }
            for (int i = 0; i < smaValues.size(); ++i) { smaSeries.append(this.dates.get(i), smaValues.get(i)); }
        }
        BaseRenderableSeries smaRS = this.chartBuilder.newLineSeries()
                .withDataSeries(smaSeries).withStrokeStyle(-215517, 2.0f, true).build();
        FastCandlestickRenderableSeries candlestickRS = (FastCandlestickRenderableSeries) this.chartBuilder.newCandlestickSeries()
                .withStrokeUp(-16733696).withFillUpColor(-2013222400)
                .withStrokeDown(-65536).withFillDownColor(-1996554240)
                .withDataSeries(candleSeries).build();
        // Candles first, then the average, so the SMA line follows the candles in the series list.
        this.mainSurface.getRenderableSeries().add(candlestickRS);
        this.mainSurface.getRenderableSeries().add(smaRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // SmaCandleTouchListener gets the y axis shared by candles and average.
        this.mainSurface.setOnTouchListener(new SmaCandleTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Plots calculateStdDev over defaultPeriod as one line on a new mainSurface in the lower
     * panel, keeping the upper price or candle chart on screen.
     */
    public final void buildStdDevChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }

        this.mainSurface = new IxveVioSurface(getContext());
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> stdDevValues = new ArrayList<>();
        // The same calculateStdDev call with a period of 20 feeds the Bollinger builders; here
        // defaultPeriod is used instead.
        stdDevValues = this.indicatorCalculator.calculateStdDev(this.candles, this.defaultPeriod);
        XyDataSeries stdDevSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("").build();
        AxisBase xAxis, yAxis;
        // Above 70 values the series starts at half the candle count; at 70 or fewer every value
        // is drawn from index 0.
        if (stdDevValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < stdDevValues.size(); ++i) {
                stdDevSeries.append(this.dates.get(i), stdDevValues.get(i));
            }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < stdDevValues.size(); ++i) {
                stdDevSeries.append(this.dates.get(i), stdDevValues.get(i));
            }
        }
        BaseRenderableSeries stdDevRS = this.chartBuilder.newLineSeries()
                .withDataSeries(stdDevSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        this.mainSurface.getRenderableSeries().add(stdDevRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // StdDevTouchListener receives this chart's y axis and 50 dp in pixels.
        this.mainSurface.setOnTouchListener(new StdDevTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Draws the VWAP from calculateVwap, which takes only the candles and no period, together with
     * a close-price line on a new mainSurface. It clears all three surfaces, hides chartLayout and
     * candleChartLayout, and leaves only the third holder visible.
     */
    public final void buildVwapChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); this.chartLayout.removeAllViews(); }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); this.candleChartLayout.removeAllViews(); }

        this.mainSurface = new IxveVioSurface(getContext());
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.firstChartHolder.setVisibility(View.GONE);
        this.secondChartHolder.setVisibility(View.GONE);
        this.chartLayout.setVisibility(View.GONE);
        this.candleChartLayout.setVisibility(View.GONE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> vwapValues = new ArrayList<>();
        // VWAP values are paired with dates by index, like every date-based series here.
        vwapValues = this.indicatorCalculator.calculateVwap(this.candles);
        XyDataSeries vwapSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("VWAP").build();
        XyDataSeries priceSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("Price").build();
        AxisBase xAxis, yAxis;
        // The length test uses the VWAP list, the start the candle count; 80 candles with 80
        // values start at 40 and open positions 12 to 39.
        if (vwapValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < vwapValues.size(); ++i) { vwapSeries.append(this.dates.get(i), vwapValues.get(i)); }
            for (int i = startIndex; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < vwapValues.size(); ++i) { vwapSeries.append(this.dates.get(i), vwapValues.get(i)); }
            for (int i = 0; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).close);
            }
        }
        BaseRenderableSeries vwapRS = this.chartBuilder.newLineSeries()
                .withDataSeries(vwapSeries).withStrokeStyle(-65281, 2.0f, true).build();
        BaseRenderableSeries priceRS = this.chartBuilder.newLineSeries()
                .withDataSeries(priceSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        // VWAP is added before the price line, so it comes first in the series list.
        this.mainSurface.getRenderableSeries().add(vwapRS);
        this.mainSurface.getRenderableSeries().add(priceRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // VwapEditTouchListener receives this chart's y axis and 50 dp in pixels.
        this.mainSurface.setOnTouchListener(new VwapEditTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Candle variant of the VWAP chart: OHLC candles with the VWAP line over them on a new
     * mainSurface, with the same clearing, visibility and cut-off as buildVwapChart.
     */
    public final void buildVwapCandleChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        if (this.priceSurface != null) { this.priceSurface.removeAllViewsInLayout(); this.chartLayout.removeAllViews(); }
        if (this.candleSurface != null) { this.candleSurface.removeAllViewsInLayout(); this.candleChartLayout.removeAllViews(); }

        this.mainSurface = new IxveVioSurface(getContext());
        this.firstChartHolder.setVisibility(View.GONE);
        this.secondChartHolder.setVisibility(View.GONE);
        this.chartLayout.setVisibility(View.GONE);
        this.candleChartLayout.setVisibility(View.GONE);
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> vwapValues = new ArrayList<>();
        vwapValues = this.indicatorCalculator.calculateVwap(this.candles);
        XyDataSeries vwapSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("VWAP").build();
        // Despite its name, this series holds OHLC candles rather than closes.
        OhlcDataSeries priceSeries = new OhlcDataSeries<>(Date.class, Float.class);
        AxisBase xAxis, yAxis;
        // Above 70 VWAP values the candles and the line both start at half the candle count.
        if (vwapValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).open,
                        this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
            }
            for (int i = startIndex; i < vwapValues.size(); ++i) { vwapSeries.append(this.dates.get(i), vwapValues.get(i)); }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis().withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < this.candles.size(); ++i) {
                priceSeries.append(this.dates.get(i), this.candles.get(i).open,
                        this.candles.get(i).high, this.candles.get(i).low, this.candles.get(i).close);
            }
            for (int i = 0; i < vwapValues.size(); ++i) { vwapSeries.append(this.dates.get(i), vwapValues.get(i)); }
        }
        BaseRenderableSeries vwapRS = this.chartBuilder.newLineSeries()
                .withDataSeries(vwapSeries).withStrokeStyle(-65281, 2.0f, true).build();
        FastCandlestickRenderableSeries candlestickRS = (FastCandlestickRenderableSeries) this.chartBuilder.newCandlestickSeries()
                .withStrokeUp(-16733696).withFillUpColor(-2013222400)
                .withStrokeDown(-65536).withFillDownColor(-1996554240)
                .withDataSeries(priceSeries).build();
        // Candles first, then the VWAP line, matching the other candle overlays.
        this.mainSurface.getRenderableSeries().add(candlestickRS);
        this.mainSurface.getRenderableSeries().add(vwapRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // VwapCandleTouchListener is this variant's listener, separate from buildVwapChart's.
        this.mainSurface.setOnTouchListener(new VwapCandleTouchListener(this, buffer, yAxis, touchDp));
    }

    /**
     * Drops the tertiary strategy's exit conditions for every type whose flag is set, then appends
     * pendingRule. Type 19 conditions are told apart by sign: sign 0 is dropped when a profit was
     * set and sign 1 when a loss was set, so a profit rule leaves an existing loss rule alone.
     * With one earlier condition of a type, a second confirm replaces it instead of adding
     * another. strategy.tertiary must be non-null; confirmInput checks that before calling.
     */
    public final void addRuleToExit() {
        int i;
        if (this.priceExitSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 14) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        // Profit and loss use the same type code, so the sign test is what keeps them apart.
        if (this.profitPercentSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 19
                        && this.strategy.tertiary.exitConditions.get(i).sign == 0) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        // Loss rules carry sign 1, the value confirmInput passes when isProfitMode is false.
        if (this.lossPercentSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 19
                        && this.strategy.tertiary.exitConditions.get(i).sign == 1) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.rsiSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 10) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.rocSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 18) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.adxSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 4) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.smaSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 11) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.parabolicSarSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 15) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.stdDevSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 12) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.macdSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 7) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.vwapSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 17) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        if (this.bollingerSet) {
            for (i = 0; i < this.strategy.tertiary.exitConditions.size(); ++i) {
                if (this.strategy.tertiary.exitConditions.get(i).indicator.type == 6) {
                    this.strategy.tertiary.exitConditions.remove(i);
                }
            }
        }
        // The new rule always goes last, after all removals, and into exitConditions rather than
        // entryConditions.
        this.strategy.tertiary.exitConditions.add(this.pendingRule);
    }

    /**
     * Same removal and append as addRuleToExit, applied to the primary strategy's exit conditions;
     * confirmInput calls it only after checking that primary is non-null.
     */
    public final void addRuleToEntry() {
        int i;
        if (this.priceExitSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 14) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.profitPercentSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 19
                        && this.strategy.primary.exitConditions.get(i).sign == 0) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.lossPercentSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 19
                        && this.strategy.primary.exitConditions.get(i).sign == 1) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.rsiSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 10) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.rocSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 18) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.adxSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 4) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.smaSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 11) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.parabolicSarSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 15) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.stdDevSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 12) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.macdSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 7) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.vwapSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 17) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        if (this.bollingerSet) {
            for (i = 0; i < this.strategy.primary.exitConditions.size(); ++i) {
                if (this.strategy.primary.exitConditions.get(i).indicator.type == 6) {
                    this.strategy.primary.exitConditions.remove(i);
                }
            }
        }
        // Even on the primary strategy, the rule is added to exitConditions, not entryConditions.
        this.strategy.primary.exitConditions.add(this.pendingRule);
    }

    /**
     * Same removal and append as addRuleToExit, applied to the secondary strategy; confirmInput
     * calls it only when secondary is non-null, for ordinary rules only when there are three tabs.
     */
    public final void addRuleToStop() {
        int i;
        if (this.priceExitSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 14) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.profitPercentSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 19
                        && this.strategy.secondary.exitConditions.get(i).sign == 0) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.lossPercentSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 19
                        && this.strategy.secondary.exitConditions.get(i).sign == 1) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.rsiSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 10) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.rocSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 18) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.adxSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 4) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.smaSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 11) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.parabolicSarSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 15) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.stdDevSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 12) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.macdSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 7) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.vwapSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 17) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        if (this.bollingerSet) {
            for (i = 0; i < this.strategy.secondary.exitConditions.size(); ++i) {
                if (this.strategy.secondary.exitConditions.get(i).indicator.type == 6) {
                    this.strategy.secondary.exitConditions.remove(i);
                }
            }
        }
        // Appended after the removals, so the secondary strategy's newest condition is this one.
        this.strategy.secondary.exitConditions.add(this.pendingRule);
    }

    /**
     * Reads the strategy and indicator index stored by newInstance; getArguments must return a
     * Bundle, so the fragment has to be created through newInstance or given equivalent arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        arguments.getBoolean("IS_AFTER_SUMMARY_EXTRA");
        this.strategy = arguments.getParcelable("STRATEGY_EXTRA");
        this.indicatorIndex = arguments.getInt("INDICATOR_EXTRA", 0);
    }

    /**
     * Binds views, sets fonts and listeners, builds the tab strip and requests ticks. The
     * indicator calculator and IxveVioBuilder.init are set up here, before any chart can be built,
     * and touch on the activity window is blocked just before the tab setup. strategy.primary must
     * be non-null, since its instrument id seeds timeFrame.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.progressBar = view.findViewById(R.id.prog);
        this.hiddenView = view.findViewById(R.id.hide_view);
        this.candleButton = view.findViewById(R.id.candle_button);
        this.graphButton = view.findViewById(R.id.graph_button);
        this.priceTitle = view.findViewById(R.id.price_title);
        this.percentTitle = view.findViewById(R.id.percent_title);
        this.editablePriceEdit = view.findViewById(R.id.editable_price);
        this.editablePercentEdit = view.findViewById(R.id.editable_percent);
        this.confirmButton = view.findViewById(R.id.confirm_button);
        this.priceAndPercentTitle = view.findViewById(R.id.price_percent_title);
        this.tabLayout = view.findViewById(R.id.tabs_layout_percent);
        this.scrollContainer = view.findViewById(R.id.scroll_container);
        this.chartLayout = view.findViewById(R.id.chart_layout);
        this.candleChartLayout = view.findViewById(R.id.chart_layout_candle);
        // The back button is looked up on the activity, not in this fragment's view, so it belongs
        // to the host layout.
        this.backButton = getActivity().findViewById(R.id.back_button);
        this.pricePercentLayout = view.findViewById(R.id.price_percent_view);
        this.smaPercentLayout = view.findViewById(R.id.current_sma_percent);
        this.bollingerPercentLayout = view.findViewById(R.id.current_bollinger_bands_percent);
        this.adxPercentLayout = view.findViewById(R.id.current_adx_percent);
        this.rsiPercentLayout = view.findViewById(R.id.current_rsi_percent);
        this.stdDevPercentLayout = view.findViewById(R.id.current_std_dev_percent);
        this.parabolicSarPercentLayout = view.findViewById(R.id.current_parabolic_sar_percent);
        this.macdPercentLayout = view.findViewById(R.id.current_macd_percent);
        this.vwapPercentLayout = view.findViewById(R.id.current_vwap_percent);
        this.rocPercentLayout = view.findViewById(R.id.current_roc_percent_percent);
        this.priceExitLayout = view.findViewById(R.id.current_price_exit);
        this.progressBar = view.findViewById(R.id.prog);
        this.hiddenView = view.findViewById(R.id.hide_view);
        this.candleButton = view.findViewById(R.id.candle_button);
        this.graphButton = view.findViewById(R.id.graph_button);
        TextView lastCloseValue = view.findViewById(R.id.last_close_value);
        this.indicatorSpinner = view.findViewById(R.id.spinner_for_indicator);
        this.oneMinuteLabel = view.findViewById(R.id.one_minute);
        this.fiveMinuteLabel = view.findViewById(R.id.five_minute);
        this.thirtyMinuteLabel = view.findViewById(R.id.thirty_minute);
        this.oneHourLabel = view.findViewById(R.id.one_hour);
        this.oneDayLabel = view.findViewById(R.id.one_day);
        this.oneWeekLabel = view.findViewById(R.id.one_week);
        this.moreComparePriceExitIcon = view.findViewById(R.id.more_compare_icon_price_exit);
        this.lessComparePriceExitIcon = view.findViewById(R.id.less_compare_icon_price_exit);
        this.moreCompareSmaIcon = view.findViewById(R.id.more_compare_icon_sma);
        this.lessCompareSmaIcon = view.findViewById(R.id.less_compare_icon_sma);
        this.moreCompareBollingerIcon = view.findViewById(R.id.more_compare_icon_bollinger_bands);
        this.lessCompareBollingerIcon = view.findViewById(R.id.less_compare_icon_bollinger_bands);
        this.bollingerEdit = view.findViewById(R.id.current_bollinger_numb);
        this.moreCompareAdxIcon = view.findViewById(R.id.more_compare_icon_adx);
        this.lessCompareAdxIcon = view.findViewById(R.id.less_compare_icon_adx);
        this.moreCompareRsiIcon = view.findViewById(R.id.more_compare_icon_rsi);
        this.lessCompareRsiIcon = view.findViewById(R.id.less_compare_icon_rsi);
        this.moreCompareStdDevIcon = view.findViewById(R.id.more_compare_icon_std_dev);
        this.lessCompareStdDevIcon = view.findViewById(R.id.less_compare_icon_std_dev);
        this.moreCompareParabolicSarIcon = view.findViewById(R.id.more_compare_icon_parabolic_sar);
        this.lessCompareParabolicSarIcon = view.findViewById(R.id.less_compare_icon_parabolic_sar);
        this.moreCompareMacdIcon = view.findViewById(R.id.more_compare_icon_macd);
        this.lessCompareMacdIcon = view.findViewById(R.id.less_compare_icon_macd);
        EditText macdLongTerm = view.findViewById(R.id.current_long_term_macd);
        this.moreCompareVwapIcon = view.findViewById(R.id.more_compare_icon_vwap);
        this.lessCompareVwapIcon = view.findViewById(R.id.less_compare_icon_vwap);
        this.moreCompareRocIcon = view.findViewById(R.id.more_compare_icon_roc);
        this.lessCompareRocIcon = view.findViewById(R.id.less_compare_icon_roc);
        this.backButton = getActivity().findViewById(R.id.back_button);
        this.chartLayout = view.findViewById(R.id.chart_layout);
        this.candleChartLayout = view.findViewById(R.id.chart_layout_candle);
        this.rsiChartLayout = view.findViewById(R.id.chart_layout_rsi);
        this.firstSignText = view.findViewById(R.id.first_plus_minus);
        this.secondSignText = view.findViewById(R.id.second_plus_minus);
        this.scrollContainer = view.findViewById(R.id.scroll_container);
        this.rsiEdit = view.findViewById(R.id.rsi_edit_values_percent);
        this.rocEdit = view.findViewById(R.id.roc_edit_percent);
        this.adxEdit = view.findViewById(R.id.adx_edit_percent);
        this.smaEdit = view.findViewById(R.id.sma_edit_percent);
        this.parabolicSarEdit = view.findViewById(R.id.parabolic_sar_edit_percent);
        this.stdDevEdit = view.findViewById(R.id.std_dev_edit_percent);
        this.macdEdit = view.findViewById(R.id.macd_edit_percent);
        this.vwapEdit = view.findViewById(R.id.vwap_edit_percent);
        this.bollingerEdit = view.findViewById(R.id.current_bollinger_edit_percent);
        this.priceExitEdit = view.findViewById(R.id.price_edit_exit);
        this.currentPriceTitle = view.findViewById(R.id.current_price_title);
        this.currentAdxTitle = view.findViewById(R.id.current_adx_title);
        this.currentRsiTitle = view.findViewById(R.id.current_rsi_title);
        this.currentSmaTitle = view.findViewById(R.id.current_sma_title);
        this.currentRocTitle = view.findViewById(R.id.current_roc_title);
        this.currentVwapTitle = view.findViewById(R.id.current_vwap_title);
        this.currentParabolicSarTitle = view.findViewById(R.id.current_parabolic_sar_title);
        this.currentMacdTitle = view.findViewById(R.id.current_macd_title);
        this.currentStdDevTitle = view.findViewById(R.id.current_std_dev_title);
        this.firstChartHolder = view.findViewById(R.id.chart_holder_first);
        this.secondChartHolder = view.findViewById(R.id.chart_holder_second);
        this.thirdChartHolder = view.findViewById(R.id.chart_holder_third);
        ImageView firstArrow = view.findViewById(R.id.first_arrow_for_chart);
        ImageView secondArrow = view.findViewById(R.id.second_arrow_for_chart);
        ImageView thirdArrow = view.findViewById(R.id.third_arrow_for_chart);
        this.hiddenMessage = view.findViewById(R.id.message_hidable);
        this.bollingerHighSpinner = view.findViewById(R.id.bolinger_high_spinner);
        // Buttons and titles use a font loaded from assets by a path taken from a string resource,
        // while the two editable fields use the platform sans serif face.
        Typeface leventFont = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular));
        Typeface hebrewFont = Typeface.SANS_SERIF;
        this.candleButton.setTypeface(leventFont);
        this.graphButton.setTypeface(leventFont);
        this.priceTitle.setTypeface(leventFont);
        this.percentTitle.setTypeface(leventFont);
        this.editablePriceEdit.setTypeface(hebrewFont);
        this.editablePercentEdit.setTypeface(hebrewFont);
        this.confirmButton.setTypeface(leventFont);
        this.currentPriceTitle.setTypeface(leventFont);
        this.currentAdxTitle.setTypeface(leventFont);
        this.currentRsiTitle.setTypeface(leventFont);
        this.currentSmaTitle.setTypeface(leventFont);
        this.currentRocTitle.setTypeface(leventFont);
        this.currentVwapTitle.setTypeface(leventFont);
        this.currentParabolicSarTitle.setTypeface(leventFont);
        this.currentMacdTitle.setTypeface(leventFont);
        this.currentStdDevTitle.setTypeface(leventFont);
        // Profit and loss screens hide the tab strip; refreshIndicatorUi hides it again for those
        // indices.
        if (this.indicatorIndex == 19 || this.indicatorIndex == 20) {
            this.tabLayout.setVisibility(View.GONE);
        }
        // Every indicator builder reads indicatorCalculator, so it is created here before the tick
        // request at the end.
        this.indicatorCalculator = new IndicatorCalculator();
        Resources resources = getResources();
        this.candleButton.setOnClickListener(new CandleButtonClickListener(this, resources));
        this.graphButton.setOnClickListener(new GraphButtonClickListener(this, resources));
        Resources titleResources = getResources();
        this.priceTitle.setText(AppRegistry.getSettingsLabel(this.strategy));
        this.priceTitle.setOnClickListener(new PriceTitleClickListener(this, titleResources));
        this.percentTitle.setOnClickListener(new PercentTitleClickListener(this, titleResources));
        // Each editable field gets its own focus listener; confirmInput still chooses price or
        // percent by which field has text, not by focus.
        this.editablePercentEdit.setOnFocusChangeListener(new FocusToggleListener(this, titleResources));
        this.editablePriceEdit.setOnFocusChangeListener(new ReverseFocusToggleListener(this, titleResources));
        // Initialises the charting builders with the activity; the build methods later call
        // IxveVioBuilder.instance().
        IxveVioBuilder.init(getActivity());
        this.oneMinuteLabel.setOnClickListener(new PeriodButtonClickListener(this));
        this.fiveMinuteLabel.setOnClickListener(new IntervalButtonClickListener(this));
        this.thirtyMinuteLabel.setOnClickListener(new IntervalThirtyClickListener(this));
        this.oneHourLabel.setOnClickListener(new IntervalSixtyClickListener(this));
        this.oneDayLabel.setOnClickListener(new IntervalDayClickListener(this));
        this.oneWeekLabel.setOnClickListener(new ChartButtonClickListener(this));
        this.confirmButton.setOnClickListener(new ConfirmInputClickListener(this));
        // Starts in profit mode; confirmInput switches it only for indices 19 and 20.
        this.isProfitMode = true;
        // The "more" cards start in the highlight colour their click listeners set, the "less" ones white.
        this.moreCompareAdxIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareAdxIcon.setCardBackgroundColor(-1);
        this.moreComparePriceExitIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessComparePriceExitIcon.setCardBackgroundColor(-1);
        this.moreCompareSmaIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareSmaIcon.setCardBackgroundColor(-1);
        this.moreCompareBollingerIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareBollingerIcon.setCardBackgroundColor(-1);
        this.moreCompareRsiIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareRsiIcon.setCardBackgroundColor(-1);
        this.moreCompareStdDevIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareStdDevIcon.setCardBackgroundColor(-1);
        this.moreCompareParabolicSarIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareParabolicSarIcon.setCardBackgroundColor(-1);
        this.moreCompareMacdIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareMacdIcon.setCardBackgroundColor(-1);
        this.moreCompareVwapIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareVwapIcon.setCardBackgroundColor(-1);
        this.moreCompareRocIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.lessCompareRocIcon.setCardBackgroundColor(-1);
        // Each compare card gets its own listener instance bound to this fragment, ten pairs in
        // all, after the colours above are set.
        this.moreComparePriceExitIcon.setOnClickListener(new MorePriceExitClickListener(this));
        this.lessComparePriceExitIcon.setOnClickListener(new ToggleOneClickListener(this));
        this.moreCompareAdxIcon.setOnClickListener(new ToggleTwoClickListener(this));
        this.lessCompareAdxIcon.setOnClickListener(new SelectFirstOptionListener(this));
        this.moreCompareSmaIcon.setOnClickListener(new SelectSecondOptionListener(this));
        this.lessCompareSmaIcon.setOnClickListener(new SelectSecondOptionAltListener(this));
        this.moreCompareBollingerIcon.setOnClickListener(new SelectSecondOptionLastListener(this));
        this.lessCompareBollingerIcon.setOnClickListener(new LessBollingerClickListener(this));
        this.moreCompareRsiIcon.setOnClickListener(new MoreRsiClickListener(this));
        this.lessCompareRsiIcon.setOnClickListener(new LessRsiClickListener(this));
        this.moreCompareStdDevIcon.setOnClickListener(new ProfitTypeSelectListener(this));
        this.lessCompareStdDevIcon.setOnClickListener(new SwitchToVolumeListener(this));
        this.moreCompareParabolicSarIcon.setOnClickListener(new SwitchToPriceListener(this));
        this.lessCompareParabolicSarIcon.setOnClickListener(new SwitchToIndicatorListener(this));
        this.moreCompareMacdIcon.setOnClickListener(new MoreMacdClickListener(this));
        this.lessCompareMacdIcon.setOnClickListener(new LessMacdClickListener(this));
        this.moreCompareVwapIcon.setOnClickListener(new MoreVwapClickListener(this));
        this.lessCompareVwapIcon.setOnClickListener(new LessVwapClickListener(this));
        this.moreCompareRocIcon.setOnClickListener(new MoreRocClickListener(this));
        this.lessCompareRocIcon.setOnClickListener(new LessRocClickListener(this));
        this.backButton.setOnClickListener(new ActivityBackClickListener(this));
        // From here touch on the activity window is ignored until enableTouch clears the flag.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Strategy entryStrategy = this.strategy.primary;
        // timeFrame starts as the primary instrument's id; a tertiary strategy replaces it with
        // that strategy's own id below.
        this.timeFrame = entryStrategy.instrument.id;
        // Tab order is fixed: first the tertiary instrument or, without a tertiary, a trigger tab
        // when primary has entry conditions; then primary; then secondary. With all three
        // strategies, or with entry conditions on primary plus a secondary, this gives three tabs.
        if (this.strategy.tertiary != null) {
            TabLayout.Tab benchmarkTab = this.tabLayout.newTab();
            benchmarkTab.setText(this.strategy.tertiary.instrument.name);
            this.tabLayout.addTab(benchmarkTab);
            this.timeFrame = this.strategy.tertiary.id;
        } else if (entryStrategy.entryConditions != null) {
            TabLayout.Tab benchmarkTab = this.tabLayout.newTab();
            benchmarkTab.setText(R.string.levent_benchmark_trigger);
            this.tabLayout.addTab(benchmarkTab);
        }
        // primary was already dereferenced for timeFrame, so this check always passes when
        // execution gets here.
        if (this.strategy.primary != null) {
            String symbol = this.strategy.primary.instrument.name;
            TabLayout.Tab entryTab = this.tabLayout.newTab();
            entryTab.setText(symbol);
            this.tabLayout.addTab(entryTab);
        }
        // A secondary strategy adds the last tab, named after its instrument.
        if (this.strategy.secondary != null) {
            String symbol = this.strategy.secondary.instrument.name;
            TabLayout.Tab exitTab = this.tabLayout.newTab();
            exitTab.setText(symbol);
            this.tabLayout.addTab(exitTab);
        }
        Typeface tabFont = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular));
        // Each tab gets a freshly inflated TextView using the asset font as its custom view.
        for (int i = 0; i < this.tabLayout.getTabCount(); ++i) {
            TextView tabView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.levent_custom_text_tab, null);
            tabView.setTypeface(tabFont);
            this.tabLayout.getTabAt(i).setCustomView(tabView);
        }
        // The listener is attached before the start tab is selected below.
        this.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // Without a tertiary strategy the last tab is selected, otherwise the first; tabs trigger,
        // primary and secondary start on index 2.
        int startTabIndex = this.strategy.tertiary == null ?
                this.tabLayout.getTabCount() - 1 : 0;
        this.tabLayout.getTabAt(startTabIndex).select();
        // hasThreeTabs is derived once here from the final tab count and later steers
        // confirmInput's routing.
        if (this.tabLayout.getTabCount() == 3) {
            this.hasThreeTabs = true;
        }
        int timeFrameT = this.timeFrame;
        String unit = this.tickUnit;
        // Ticks are requested last, with the timeFrame chosen above and tickUnit "day".
        ViewUtils.getApi(getContext()).getTicks(timeFrameT, unit).enqueue(new TicksCallback(this));
    }

    /**
     * Plots calculateMacd, which takes only the candles, as one line on a new mainSurface in the
     * lower panel; the price and candle surfaces stay on screen.
     */
    public final void buildMacdChart() {
        PointF buffer = new PointF();
        if (this.mainSurface != null) { this.mainSurface.removeAllViewsInLayout(); this.rsiChartLayout.removeAllViews(); }
        this.mainSurface = new IxveVioSurface(getContext());
        this.thirdChartHolder.setVisibility(View.VISIBLE);
        this.rsiChartLayout.setVisibility(View.VISIBLE);
        this.rsiChartLayout.addView(this.mainSurface);
        this.chartBuilder = IxveVioBuilder.instance();
        int candleCount = this.candles.size();
        List<Float> macdValues = new ArrayList<>();
        // MACD values can be negative, which is why confirmInput accepts a minus sign for code 7.
        macdValues = this.indicatorCalculator.calculateMacd(this.candles);
        XyDataSeries macdSeries = this.chartBuilder.newXyDataSeries(Date.class, Float.class).withSeriesName("MACD").build();
        AxisBase xAxis;
        AxisBase yAxis;
        // Above 70 MACD values the series starts at half the candle count: 140 candles start at 70
        // and open positions 42 to 69.
        if (macdValues.size() > 70) {
            int startIndex = candleCount / 2;
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withVisibleRange(startIndex - 28, startIndex - 1)
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = startIndex; i < macdValues.size(); ++i) {
                macdSeries.append(this.dates.get(i), macdValues.get(i));
            }
        } else {
            xAxis = this.chartBuilder.newCategoryDateAxis()
                    .withTextFormatting(this.dateFormat).build();
            yAxis = this.chartBuilder.newNumericAxis().build();
            for (int i = 0; i < macdValues.size(); ++i) {
                macdSeries.append(this.dates.get(i), macdValues.get(i));
            }
        }
        BaseRenderableSeries macdRS = this.chartBuilder.newLineSeries()
                .withDataSeries(macdSeries).withStrokeStyle(-15373927, 2.0f, true).build();
        this.mainSurface.getRenderableSeries().add(macdRS);
        double zoomRatio = 0.123;
        switch (this.zoomLevel) {
            case 0: zoomRatio = 0.123; break;
            case 1: zoomRatio = 0.089; break;
            case 2: zoomRatio = 0.123; break;
            case 3: zoomRatio = 0.22; break;
            case 4: zoomRatio = 0.65; break;
            case 5: zoomRatio = 0.9; break;
            default: zoomRatio = 0.089; break;
        }
        ZoomModifier zoomModifier = new ZoomModifier(zoomRatio);
        ModifierGroup cursorModifier = ViewUtils.buildYAxisDragModifier(
                ViewUtils.buildXAxisDragModifier(
                        this.chartBuilder.newModifierGroup().withXAxisDragModifier(),
                        AxisDragModifierBase.AxisDragMode.Pan), AxisDragModifierBase.AxisDragMode.Pan, true);
        this.mainSurface.getChartModifiers().add(zoomModifier);
        this.mainSurface.getChartModifiers().add(cursorModifier);
        Collections.addAll(this.mainSurface.getYAxes(), yAxis);
        Collections.addAll(this.mainSurface.getXAxes(), xAxis);
        float touchDp = dpToPixels(50.0f, getContext());
        // ChartCursorTouchFive receives this chart's y axis and 50 dp in pixels.
        this.mainSurface.setOnTouchListener(new ChartCursorTouchFive(this, buffer, yAxis, touchDp));
    }

    /**
     * Static accessors like this one return the field unchanged, giving classes outside this one a
     * static way to reach the compare cards.
     */
    public static CardView getMoreCompareParabolicSarIcon(StopPricePercentFragment fragment) {
        return fragment.moreCompareParabolicSarIcon;
    }

    public static CardView getLessCompareParabolicSarIcon(StopPricePercentFragment fragment) {
        return fragment.lessCompareParabolicSarIcon;
    }

    public static CardView getMoreCompareMacdIcon(StopPricePercentFragment fragment) {
        return fragment.moreCompareMacdIcon;
    }

    public static CardView getLessCompareMacdIcon(StopPricePercentFragment fragment) {
        return fragment.lessCompareMacdIcon;
    }

    public static CardView getMoreCompareVwapIcon(StopPricePercentFragment fragment) {
        return fragment.moreCompareVwapIcon;
    }

    public static CardView getLessCompareVwapIcon(StopPricePercentFragment fragment) {
        return fragment.lessCompareVwapIcon;
    }

    public static CardView getMoreCompareRocIcon(StopPricePercentFragment fragment) {
        return fragment.moreCompareRocIcon;
    }

    public static CardView getLessCompareRocIcon(StopPricePercentFragment fragment) {
        return fragment.lessCompareRocIcon;
    }

    /**
     * Static entry points such as this one just call the matching build method on the given
     * fragment, so they carry the same preconditions as that method.
     */
    public static void showCandleChart(StopPricePercentFragment fragment) {
        fragment.buildCandleChart();
    }

    public static void showPriceChart(StopPricePercentFragment fragment) {
        fragment.buildPriceChart();
    }

    /**
     * The period label accessors return the view bound in onViewCreated, null before it runs.
     */
    public static TextView getOneMinuteLabel(StopPricePercentFragment fragment) {
        return fragment.oneMinuteLabel;
    }

    public static TextView getFiveMinuteLabel(StopPricePercentFragment fragment) {
        return fragment.fiveMinuteLabel;
    }

    public static TextView getThirtyMinuteLabel(StopPricePercentFragment fragment) {
        return fragment.thirtyMinuteLabel;
    }

    public static TextView getOneHourLabel(StopPricePercentFragment fragment) {
        return fragment.oneHourLabel;
    }

    public static TextView getOneDayLabel(StopPricePercentFragment fragment) {
        return fragment.oneDayLabel;
    }

    public static TextView getOneWeekLabel(StopPricePercentFragment fragment) {
        return fragment.oneWeekLabel;
    }

    public static void showSmaCandleChart(StopPricePercentFragment fragment) {
        fragment.buildSmaCandleChart();
    }

    public static void showSmaChart(StopPricePercentFragment fragment) {
        fragment.buildSmaChart();
    }

    /**
     * These is/set helpers read or write the overlay flags that showIndicator maintains.
     */
    public static boolean isSmaViewShown(StopPricePercentFragment fragment) {
        return fragment.isSmaView;
    }

    public static boolean isVwapViewShown(StopPricePercentFragment fragment) {
        return fragment.isVwapView;
    }

    /**
     * Converts dp to pixels as densityDpi / 160 × dp: 50 dp is 100 px at 320 dpi and 50 px at 160
     * dpi.
     */
    public static float dpToPixels(float dp, Context context) {
        return context.getResources().getDisplayMetrics().densityDpi / 160.0F * dp;
    }

    /**
     * Returns the value used for the first argument of getTicks.
     */
    public static int getTimeFrame(StopPricePercentFragment fragment) {
        return fragment.timeFrame;
    }

    /**
     * Stores and returns the new value; loadTicks must still be called to fetch data for it.
     */
    public static int setTimeFrame(StopPricePercentFragment fragment, int timeFrame) {
        fragment.timeFrame = timeFrame;
        return timeFrame;
    }

    /**
     * Setters like this store the value and return it unchanged.
     */
    public static boolean setParabolicView(StopPricePercentFragment fragment, boolean parabolicView) {
        fragment.isParabolicView = parabolicView;
        return parabolicView;
    }

    public static int setSmaPeriod(StopPricePercentFragment fragment, int smaPeriod) {
        fragment.smaPeriod = smaPeriod;
        return smaPeriod;
    }

    /**
     * Returns the unit passed as the second argument of getTicks.
     */
    public static String getTickUnit(StopPricePercentFragment fragment) {
        return fragment.tickUnit;
    }

    public static boolean setBollingerView(StopPricePercentFragment fragment, boolean bollingerView) {
        fragment.isBollingerView = bollingerView;
        return bollingerView;
    }

    public static boolean isParabolicViewShown(StopPricePercentFragment fragment) {
        return fragment.isParabolicView;
    }

    /**
     * Overrides the value onViewCreated derived from the tab count, which changes where
     * confirmInput sends ordinary rules.
     */
    public static boolean setHasThreeTabs(StopPricePercentFragment fragment, boolean hasThreeTabs) {
        fragment.hasThreeTabs = hasThreeTabs;
        return hasThreeTabs;
    }

    public static boolean isBollingerViewShown(StopPricePercentFragment fragment) {
        return fragment.isBollingerView;
    }

    public static boolean setSmaView(StopPricePercentFragment fragment, boolean smaView) {
        fragment.isSmaView = smaView;
        return smaView;
    }

    /**
     * Draws the RSI panel through buildRsiChart, which needs candles, dates and
     * indicatorCalculator in place.
     */
    public static void showRsiChart(StopPricePercentFragment fragment) {
        fragment.buildRsiChart();
    }

    public static boolean setVwapView(StopPricePercentFragment fragment, boolean vwapView) {
        fragment.isVwapView = vwapView;
        return vwapView;
    }

    public static void showTrendChart(StopPricePercentFragment fragment) {
        fragment.buildTrendChart();
    }

    public static void showBandsCandleChart(StopPricePercentFragment fragment) {
        fragment.buildBandsCandleChart();
    }

    public static void showBandsChart(StopPricePercentFragment fragment) {
        fragment.buildBandsChart();
    }

    public static void showMacdChart(StopPricePercentFragment fragment) {
        fragment.buildMacdChart();
    }

    public static void showParabolicSarChart(StopPricePercentFragment fragment) {
        fragment.buildParabolicSarChart();
    }

    public static void showParabolicSarLineChart(StopPricePercentFragment fragment) {
        fragment.buildParabolicSarLineChart();
    }

    public static void showRocChart(StopPricePercentFragment fragment) {
        fragment.buildRocChart();
    }

    public static void showStdDevChart(StopPricePercentFragment fragment) {
        fragment.buildStdDevChart();
    }

    public static void showVwapCandleChart(StopPricePercentFragment fragment) {
        fragment.buildVwapCandleChart();
    }

    public static void showVwapChart(StopPricePercentFragment fragment) {
        fragment.buildVwapChart();
    }

    /**
     * Returns the lower-panel surface, null until an indicator chart has been built.
     */
    public static IxveVioSurface getMainSurface(StopPricePercentFragment fragment) {
        return fragment.mainSurface;
    }

    /**
     * Static route into refreshIndicatorUi for other classes.
     */
    public static void updateIndicatorUi(StopPricePercentFragment fragment) {
        fragment.refreshIndicatorUi();
    }

    /**
     * Accessor for the price exit "more" card, which onViewCreated colours and wires.
     */
    public static CardView getMoreComparePriceExitIcon(StopPricePercentFragment fragment) {
        return fragment.moreComparePriceExitIcon;
    }

    public static CardView getLessComparePriceExitIcon(StopPricePercentFragment fragment) {
        return fragment.lessComparePriceExitIcon;
    }

    public static CardView getMoreCompareSmaIcon(StopPricePercentFragment fragment) {
        return fragment.moreCompareSmaIcon;
    }

    public static CardView getLessCompareSmaIcon(StopPricePercentFragment fragment) {
        return fragment.lessCompareSmaIcon;
    }

    public static CardView getMoreCompareBollingerIcon(StopPricePercentFragment fragment) {
        return fragment.moreCompareBollingerIcon;
    }

    public static CardView getLessCompareBollingerIcon(StopPricePercentFragment fragment) {
        return fragment.lessCompareBollingerIcon;
    }

    // Shows the input layout of the selected indicator and sets the matching type code.
    public final void refreshIndicatorUi() {
        // Returns early when detached, since the profit and loss branches read colours through
        // getResources.
        if (getContext() == null) return;
        // Profit (19) and loss (20) both set code 19 and differ only in title, colour and the sign
        // shown next to the inputs; the "+" prefix for profit is applied in confirmInput.
        if (this.indicatorIndex == 19) {
            this.priceAndPercentTitle.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setText(R.string.levent_profit_heb);
            this.priceAndPercentTitle.setTextColor(getResources().getColor(R.color.t10));
            this.firstSignText.setText("+");
            this.secondSignText.setText("+");
            this.pricePercentLayout.setVisibility(View.VISIBLE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.tabLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.GONE);
            this.activeInputType = 19;
        } else if (this.indicatorIndex == 20) {
            this.priceAndPercentTitle.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setText(R.string.levent_lose_heb);
            this.firstSignText.setText("-");
            this.secondSignText.setText("-");
            this.priceAndPercentTitle.setTextColor(getResources().getColor(R.color.t9));
            this.pricePercentLayout.setVisibility(View.VISIBLE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.GONE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.tabLayout.setVisibility(View.GONE);
            this.activeInputType = 19;
        } else if (this.indicatorIndex == 0 || this.indicatorIndex == 2) {
            this.smaPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.activeInputType = 11;
        } else if (this.indicatorIndex == 1) {
            this.smaPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.activeInputType = 11;
        } else if (this.indicatorIndex == 3) {
            this.rsiPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.activeInputType = 10;
        } else if (this.indicatorIndex == 4) {
            this.adxPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.activeInputType = 4;
        } else if (this.indicatorIndex == 5) {
            this.bollingerPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.activeInputType = 6;
        } else if (this.indicatorIndex == 6) {
            this.macdPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.activeInputType = 7;
        } else if (this.indicatorIndex == 7) {
            this.parabolicSarPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.activeInputType = 15;
        } else if (this.indicatorIndex == 8) {
            this.rocPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.activeInputType = 18;
        } else if (this.indicatorIndex == 9) {
            this.stdDevPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.activeInputType = 12;
        } else if (this.indicatorIndex == 10) {
            this.vwapPercentLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.hiddenMessage.setVisibility(View.VISIBLE);
            this.priceExitLayout.setVisibility(View.GONE);
            this.activeInputType = 17;
        } else if (this.indicatorIndex == 11) {
            this.priceExitLayout.setVisibility(View.VISIBLE);
            this.priceAndPercentTitle.setVisibility(View.GONE);
            this.pricePercentLayout.setVisibility(View.GONE);
            this.indicatorSpinner.setVisibility(View.GONE);
            this.smaPercentLayout.setVisibility(View.GONE);
            this.bollingerPercentLayout.setVisibility(View.GONE);
            this.adxPercentLayout.setVisibility(View.GONE);
            this.rsiPercentLayout.setVisibility(View.GONE);
            this.stdDevPercentLayout.setVisibility(View.GONE);
            this.parabolicSarPercentLayout.setVisibility(View.GONE);
            this.macdPercentLayout.setVisibility(View.GONE);
            this.vwapPercentLayout.setVisibility(View.GONE);
            this.rocPercentLayout.setVisibility(View.GONE);
            this.activeInputType = 14;
        }
    }

    /**
     * Starts both lists empty on every attach, so a chart built before the tick data fills them
     * has no points.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.dates = new ArrayList<>();
        this.candles = new ArrayList<>();
    }

    /**
     * Inflates the layout without attaching it, since the fragment manager adds the returned view
     * to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_stop_price_percent, container, false);
    }

}
