// Stand-in for the chart library's OpenGL renderer (MyGLRenderer), which is not served: written from
// its callers (the library's own files and the app), with only the members they use. A plain
// stand-in: it clears each frame and draws nothing.
package com.ixvevio.drawing.opengl;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.ixvevio.drawing.common.IDrawable;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyGLRenderer implements GLSurfaceView.Renderer {
    private final IDrawable drawable;

    public MyGLRenderer(IDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public void releaseResources() {
    }
}
