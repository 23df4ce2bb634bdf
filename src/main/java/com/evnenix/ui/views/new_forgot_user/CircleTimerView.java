/*
 * Draws a ring of numberOfPoints small dots around the view's centre and colours each one by how
 * far progress has advanced through numberOfSec. Callers move the ring with setProgress, which
 * triggers a redraw; the colour and count setters only store their values, so those take effect at
 * the next onDraw.
 */
package com.evnenix.ui.views.new_forgot_user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evnenix.R;

public class CircleTimerView extends View {

    /**
     * Seconds the whole ring stands for; each dot covers numberOfSec / numberOfPoints seconds by
     * integer division, so this must be at least numberOfPoints or onDraw divides by zero.
     */
    public int numberOfSec = 120;
    public int numberOfPoints = 60;
    public int emptyDotsColorRes = R.color.white600;
    public int fullDotsColorRes = R.color.yellow400;

    public CircleTimerView(Context context) {
        super(context);
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int progress = 0;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paintRed = new Paint();
        paintRed.setAntiAlias(true);
        paintRed.setColor(getResources().getColor(emptyDotsColorRes));

        Paint paintYellow = new Paint();
        paintYellow.setAntiAlias(true);
        paintYellow.setColor(getResources().getColor(fullDotsColorRes));

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The radius is half the width less a 10 px margin, so the ring's size follows the width
        // only.
        int rad = centerX - 10;
        double angle;
        int i;
        double stepAngle = 360 / numberOfPoints;

        for(i = 0; i < numberOfPoints; i++) {
            Paint paint;
            // Example with 120 s and 60 dots, two seconds per dot: progress 10 gives 10 / 2 = 5,
            // so dots 1 to 5 take the empty colour while dot 0 and dots 6 to 59 keep the full
            // colour; progress equal to numberOfSec puts every dot, dot 0 included, in the empty
            // colour.
            if(progress == numberOfSec || ((i <= progress/(numberOfSec/numberOfPoints)) && i>0)) {
                paint = paintRed;
            } else {
                paint = paintYellow;
            }
            // Dots start at the top of the circle (3π/2) and go clockwise
            angle =  (((stepAngle * i) * Math.PI / 180)) + 3 * Math.PI / 2;
            float stopX = (float) (centerX + rad * Math.cos(angle));
            float stopY = (float) (centerY + rad * Math.sin(angle));

            canvas.drawCircle(stopX, stopY, 3, paint);
        }
        canvas.rotate(180, centerX, centerY);

    }

    /**
     * Sets the current progress to the specified value.
     */
    public void setProgress(int i) {
        progress = i;
        // Invalidate the view to force a redraw in the new tick position
        invalidate();
    }

     public void setEmptyDotsColorRes(int emptyDotsColorRes) {
        this.emptyDotsColorRes = emptyDotsColorRes;
    }

    public void setFullDotsColorRes(int fullDotsColorRes) {
        this.fullDotsColorRes = fullDotsColorRes;
    }

    public void setNumberOfPoints(int numberOfPoints) {
        this.numberOfPoints = numberOfPoints;
    }

    public void setNumberOfSec(int numberOfSec) {
        this.numberOfSec = numberOfSec;
    }

}
