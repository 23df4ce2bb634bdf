package app.gto.stock.recommendations;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.ChartSeriesHolder;
import app.chart.ChartSeriesHolder.DataSeriesHolder;
import app.databinding2.GtoStockGraphBinding;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInsiderListData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInsiderListData.Entry;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.extensions.builders.AxisBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for the insiders list in gto stock page. With n entries the groups run: 0 histogram, 1
 * chart, 2 header, 3 to n+2 details, and n+3 footer.
 */
public class InsidersAdapter extends RecommendationsAdapterBase {
    public ZalreVikGtoStockInsiderListData data;
    public List<Entry> entries;
    public DataSeriesHolder chartData;
    public String currencyCode;
    public Context context;

    public InsidersAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Replaces the list wholesale and rebinds every row. Returns this so calls can be chained.
     */
    public InsidersAdapter setEntries(List<Entry> entries, boolean filtered) {
        this.entries = entries;
        this.filtered = filtered;

        notifyDataSetChanged();

        return this;
    }

    /**
     * Stores the price and deal series for the chart row. With notifyDataChanged false, the new
     * data appears only the next time the chart row is bound.
     */
    public void setChartData(DataSeriesHolder data, boolean notifyDataChanged) {
        this.chartData = data;
        if (notifyDataChanged) {
            // The argument matches the chart's group index in getItemCountFor.
            notifyItemChanged(1);
        }
    }

    /**
     * The insiders' prices are shown with this currency's symbol.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCountFor(int groupIndex) {
        if (groupIndex == 0) {
            return RECOMMENDATION_HISTOGRAM;
        } else if (groupIndex == 1) {
            return RECOMMENDATION_CHART;
        } else if (groupIndex == 2) {
            // With no entry list the header is replaced by the footer.
            if (entries != null) {
                return RECOMMENDATION_HEADER;
            }
            return RECOMMENDATION_FOOTER;
        } else if (groupIndex == entries.size() + 3) {
            return RECOMMENDATION_FOOTER;
        }

        return RECOMMENDATION_DETAILS;
    }

    /**
     * Three fixed groups, one group per entry, and the footer: n + 4. A null list gives the three
     * fixed groups only, the last being the footer.
     */
    @Override
    public int getChildCount() {
        if (entries != null) {
            return entries.size() + 4;
        }

        return 3;
    }

    @Override
    public RecyclerView.ViewHolder createChartHolder(ViewGroup parent, LayoutInflater inflater) {
        return new ChartViewHolder(GtoStockGraphBinding.inflate(inflater, parent, false));
    }

    @Override
    public void bindExpandedItem(RecyclerView.ViewHolder holder, int groupIndex, boolean allowAnimation) {
        switch (getItemCountFor(groupIndex)) {
            case RECOMMENDATION_HISTOGRAM:
                RecommendationViewHolder histogramViewHolder = (RecommendationViewHolder) holder;

                // Sells and buys are counted by the entries' transaction types.
                if (entries != null) {
                    int sells = 0;
                    int buys = 0;
                    for (Entry entry : entries) {
                        if (ZalreVikGtoStockInsiderListData.SELL_TYPE_TRANSACTION.equals(entry.getTransactionType())) {
                            sells++;
                        } else if (ZalreVikGtoStockInsiderListData.BUY_TYPE_TRANSACTION.equals(entry.getTransactionType())
                                || ZalreVikGtoStockInsiderListData.BUY_ERR_TYPE_TRANSACTION.equals(entry.getTransactionType())) {
                            buys++;
                        }
                    }

                    histogramViewHolder.binding.progressBar.setVisibility(View.VISIBLE);
                    histogramViewHolder.binding.progressBar.setFirstValue(String.valueOf(sells), false,
                            context.getResources().getString(R.string.capital_market_details_sell),
                            context.getResources().getColor(R.color.cadmium_red));
                    histogramViewHolder.binding.progressBar.setValues(String.valueOf(buys), false,
                            context.getResources().getString(R.string.capital_market_details_buy),
                            context.getResources().getColor(R.color.fern));
                }
                break;

            case RECOMMENDATION_CHART:
                ChartViewHolder chartViewHolder = (ChartViewHolder) holder;

                ChartSeriesHolder chart = chartViewHolder.chart;
                // Holders are recycled, so old series are removed first.
                while (!chart.chartSurface.getRenderableSeries().isEmpty()) {
                    chart.chartSurface.getRenderableSeries().remove(0);
                }

                if (chartData != null) {
                    // The price is drawn as a mountain and the buys and sells as columns on the
                    // deals axis, buys above zero and sells below it.
                    chart.ratesSeries = chart.chartBuilder.newMountainSeries()
                            .withDataSeries(chartData.firstSeries)
                            .withStrokeStyle(chart.resolveColor(R.color.gto_stock_chart_line_stroke_color),
                                    chart.resolveDimension(R.dimen.gto_stock_stroke_width), true)
                            .withAreaFillColor(chart.resolveColor(R.color.gto_stock_chart_line_fill_alpha_color))
                            .withYAxisId("RATES")
                            .build();
                    chart.volumeSeries = chart.chartBuilder.newColumnSeries()
                            .withDataSeries(chartData.secondSeries)
                            .withFillColor(chart.resolveColor(R.color.fern))
                            .withYAxisId("DEALS")
                            .build();
                    chart.secondVolumeSeries = chart.chartBuilder.newColumnSeries()
                            .withDataSeries(chartData.thirdSeries)
                            .withFillColor(chart.resolveColor(R.color.cadmium_red))
                            .withYAxisId("DEALS")
                            .build();
                    UpdateSuspender.using(chart.chartSurface, () -> Collections.addAll(chart.chartSurface.getRenderableSeries(),
                            chart.ratesSeries, chart.volumeSeries, chart.secondVolumeSeries));
                }
                break;

            case RECOMMENDATION_HEADER:
                FilterViewHolder filterViewHolder = (FilterViewHolder) holder;

                filterViewHolder.binding.helpButton.setImageDrawable(
                        filtered ? context.getResources().getDrawable(R.drawable.circle_filter_filtered)
                                : context.getResources().getDrawable(R.drawable.circle_filter));

                if (data != null && !TextUtils.isEmpty(data.getYearlyInformativeTransactions())) {
                    filterViewHolder.binding.ratingValue.setText(data.getYearlyInformativeTransactions());
                    filterViewHolder.binding.ratingValue.setVisibility(View.VISIBLE);
                } else {
                    filterViewHolder.binding.ratingValue.setVisibility(View.GONE);
                }
                break;

            case RECOMMENDATION_FOOTER:
                SummaryViewHolder footerViewHolder = (SummaryViewHolder) holder;
                if (data != null) {
                    footerViewHolder.binding.helpButton.setText(data.getLegalNotesText());
                }
                break;

            case RECOMMENDATION_DETAILS:
                EntryViewHolder entryHolder = (EntryViewHolder) holder;

                // Detail groups start at index 3, so group 3 is entry 0.
                final int entryIndex = groupIndex - 3;
                if (entries != null) {
                    final Entry entry = entries.get(entryIndex);
                    entryHolder.binding.rateText.setText(String.valueOf(AmountFormatter.parseNumber(entry.getNumOfStars())));

                    SpannableTextBuilder nameBuilder = new SpannableTextBuilder(entry.getIntrestedPartyName());
                    nameBuilder.fullRange().addUnderline();
                    entryHolder.binding.ratingLabel.setText(nameBuilder.text);

                    entryHolder.binding.changeText.setText(entry.getPosition());
                    entryHolder.binding.dateText.setTextColor(context.getResources().getColor(
                            getRecommendationColor(entry.getTransactionType())));
                    entryHolder.binding.dateText.setText(entry.getTransactionType());

                    if (currencyCode != null) {
                        entryHolder.binding.amountText.setSpecifiedCurrency(AmountFormatter.getCurrencySymbol(context, currencyCode));
                    }
                    entryHolder.binding.amountText.setText(entry.getPrice());
                    entryHolder.binding.priceText.setText(ViewUtils.formatDate(entry.getReportingDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYY_WithDots));
                }
                break;
        }
    }

