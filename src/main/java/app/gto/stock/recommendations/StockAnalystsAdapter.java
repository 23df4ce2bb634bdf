/*
 * Fills the analysts tab of the stock recommendations list: a ratings histogram, target prices, a
 * fan chart, a filter header, one expandable row per analyst entry and a legal-notes footer.
 * getItemCountFor maps a group index to one of the base class's view types, getChildCount sizes
 * the list from entries, and bindExpandedItem fills each row from analystsData, entries, stockName
 * and chartData. Collapsed children show an analyst's success rate and excess-return label.
 * setEntries and setChartData replace state and refresh the list or just the chart row;
 * analystsData is read without a null check, so it must be set before any row binds.
 */
package app.gto.stock.recommendations;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AmountTextBindingBase;
import app.databinding2.GtoStockGraphBinding;

import app.chart.StockOverlayChart;
import app.chart.StockOverlayChart.DataSeriesSet;
import app.intent.ViewUtils;
import app.navigation.DatePattern;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockAnalystsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockAnalystsData.Entry;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockAnalystsData.Reports;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.extensions.builders.AxisBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for analysts recommendations in gto stock page
 */
public class StockAnalystsAdapter extends RecommendationsAdapterBase {
    /**
     * The group index of each detail row is its position here plus 4, and the footer follows the
     * last one.
     */
    public List<Entry> entries = new ArrayList<>();
    public ZalreVikGtoStockAnalystsData analystsData;
    public String stockName;
    public AnalystsListener listener;
    public Context context;
    /**
     * Read through getChartData when the chart row binds; null leaves the chart with no series.
     */
    public DataSeriesSet chartData;

    public interface AnalystsListener {
    }

