/*
 * Draws a small stroked glyph: a chevron, a chevron with a horizontal tail, or an X. The shape and
 * side fields pick what is drawn, and callers set them through the overlay setters. onDraw reads
 * them on every pass and builds the chevron with createArrowPath. The constructors convert the
 * stroke width and the X's inset from dp once.
 */
package nornemex.control.views.snbackbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import app.annotation.Annotation;
import core.ui.views.base.BaseDrawingView;
import core.ui.views.contract.ScanFrameOverlay;

import nornemex.ocr.common.SNUtils;

public class SNBackButton extends BaseDrawingView implements ScanFrameOverlay {

    public final float strokeInset;
    public Annotation.Side side;
    public Annotation.ArrowStyle shape;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mainPaint == null)
            mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setStrokeCap(Paint.Cap.ROUND);
        mainPaint.setStrokeJoin(Paint.Join.ROUND);
        mainPaint.setStrokeWidth(strokeWidth);

        // A zero color leaves the paint's color as it is. Otherwise the value is first tried as a
        // color resource id, and when that lookup throws it is used as a raw ARGB color.
        if(mainColor != 0) {
            try {
                mainPaint.setColor( getResources().getColor(mainColor));
            } catch (Exception e) {
                mainPaint.setColor(mainColor);
                e.printStackTrace();
            }
        }

        if(shape != null) {
            switch (shape.ordinal()) {
            case 0: // arrow
                Path path = createArrowPath(side);
                drawCanvas.drawPath(path, mainPaint);
                break;
            case 1: // arrow with a tail
                Path tailedPath = createArrowPath(side);

                // The tail runs the full width at mid-height, from the edge at the chevron's tip
                // to the far edge. A side ordinal other than 0 or 1 returns without drawing
                // anything.
                switch (side.ordinal()) {
                    case 0:
                        tailedPath.moveTo(1.35f, viewHeight * 0.5f);
                        tailedPath.lineTo( viewWidth - 1.35f, viewHeight * 0.5f);
                        break;
                    case 1:
                        tailedPath.moveTo(viewWidth - 1.35f, viewHeight * 0.5f);
                        tailedPath.lineTo(1.35f, viewHeight * 0.5f);
                        break;
                    default:
                        return;
                }

                drawCanvas.drawPath(tailedPath, mainPaint);
                break;
            case 2: // cross
                // The X spans a square as tall as the view, centered horizontally. For example, at
                // 100x40 with a 4px inset, the first stroke runs from (34, 4) to (66, 36).
                int height = getMeasuredHeight() / 2;
                int width = getMeasuredWidth() / 2;
                drawCanvas.drawLine(width + strokeInset - height, strokeInset,  width + height - strokeInset, viewHeight - strokeInset, mainPaint);//topLeft to bottomRight
                drawCanvas.drawLine(width + height - strokeInset, strokeInset,  width + strokeInset - height, viewHeight - strokeInset, mainPaint);//topRight to bottomLeft
                break;
            }
        }
    }

    public SNBackButton(Context context) {
        super(context);
        // At 480dpi this gives a 6px stroke and a 4.05px inset.
        strokeWidth = SNUtils.dpToPx(getContext(), 2.0f);
        strokeInset = SNUtils.dpToPx(getContext(), 1.35f);
    }

    public SNBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = SNUtils.dpToPx(getContext(), 2.0f);
        strokeInset = SNUtils.dpToPx(getContext(), 1.35f);
    }

    /**
     * Builds an open three-point chevron. Side ordinal 0 puts the tip at the midpoint of the left
     * edge and 1 at the midpoint of the right edge. The top and bottom ends sit 2.7px from the
     * center line toward the tip, and other ordinals give an empty path. Offsets here are raw
     * pixels, not dp, and side must be non-null because its ordinal is read.
     */
    public final Path createArrowPath(Annotation.Side side) {
        Path path = new Path();
        switch (side.ordinal()) {
            case 0:
                path.moveTo((viewWidth * 0.5f) - 2.7f, 1.35f);
                path.lineTo(1.35f, viewHeight * 0.5f);
                path.lineTo((viewWidth * 0.5f) - 2.7f, viewHeight - 1.35f);
                break;
            case 1:
                path.moveTo((viewWidth * 0.5f) + 2.7f, 1.35f);
                path.lineTo(viewWidth - 1.35f, viewHeight * 0.5f);
                path.lineTo((viewWidth * 0.5f) + 2.7f, viewHeight - 1.35f);
                break;
        }
        return path;
    }

    @Override
    public void setColor(int color) {
        setMainPaintColor(color);
    }

    @Override
    public void setShape(Annotation.ArrowStyle shape) {
        this.shape = shape;
    }

    @Override
    public void setSide(Annotation.Side side) {
        this.side = side;
    }
}