    /**
     * Binds the expanded child of a detail entry with the insider's position and equity number.
     */
    @Override
    public void bindCollapsedItem(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {
        final int entryIndex = childIndex - 3;
        if (entries != null) {
            RateViewHolder entryHolder = (RateViewHolder) holder;
            final Entry entry = entries.get(entryIndex);

            entryHolder.binding.title.setText(entry.getPosition());
            entryHolder.binding.percent.setText(entry.getEquityNum());
        }
    }

    /**
     * Builds the chart surface once per holder: a date axis, the price axis on the left and the
     * deals axis on the right. Binding only swaps the series.
     */
    private class ChartViewHolder extends RecyclerView.ViewHolder {

        public final ChartSeriesHolder chart;

        public ChartViewHolder(GtoStockGraphBinding binding) {
            super(binding.getRoot());
            chart = new ChartSeriesHolder(binding.chart);
            chart.chartSurface.setTheme(R.style.fibiIxveVio);
            // init must run before the builder is read on the next line.
            IxveVioBuilder.init(chart.context);
            chart.chartBuilder = IxveVioBuilder.instance();
            chart.chartSurface.setBackgroundColor(chart.resolveColor(android.R.color.white));
            FontStyle labelStyle = new FontStyle(Typeface.DEFAULT, chart.resolveDimension(R.dimen.gto_stock_chart_text_size),
                    chart.resolveColor(R.color.gto_stock_chart_text_color));

            chart.xAxis = ((AxisBuilder.DateAxisBuilder) chart.chartBuilder.newDateAxis().withAutoRangeMode(AutoRange.Once)).build();
            chart.xAxis.setAxisAlignment(AxisAlignment.Bottom);
            chart.xAxis.setDrawMajorGridLines(false);
            chart.xAxis.setDrawMinorGridLines(false);
            chart.xAxis.setTextFormatting(chart.context.getString(R.string.gto_chart_month_year_format));
            chart.xAxis.setTickLabelStyle(labelStyle);

            chart.yAxis = ((AxisBuilder.NumericAxisBuilder) chart.chartBuilder.newNumericAxis().withAutoRangeMode(AutoRange.Once)).build();
            chart.yAxis.setAxisAlignment(AxisAlignment.Left);
            chart.yAxis.setDrawMinorGridLines(false);
            chart.yAxis.setTickLabelStyle(labelStyle);
            chart.yAxis.setAxisId("RATES");

            chart.volumeAxis = ((AxisBuilder.NumericAxisBuilder) chart.chartBuilder.newNumericAxis().withAutoRangeMode(AutoRange.Once)).build();
            chart.volumeAxis.setAxisAlignment(AxisAlignment.Right);
            chart.volumeAxis.setDrawMajorGridLines(false);
            chart.volumeAxis.setDrawMinorGridLines(false);
            chart.volumeAxis.setTickLabelStyle(labelStyle);
            chart.volumeAxis.setAxisId("DEALS");

            Collections.addAll(chart.chartSurface.getYAxes(), chart.yAxis, chart.volumeAxis);
            Collections.addAll(chart.chartSurface.getXAxes(), chart.xAxis);
        }
    }
}
