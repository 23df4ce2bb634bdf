package app.core.ui.transactions.cube;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

/**
 * Тонкая обертка над {@linkplain GLSurfaceView}
 */
public class CubeGLSurfaceView extends GLSurfaceView implements CubeRenderer.FlipCallback {
    public CubeRenderer renderer;
    public CubeSurfaceListener listener;

    /**
     * Конструктор
     *
     * @param context   Контекст
     * @param frontSide Текстура лицевой стороны
     * @param backSide  Текстура обратной стороны
     * @param mirrorY   Флаг, передаваемый рендереру
     */
    public CubeGLSurfaceView(final Context context, final Bitmap frontSide,
                             final Bitmap backSide, final boolean mirrorY) {
        super(context);
        // Requests an OpenGL ES 2.0 context; this has to be set before setRenderer is called.
        setEGLContextClientVersion(2);
        // Asks for 8-bit RGBA with a 16-bit depth buffer and no stencil; the alpha bits let the
        // translucent surface format below show what lies behind the cube.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        renderer = new CubeRenderer(context, frontSide, backSide, mirrorY);
        // setRenderer starts the render thread, and the flip callback is attached right after it.
        setRenderer(renderer);
        renderer.flipCallback = this;
    }

    /**
     * Показать лицевую сторону
     */
    public void showFrontSide() {
        // Only records the target side and raises the flip request for the renderer to pick up.
        if (renderer != null) {
            renderer.flipRequested = true;
            renderer.showBack = false;
        }
    }

    /**
     * Показать обратную сторону
     */
    public void showBackSide() {
        if (renderer != null) {
            renderer.flipRequested = true;
            renderer.showBack = true;
        }
    }

    @Override
    public void onFlipStart() {
        // Without a listener, flip events are dropped.
        if (listener != null) {
            listener.onFlipStart(this);
        }
    }

    @Override
    public void onFlipEnd() {
        if (listener != null) {
            listener.onFlipEnd(this);
        }
    }

    /**
     * Задать обработчик событий
     *
     * @param listener Listener
     */
    public void setCubeGLSurfaceViewListener(final CubeSurfaceListener listener) {
        this.listener = listener;
    }

    /**
     * Обработчик событий
     */
    public static interface CubeSurfaceListener {
        /**
         * Начинается переворачивание
         *
         * @param surfaceView {@link CubeGLSurfaceView}
         */
        public void onFlipStart(CubeGLSurfaceView surfaceView);

        /**
         * Переворачивание завершено
         *
         * @param surfaceView {@link CubeGLSurfaceView}
         */
        public void onFlipEnd(CubeGLSurfaceView surfaceView);
    }
}
