// Stand-in for the chart library's HorizontalLineAnnotation, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
// A line across the whole chart at one value, with optional text labels (plain TextViews).
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;

public class HorizontalLineAnnotation extends LineAnnotation {
    public final AnnotationLabelCollection annotationLabels = new AnnotationLabelCollection();

    public HorizontalLineAnnotation(Context context) {
        super(context);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final AnnotationLabelCollection getAnnotationLabels() {
        return annotationLabels;
    }

    /** The axis whose value the line marks. */
    public IAxis getUsedAxis() {
        return getYAxis();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        for (int i = 0; i < annotationLabels.size(); i++) annotationLabels.get(i).attachTo(services);
    }

    @Override
    public void detach() {
        for (int i = 0; i < annotationLabels.size(); i++) annotationLabels.get(i).detach();
        super.detach();
    }

    @Override
    public void update(IAxis xAxis, IAxis yAxis) {
        super.update(xAxis, yAxis);
        final IAxis axis = getUsedAxis();
        final CharSequence text = axis != null && axis.getLabelProvider() != null && getY1() != null
                ? axis.getLabelProvider().formatLabel(getY1()) : null;
        for (int i = 0; i < annotationLabels.size(); i++) annotationLabels.get(i).updateLabel(text);
    }

    @Override
    public IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        return new CartesianAnnotationPlacementStrategy<HorizontalLineAnnotation>(this, false) {
            @Override
            public void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams) {
                coordinates.pt1.x = 0;
            coordinates.pt2.x = annotation.getAnnotationSurface() != null ? annotation.getAnnotationSurface().getLayoutWidth() : 0;
            coordinates.pt2.y = coordinates.pt1.y;
                super.placeAnnotation(coordinates, layoutParams);
            }
        };
    }
}
