package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.example.levent.levent.R;

/**
 * A timeframe label of the indicator chart: marks it alone, sets the timeframe and the axis date
 * format paired with it, and reloads the selected instrument's candles.
 */
public class TabLabelClickListener implements View.OnClickListener {
    public final IndicatorChartFragment fragment;
    public final TextView[] labels;
    public final TextView label;
    public final String timeframe;
    public final String dateFormat;

    public TabLabelClickListener(IndicatorChartFragment fragment, TextView[] labels, TextView label, String timeframe, String dateFormat) {
        this.fragment = fragment;
        this.labels = labels;
        this.label = label;
        this.timeframe = timeframe;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onClick(View v) {
        for (TextView other : labels) {
            other.setBackgroundResource(0);
        }
        label.setBackgroundResource(R.drawable.levent_empty_custom_button);
        fragment.timeframe = timeframe;
        IndicatorChartFragment.setDateFormat(fragment, dateFormat);
        IndicatorChartFragment.loadTicks(fragment, fragment.tabIndex, timeframe, true);
    }
}
