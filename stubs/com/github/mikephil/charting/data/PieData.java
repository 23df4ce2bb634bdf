// Stand-in for MPAndroidChart's PieData, which is not served here: written from the app's calls, with only the
// members they use.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals) {
        super(xVals);
    }

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, single(dataSet));
    }

    private static List<PieDataSet> single(PieDataSet dataSet) {
        final List<PieDataSet> sets = new ArrayList<>();
        if (dataSet != null) sets.add(dataSet);
        return sets;
    }

    public PieDataSet getDataSet() {
        return dataSets.isEmpty() ? null : dataSets.get(0);
    }

    /** The sum of the slice values. */
    public float getYValueSum() {
        final PieDataSet set = getDataSet();
        return set != null ? set.getYValueSum() : 0f;
    }
}
