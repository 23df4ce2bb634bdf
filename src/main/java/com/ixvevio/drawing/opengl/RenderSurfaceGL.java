/*
 * GLSurfaceView that serves as an IRenderSurface, rendering with an OpenGL ES 2 context only when
 * asked. MyGLRenderer draws a SafeSurfaceDrawable, which forwards each frame to the current
 * surfaceRenderer when one is set and the license check passed, and logs any exception. Window
 * attach and detach resume and pause the GL thread, and surface destruction queues resource
 * release onto that thread. drawable and glRenderer must exist before initialize, because
 * initialize hands glRenderer to GLSurfaceView.
 */
package com.ixvevio.drawing.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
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

public class RenderSurfaceGL extends GLSurfaceView implements IRenderSurface {

    public final MyGLRenderer glRenderer;

    public final IDrawable drawable;
    public IRenderSurfaceRenderer surfaceRenderer;

    /**
     * False blocks all drawing, including bitmap exports through the same drawable.
     */
    public boolean licenseValid;

    public RenderSurfaceGL(Context context) {
        super(context);
        this.drawable = new SafeSurfaceDrawable(this);
        this.glRenderer = new MyGLRenderer(drawable);

        initialize();
    }

    public RenderSurfaceGL(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawable = new SafeSurfaceDrawable(this);
        this.glRenderer = new MyGLRenderer(drawable);

        initialize();
    }

    private void initialize() {
        setEGLContextClientVersion(2);
        // Requests 8 bits per RGBA channel, a 16-bit depth buffer and no stencil buffer.
        // GLSurfaceView accepts the client version and config chooser only before setRenderer is
        // called.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // The surface format matches the 8-bit RGBA config chosen above.
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(glRenderer);
        // The render mode can only be set after setRenderer; with WHEN_DIRTY, frames are drawn
        // only when requestRender is called, which is what invalidateElement does.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        final SurfaceLicenseValidator licenseValidator = new SurfaceLicenseValidator();
        licenseValidator.validate(this);
    }

    @Override
    public void invalidateElement() {
        requestRender();
    }

    @Override
    public void exportToBitmap(final Bitmap bitmap) {
        BitmapExporter.export(bitmap, drawable);
    }

    @Override
    public final boolean getBoundsRelativeTo(Rect rect, IHitTestable hitTestable) {
        ViewUtil.getBoundsRelativeTo(this, hitTestable.getView(), rect);
        return true;
    }

    @Override
    public final boolean getBoundsRelativeTo(RectF rect, IHitTestable hitTestable) {
        ViewUtil.getBoundsRelativeTo(this, hitTestable.getView(), rect);
        return true;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y, IHitTestable hitTestable) {
        return ViewUtil.isPointWithinBounds(this, x, y, hitTestable.getView());
    }

    @Override
    public final boolean translatePoint(PointF pointF, IHitTestable hitTestable) {
        ViewUtil.translatePoint(this, pointF, hitTestable.getView());
        return true;
    }

    @Override
    public final boolean supportsTransparency() {
        // Reports no transparency, unlike GLTextureView, so callers should treat this surface as
        // opaque.
        return false;
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        // GL resources must be freed on the GL thread that owns the context, so the release is
        // queued there, and it is queued before super tears the surface down.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                glRenderer.releaseResources();
            }
        });

        super.surfaceDestroyed(holder);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the GL thread on attach; this pairs with onPause in onDetachedFromWindow, so
        // rendering stops while the view is off-window.
        onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pausing happens before super.onDetachedFromWindow, mirroring attach, where resuming
        // follows super.
        onPause();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final IRenderSurfaceRenderer renderer = surfaceRenderer;
        if (renderer != null) {
            renderer.onSurfaceSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void setRenderer(IRenderSurfaceRenderer newRenderer) {
        // Follows the same swap rule as GLTextureView: nothing happens for the same renderer;
        // otherwise the old renderer is detached, then the new one is attached.
        if (surfaceRenderer == newRenderer) {
            return;
        }

        if (surfaceRenderer != null) {
            surfaceRenderer.onSurfaceDetached(this);
        }

        this.surfaceRenderer = newRenderer;

        if (surfaceRenderer != null) {
            surfaceRenderer.onSurfaceAttached(this);
        }
    }

    private static final class SafeSurfaceDrawable implements IDrawable {
        private final RenderSurfaceGL surface;

        SafeSurfaceDrawable(RenderSurfaceGL surface) {
            this.surface = surface;
        }

        @Override
        public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            // Read on every frame, so a renderer set later is picked up on the next requestRender.
            final IDrawable drawable = surface.surfaceRenderer;

            if (drawable != null && surface.licenseValid) {
                try {
                    drawable.onDraw(renderContext, assetManager);
                } catch (Exception e) {
                    // Renderer exceptions are logged and swallowed, so they do not propagate out
                    // of the draw call.
                    IxveVioDebugLogger.instance.handleException(e);
                }
            }
        }
    }

    private static final class SurfaceLicenseValidator extends Credentials implements ILicenseProvider {

        @Override
        public void validate(Object licensedObject) {
            if (licensedObject instanceof RenderSurfaceGL) {
                final RenderSurfaceGL glSurface = (RenderSurfaceGL) licensedObject;
                // Only a RenderSurfaceGL gets its licenseValid flag set from the Credentials
                // check.
                glSurface.licenseValid = isLicenseValid();
            }
        }
    }
}
