package app.ui.listeners;

import android.view.View;

/** The confirm button of the indicator chart: reads, checks and stores the typed value. */
public class ConfirmPriceClickListener implements View.OnClickListener {
    public final IndicatorChartFragment fragment;

    public ConfirmPriceClickListener(IndicatorChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IndicatorChartFragment.submitParameter(fragment);
    }
}
