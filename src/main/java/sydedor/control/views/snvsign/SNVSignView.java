/*
 * Draws a check-mark tick as one stroked three-point path, placed by fixed fractions of the view
 * size so that it scales with the view.
 */
package sydedor.control.views.snvsign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import liveness.ui.view.ColorableView;

import sydedor.core.common.SNUtils;

public class SNVSignView extends ColorableView {

    public final float strokeWidth = SNUtils.dpToPx(3, getContext());

    public SNVSignView(Context context) {
        super(context);
        initPaint();
    }

    public SNVSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        // In a 100×100 view the points are (27,49), (45,68) and (73,31). With y growing downwards,
        // this makes a short stroke down and then a long stroke up to the right.
        path.moveTo(width * 0.27f, height * 0.49f);
        path.lineTo(width * 0.45f, height * 0.68f);
        path.lineTo(width * 0.73f, height * 0.31f);
        canvas.drawPath(path, paint);
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }
}
