/*
 * Shows a stock's profile screen. onCreate reads the stock type from the fragment arguments, gets
 * the view model and subscribes to its security data; for foreign equities only, it also
 * subscribes to insider and analyst pie data. When security data arrives, SecurityObserver stores
 * it in the securityData field and fills the header, order book rows, trading-stage chart and
 * range bar through bindSecurityData, then builds the graph with loadGraph. The pie observers draw
 * donut charts into the market-times panel and hide that panel's spinners. Binding steps read the
 * stockType and securityData fields, so stockType must be set before any observer fires and
 * securityData before bindSecurityData runs.
 */
package app.gto.stock;

import app.core.ui.market.gto.stock.StockProfileViewModel;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.databinding2.ChildPairBaseBinding;
import app.databinding2.GtoOverviewFragmentBinding;
import app.ui.base.PermissionFragment;
import app.chart.PieChartController;
import gto.stock.graph.GraphController;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.SpannableTextBuilder;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockForeignAnalystsPieData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockForeignInsidersPieData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockForeignPieData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.ui.stock.gto.stock.FibiGTOStockActivity;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.visuals.SciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.extensions.builders.PieSegmentsBuilderBase;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.text.NumberFormat;
import java.util.List;

/**
 * Fields are public because the static helpers showPieChart and loadGraph receive the fragment as
 * a parameter and read and replace its state directly.
 */
public class StockProfileFragment extends PermissionFragment {
    /**
     * Never assigned in this class; when present, it is told that loading starts in onCreate and
     * ends at the close of bindSecurityData.
     */
    public ErrorListener errorListener;
    public GtoOverviewFragmentBinding binding;
    public StockProfileViewModel viewModel;
    public ZalreVikGtoStockSecurityData securityData;
    /**
     * Comes from the "StockType" argument and drives nearly every branch below, including a switch
     * on its ordinal.
     */
    public ZalreVikGtoStockTypeCheckData.StockType stockType;
    public NumberFormat numberFormat;
    public PieSelectionListener pieSelectionListener;
    public PieChartController pieChartController;
    /**
     * showPieChart replaces this with a fresh collection on each call, so one chart's segments are
     * never appended to the other's.
     */
    public PieSegmentCollection segmentCollection = new PieSegmentCollection();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading is signalled before any observer is registered, so the indicator stays on until
        // the security data has been bound.
        if (errorListener != null) {
            errorListener.indicateLoading(true);
        }
        if (getArguments() != null) {
            stockType = (ZalreVikGtoStockTypeCheckData.StockType) getArguments().getSerializable("StockType");
        }
        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
        // Observing with the fragment as lifecycle owner means LiveData delivers only once the
        // fragment is started, which is after onCreateView has created the binding that the
        // observers write to.
        viewModel.loadSecurity().observe(this, new SecurityObserver());

