package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

/** Switches the indicator chart to candlesticks, marks this button and redraws. */
public class CandleButtonClickListener implements View.OnClickListener {
    public final IndicatorChartFragment fragment;

    public CandleButtonClickListener(IndicatorChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IndicatorChartFragment.getCandleButton(fragment).setBackgroundResource(R.drawable.levent_empty_custom_button);
        IndicatorChartFragment.getGraphButton(fragment).setBackgroundResource(0);
        IndicatorChartFragment.setLiveMode(fragment, true);
        IndicatorChartFragment.refreshCharts(fragment);
    }
}
