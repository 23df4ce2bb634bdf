package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

/** Switches the indicator chart to a close-price line, marks this button and redraws. */
public class GraphButtonClickListener implements View.OnClickListener {
    public final IndicatorChartFragment fragment;

    public GraphButtonClickListener(IndicatorChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IndicatorChartFragment.getGraphButton(fragment).setBackgroundResource(R.drawable.levent_empty_custom_button);
        IndicatorChartFragment.getCandleButton(fragment).setBackgroundResource(0);
        IndicatorChartFragment.setLiveMode(fragment, false);
        IndicatorChartFragment.refreshCharts(fragment);
    }
}
