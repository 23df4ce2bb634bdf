// Stand-in for the cube's OpenGL renderer (the project's renderer is not rebuilt): it draws no cube;
// a requested flip is reported to the flip callback as started and ended on the next frame.
package app.core.ui.transactions.cube;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CubeRenderer implements GLSurfaceView.Renderer {

    /** Told when a flip starts and when it has ended. */
    public interface FlipCallback {
        void onFlipStart();

        void onFlipEnd();
    }

    public FlipCallback flipCallback;
    public volatile boolean flipRequested;
    public volatile boolean showBack;

    public CubeRenderer(Context context, Bitmap frontSide, Bitmap backSide, boolean mirrorY) {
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
        if (flipRequested && flipCallback != null) {
            flipRequested = false;
            flipCallback.onFlipStart();
            flipCallback.onFlipEnd();
        }
    }
}
