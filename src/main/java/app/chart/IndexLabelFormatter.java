/*
 * Maps axis values to category labels. Whole-number positions get labels[value], while cursor
 * labels and half-step or out-of-range positions stay blank.
 */
package app.chart;

import com.ixvevio.charting.numerics.labelProviders.ILabelFormatter;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.core.utility.ComparableUtil;

public class IndexLabelFormatter implements ILabelFormatter {

    public String[] labels;

    public IndexLabelFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue) {
        return "";
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue) {
        // Doubling before truncating separates the half steps. For example, 1.0 gives 2 and
        // labels[1], 1.5 gives 3, which is odd and so blank, and 0.4 gives 0 and labels[0].
        int i = (int)(ComparableUtil.toDouble(dataValue) * 2);
        if (i < 0 || i >= labels.length * 2 || i % 2 > 0) {
            return "";
        }
        return labels[i / 2];
    }

    @Override
    public void update(IAxis _axis) {
        NumericAxis axis = (NumericAxis) _axis;
    }
}
