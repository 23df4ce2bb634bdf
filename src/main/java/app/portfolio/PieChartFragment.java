/*
 * Displays market quotations as a pie chart. newInstance stores the data in the arguments under
 * ARG_DATA_KEY. onViewCreated reads it back, finds the chart in the inflated layout and hands it
 * the quotation list.
 */
package app.portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.MarketQuotationsData;
import com.evnenix.ui.stock.FibiPieChart;

/**
 * A simple {@link Fragment} subclass.
 */
public class PieChartFragment extends PermissionFragment
{
    public static String ARG_DATA_KEY = "KEY_DATA";

    public FibiPieChart pieChart;
    
    public static PieChartFragment newInstance(MarketQuotationsData data)
    {
        Bundle args = new Bundle();
        PieChartFragment fragment = new PieChartFragment();
        fragment.setArguments(args);
        
        // The put comes after setArguments and still takes effect, because the fragment holds this
        // same Bundle object.
        args.putParcelable(ARG_DATA_KEY, data);
        
        return fragment;
    }
    
    public PieChartFragment()
    {
        // Required empty public constructor
    }

    public MarketQuotationsData quotationsData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.capital_market_pie_landscape_activity, null);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        this.quotationsData = getArguments().getParcelable(ARG_DATA_KEY);
        this.pieChart = (FibiPieChart) view.findViewById(R.id.fibiPieChart);
    
        // The quotation data must be non-null here, since getMarketQuotations is called on it
        // directly.
        pieChart.setData(quotationsData.getMarketQuotations());
    }
}
