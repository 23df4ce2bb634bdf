/*
 * Android TextureView that serves as an IRenderSurface drawn through OpenGL. A FrameScheduler,
 * registered as the surface texture listener, drives a MyGLRenderer whose drawable is a
 * SafeTextureDrawable. That drawable forwards each frame to the current surfaceRenderer only when
 * one is set and the license check passed, and it logs exceptions instead of letting them escape.
 * Every constructor must create glRenderer and frameScheduler before initialize, which registers
 * the scheduler and runs the license check once.
 */
package com.ixvevio.drawing.opengl;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.TextureView;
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

public class GLTextureView extends TextureView implements IRenderSurface {

    public final FrameScheduler frameScheduler;
    public final IDrawable drawable;
    public final MyGLRenderer glRenderer;

    public IRenderSurfaceRenderer surfaceRenderer;

    /**
     * Set once, in initialize, by the license validator; while it is false nothing is drawn, and
     * that includes bitmap exports.
     */
    public boolean licenseValid;

    @TargetApi(21)
    public GLTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The drawable field is assigned inside the argument, so the renderer and the field share
        // one SafeTextureDrawable.
        glRenderer = new MyGLRenderer(drawable = new SafeTextureDrawable(this));
        frameScheduler = new FrameScheduler(glRenderer);

        initialize();
    }

    public GLTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        glRenderer = new MyGLRenderer(drawable = new SafeTextureDrawable(this));
        frameScheduler = new FrameScheduler(glRenderer);

        initialize();
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glRenderer = new MyGLRenderer(drawable = new SafeTextureDrawable(this));
        frameScheduler = new FrameScheduler(glRenderer);


        initialize();
    }

    public GLTextureView(Context context) {
        super(context);
        glRenderer = new MyGLRenderer(drawable = new SafeTextureDrawable(this));
        frameScheduler = new FrameScheduler(glRenderer);


        initialize();
    }

    private void initialize() {
        // The view is made non-opaque so content behind it shows through transparent pixels, which
        // matches supportsTransparency returning true.
        setOpaque(false);
        setSurfaceTextureListener(frameScheduler);

        final TextureViewLicenseValidator licenseValidator = new TextureViewLicenseValidator();
        licenseValidator.validate(this);
    }

    @Override
    public void invalidateElement() {
        // Rendering goes through the scheduler rather than a View invalidate, since frames are
        // produced by the GL renderer.
        frameScheduler.requestRender();
    }

    @Override
    public void exportToBitmap(final Bitmap bitmap) {
        // Exports through the same guarded drawable as on-screen frames, so the null-renderer
        // check, the license check and the exception logging apply here too.
        BitmapExporter.export(bitmap, drawable);
    }

    @Override
    public final boolean getBoundsRelativeTo(Rect rect, IHitTestable hitTestable) {
        ViewUtil.getBoundsRelativeTo(this, hitTestable.getView(), rect);
        // Always reports success; the boolean result of these hit-testing methods never signals
        // failure here.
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
        return true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The field is read once into a local so that the null check and the call see the same
        // renderer.
        final IRenderSurfaceRenderer renderer = surfaceRenderer;
        if (renderer != null) {
            renderer.onSurfaceSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void setRenderer(IRenderSurfaceRenderer newRenderer) {
        // Setting the same renderer again does nothing, so it gets no second attach callback.
        // Otherwise the old renderer is detached before the new one is stored and attached, and
        // passing null only detaches.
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

    private static final class SafeTextureDrawable implements IDrawable {
        private final GLTextureView textureView;

        SafeTextureDrawable(GLTextureView textureView) {
            this.textureView = textureView;
        }

        @Override
        public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            // surfaceRenderer is read on every frame, so a renderer set later takes effect on the
            // next draw without rebuilding the GL renderer.
            final IDrawable drawable = textureView.surfaceRenderer;

            if (drawable != null && textureView.licenseValid) {
                try {
                    drawable.onDraw(renderContext, assetManager);
                } catch (Exception e) {
                    // Renderer exceptions are logged and swallowed, so a failing frame does not
                    // propagate out of the draw call.
                    IxveVioDebugLogger.instance.handleException(e);
                }
            }
        }
    }

    private static final class TextureViewLicenseValidator extends Credentials implements ILicenseProvider {

        @Override
        public void validate(Object licensedObject) {
            if (licensedObject instanceof GLTextureView) {
                final GLTextureView glTextureView = (GLTextureView) licensedObject;
                // Stores the Credentials result on the view; objects of any other type are
                // ignored.
                glTextureView.licenseValid = isLicenseValid();
            }
        }
    }
}
