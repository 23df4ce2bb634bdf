/*
 * Base for pie chart behaviors that paint on a transparent overlay view filling the modifier
 * surface. attachTo adds the overlay to the surface, and detach removes it before the base detach
 * clears the modifier reference. Begin and update calls switch drawing on, end and clear switch it
 * off, and each asks for a redraw. The overlay's onDraw forwards to onDrawOverlay only while the
 * behavior is enabled and drawing is on.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IViewContainer;

public abstract class PieChartDrawableBehavior<T extends IPieChartModifier> extends PieChartModifierBehavior<T> {

    /**
     * Set by begin and update, cleared by end and clear; checked by the overlay on every draw.
     */
    public boolean drawingEnabled;
    public PieChartOverlayView overlayView;

    public PieChartDrawableBehavior(Class<T> modifierType) {
        super(modifierType);
    }


    /**
     * Method will be invoked when the view is about to draw a frame.
     * @param canvas with which to draw the overlay
     */
    public abstract void onDrawOverlay(Canvas canvas);

    @Override
    public void attachTo(final IServiceContainer services) {
        super.attachTo(services);

        final IViewContainer viewContainer = parentSurface.getModifierSurface();

        overlayView = new PieChartOverlayView(parentSurface.getContext());
        viewContainer.safeAdd(overlayView);
    }

    @Override
    public void detach() {
        // Has to precede super.detach, which sets modifier to null.
        modifier.getModifierSurface().safeRemove(overlayView);
        super.detach();
    }

    @Override
    public void onBeginUpdate(PointF point, boolean updateAllSeries) {
        super.onBeginUpdate(point, updateAllSeries);
        drawingEnabled = true;
        invalidateOverlay();
    }

    @Override
    public void onUpdate(PointF point, boolean updateAllSeries) {
        super.onUpdate(point, updateAllSeries);
        drawingEnabled = true;
        invalidateOverlay();
    }

    @Override
    public void onEndUpdate(PointF point, boolean updateAllSeries) {
        super.onEndUpdate(point, updateAllSeries);
        drawingEnabled = false;
        invalidateOverlay();
    }

    @Override
    public void clear() {
        super.clear();
        drawingEnabled = false;
        invalidateOverlay();
    }

    /**
     * overlayView is null until attachTo runs, hence the attached check. postInvalidate can be
     * called from any thread.
     */
    private void invalidateOverlay() {
        if (isAttached()) {
            overlayView.postInvalidate();
        }
    }

    private class PieChartOverlayView extends View {
        public final CanvasLayout.LayoutParams fullScreenParams = new CanvasLayout.LayoutParams(CanvasLayout.LayoutParams.MATCH_PARENT, CanvasLayout.LayoutParams.MATCH_PARENT);

        public PieChartOverlayView(Context context) {
            super(context);

            // MATCH_PARENT in both directions makes the overlay cover the whole modifier surface.
            setLayoutParams(fullScreenParams);
            // onDraw won't be called without:
            setWillNotDraw(false);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (getIsEnabled() && drawingEnabled) {
                PieChartDrawableBehavior.this.onDrawOverlay(canvas);
            }
        }
    }

    public static boolean isDrawingEnabled(PieChartDrawableBehavior b){
        return b.drawingEnabled;
    }
}
