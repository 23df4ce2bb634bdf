/*
 * Draws a pie-slice progress indicator that is sized to fit a mask bitmap inside the view. The
 * bitmap's proportions are scaled, centred, into the view once, on the first size change with a
 * positive width, and the result becomes the arc bounds. The arc starts at the top and sweeps
 * clockwise by the stored fraction. Detaching frees the bitmap; attaching again rebuilds the
 * drawing state while keeping the paint colour.
 */
package sydedor.control.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import liveness.ui.view.ColorableView;

import scanovate.hybridliveness.R;

public class SNPercentageCircle extends ColorableView {
    //fraction of the circle to draw
    public float percentage = 0;

    //outer rectangle
    public RectF arcBounds;

    //frame bitmap
    public Bitmap mMaskBitmap;

    /**
     * Stops later size changes from recomputing the bounds; it is reset only on re-attach.
     */
    public boolean sizeApplied;

    public SNPercentageCircle(Context context) {
        super(context);
        initDrawing();
    }

    public SNPercentageCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawing();
    }

    @SuppressLint("ResourceType")
    public void initDrawing() {
        mMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sn_liveness_mask_progress_image);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
    }

    /**
     * After detach, the view holds no bitmap or bounds; onAttachedToWindow makes them again, with
     * a new paint of the same color.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mMaskBitmap.recycle();
        mMaskBitmap = null;

        arcBounds = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mMaskBitmap == null) {
            // initDrawing replaces the paint, so the colour is read first and restored afterwards.
            int color = paint.getColor();
            initDrawing();
            paint.setColor(color);
            sizeApplied = false;
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Angle 270 is the top of the oval, and useCenter=true closes the arc into a wedge.
        canvas.drawArc(arcBounds, 270, percentage * 360, true, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && !sizeApplied) {
            sizeApplied = true;
            Matrix scaleMatrix = new Matrix();
            // The bitmap is read only for its size, and it gives the aspect ratio the arc keeps.
            RectF src = new RectF(0, 0, mMaskBitmap.getWidth(), mMaskBitmap.getHeight());
            RectF dst = new RectF(0, 0, w, h);
            // CENTER keeps the aspect ratio: a 200×100 bitmap in a 400×400 view scales by 2 to
            // 400×200, placed at y 100–300.
            scaleMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            scaleMatrix.mapRect(arcBounds, src);
        }
    }

    /**
     * This does not trigger a redraw; the new value appears on the next onDraw.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
