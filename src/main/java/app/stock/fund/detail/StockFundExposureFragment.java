/*
 * Shows a fund's exposure as three summary bars (net asset worth, bond portfolio gross duration
 * and composition date) plus a stacked column chart. onViewCreated builds the chart surface, axes,
 * tooltip, pens and palette once into the shared StackedChartTouchListener. Only after that does
 * it observe the view model's fund exposure data. WorthObserver then hands the asset worth to
 * bindAssetWorth, which fills the bars and redraws the columns. The optional loading indicator is
 * switched on in onCreate and off after each data delivery.
 */
package app.stock.fund.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.databinding2.StockBarsBindingBase;
import app.ui.base.PermissionFragment;
import app.chart.IndexLabelFormatter;
import app.chart.StackedChartTouchListener;
import app.core.ui.market.gto.stock.StockProfileViewModel;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;


import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFundExposureData;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.TextAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.AxisTitlePlacement;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Collections;

public class StockFundExposureFragment extends PermissionFragment {

    public StockProfileViewModel viewModel;
    /**
     * Rebuilt on every onViewCreated, so it belongs to the current view; bindAssetWorth relies on
     * its surface, tooltip, pens and colors already being set.
     */
    public StackedChartTouchListener chart;
    public StockBarsBindingBase binding;
    /**
     * Optional; every use is null-checked, so the fragment works when no indicator is assigned.
     */
    public ErrorListener loadingIndicator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_fund_exposure_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        chart = new StackedChartTouchListener(getContext());
        // The surface is placed in the container first; the builder is initialised next from the
        // chart's context and is needed for every axis, annotation and pen below.
        binding.barContainer.addView(chart.surface);
        String[] geographicDistributionTypes = getResources().getStringArray(R.array.gto_stock_fund_geographic_distribution_types);

        chart.surface.setTheme(R.style.fibiIxveVio);
        IxveVioBuilder.init(chart.context);
        chart.builder = IxveVioBuilder.instance();
        chart.surface.setBackgroundColor(chart.getColor(android.R.color.white));
        FontStyle tickLabelStyle = new FontStyle(StackedChartTouchListener.getTypeface(chart.context, chart.context.getString(R.string.roboto_regular)),
                chart.getDimension(R.dimen.gto_stock_bar_chart_text_size), chart.getColor(R.color.gto_stock_chart_text_color));

        // X axis: one labelled column per geographic distribution type
        chart.xAxis = chart.builder.newNumericAxis().build();
        chart.xAxis.setAxisAlignment(AxisAlignment.Bottom);
        chart.xAxis.setDrawMajorGridLines(false);
        chart.xAxis.setDrawMinorGridLines(false);
        chart.xAxis.setDrawMajorTicks(false);
        chart.xAxis.setDrawMinorTicks(false);
        // X values are labelled from the geographic type names array, so the axis only reads
        // correctly while the array and the plotted columns share the same order.
        chart.xAxis.setLabelProvider(new NumericLabelProvider(new IndexLabelFormatter(geographicDistributionTypes)));
        chart.xAxis.setTickLabelStyle(tickLabelStyle);
        chart.xAxis.setGrowBy(new DoubleRange(0.5, 0.5));
        // Two auto ticks per type, with two minors per major; e.g. three types allow up to six
        // ticks.
        chart.xAxis.setMaxAutoTicks(geographicDistributionTypes.length * 2);
        chart.xAxis.setMinorsPerMajor(2);
        // The tooltip annotation below refers to this id, so both strings must stay identical.
        chart.xAxis.setAxisId("X_AXIS_ID");
        Collections.addAll(chart.surface.getXAxes(), new IAxis[]{chart.xAxis});

        // Y axis: percentages
        chart.yAxis = chart.builder.newNumericAxis().build();
        chart.yAxis.setAxisTitlePlacement(AxisTitlePlacement.Left);
        chart.yAxis.setAxisAlignment(AxisAlignment.Left);
        chart.yAxis.setDrawMajorGridLines(true);
        chart.yAxis.setDrawMinorGridLines(false);
        chart.yAxis.setMajorGridLineStyle(new SolidPenStyle(chart.getColor(R.color.gto_stock_chart_grid_color), true,
                chart.getDimension(R.dimen.gto_stock_chart_grid_stroke_width), null));
        chart.yAxis.setDrawMajorTicks(false);
        chart.yAxis.setDrawMinorTicks(false);
        chart.yAxis.setDrawMajorBands(false);
        chart.yAxis.setAutoTicks(true);
        chart.yAxis.setMaxAutoTicks(6);
        // The percent sign is quoted so it prints as a literal character rather than scaling the
        // value; e.g. 1250 renders as 1,250%.
        chart.yAxis.setTextFormatting("#,###'%'");
        chart.yAxis.setCursorTextFormatting("#,###'%'");
        chart.yAxis.setTickLabelStyle(tickLabelStyle);
        // Must match the y axis id given to the tooltip annotation.
        chart.yAxis.setAxisId("Y_AXIS_ID");
        // Padding is added only at the top, leaving headroom above the tallest stack without
        // moving the lower bound.
        chart.yAxis.setGrowBy(new DoubleRange(0.0, 1.0));
        Collections.addAll(chart.surface.getYAxes(), new IAxis[]{chart.yAxis});

