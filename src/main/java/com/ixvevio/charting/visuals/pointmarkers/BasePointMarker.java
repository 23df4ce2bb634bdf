/*
 * Base point marker holding a fill style, a stroke style, a size and the series it is attached to.
 * Style changes reach propertyListener, and size changes reach onSizeChanged. Both end in
 * invalidateElement, which asks the attached series to redraw. attachTo takes the series from a
 * service container, and detach clears it; while detached, invalidation does nothing.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Color;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

@SuppressWarnings({"unused", "UnusedParameters"})
public abstract class BasePointMarker implements IPointMarker {

    // One listener is shared by both style properties, so a fill change and a stroke change each
    // invalidate the attached series.
    public final SmartProperty.IPropertyChangeListener propertyListener = new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            invalidateElement();
        }
    };
    // Defaults are a white solid fill and a black solid pen.
    public final SmartProperty<BrushStyle> fillStyleProperty = new SmartProperty<>(propertyListener, new SolidBrushStyle(Color.WHITE));
    public final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<>(propertyListener, new SolidPenStyle(Color.BLACK, true, 1.0f, null));

    public IRenderableSeries renderableSeries;
    // Marker size in pixels; subclasses read it through getWidth and getHeight when drawing.
    public int width;
    public int height;


    //region Protected Methods

    public void onSizeChanged(int width, int height) {
        invalidateElement();
    }

    //endregion Protected Methods

    //region IPointMarker Members

    @Override
    public final BrushStyle getFillStyle() {
        return fillStyleProperty.getValue();
    }

    @Override
    public final void setFillStyle(BrushStyle value) {
        fillStyleProperty.setStrongValue(value);
    }

    @Override
    public final PenStyle getStrokeStyle() {
        return strokeStyleProperty.getValue();
    }

    @Override
    public final void setStrokeStyle(PenStyle value) {
        strokeStyleProperty.setStrongValue(value);
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final void setWidth(int width) {
        // An unchanged value returns early, so onSizeChanged runs only when the width really
        // changes.
        if (this.width == width) return;

        this.width = width;
        onSizeChanged(width, height);
    }

    @Override
    public void setHeight(int height) {
        if (this.height == height) return;

        this.height = height;
        onSizeChanged(width, height);
    }

    @Override
    public void setSize(int width, int height) {
        // Sets both sides with a single callback; for example, going from 4x4 to 8x8 here fires
        // onSizeChanged once, where setWidth then setHeight would fire it twice.
        if (this.width == width && this.height == height) return;

        this.width = width;
        this.height = height;
        onSizeChanged(width, height);
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public final boolean isAttached() {
        return renderableSeries != null;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The service container supplies the series; attaching to the same series again changes
        // nothing.
        final IRenderableSeries renderableSeries = services.getService(IRenderableSeries.class);

        if (this.renderableSeries == renderableSeries) return;

        this.renderableSeries = renderableSeries;
    }

    @Override
    public void detach() {
        this.renderableSeries = null;
    }

    @Override
    public void onRenderSurfaceChanged() {
    }

    @Override
    public void invalidateElement() {
        // A detached marker has no series, so the request is dropped.
        if (renderableSeries != null)
            renderableSeries.invalidateElement();
    }

    //endregion IPointMarker Members
}
