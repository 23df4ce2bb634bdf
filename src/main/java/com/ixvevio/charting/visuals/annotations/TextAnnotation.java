/*
 * A concrete text annotation that always uses a Cartesian placement strategy. After the base
 * placement, the strategy raises the view's minimum width and height to the distance between the
 * two anchor points, so the text box at least spans them.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.utility.ComparableUtil;

public class TextAnnotation extends TextAnnotationBase {

    public TextAnnotation(final Context context) {
        super(context);
    }

    public TextAnnotation(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TextAnnotation(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextAnnotation(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public IAnnotationPlacementStrategy initPlacementStrategy(final CoordinateSystem coordinateSystem) {
        // The coordinate system argument is ignored, and cached results are always enabled.
        return new CartesianAnnotationPlacementStrategy(this, true);
    }

    protected static class CartesianAnnotationPlacementStrategy extends CartesianTextAnnotationPlacementStrategyBase<TextAnnotation> {
        public CartesianAnnotationPlacementStrategy(final TextAnnotation annotation, final boolean useCachedResults) {
            super(annotation, useCachedResults);
        }

        @Override
        public void placeAnnotation(final AnnotationCoordinates coords, final CanvasLayout.LayoutParams layoutParams) {
            super.placeAnnotation(coords, layoutParams);

            // The span is taken as an absolute value, so the point order does not matter. For
            // example, pt1=(10,20) and pt2=(110,70.8) give minimums of 100 by 50, because the int
            // cast truncates.
            final float dx = Math.abs(coords.pt2.x - coords.pt1.x);
            // Values that isDefined rejects leave the previous minimum in place.
            if (ComparableUtil.isDefined(dx)) {
                annotation.setMinimumWidth((int) dx);
            }

            final float dy = Math.abs(coords.pt2.y - coords.pt1.y);
            if (ComparableUtil.isDefined(dy)) {
                annotation.setMinimumHeight((int) dy);
            }
        }
    }
}