        // Only foreign equities get the two pie charts; for other types the market-times panel is
        // hidden later by bindSecurityData.
        if (stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.EQUITY_FOREIGN)) {
            viewModel.loadForeignInsidersPie().observe(this, new InsidersObserver());
            viewModel.loadForeignAnalystsPie().observe(this, new AnalystsObserver());
        }
        // Shared formatter for the header percentage and the per-row percentages in the order
        // book.
        numberFormat = AmountFormatter.getNumberFormat();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_profile_fragment, container, false);
        // Both spinners stay visible until the pie observers hide them: InsidersObserver hides the
        // bottom one while drawing the top chart, and AnalystsObserver hides the top one while
        // drawing the bottom chart.
        binding.marketTimes.topProgress.setVisibility(View.VISIBLE);
        binding.marketTimes.bottomProgress.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    /**
     * Reads from both the parameter and the securityData field. SecurityObserver assigns the field
     * to the same object just before calling this, so both refer to the same data.
     */
    public final void bindSecurityData(ZalreVikGtoStockSecurityData securityData) {
        ZalreVikGtoStockSecurityData.Security security = securityData.getFirstSecurity();
        String asOfDate = null;
        // cases are positions in the StockType declaration order
        switch (stockType.ordinal()) {
            // Ordinals 2 and 4 take the data set's as-of date and reformat it from the ISO-time
            // pattern to a day-month-year pattern with dots. Ordinals not listed leave asOfDate
            // null and never call setTitleText, so the title keeps its layout state.
            case 2:
            case 4:
                asOfDate = this.securityData.getAsOfDate();
                setTitleText(ViewUtils.formatDate(asOfDate, DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots), getString(R.string.gto_as_of_date));
                break;
            // Ordinals 6 and 8 use the first security's last deal date, read through its
            // fund-style accessor, with the same reformatting and label.
            case 6:
            case 8:
                asOfDate = this.securityData.getFirstSecurity().getLastDealDateAsFund();
                setTitleText(ViewUtils.formatDate(asOfDate, DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots), getString(R.string.gto_as_of_date));
                break;
            // The proceeds date is parsed with slashes rather than ISO time, and it gets its own
            // label instead of the as-of label.
            case 13:
                asOfDate = ViewUtils.formatDate(security.getProceedsDate(), DatePattern.DDMMYYYY_WithSlash, DatePattern.DDMMYYYY_WithDots);

                setTitleText(asOfDate, getString(R.string.gto_stock_proceeds_date));
                break;

        }
        // FUND and ETF_IL_FUND take the fund layout in the else branch; every other type shows the
        // rate header, the order book, and, for foreign equity, the pie legend.
        if (!stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.FUND) && !stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_FUND)) {
            String rateChangePercentage = securityData.getRateChangePercentage();
            setIndexValue(rateChangePercentage);
            String lastKnownRate = securityData.getLastKnownRate();
            setCurrencyValue(lastKnownRate);
            // Only the equity view of an ETF offers the switch button here; the fund branch below
            // offers it for the fund view.
            if(stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_EQUITY)){
                setupEtfButton();
            }else{
                binding.refreshButton.setVisibility(View.GONE);
            }

            // The same title resource is later written to the first block's primary text, so both
            // footer blocks always carry the same quantity title.
            int buyResId ;
            if(securityData.isForeign()){
                ViewUtils.setTextFromResource(this, R.string.gto_stock_trade_book_offer_foreign, binding.statusFooter.secondBlock.secondaryText);
                ViewUtils.setTextFromResource(this, R.string.gto_stock_trade_book_demand_foreign, binding.statusFooter.firstBlock.secondaryText);
                // Foreign securities other than foreign derivatives use the foreign quantity
                // title; foreign derivatives share the domestic title.
                if(stockType!=ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN){
                    buyResId = R.string.gto_stock_book_title_foreign_quantity;
                }else{
                    buyResId = R.string.gto_stock_book_title_quantity;
                }
                ViewUtils.setTextFromResource(this, buyResId, binding.statusFooter.secondBlock.primaryText);


            }else{
                ViewUtils.setTextFromResource(this, R.string.gto_stock_trade_book_offer, binding.statusFooter.secondBlock.secondaryText);
                ViewUtils.setTextFromResource(this, R.string.gto_stock_trade_book_demand, binding.statusFooter.firstBlock.secondaryText);
                buyResId = R.string.gto_stock_book_title_quantity;
                ViewUtils.setTextFromResource(this, buyResId, binding.statusFooter.secondBlock.primaryText);

            }
            binding.statusFooter.firstBlock.primaryText.setText(getResources().getString(buyResId));
            // The offer block is coloured red and the demand block green, matching the sell and
            // buy sides of each row below.
            ViewUtils.setTextColorFromResource(this, R.color.cadmium_red, binding.statusFooter.secondBlock.secondaryText);
            ViewUtils.setTextColorFromResource(this, R.color.green_percent, binding.statusFooter.firstBlock.secondaryText);
            binding.statusFooter.getRoot().setVisibility(View.VISIBLE);
            // The layout has exactly five order book rows, and each row holds a sell side on the
            // right and a buy side on the left.
            ChildPairBaseBinding[] pairs = new ChildPairBaseBinding[] {
                    binding.statusFooter.firstSection,
                    binding.statusFooter.secondSection,
                    binding.statusFooter.thirdSection,
                    binding.statusFooter.fourthSection,
                    binding.statusFooter.fifthSection
            };

            List<String> list;
            // The row count comes from the longer limit list. For example, 3 sell limits and 5 buy
            // limits give 3 - 5 = -2, which is not above zero, so the 5-entry buy list is used.
            // When the sizes are equal, the buy list is used.
            if (this.securityData.getSellLimitList().size() - this.securityData.getBuyLimitList().size() > 0) {
                list = this.securityData.getSellLimitList();
            } else {
                list = this.securityData.getBuyLimitList();
            }
            // Each list is checked against its own size, so when one side is shorter, its cells in
            // the later rows are left as the layout set them.
            for (int i = 0; i < list.size(); i++) {
                ChildPairBaseBinding pair = pairs[i];
                if (securityData.getSellVolumeList().size() > i) {
                    pair.rightChild.valueAmount.setText(securityData.getSellVolumeList().get(i));
                }
                if (securityData.getSellLimitList().size() > i) {
                    pair.rightChild.changeAmount.setText(securityData.getSellLimitList().get(i));
                }
                // A null percentage is skipped. Otherwise the arrow direction comes from the sign,
                // and the value is parsed and reformatted with numberFormat.
                if (securityData.getSellLimitBaseRateChangePercentages().size() > i) {
                    String changePercent = securityData.getSellLimitBaseRateChangePercentages().get(i);
                    if (changePercent != null) {
                        setIndexArrow(pair.rightChild.arrowIcon, changePercent);
                        pair.rightChild.percentText.resetStyle();
                        pair.rightChild.percentText.setText(numberFormat.format(AmountFormatter.parseAmount(changePercent)));
                        // setIndexArrow has just made the arrow visible, so a change whose
                        // formatted text reads as zero must hide it again here.
                        if (ViewUtils.getPercentValue(pair.rightChild.percentText) == 0d) {
                            pair.rightChild.arrowIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                if (securityData.getBuyVolumeList().size() > i) {
                    pair.leftChild.valueAmount.setText(securityData.getBuyVolumeList().get(i));
                }
                if (securityData.getBuyLimitList().size() > i) {
                    pair.leftChild.changeAmount.setText(securityData.getBuyLimitList().get(i));
                }

                if (securityData.getBuyLimitBaseRateChangePercentages().size() > i) {
                    String changePercent = securityData.getBuyLimitBaseRateChangePercentages().get(i);
                    if (changePercent != null) {
                        setIndexArrow(pair.leftChild.arrowIcon, changePercent);
                        pair.leftChild.percentText.resetStyle();
                        pair.leftChild.percentText.setText(numberFormat.format(AmountFormatter.parseAmount(changePercent)));
                        if (ViewUtils.getPercentValue(pair.leftChild.percentText) == 0d) {
                            pair.leftChild.arrowIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
            // Rows past the used count are removed. With 3 used rows, the fourth and fifth pairs
            // are set to GONE.
            for (int i = list.size(); i < pairs.length; i++) {
                ChildPairBaseBinding notUsed = pairs[i];
                notUsed.getRoot().setVisibility(View.GONE);
            }

            if(this.stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.EQUITY_FOREIGN)){

                // The legend colours match the segments that showPieChart adds: blue for hold, red
                // for sell and fern green for buy.
                binding.marketTimes.legendBinding.firstChart.setValue(getResources().getString(R.string.gto_stock_profile_recommendations_holding), false, getResources().getColor(R.color.ucla_blue));
                binding.marketTimes.legendBinding.secondChart.setValue(getResources().getString(R.string.capital_market_details_sell), false, getResources().getColor(R.color.cadmium_red));
                binding.marketTimes.legendBinding.thirdChart.setValue(getResources().getString(R.string.capital_market_details_buy), false, getResources().getColor(R.color.fern));

            }else{
                binding.marketTimes.getRoot().setVisibility(View.GONE);
            }

        } else {
            // The fund layout shows the fund-specific last rate and change percentage instead of
            // the equity values.
            setCurrencyValue(securityData.getLastKnownRateAsFund());
            String fundRateChangePercentage = securityData.getFundRateChangePercentage();
            setIndexValue(fundRateChangePercentage);
            if(stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_FUND)){
                setupEtfButton();
            }else{
                binding.refreshButton.setVisibility(View.GONE);
            }

            // The footer is shown only when op equals "True", compared case-insensitively.
            // Otherwise it keeps the visibility set in the layout.
            String op = security.getTradedOnSunday();
            if (op.equalsIgnoreCase("True")) {
                binding.footerLayout.setVisibility(View.VISIBLE);
            }

            binding.overviewHeader.getRoot().setVisibility(View.VISIBLE);
            binding.overviewHeader.titleText.setText(String.format("", security.getStockExpose(), security.getForexExpose()));
            binding.overviewHeader.lastPart.secondText.setText(getString(R.string.gto_fund_stock));
            // Both exposure values go through formatExpose, so the fixed marker value is shown
            // unchanged and any other value is wrapped in the exposure format.
            binding.overviewHeader.lastPart.firstText.setText(formatExpose(security.getStockExposeAsMeta()));

            binding.overviewHeader.secondPart.secondText.setText(getString(R.string.gto_fund_forex));
            binding.overviewHeader.secondPart.firstText.setText(formatExpose(security.getForexExposeAsMeta()));

            // The first sell and buy limits are shown as coloured summary cells that reuse the red
            // and fern colours from the order book.
            binding.overviewHeader.firstPart.colorView.setBackgroundColor(getResources().getColor(R.color.cadmium_red));
            binding.overviewHeader.firstPart.titleView.setText(getString(R.string.gto_fund_sell_limit));
            binding.overviewHeader.firstPart.valueView.setText(security.getSellLimit1AsFund());

            binding.overviewHeader.thirdPart.colorView.setBackgroundColor(getResources().getColor(R.color.fern));
            binding.overviewHeader.thirdPart.titleView.setText(getString(R.string.gto_fund_buy_limit));
            binding.overviewHeader.thirdPart.valueView.setText(security.getBuyLimit1AsFund());
        }

        String stage = security.getTradingStage();
        // Only these seven types show the trading-stage step view, and only when a non-empty stage
        // is present. All other cases hide the whole chart.
        if (stockType == ZalreVikGtoStockTypeCheckData.StockType.EQUITY_IL ||
                stockType == ZalreVikGtoStockTypeCheckData.StockType.CORPORATE_BOND_IL ||
                stockType == ZalreVikGtoStockTypeCheckData.StockType.GOVERNMENT_BOND_IL ||
                stockType == ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_IL ||
                stockType == ZalreVikGtoStockTypeCheckData.StockType.MAKAM ||
                stockType == ZalreVikGtoStockTypeCheckData.StockType.OPTION ||
                stockType == ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_EQUITY) {

            if (stage != null && !stage.isEmpty()) {
                binding.indexChart.stepView.setStepProgress(stage);
            }else{
                binding.indexChart.getRoot().setVisibility(View.GONE);
            }
        }else{
            binding.indexChart.getRoot().setVisibility(View.GONE);
        }


        // MAKAM shows no range bar. Every other type passes its low, high and last values to
        // setProgressBar, which hides the bar itself if any value is empty.
        if (stockType == ZalreVikGtoStockTypeCheckData.StockType.MAKAM) {
            binding.indexDetails.getRoot().setVisibility(View.GONE);
        } else {
            String low, high, last;
            // Derivatives are ranged by the daily low and high against the last deal rate; all
            // other types use the one-year minimum and maximum against the last known rate.
            if (stockType == ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_IL ||
                    stockType == ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN) {
                low = security.getDailyLowestRate();
                high = security.getDailyHighestRate();
                last = this.securityData.getLastDealRate();
            } else {
                low = security.getUpToOneYearMinimumRate();
                high = security.getUpToOneYearMaximumRate();
                last = this.securityData.getLastKnownRate();
            }
            setProgressBar(low, high, last);
        }
        // Legal notes appear only for foreign equity. For other types the panel keeps whatever
        // visibility the layout gives it.
        if(this.stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.EQUITY_FOREIGN)){
            binding.marketStatus.getRoot().setVisibility(View.VISIBLE);
            binding.marketStatus.helpButton.setText(securityData.getLegalNotes());

        }

        if (errorListener != null) {
            errorListener.indicateLoading(false);
        }
    }

    /**
     * Sets up the button that switches between the equity and fund views of the same ETF. The
     * label names the other view: equity shows "go to fund view", otherwise "go to equity view".
     */
    public final void setupEtfButton() {
        binding.refreshButton.setVisibility(View.VISIBLE);
        binding.refreshButton.setOnClickListener(new OpenStockClickListener());
        if(stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_EQUITY)){
            binding.refreshButton.setText(R.string.gto_etf_il_go_to_fund_view);
        }else{
            binding.refreshButton.setText(R.string.gto_etf_il_go_to_equity_view);
        }
    }

    /**
     * Returns the fixed marker value unchanged and wraps any other value in the exposure format
     * string. The equals call is made on the argument, so the argument must not be null.
     */
    public final String formatExpose(String expose) {
        if (expose.equals("ללא חשיפה")) {
            return expose;
        }
        return getString(R.string.gto_fund_stock_expose, expose);
    }

    /**
     * Chooses the arrow from the first character only: "-1.25" gives the down arrow, while "0.50"
     * or "+2" give the up arrow. An empty string leaves the image untouched. The arrow is made
     * visible again because an earlier zero value may have hidden it.
     */
    public final void setIndexArrow(ImageView imageView, String fundRateChangePercentage) {
        if (!TextUtils.isEmpty(fundRateChangePercentage)) {
            char digit = fundRateChangePercentage.charAt(0);

            int asset;
            if (digit == '-') {
                asset = R.drawable.gto_index_down;
            } else {
                asset = R.drawable.gto_index_up;
            }
            imageView.setImageResource(asset);

            if (imageView.getVisibility() == View.INVISIBLE || imageView.getVisibility() == View.GONE) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same steps as the order book percentages but for the header: arrow from the sign,
     * reformatted text, and the arrow hidden when the formatted value reads as zero.
     */
    public final void setIndexValue(String fundRateChangePercentage) {
        if (!TextUtils.isEmpty(fundRateChangePercentage)) {
            setIndexArrow(binding.indexSummary.leftBinding.arrowImage, fundRateChangePercentage);
            binding.indexSummary.leftBinding.percentText.resetStyle();
            binding.indexSummary.leftBinding.percentText.setText(numberFormat.format(AmountFormatter.parseAmount(fundRateChangePercentage)));
            if (ViewUtils.getPercentValue(binding.indexSummary.leftBinding.percentText) == 0d) {
                binding.indexSummary.leftBinding.arrowImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A currency symbol is set only for non-Israel types that have a currency code. Otherwise the
     * amount view keeps its existing currency, and an empty rate leaves the view unchanged.
     */
    public final void setCurrencyValue(String lastKnownRate) {
        if (!TextUtils.isEmpty(lastKnownRate)) {
            if (securityData.getCurrencyCode() != null && !stockType.isIsrael()) {
                binding.indexSummary.rightBinding.amountValue.setSpecifiedCurrency(AmountFormatter.getCurrencySymbol(getContext(), securityData.getCurrencyCode()));
            }
            binding.indexSummary.rightBinding.amountValue.setText(lastKnownRate);
        }
    }

    public final void setProgressBar(String minValue, String maxValue, String lastKnownRate) {
        // All three values must be non-empty or the whole range section is hidden. Note that
        // setScores takes the maximum before the minimum.
        if (!TextUtils.isEmpty(minValue) && !TextUtils.isEmpty(maxValue) && !TextUtils.isEmpty(lastKnownRate)) {
            SpannableTextBuilder builder = new SpannableTextBuilder(
                    getString((stockType == ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN ||
                            stockType == ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_IL)
                            ? R.string.gto_stock_profile_progress_bar_option_title
                            : R.string.gto_stock_profile_progress_bar_title));
            // The part of the title matching the bold resource string gets the medium font,
            // whichever of the two titles was chosen.
            builder.findRange(getString(R.string.gto_stock_profile_progress_bar_title_bold)).addStringRes(getActivity(), R.string.reforma_medium);
            binding.indexDetails.scoreText.setText(builder.text);
            binding.indexDetails.progressBar.setScores(maxValue, minValue, lastKnownRate);
            binding.indexDetails.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.indexDetails.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Joins the title and the date through concatThreeStrings and gives the date its own font and
     * size. An empty or null date hides the title view instead.
     */
    public final void setTitleText(String date, String title) {
        if (!TextUtils.isEmpty(date)) {
            SpannableTextBuilder stringBuilder = new SpannableTextBuilder(
                    ViewUtils.concatThreeStrings(title, "", date));
            SpannableTextBuilder.SpanRange builder = stringBuilder.findRange(date, 0);
            builder.addStringRes(getActivity(), R.string.roboto_regular);
            builder.addAbsoluteSize(getResources(), R.dimen.font_size_4);
            binding.titleText.setText(stringBuilder.text);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one segment whose value is the given integer percentage. Despite its name, colorId
     * receives a resolved colour value, since showPieChart passes getColor results.
     */
    public void addPieSegment(int percentage, int colorId) {
        IPieSegment insightsSegment = ((PieSegmentsBuilderBase.PieSegmentsBuilder) IxveVioBuilder.instance().newPieSegment().withValue(Double.valueOf(percentage))).build();
        insightsSegment.setFillStyle(new SolidBrushStyle(colorId));
        segmentCollection.add(insightsSegment);
    }

    /**
     * Receives 0 when the bottom chart is tapped and 1 for any other chart.
     */
    public interface PieSelectionListener {
        void onSelected(int pieGroupId);
    }

    /**
     * Each call shows the panel, replaces the fragment's controller and segment collection, and
     * adds segments in sell, buy, hold order. After both pies arrive, pieChartController refers to
     * whichever chart was drawn last.
     */
    public static void showPieChart(StockProfileFragment f, ZalreVikGtoStockForeignPieData data, SciPieChartSurface pieChart){
        f.binding.marketTimes.getRoot().setVisibility(View.VISIBLE);

        f. pieChartController = new PieChartController();
        f.pieChartController.setup(pieChart, f.getResources().getDimensionPixelSize(R.dimen.gto_stock_pie_hole_radius_size), f.getResources().getDimensionPixelSize(R.dimen.gto_stock_pie_segment_height));

        f. segmentCollection = new PieSegmentCollection();

        f.addPieSegment(data.getSell(), f.getResources().getColor(R.color.cadmium_red));
        f.addPieSegment(data.getBuy(), f.getResources().getColor(R.color.fern));
        f.addPieSegment(data.getHold(), f.getResources().getColor(R.color.ucla_blue));

        f.pieChartController.donutSeries.setSegmentsCollection(f. segmentCollection);
        pieChart.setOnClickListener( view -> {
            if(f.pieSelectionListener!=null){
                // The chart is compared by reference with the binding's bottom chart, so the
                // analysts chart reports 0 and the insiders chart reports 1.
                f.pieSelectionListener.onSelected(pieChart==f.binding.marketTimes.bottomChart ?0:1);
            }
        });
    }



    /**
     * Builds the graph controller from three facts about the stock: whether it is a derivative,
     * its daily deals quantity (left null for INDEX), and whether it is an Israeli type. The
     * controller then binds to the graph view, the view model and the fragment.
     */
    public static void loadGraph(StockProfileFragment f) {
        boolean isDerivative = (f.stockType == ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_IL ||
                f.stockType == ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN);

        // Guarded because bindSecurityData has already finished and securityData is set when
        // SecurityObserver calls this.
        String dailyDealsQuantity = (f.stockType != ZalreVikGtoStockTypeCheckData.StockType.INDEX)
                ? f. securityData.getFirstSecurity().getDailyDealsQuantity() : null;
        boolean isIsrael = f.stockType.isIsrael();

        new GraphController(isDerivative, dailyDealsQuantity, isIsrael)
                .bind(f.binding.indexGraph, f.viewModel, f);
    }

    /**
     * Null emissions are ignored. The field is assigned before binding because bindSecurityData
     * and loadGraph read it, and the graph is loaded only after the views are bound.
     */
    private class SecurityObserver implements Observer {
        @Override
        public void onChanged(Object data) {
            ZalreVikGtoStockSecurityData securityData = (ZalreVikGtoStockSecurityData) data;
            if (securityData != null) {
                StockProfileFragment.this.securityData = securityData;
                bindSecurityData(StockProfileFragment.this.securityData);
                loadGraph(StockProfileFragment.this);
            }
        }
    }

    /**
     * Draws the insiders pie into the top chart and hides the bottom spinner.
     */
    private class InsidersObserver implements Observer {
        @Override
        public void onChanged(Object data) {
            ZalreVikGtoStockForeignInsidersPieData insidersData = (ZalreVikGtoStockForeignInsidersPieData) data;
            showPieChart(StockProfileFragment.this, insidersData, binding.marketTimes.topChart);
            binding.marketTimes.bottomProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the analysts pie into the bottom chart and hides the top spinner.
     */
    private class AnalystsObserver implements Observer {
        @Override
        public void onChanged(Object data) {
            ZalreVikGtoStockForeignAnalystsPieData analystsData = (ZalreVikGtoStockForeignAnalystsPieData) data;
            showPieChart(StockProfileFragment.this, analystsData, binding.marketTimes.bottomChart);
            binding.marketTimes.topProgress.setVisibility(View.GONE);
        }
    }

    /*ON CLICK LISTENERS*/
    private class OpenStockClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reopens the stock screen for the same stock code and finishes the current activity,
            // so the two views replace each other rather than stacking.
            Intent intent = new Intent(getActivity(), FibiGTOStockActivity.class);
            intent.putExtra("selectedStockKey", viewModel.getStockCode()); //stock code
            // The fund view is requested only when leaving the ETF equity view, so from the fund
            // view the flag is false and the equity view opens.
            intent.putExtra("view_etf_as_fund_extra", stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_EQUITY));

            startActivity(intent,null);
            getActivity().finish();
        }
    }
}