    public StockAnalystsAdapter(Context context, AnalystsListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Refreshes the whole list because the entry count moves the footer position; returns this so
     * calls can be chained.
     */
    public StockAnalystsAdapter setEntries(List<Entry> entries, boolean filtered) {
        this.entries = entries;
        this.filtered = filtered;

        notifyDataSetChanged();

        return this;
    }

    /**
     * Position 2 is the chart row, so only that row rebinds when asked to notify.
     */
    public void setChartData(DataSeriesSet data, boolean notifyDataChanged) {
        this.chartData = data;
        if (notifyDataChanged) {
            notifyItemChanged(2);
        }
    }


    @Override
    public int getItemCountFor(int groupIndex) {
        // Despite its name this returns a view type. Groups 0 to 2 are fixed rows, group 3 is the
        // header, or the footer when entries is null; with 3 entries, group 7 (3 + 3 + 1) is the
        // footer and groups 4 to 6 fall through to details.
        if (groupIndex == 0) {
            return RECOMMENDATION_HISTOGRAM;
        } else if (groupIndex == 1) {
            return RECOMMENDATION_TARGET;
        } else if (groupIndex == 2) {
            return RECOMMENDATION_CHART;
        } else if (groupIndex == 3) {
            if (entries != null) {
                return RECOMMENDATION_HEADER;
            }
            return RECOMMENDATION_FOOTER;
        } else if (groupIndex == entries.size() + 3 + 1) {
            return RECOMMENDATION_FOOTER;
        }

        return RECOMMENDATION_DETAILS;
    }

    @Override
    public int getChildCount() {
        if (entries != null) {
            // Four fixed rows, one row per entry and the footer: 3 entries give 3 + 3 + 2 = 8
            // rows.
            return entries.size() + 3 + 2;
        }

        // Without entries the list keeps only the four fixed rows, the last of which binds as the
        // footer.
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder createChartHolder(ViewGroup parent, LayoutInflater inflater) {
        return new ChartViewHolder(GtoStockGraphBinding.inflate(inflater, parent, false));
    }

    @Override
    public void bindExpandedItem(RecyclerView.ViewHolder holder, int groupIndex, boolean allowAnimation) {
        // The switch uses the same group-to-type mapping as getItemCountFor, so each cast below
        // matches the holder onCreateViewHolder built for that type.
        switch (getItemCountFor(groupIndex)) {
            case RECOMMENDATION_HISTOGRAM:
                RecommendationViewHolder histogramViewHolder = (RecommendationViewHolder) holder;

                Reports reports = analystsData.getReports();
                // The bar is filled only when all three counts exist; otherwise its visibility and
                // values are left as they were.
                if (reports != null
                        && reports.getSellRatings() != null
                        && reports.getHoldRatings() != null
                        && reports.getBuyRatings() != null) {

                    histogramViewHolder.binding.progressBar.setVisibility(View.VISIBLE);
                    histogramViewHolder.binding.progressBar.setFirstValue(reports.getSellRatings(), false,
                            context.getResources().getString(R.string.capital_market_details_sell),
                            context.getResources().getColor(R.color.cadmium_red));
                    histogramViewHolder.binding.progressBar.setSecondValue(reports.getHoldRatings(), false,
                            context.getResources().getString(R.string.gto_stock_profile_recommendations_holding),
                            context.getResources().getColor(R.color.ucla_blue));
                    histogramViewHolder.binding.progressBar.setValues(reports.getBuyRatings(), false,
                            context.getResources().getString(R.string.capital_market_details_buy),
                            context.getResources().getColor(R.color.fern));
                }

                break;

            case RECOMMENDATION_TARGET:
                TargetViewHolder targetViewHolder = (TargetViewHolder) holder;

                Reports reportsData = analystsData.getReports();
                if (reportsData == null) {
                    break;
                }
                // The large amount and targetItem1 both show the average target, while targetItem2
                // and targetItem3 show the high and low ones in fern and cadmium red.
                targetViewHolder.binding.amountView.setCurrency(1);
                targetViewHolder.binding.amountView.setText(reportsData.getAvgTargetRate());

                ((AmountTextBindingBase) targetViewHolder.binding.targetItem2).amount.setTextColor(
                        context.getResources().getColor(R.color.fern));
                ((AmountTextBindingBase) targetViewHolder.binding.targetItem2).amount.setCurrency(1);
                ((AmountTextBindingBase) targetViewHolder.binding.targetItem2).amount.setText(reportsData.getHighTargetRate());
                ViewUtils.setTextResource(context, R.string.quatevik_trade_high, ((AmountTextBindingBase) targetViewHolder.binding.targetItem2).text);

                ((AmountTextBindingBase) targetViewHolder.binding.targetItem1).amount.setTextColor(
                        context.getResources().getColor(R.color.cadet_gray));
                ((AmountTextBindingBase) targetViewHolder.binding.targetItem1).amount.setCurrency(1);
                ((AmountTextBindingBase) targetViewHolder.binding.targetItem1).amount.setText(reportsData.getAvgTargetRate());
                ViewUtils.setTextResource(context, R.string.gto_stock_recommendations_target_average_title, ((AmountTextBindingBase) targetViewHolder.binding.targetItem1).text);

                ((AmountTextBindingBase) targetViewHolder.binding.targetItem3).amount.setTextColor(
                        context.getResources().getColor(R.color.cadmium_red));
                ((AmountTextBindingBase) targetViewHolder.binding.targetItem3).amount.setCurrency(1);
                ((AmountTextBindingBase) targetViewHolder.binding.targetItem3).amount.setText(reportsData.getLowTargetRate());
                ViewUtils.setTextResource(context, R.string.quatevik_trade_low, ((AmountTextBindingBase) targetViewHolder.binding.targetItem3).text);
                break;

            case RECOMMENDATION_CHART:
                ChartViewHolder chartViewHolder = (ChartViewHolder) holder;

                StockOverlayChart chart = chartViewHolder.chart;
                // A recycled chart holder still carries the series from its last bind, so they are
                // removed one by one from index 0 before new ones are added, otherwise the bands
                // would stack up.
                while (!chart.chartSurface.getRenderableSeries().isEmpty()) {
                    chart.chartSurface.getRenderableSeries().remove(0);
                }

                if (getChartData(this) != null) {
                    DataSeriesSet seriesSet = getChartData(this);
                    // The first marker sits on the last traded close; the other three share the
                    // future date and mark the base, maximum and minimum prices.
                    chart.firstAnnotation.setX1(seriesSet.lastTradingDate);
                    chart.firstAnnotation.setY1(seriesSet.lastTradingValue);
                    chart.secondAnnotation.setX1(seriesSet.futureTradingDate);
                    chart.secondAnnotation.setY1(seriesSet.basePrice);
                    chart.thirdAnnotation.setX1(seriesSet.futureTradingDate);
                    chart.thirdAnnotation.setY1(seriesSet.maxPrice);
                    chart.fourthAnnotation.setX1(seriesSet.futureTradingDate);
                    chart.fourthAnnotation.setY1(seriesSet.minPrice);

                    // Dashes of 10 units drawn, 5 skipped, used for the outer band edges and the
                    // middle line.
                    float[] dashPattern = {10.0F, 5.0F, 10.0F, 5.0F};
                    float strokeWidth = chart.resolveDimension(R.dimen.gto_stock_fan_chart_line_stroke_width);
                    int fillColor = chart.resolveColor(R.color.gto_stock_fan_chart_fill_color);
                    FastBandRenderableSeries rangeSeries = (FastBandRenderableSeries) chart.chartBuilder.newBandSeries()
                            .withDataSeries(seriesSet.topBandSeries)
                            .withStrokeY1Style(new SolidPenStyle(chart.resolveColor(R.color.gto_stock_fan_chart_max_line_stroke_color),
                                    true, strokeWidth, dashPattern))
                            .withStrokeStyle(new SolidPenStyle(chart.resolveColor(R.color.gto_stock_fan_chart_min_line_stroke_color),
                                    true, strokeWidth, dashPattern)).withFillColor(fillColor).build();
                    // The two inner bands use the fill color with zero-width strokes, so they
                    // shade area without drawing edges.
                    FastBandRenderableSeries firstFillSeries = (FastBandRenderableSeries) chart.chartBuilder.newBandSeries()
                            .withDataSeries(seriesSet.middleBandSeries).withStrokeY1Style(fillColor, 0.0F)
                            .withStrokeStyle(fillColor, 0.0F).withFillColor(fillColor).build();
                    FastBandRenderableSeries secondFillSeries = (FastBandRenderableSeries) chart.chartBuilder.newBandSeries()
                            .withDataSeries(seriesSet.bottomBandSeries).withStrokeY1Style(fillColor, 0.0F)
                            .withStrokeStyle(fillColor, 0.0F).withFillColor(fillColor).build();
                    FastLineRenderableSeries priceSeries = chart.chartBuilder.newLineSeries().withDataSeries(seriesSet.closeSeries)
                            .withStrokeStyle(new SolidPenStyle(chart.resolveColor(R.color.gto_stock_fan_chart_line_stroke_color),
                                    true, strokeWidth, null)).build();
                    FastLineRenderableSeries midSeries = chart.chartBuilder.newLineSeries().withDataSeries(seriesSet.lineSeries)
                            .withStrokeStyle(new SolidPenStyle(chart.resolveColor(R.color.gto_stock_fan_chart_mid_line_stroke_color),
                                    true, strokeWidth, dashPattern)).build();
                    // Adding all five series inside UpdateSuspender lets the surface redraw once
                    // instead of after each addition.
                    UpdateSuspender.using(chart.chartSurface,
                            () -> chart.addRenderableSeries(rangeSeries, firstFillSeries, secondFillSeries, priceSeries, midSeries));
                }
                break;

            case RECOMMENDATION_HEADER:
                FilterViewHolder filterViewHolder = (FilterViewHolder) holder;

                ZalreVikGtoStockAnalystsData data = analystsData;

                // The filter icon shows whether setEntries was last called with filtered true.
                filterViewHolder.binding.helpButton.setImageDrawable(
                        filtered ? context.getResources().getDrawable(R.drawable.circle_filter_filtered)
                                : context.getResources().getDrawable(R.drawable.circle_filter));

                Reports reportsData2 = data.getReports();
                if (reportsData2 != null) {
                    // The summary needs a nonzero rating count, average and low targets and a
                    // stock name; the high target is not checked and is passed as it is.
                    if (!TextUtils.isEmpty(reportsData2.getTotalRatings())
                            && !"0".equals(reportsData2.getTotalRatings())
                            && !TextUtils.isEmpty(reportsData2.getAvgTargetRate())
                            && !TextUtils.isEmpty(reportsData2.getLowTargetRate())
                            && !TextUtils.isEmpty(stockName)) {

                        String totalRatingsString = reportsData2.getTotalRatings();
                        String averageTargetRateString = reportsData2.getAvgTargetRate();
                        String highTargetRateString = reportsData2.getHighTargetRate();
                        String lowTargetRateString = reportsData2.getLowTargetRate();

                        String rating = context.getResources().getString(R.string.gto_stock_recommendations_info_text,
                                totalRatingsString, stockName, averageTargetRateString, highTargetRateString, lowTargetRateString);

                        // If the conditions fail while reports exist, ratingValue keeps whatever
                        // visibility and text it had before.
                        filterViewHolder.binding.ratingValue.setText(rating);
                        filterViewHolder.binding.ratingValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    filterViewHolder.binding.ratingValue.setVisibility(View.GONE);
                }
                break;

            case RECOMMENDATION_FOOTER:
                SummaryViewHolder footerViewHolder = (SummaryViewHolder) holder;
                footerViewHolder.binding.helpButton.setText(analystsData.joinLegalNotes());
                break;

            case RECOMMENDATION_DETAILS:
                EntryViewHolder entryHolder = (EntryViewHolder) holder;

                // Detail groups start at index 4, so group 4 shows entries[0].
                final int entryIndex = groupIndex - 4;
                if (entries != null) {
                    final Entry entry = entries.get(entryIndex);
                    // Shows the star count after a round trip through AmountFormatter.parseNumber.
                    entryHolder.binding.rateText.setText(String.valueOf(AmountFormatter.parseNumber(entry.getNumOfStars())));

                    SpannableTextBuilder ratingLabelBuilder = new SpannableTextBuilder(entry.getAnalyst());
                    ratingLabelBuilder.fullRange().addUnderline();
                    entryHolder.binding.ratingLabel.setText(ratingLabelBuilder.text);

                    entryHolder.binding.changeText.setText(entry.getInvestor());
                    // Rank text and its color come from the same value, mapped through
                    // getRecommendationColor.
                    entryHolder.binding.dateText.setTextColor(context.getResources().getColor(
                            getRecommendationColor(entry.getRank())));
                    entryHolder.binding.dateText.setText(entry.getRank());

                    entryHolder.binding.amountText.setCurrency(1);
                    entryHolder.binding.amountText.setText(entry.getTargetRate());
                    entryHolder.binding.priceText.setText(ViewUtils.formatDate(entry.getDate(), DatePattern.DDMMYY_WithDots));

                    // Replaces the toggle listener set in the EntryViewHolder constructor, so a
                    // click on a bound detail row opens that entry's report details instead of
                    // expanding it.
                    entryHolder.binding.getRoot().setOnClickListener(new EntryClickListener(entry));
                }
                break;
        }
    }

    @Override
    public void bindCollapsedItem(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {

        // Same offset of 4 as the detail rows, here applied to the child index.
        final int entryIndex = childIndex - 4;
        if (entries != null) {
            RateViewHolder entryHolder = (RateViewHolder) holder;

            final Entry entry = entries.get(entryIndex);

            // The success rate is a fraction string scaled to percent: "0.75" gives 75.0, shown as
            // "75.0"; a null or non-numeric value makes parseFloat throw.
            float percentFloat = Float.parseFloat(entry.getSuccessRate()) * 100;
            entryHolder.binding.percent.setText(String.valueOf(percentFloat));

            String recommendationText = context.getResources().getString(R.string.gto_stock_recommendations_rate,
                    entry.getGoodRecommendations(), entry.getTotalRecommendations(), getRateLabel(entry.getExcessReturn()));

            SpannableTextBuilder builder = new SpannableTextBuilder(recommendationText);

            // The good-recommendations count is colored and given the medium font wherever
            // findRange locates it in the formatted sentence.
            SpannableTextBuilder.SpanRange rangeSuccessRecommendations = builder.findRange(entry.getGoodRecommendations());
            rangeSuccessRecommendations.addColorRes(context, R.color.percent_positive);
            rangeSuccessRecommendations.addStringRes(context, R.string.roboto_medium);

            // The label is recomputed so findRange searches for the same text that was inserted
            // into the sentence.
            SpannableTextBuilder.SpanRange rangeExcessReturn = builder.findRange(getRateLabel(entry.getExcessReturn()));
            rangeExcessReturn.addAbsoluteSize(context.getResources(), R.dimen.font_size_3);
            rangeExcessReturn.addStringRes(context, R.string.reforma_regular);

            entryHolder.binding.title.setText(builder.text);
        }
    }


    /**
     * Negative excess return gives the below label and zero or positive gives the above label:
     * "-0.02" gives below, "0" gives above; a null or non-numeric string makes parseDouble throw.
     */
    public final String getRateLabel(final String rateNumber) {
        boolean rateHigher = false;

        double rateDouble = Double.parseDouble(rateNumber);
        if (rateDouble < 0) {
            rateHigher = true;
        }

        return rateHigher ? context.getResources().getString(R.string.gto_stock_recommendations_below_rate
        ) : context.getResources().getString(R.string.gto_stock_recommendations_above_rate);
    }

    /**
     * Builds the chart's surface, axes and four icon markers once per holder; binding only swaps
     * the series and moves the markers.
     */
    private class ChartViewHolder extends RecyclerView.ViewHolder {

        public final StockOverlayChart chart;

        public ChartViewHolder(GtoStockGraphBinding binding) {
            super(binding.getRoot());
            chart = new StockOverlayChart(binding.chart);
            chart.chartSurface.setTheme(R.style.fibiIxveVio);
            // The builder is initialised with the chart's context before instance() is read, since
            // every series and axis below comes from it.
            IxveVioBuilder.init(chart.context);
            chart.chartBuilder = IxveVioBuilder.instance();
            chart.chartSurface.setBackgroundColor(chart.resolveColor(android.R.color.white));
            FontStyle labelStyle = new FontStyle(Typeface.DEFAULT, chart.resolveDimension(R.dimen.gto_stock_chart_text_size),
                    chart.resolveColor(R.color.gto_stock_chart_text_color));

            // date axis along the bottom
            chart.xAxis = ((AxisBuilder.DateAxisBuilder) chart.chartBuilder.newDateAxis().withAutoRangeMode(AutoRange.Once)).build();
            chart.xAxis.setAxisAlignment(AxisAlignment.Bottom);
            chart.xAxis.setDrawMajorGridLines(false);
            chart.xAxis.setDrawMinorGridLines(false);
            chart.xAxis.setDrawMajorTicks(false);
            chart.xAxis.setDrawMinorTicks(false);
            chart.xAxis.setTextFormatting(chart.context.getString(R.string.gto_chart_month_year_format));
            chart.xAxis.setTickLabelStyle(labelStyle);
            // A grow-by of 0.1 on both sides pads each axis beyond its data range, leaving room
            // for the end markers.
            Double growBy = 0.1d;
            chart.xAxis.setGrowBy(new DoubleRange(growBy, growBy));
            chart.xAxis.setMaxAutoTicks(3);

            // price axis on the left
            chart.yAxis = ((AxisBuilder.NumericAxisBuilder) chart.chartBuilder.newNumericAxis().withAutoRangeMode(AutoRange.Once)).build();
            chart.yAxis.setAxisAlignment(AxisAlignment.Left);
            chart.yAxis.setDrawMajorGridLines(true);
            chart.yAxis.setDrawMinorGridLines(false);
            chart.yAxis.setDrawMajorTicks(false);
            chart.yAxis.setDrawMinorTicks(false);
            chart.yAxis.setMajorGridLineStyle(new SolidPenStyle(chart.resolveColor(R.color.gto_stock_chart_grid_color), true,
                    chart.resolveDimension(R.dimen.gto_stock_chart_grid_stroke_width), null));
            chart.yAxis.setAutoTicks(true);
            chart.yAxis.setMaxAutoTicks(6);
            // Tick labels get a literal dollar sign, thousands grouping and at most two decimals.
            chart.yAxis.setTextFormatting("'$'#,###.##");
            chart.yAxis.setTickLabelStyle(labelStyle);
            chart.yAxis.setGrowBy(new DoubleRange(growBy, growBy));

            // Axes have to be on the surface before series are added during binding.
            Collections.addAll(chart.chartSurface.getYAxes(), chart.yAxis);
            Collections.addAll(chart.chartSurface.getXAxes(), chart.xAxis);

            // Created once here; bindExpandedItem only repositions them with setX1 and setY1.
            chart.firstAnnotation = chart.createIconAnnotation(R.drawable.gto_stock_fan_start_point);
            chart.secondAnnotation = chart.createIconAnnotation(R.drawable.gto_stock_fan_end_mid_point);
            chart.thirdAnnotation = chart.createIconAnnotation(R.drawable.gto_stock_fan_end_high_point);
            chart.fourthAnnotation = chart.createIconAnnotation(R.drawable.gto_stock_fan_end_low_point);
            Collections.addAll(chart.chartSurface.getAnnotations(), chart.firstAnnotation, chart.secondAnnotation, chart.thirdAnnotation, chart.fourthAnnotation);
        }
    }

    private class EntryClickListener implements View.OnClickListener {

        public Entry entry;

        public EntryClickListener(Entry entry) {
            this.entry = entry;
        }

        @Override
        public void onClick(View view) {
            // The listener is cast to StockRecommendationsFragment, so this assumes the adapter
            // was built with that fragment as its listener.
            if (listener != null) {
                ((StockRecommendationsFragment)listener).showReportDetails(entry);
            }
        }
    }

    /**
     * Static accessor for the chart field, used by the chart row's bind.
     */
    public static DataSeriesSet getChartData(StockAnalystsAdapter adapter) {
        return adapter.chartData;
    }
}
