// Stand-in for the chart library's PointResamplerUtil, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A plain stand-in for
// resampling: it never reduces points, so every point of the visible range is kept.
package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.math.GenericMathFactory;
import com.ixvevio.data.numerics.math.IMath;

public final class PointResamplerUtil {
    /** Makes resamplers that copy the points of the range as they are. */
    public static final IPointResamplerFactory DEFAULT_FACTORY = new IPointResamplerFactory() {
        @Override
        public <TX extends Comparable<TX>, TY extends Comparable<TY>> IPointResampler<TX, TY> get(Class<TX> xType, Class<TY> yType) {
            return new CopyResampler<>(GenericMathFactory.create(xType), GenericMathFactory.create(yType));
        }
    };

    private PointResamplerUtil() {
    }

    public static boolean requiresReduction(ResamplingMode resamplingMode, IndexRange pointRange, int outputWidth) {
        return false;
    }

    private static final class CopyResampler<TX extends Comparable<TX>, TY extends Comparable<TY>> implements IPointResampler<TX, TY> {
        private final IMath<TX> xMath;
        private final IMath<TY> yMath;

        CopyResampler(IMath<TX> xMath, IMath<TY> yMath) {
            this.xMath = xMath;
            this.yMath = yMath;
        }

        @Override
        public void execute(Point2DSeries output, ISciList<TX> xValues, ISciList<TY> yValues, ResamplingMode resamplingMode, IndexRange pointRange,
                            boolean isCategoryAxis, boolean isDataSortedAscending, boolean isDataEvenlySpaced, int outputWidth, double xMin, double xMax) {
            output.clear();
            final int first = Math.max(0, pointRange.getMin());
            final int last = Math.min(Math.min(xValues.size(), yValues.size()) - 1, pointRange.getMax());
            for (int i = first; i <= last; i++) {
                output.indices.add(i);
                output.xValues.add(isCategoryAxis ? i : xMath.toDouble(xValues.get(i)));
                output.yValues.add(yMath.toDouble(yValues.get(i)));
            }
        }
    }
}
