package core.ui.views.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the scan screen's drawn glyphs: keeps the paint, its stroke width and colour, the
 * view's size and the canvas of the current draw for the subclass's onDraw.
 */
public class BaseDrawingView extends View {
    public Paint mainPaint;
    public Canvas drawCanvas;
    public int viewWidth;
    public int viewHeight;
    public float strokeWidth;
    /**
     * A colour resource id or a raw colour; 0 keeps the paint's colour.
     */
    public int mainColor;

    public BaseDrawingView(Context context) {
        super(context);
    }

    public BaseDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCanvas = canvas;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;
    }

    public void setMainPaintColor(int color) {
        mainColor = color;
        invalidate();
    }
}
