// Stand-in for the chart library's FrameScheduler, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Follows a texture view's
// surface for its renderer; a plain stand-in that renders no frames.
package com.ixvevio.drawing.opengl;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class FrameScheduler implements TextureView.SurfaceTextureListener {
    private final MyGLRenderer renderer;
    private boolean renderRequested;

    public FrameScheduler(MyGLRenderer renderer) {
        this.renderer = renderer;
    }

    public void requestRender() {
        renderRequested = true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        renderer.releaseResources();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        renderRequested = false;
    }
}
