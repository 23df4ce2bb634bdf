package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.example.levent.levent.R;

/** Switches the indicator chart to candlesticks, marks this button and redraws. */
public class CandleButtonClickListener implements View.OnClickListener {
    public final IndicatorChartFragment fragment;

    public CandleButtonClickListener(IndicatorChartFragment fragment) {
        this.fragment = fragment;
    }

    public StopPricePercentFragment stopPriceFragment;
    public Resources resources;

    /** The same switch on the stop-price step, which keeps the mode in candleMode. */
    public CandleButtonClickListener(StopPricePercentFragment stopPriceFragment, Resources resources) {
        this.fragment = null;
        this.stopPriceFragment = stopPriceFragment;
        this.resources = resources;
    }

    @Override
    public void onClick(View v) {
        if (fragment == null) {
            stopPriceFragment.candleButton.setBackground(resources.getDrawable(R.drawable.levent_empty_custom_button));
            stopPriceFragment.graphButton.setBackground(null);
            stopPriceFragment.candleMode = true;
            if (StopPricePercentFragment.isSmaViewShown(stopPriceFragment)) {
                StopPricePercentFragment.showSmaCandleChart(stopPriceFragment);
            } else {
                StopPricePercentFragment.showCandleChart(stopPriceFragment);
            }
            return;
        }
        IndicatorChartFragment.getCandleButton(fragment).setBackgroundResource(R.drawable.levent_empty_custom_button);
        IndicatorChartFragment.getGraphButton(fragment).setBackgroundResource(0);
        IndicatorChartFragment.setLiveMode(fragment, true);
        IndicatorChartFragment.refreshCharts(fragment);
    }
}
