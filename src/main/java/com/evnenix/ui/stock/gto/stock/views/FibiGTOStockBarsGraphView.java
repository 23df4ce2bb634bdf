/*
 * Wraps a StockYieldsChart in a frame and feeds it one of two data sets. The first is five
 * asset-class worth values labelled by caller-supplied names. The second is four security yields
 * labelled by a period array from resources. initView builds the chart once, adds its surface to
 * the container and loads the period labels. Each setter clears the chart, parses the string
 * amounts to doubles and hands the labels and values over, where the label at index i pairs with
 * the value at index i.
 */
package com.evnenix.ui.stock.gto.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ContainerBinding;
import app.chart.StockYieldsChart;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFundExposureData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;

public class FibiGTOStockBarsGraphView extends FrameLayout
{
    public Context context;
    public ContainerBinding binding;
    public StockYieldsChart chart;
    public String[] periods;

    public FibiGTOStockBarsGraphView(Context context)
    {
        super(context);
        this.context = context;
        initView(null, 0);

    }

    public FibiGTOStockBarsGraphView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);

    }

    public FibiGTOStockBarsGraphView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr);

    }

    public void initView(AttributeSet attrs, int defStyle)
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_yield_graph_view, this, true);
        // Labels pair with yields by index, so this array must list week, month, quarter and start
        // of year in that order, matching setYieldsGraphData.
        periods = context.getResources().getStringArray(R.array.gto_stock_yields_chart_periods_array);

        chart = new StockYieldsChart(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        chart.chartSurface.setLayoutParams(params);
        binding.container.addView(chart.chartSurface);
        // colorMode is shared state. setAssetWorthData switches it to 0 and setYieldsGraphData
        // leaves it unchanged, so the yields mode depends on which setter ran earlier.
        chart.colorMode = 1;
        // In DecimalFormat pattern syntax the quoted '%' is a literal suffix rather than the
        // multiply-by-100 percent sign, so 1234.5 would read 1,234.5%.
        chart.configure("#,###.##'%'");
    }


    public void setAssetWorthData(String[] stockAssetsNames, ZalreVikGtoStockFundExposureData.AssetWorth assets)
    {

        chart.clear();
        // Values are ordered stocks, commodities, bonds, cash and deposits, then forex, and
        // stockAssetsNames must give their labels in that same order.
        double[] yieldsData = new double[5];
        yieldsData[0] = AmountFormatter.parseAmount(assets.getStocks());
        yieldsData[1] = AmountFormatter.parseAmount(assets.getCommodities());
        yieldsData[2] = AmountFormatter.parseAmount(assets.getBonds());
        yieldsData[3] = AmountFormatter.parseAmount(assets.getCashAndDeposites());
        yieldsData[4] = AmountFormatter.parseAmount(assets.getForex());

        chart.colorMode = 0;
        chart.setData(stockAssetsNames, yieldsData);

    }

    public void setYieldsGraphData(ZalreVikGtoStockSecurityData.Security securityData)
    {
        chart.clear();
        // Four values, one per entry of periods, in week, month, quarter, start-of-year order.
        double[] yieldsData = new double[4];
        yieldsData[0] = AmountFormatter.parseAmount(securityData.getWeekYield());
        yieldsData[1] = AmountFormatter.parseAmount(securityData.getMonthYield());
        yieldsData[2] = AmountFormatter.parseAmount(securityData.getQuarterYield());
        yieldsData[3] = AmountFormatter.parseAmount(securityData.getBeginOfYearYield());
        chart.setData(periods, yieldsData);

    }
}
