package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * The indicator spinner of the indicator chart: the position becomes indicatorType, which sets the
 * compare flags and the input row as setupIndicatorSpinner does, and the charts are redrawn.
 */
public class TimeframeSelectedListener implements AdapterView.OnItemSelectedListener {
    /** Input row of each spinner position (showIndicatorRows numbering). */
    private static final int[] ROWS = {3, 3, 3, 2, 5, 4, 8, 7, 10, 6, 9, 0, 1};

    public final IndicatorChartFragment fragment;

    public TimeframeSelectedListener(IndicatorChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.indicatorType = position;
        fragment.topCompare = position <= 2;
        fragment.middleCompare = position == 5;
        fragment.bottomCompare = position == 7;
        fragment.vwapCompare = position == 10;
        if (position < ROWS.length) {
            IndicatorChartFragment.drawIndicatorRows(fragment, ROWS[position]);
        }
        IndicatorChartFragment.refreshCharts(fragment);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
