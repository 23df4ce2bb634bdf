/*
 * Hosts a pluggable renderer inside an Android View. On each draw it opens a canvas render
 * context, lets the renderer draw through it with a shared asset manager, and closes the context
 * again. Every constructor runs the license check, which sets a flag. Without a valid license or a
 * renderer, onDraw draws nothing. In edit mode drawing goes through a region wrapper; otherwise it
 * goes straight to the renderer. Detaching from the window disposes the context and the asset
 * manager.
 */
package com.ixvevio.drawing.canvas;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;
import com.ixvevio.drawing.common.RegionRenderContextWrapper;

/**
 * RenderSurface is a {@link View} which provides a drawing {@link Canvas} for user-defined rendering.
 *          You can render to a RenderSurface by specifying an {@link IRenderSurfaceRenderer} object.
 *          Nothing is drawn unless the license is valid.
 */
public class RenderSurface extends View implements IRenderSurface {

    /**
     * Null means there is no renderer; change it through setRenderer so the attach and detach
     * callbacks fire.
     */
    public IRenderSurfaceRenderer renderer;

    public final CanvasRenderContext renderContext = new CanvasRenderContext();
    public final CanvasAssetManager assetManager = new CanvasAssetManager();
    public final IDrawable drawable;

    /**
     * Set by the license check at construction; it stays false when the check fails.
     */
    public boolean licensed;

    public RenderSurface(Context context) {
        super(context);
        // Edit mode selects the region-wrapping drawable; otherwise the renderer is called
        // directly.
        drawable = isInEditMode() ? new RegionDrawable(this) : new SurfaceDrawable(this);
        validateLicense();
    }

    public RenderSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable = isInEditMode() ? new RegionDrawable(this) : new SurfaceDrawable(this);
        validateLicense();
    }

    public RenderSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawable = isInEditMode() ? new RegionDrawable(this) : new SurfaceDrawable(this);
        validateLicense();
    }

    @TargetApi(21)
    public RenderSurface(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        drawable = isInEditMode() ? new RegionDrawable(this) : new SurfaceDrawable(this);
        validateLicense();
    }

    private void validateLicense() {
        new LicenseValidator().validate(this);
    }

    /**
     * Static entry point the nested validator uses to store its result; it returns the value
     * assigned.
     */
    public static boolean setLicensed(RenderSurface surface, boolean licensed) {
        return surface.licensed = licensed;
    }

    /**
     * Exports the render surface to the bitmap specified.
     *
     * @param outBitmap the bitmap
     */
    @Override
    public void exportToBitmap(Bitmap outBitmap) {
        // View.draw runs the normal draw pass, onDraw included, into the bitmap, so renderer
        // output appears only if the surface is licensed and has a renderer. The bitmap must be
        // mutable for the Canvas constructor to accept it.
        draw(new Canvas(outBitmap));
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final boolean getBoundsRelativeTo(Rect outBounds, IHitTestable target) {
        ViewUtil.getBoundsRelativeTo(this, target.getView(), outBounds);
        return true;
    }

    @Override
    public final boolean getBoundsRelativeTo(RectF outBounds, IHitTestable target) {
        ViewUtil.getBoundsRelativeTo(this, target.getView(), outBounds);
        return true;
    }

    @Override
    public void invalidateElement() {
        // postInvalidate queues a redraw from any thread, while invalidate must run on the UI
        // thread.
        postInvalidate();
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y, IHitTestable target) {
        return ViewUtil.isPointWithinBounds(this, x, y, target.getView());
    }

    @Override
    public void onDetachedFromWindow() {
        // The context and asset manager are released before the View's own detach handling runs.
        renderContext.dispose();
        assetManager.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Requiring a renderer here also means both drawables always see a non-null renderer.
        if (renderer != null && licensed) {
            try {
                renderContext.beginDrawing(canvas);
                drawable.onDraw(renderContext, assetManager);
            } catch (Exception e) {
                IxveVioDebugLogger.instance.handleException(e);
            } finally {
                // endDrawing runs in finally, so every beginDrawing is paired with an end even
                // after a failed draw.
                renderContext.endDrawing();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size changes are forwarded only while a renderer is set; a renderer set later gets no
        // call for the current size.
        if (renderer != null) {
            renderer.onSurfaceSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void setRenderer(IRenderSurfaceRenderer surfaceRenderer) {
        IRenderSurfaceRenderer oldRenderer = renderer;
        IRenderSurfaceRenderer newRenderer = surfaceRenderer;
        // Setting the same renderer again does nothing, so it is not detached and reattached.
        if (oldRenderer == newRenderer) {
            return;
        }
        // The old renderer is told it is detached, then the field changes, then the new one is
        // told it is attached; passing null only detaches.
        if (oldRenderer != null) {
            oldRenderer.onSurfaceDetached(this);
        }
        renderer = newRenderer;
        if (renderer != null) {
            renderer.onSurfaceAttached(this);
        }
    }

    @Override
    public final boolean supportsTransparency() {
        return true;
    }

    @Override
    public final boolean translatePoint(PointF inPoint, IHitTestable invalidatable) {
        ViewUtil.translatePoint(this, inPoint, invalidatable.getView());
        return true;
    }

    public static IRenderSurfaceRenderer getRenderer(RenderSurface target) {
        return target.renderer;
    }

    private static class SurfaceDrawable implements IDrawable {

        public final RenderSurface surface;

        public SurfaceDrawable(RenderSurface surface) {
            this.surface = surface;
        }

        @Override
        public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            final IRenderSurfaceRenderer renderer = getRenderer(surface);
            renderer.onDraw(renderContext, assetManager);
        }
    }

    /**
     * Draws through a context limited to the surface's bounds; used in edit mode.
     */
    private static class RegionDrawable implements IDrawable {

        public final RegionRenderContextWrapper regionContext = new RegionRenderContextWrapper();
        public final RenderSurface surface;
        public final Rect bounds = new Rect();

        public RegionDrawable(RenderSurface surface) {
            this.surface = surface;
        }

        @Override
        public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            final IRenderSurfaceRenderer renderer = getRenderer(surface);
            // The bounds are the view's position in its parent, read again on every draw so moves
            // and resizes are picked up.
            bounds.set(surface.getLeft(), surface.getTop(), surface.getRight(), surface.getBottom());
            regionContext.onBeginDrawing(renderContext, bounds, false);
            renderer.onDraw(regionContext, assetManager);
            regionContext.onEndDrawing();
        }
    }

    private static final class LicenseValidator extends Credentials implements ILicenseProvider {

        public LicenseValidator() {
        }

        @Override
        public void validate(Object context) {
            // Any other context type is ignored and leaves the flag unchanged.
            if (context instanceof RenderSurface) {
                RenderSurface surface = (RenderSurface) context;
                setLicensed(surface, isLicenseValid());
            }
        }
    }
}
