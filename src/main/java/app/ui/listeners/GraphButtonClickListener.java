package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.example.levent.levent.R;

/** Switches the indicator chart to a close-price line, marks this button and redraws. */
public class GraphButtonClickListener implements View.OnClickListener {
    public final IndicatorChartFragment fragment;

    public GraphButtonClickListener(IndicatorChartFragment fragment) {
        this.fragment = fragment;
    }

    public StopPricePercentFragment stopPriceFragment;
    public Resources resources;

    /** The same switch on the stop-price step, which keeps the mode in candleMode. */
    public GraphButtonClickListener(StopPricePercentFragment stopPriceFragment, Resources resources) {
        this.fragment = null;
        this.stopPriceFragment = stopPriceFragment;
        this.resources = resources;
    }

    @Override
    public void onClick(View v) {
        if (fragment == null) {
            stopPriceFragment.graphButton.setBackground(resources.getDrawable(R.drawable.levent_empty_custom_button));
            stopPriceFragment.candleButton.setBackground(null);
            stopPriceFragment.candleMode = false;
            if (StopPricePercentFragment.isSmaViewShown(stopPriceFragment)) {
                StopPricePercentFragment.showSmaChart(stopPriceFragment);
            } else {
                StopPricePercentFragment.showPriceChart(stopPriceFragment);
            }
            return;
        }
        IndicatorChartFragment.getGraphButton(fragment).setBackgroundResource(R.drawable.levent_empty_custom_button);
        IndicatorChartFragment.getCandleButton(fragment).setBackgroundResource(0);
        IndicatorChartFragment.setLiveMode(fragment, false);
        IndicatorChartFragment.refreshCharts(fragment);
    }
}
