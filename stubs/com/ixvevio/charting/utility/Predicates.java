// Stand-in for the chart library's Predicates, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.charting.utility;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Predicate;

public final class Predicates {
    public static final Predicate<IAxis> PRIMARY_AXIS_PREDICATE = new Predicate<IAxis>() {
        @Override
        public boolean select(IAxis axis) {
            return axis.isPrimaryAxis();
        }
    };

    private Predicates() {
    }
}