        // Tooltip annotation, hidden until a column is selected
        FontStyle tooltipStyle = new FontStyle(StackedChartTouchListener.getTypeface(chart.context, chart.context.getString(R.string.roboto_regular)),
                chart.getDimension(R.dimen.gto_stock_bar_chart_tooltip_text_size), chart.getColor(R.color.gto_stock_chart_text_color));
        // Built hidden and tied to both axis ids so it can be positioned in data coordinates once
        // a column is selected.
        chart.tooltipAnnotation = chart.builder.newTextAnnotation()
                .withHorizontalAnchorPoint(HorizontalAnchorPoint.Center).withXAxisId("X_AXIS_ID")
                .withYAxisId("Y_AXIS_ID").withFontStyle(tooltipStyle).withBackgroundDrawableId(R.drawable.graph_tooltip)
                .withIsHidden(true).build();
        chart.tooltipAnnotation.setVerticalAnchorPoint(VerticalAnchorPoint.Bottom);
        chart.tooltipAnnotation.setHorizontalAnchorPoint(HorizontalAnchorPoint.Center);
        chart.tooltipAnnotation.setTextGravity(Gravity.CENTER_VERTICAL);
        Collections.addAll(chart.surface.getAnnotations(), new TextAnnotation[]{chart.tooltipAnnotation});

        // Selected columns get a coloured outline, while the zero-thickness default pen leaves
        // unselected columns without one.
        chart.selectedStroke = chart.builder.newPen().withColor(-5121302).withThickness(chart.getDimension(R.dimen.gto_stock_bar_chart_selection_stroke_width))
                .build();
        chart.defaultStroke = chart.builder.newPen().withThickness(0.0F).build();
        // Palette the chart draws the stacked series with; it needs at least as many entries as
        // there are series rows.
        chart.colors = chart.context.getResources().getIntArray(R.array.gto_overview_index_graph_colors_list);

        // Observed with the view's lifecycle, so every newly created view and chart receive the
        // current value once binding and chart exist.
        viewModel.loadFundExposure().observe(getViewLifecycleOwner(), new WorthObserver());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts before the view model is fetched; only WorthObserver turns it off again.
        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(true);
        }
        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
    }

    private class WorthObserver implements Observer<ZalreVikGtoStockFundExposureData> {

        @Override
        public void onChanged(@Nullable ZalreVikGtoStockFundExposureData value) {
            // Only the asset worth is bound; when it is null the bars and chart keep their earlier
            // content, yet loading is still switched off.
            if (value.getAssetWorth() != null) {
                bindAssetWorth(value.getAssetWorth());
            }
            if (loadingIndicator != null) {
                loadingIndicator.indicateLoading(false);
            }
        }
    }

    private void bindAssetWorth(ZalreVikGtoStockFundExposureData.AssetWorth assetWorth) {
        ViewUtils.setTextFromResource(this, R.string.gto_fund_net_assets_worth, binding.thirdBarInclude.titleText);
        binding.thirdBarInclude.amountView.setVisibility(View.VISIBLE);
        // Dividing by 1E6 expresses the parsed amount in millions; e.g. 125,000,000 becomes 125
        // before formatting.
        binding.thirdBarInclude.amountView.setText(AmountFormatter.getFormatter().format(AmountFormatter.parseAmount(assetWorth.getNetAssetsWorth()) / 1E6));

        ViewUtils.setTextFromResource(this, R.string.gto_fund_gross_duration, binding.firstBarInclude.titleText);
        binding.firstBarInclude.amountView.setVisibility(View.VISIBLE);
        // Gross duration is shown exactly as received, without parsing or formatting.
        binding.firstBarInclude.amountView.setText(assetWorth.getBondsPortfolioGrossDuration());


        ViewUtils.setTextFromResource(this, R.string.gto_fund_composition_summary_date, binding.secondBarInclude.titleText);
        binding.secondBarInclude.subtitleText.setVisibility(View.VISIBLE);
        // Converts the summary date from the ISO time pattern into a dotted day-month-year string.
        String date = ViewUtils.formatDate(assetWorth.getCompositionSummaryDate(),
                DatePattern.GTO_ISO_TIME,
                DatePattern.DDMMYYYY_WithDots);
        binding.secondBarInclude.subtitleText.setText(date);


        // The bars graph view gets the yield type labels together with the whole asset worth.
        binding.stockBarsGraph.setAssetWorthData(getContext().getResources().getStringArray(R.array.gto_trade_types_yields), assetWorth);

        StackedChartTouchListener.StackedSeriesCollections collections = chart.createSeriesCollections();
        // Each row adds bonds first and stocks second, so the two rows line up point by point when
        // stacked.
        StackedChartTouchListener.StackedSeriesCollections.StackedSeriesRow foreignAssets = collections.addSeriesRow();
        foreignAssets.addPoint(AmountFormatter.parseAmount(assetWorth.getFNBonds()));
        foreignAssets.addPoint(AmountFormatter.parseAmount(assetWorth.getFNStocks()));

        StackedChartTouchListener.StackedSeriesCollections.StackedSeriesRow transactionalCurrency = collections.addSeriesRow();
        transactionalCurrency.addPoint(AmountFormatter.parseAmount(assetWorth.getTABonds()));
        transactionalCurrency.addPoint(AmountFormatter.parseAmount(assetWorth.getTAStocks()));

        // Old series are cleared and the tooltip hidden before drawing, so repeated deliveries
        // don't pile series on top of each other or leave a tooltip pointing at a column that no
        // longer exists.
        chart.surface.getRenderableSeries().clear();
        chart.tooltipAnnotation.setIsHidden(true);

        chart.drawStackedColumns(collections);
    }


}
