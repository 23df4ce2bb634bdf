/*
 * Builds coordinate calculators from an axis's params and its visible min and max. Linear and
 * logarithmic scales each choose between a flipped and a plain calculator, while category axes get
 * one kind.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.charting.visuals.axes.AxisParams;

public final class CoordinateCalculatorFactory {

    public static ICoordinateCalculator create(AxisParams params, final double minValue, final double maxValue){
        // The XOR picks the flipped class when exactly one of isXAxis and flipCoordinates is true,
        // so an unflipped X axis or a flipped non-X axis. Both true or both false give the plain
        // class, and flipCoordinates is still passed to either one.
        if(params.isXAxis ^ params.flipCoordinates){
            return new FlippedDoubleCoordinateCalculator(params.viewportDimension, minValue, maxValue, params.isXAxis, params.isHorizontalAxis, params.flipCoordinates, params.offset);
        } else {
            return new DoubleCoordinateCalculator(params.viewportDimension, minValue, maxValue, params.isXAxis, params.isHorizontalAxis, params.flipCoordinates, params.offset);
        }
    }

    public static ICoordinateCalculator createCategoryCalculator(AxisParams params, final double minValue, final double maxValue){
        return new CategoryCoordinateCalculator(params.viewportDimension, minValue, maxValue, params.isHorizontalAxis, params.offset);
    }

    public static ICoordinateCalculator createLogarithmicCalculator(AxisParams params, final double minValue, final double maxValue, final double logBase){
        // Same XOR choice as in create, with logBase also passed to whichever calculator is built.
        if(params.isXAxis ^ params.flipCoordinates){
            return new FlippedLogarithmicCoordinateCalculator(params.viewportDimension, minValue, maxValue, logBase, params.isXAxis, params.isHorizontalAxis, params.flipCoordinates, params.offset);
        } else {
            return new LogarithmicCoordinateCalculator(params.viewportDimension, minValue, maxValue, logBase, params.isXAxis, params.isHorizontalAxis, params.flipCoordinates, params.offset);
        }
    }
}
