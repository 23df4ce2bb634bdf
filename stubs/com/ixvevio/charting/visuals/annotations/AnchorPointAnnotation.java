// Stand-in for the chart library's AnchorPointAnnotation, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
// An annotation placed at one point (X1, Y1) and aligned to it by its anchor points.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.core.framework.SmartProperty;

public abstract class AnchorPointAnnotation extends AnnotationBase {
    private HorizontalAnchorPoint horizontalAnchorPoint = HorizontalAnchorPoint.Left;
    private VerticalAnchorPoint verticalAnchorPoint = VerticalAnchorPoint.Top;

    /** The grip drawn at the annotation's corners while it is selected for editing. */
    public final SmartProperty<Drawable> resizingGripProperty = new SmartProperty<Drawable>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            refresh();
        }
    });

    public AnchorPointAnnotation(Context context) {
        super(context);
    }

    public AnchorPointAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorPointAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnchorPointAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final HorizontalAnchorPoint getHorizontalAnchorPoint() {
        return horizontalAnchorPoint;
    }

    public final void setHorizontalAnchorPoint(HorizontalAnchorPoint horizontalAnchorPoint) {
        this.horizontalAnchorPoint = horizontalAnchorPoint;
        refresh();
    }

    public final VerticalAnchorPoint getVerticalAnchorPoint() {
        return verticalAnchorPoint;
    }

    public final void setVerticalAnchorPoint(VerticalAnchorPoint verticalAnchorPoint) {
        this.verticalAnchorPoint = verticalAnchorPoint;
        refresh();
    }

    @Override
    public IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        return new CartesianAnchorPointAnnotationPlacementStrategyBase<AnchorPointAnnotation>(this, false);
    }

    /** Places the annotation at its first point, aligned by its anchor points. */
    public static class CartesianAnchorPointAnnotationPlacementStrategyBase<T extends AnchorPointAnnotation> extends CartesianPlacementStrategyBase<T> {
        public CartesianAnchorPointAnnotationPlacementStrategyBase(T annotation, boolean useCachedResults) {
            super(annotation, useCachedResults);
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates coordinates, com.ixvevio.charting.visuals.layout.CanvasLayout.LayoutParams layoutParams) {
            final int horizontal;
            switch (annotation.getHorizontalAnchorPoint()) {
                case Center: horizontal = Gravity.CENTER_HORIZONTAL; break;
                case Right: horizontal = Gravity.RIGHT; break;
                default: horizontal = Gravity.LEFT;
            }
            final int vertical;
            switch (annotation.getVerticalAnchorPoint()) {
                case Center: vertical = Gravity.CENTER_VERTICAL; break;
                case Bottom: vertical = Gravity.BOTTOM; break;
                default: vertical = Gravity.TOP;
            }
            layoutParams.setLeftWithAlignment((int) coordinates.pt1.x, horizontal);
            layoutParams.setTopWithAlignment((int) coordinates.pt1.y, vertical);
        }
    }
}
