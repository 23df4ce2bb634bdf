// Stand-in for the chart library's IPointResampler, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;

public interface IPointResampler<TX extends Comparable<TX>, TY extends Comparable<TY>> {
    /** Puts the points of the range (reduced to the output width when the mode asks for it) into the output. */
    void execute(Point2DSeries output, ISciList<TX> xValues, ISciList<TY> yValues, ResamplingMode resamplingMode, IndexRange pointRange,
                 boolean isCategoryAxis, boolean isDataSortedAscending, boolean isDataEvenlySpaced, int outputWidth, double xMin, double xMax);
}
