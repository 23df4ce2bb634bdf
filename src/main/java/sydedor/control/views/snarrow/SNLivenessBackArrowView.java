/*
 * Strokes a back-arrow chevron, optionally with a horizontal shaft, pointing left or right inside
 * the view. The shape and side are set through the setters before drawing. onDraw builds the
 * chevron path for the side and, for HEAD_AND_TAIL, adds a shaft spanning the width at mid-height.
 * Coordinates are inset from the edges so that the rounded stroke is not clipped.
 */
package sydedor.control.views.snarrow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import liveness.ui.view.ColorableView;
import app.liveness.web.OverlayConfig;

import sydedor.core.common.SNUtils;

public class SNLivenessBackArrowView extends ColorableView {

    /**
     * The field initialiser runs after the superclass constructor, so getContext() is already
     * available here.
     */
    public final float strokeInset = SNUtils.dpToPx(1.35f, getContext());

    public OverlayConfig.HorizontalPosition side;
    public OverlayConfig.HeadStyle shape;
    public float strokeWidth;
    /**
     * Holds the most recent canvas that onDraw received.
     */
    public Canvas canvas;

    public SNLivenessBackArrowView(Context context) {
        super(context);
        strokeWidth = SNUtils.dpToPx(2, context);
        initPaint();
    }

    public SNLivenessBackArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = SNUtils.dpToPx(2, context);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.canvas = canvas;
        super.onDraw(canvas);

        Path path;
        // Switching on a null shape throws, so setShape must be called before the first draw.
        switch (shape) {
            case HEAD:
                path = buildArrowPath(side);
                canvas.drawPath(path, paint);
                break;
            // If side is neither LEFT nor RIGHT, this case draws nothing.
            case HEAD_AND_TAIL:
                path = buildArrowPath(side);
                // horizontal shaft of the arrow
                switch (side) {
                    case RIGHT:
                        // moveTo starts a second contour, so the shaft is not joined to the
                        // chevron's last point.
                        path.moveTo(width - strokeInset, height * 0.5f);
                        path.lineTo(strokeInset, height * 0.5f);
                        this.canvas.drawPath(path, paint);
                        break;
                    case LEFT:
                        path.moveTo(strokeInset, height * 0.5f);
                        path.lineTo(width - strokeInset, height * 0.5f);
                        this.canvas.drawPath(path, paint);
                        break;
                }
                break;
        }

    }

    /**
     * With a 40×40 view and an inset of 2, LEFT gives arms from (16,2) through the tip (2,20) to
     * (16,38), so the chevron fills only the outer half.
     */
    public final Path buildArrowPath(OverlayConfig.HorizontalPosition horizontalPosition) {
        Path path = new Path();
        switch (horizontalPosition) {
            case LEFT:
                // The arms stop two insets short of the centre, leaving a gap between the chevron
                // and the middle of the view.
                path.moveTo(width * 0.5f - strokeInset * 2, strokeInset);
                path.lineTo(strokeInset, height * 0.5f);
                path.lineTo(width * 0.5f - strokeInset * 2, height - strokeInset);
                break;
            case RIGHT:
                path.moveTo(width * 0.5f + strokeInset * 2, strokeInset);
                path.lineTo(width - strokeInset, height * 0.5f);
                path.lineTo(width * 0.5f + strokeInset * 2, height - strokeInset);
                break;
        }

        return path;
    }

    @SuppressLint("ResourceAsColor")
    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // strokeWidth must be set before this runs, which both constructors do.
        paint.setStrokeWidth(strokeWidth);
    }

    public void setShape(OverlayConfig.HeadStyle shape) {
        this.shape = shape;
    }

    public void setSide(OverlayConfig.HorizontalPosition side) {
        this.side = side;
    }
}
