// Stand-in for MPAndroidChart's LineChart, which is not served here: written from the app's calls, with only the
// members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.FillFormatter;

public class LineChart extends BarLineChartBase<LineData> {
    private FillFormatter fillFormatter;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setFillFormatter(FillFormatter fillFormatter) {
        this.fillFormatter = fillFormatter;
    }
}
