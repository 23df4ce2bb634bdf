/*
 * Draws a direction marker that spans the whole view, either as a stroked chevron or as a filled
 * triangle pointing left or right. The shape and side come from the setters, and onDraw picks how
 * to style the path built for the side. Points are inset from the edges so that the round caps and
 * joins stay inside the view.
 */
package sydedor.control.views.snarrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import liveness.ui.view.ColorableView;
import app.liveness.web.OverlayConfig;

import sydedor.core.common.SNUtils;

public class SNLivenessDirectionSignView extends ColorableView {

    /**
     * Fixed at 3dp when the view is created; initPaint reads it.
     */
    public final float strokeWidth = SNUtils.dpToPx(3, getContext());
    public OverlayConfig.MarkerShape shape;
    public OverlayConfig.HorizontalPosition side;

    public SNLivenessDirectionSignView(Context context) {
        super(context);
        initPaint();
    }

    public SNLivenessDirectionSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path;
        // A null shape throws; any shape other than ARROW or TRIANGLE draws nothing.
        switch (shape) {
            case ARROW:
                path = buildSignPath(side);
                break;
            case TRIANGLE:
                // closed and filled triangle
                path = buildSignPath(side);
                // Closing the path adds the edge back to the first point, which turns the chevron
                // into a triangle.
                path.close();
                // The paint is shared, so its style stays FILL for every later draw of this view.
                paint.setStyle(Paint.Style.FILL);
                break;
            default:
                return;
        }
        canvas.drawPath(path, paint);

    }

    /**
     * For a 40×40 view with an inset of 2, LEFT gives (38,2) to the tip (2,20) to (38,38): the tip
     * is at the left edge and the open side at the right.
     */
    public final Path buildSignPath(OverlayConfig.HorizontalPosition side) {
        // The inset is recomputed in pixels on every call from the current context.
        float strokeInset = SNUtils.dpToPx(1.35f, getContext());
        Path path = new Path();
        switch (side) {
            case LEFT:
                path.moveTo(width - strokeInset, strokeInset);
                path.lineTo(strokeInset, height * 0.5f);
                path.lineTo(width - strokeInset, height - strokeInset);
                break;
            case RIGHT:
                path.moveTo(strokeInset, strokeInset);
                path.lineTo(width - strokeInset, height * 0.5f);
                path.lineTo(strokeInset, height - strokeInset);
                break;
        }
        return path;
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setShape(OverlayConfig.MarkerShape shape) {
        this.shape = shape;
    }

    public void setSide(OverlayConfig.HorizontalPosition side) {
        this.side = side;
    }
}
