// Stand-in for MPAndroidChart's LineData, which is not served here: written from the app's calls, with only the
// members they use.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals) {
        super(xVals);
    }

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public LineData(List<String> xVals, LineDataSet dataSet) {
        super(xVals, single(dataSet));
    }

    private static List<LineDataSet> single(LineDataSet dataSet) {
        final List<LineDataSet> sets = new ArrayList<>();
        if (dataSet != null) sets.add(dataSet);
        return sets;
    }
}
