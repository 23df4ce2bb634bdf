/*
 * Custom view that draws a horizontal ruler for rangeMin to rangeMax, with one tick per whole unit
 * spread evenly across the measured width and taller, labelled ticks at major positions. Tick
 * heights come from the measured height divided by tickDivisor or labelDivisor, then multiplied by
 * scaleFactor. setMultipleTypeValue changes which ticks are major: instead of every fifth index,
 * they become the values that are multiples of a chosen interval.
 */
package app.ui.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.intent.ViewUtils;

public class RulerView extends View {
    public float rangeMax;
    public float rangeMin;
    public Paint linePaint;
    /**
     * Height divisor for labelled ticks; with the defaults 5 and 10, labelled ticks are twice as
     * tall as short ones.
     */
    public int labelDivisor;
    public int scaleFactor;
    public Paint textPaint;
    public int majorInterval;
    public int measuredHeight;
    public int measuredWidth;
    /**
     * Any value but 2 makes every fifth index major; 2, set by setMultipleTypeValue, makes values
     * that are multiples of majorInterval major.
     */
    public int mode;
    /**
     * Scales the displayed labels and, in mode 2, the value tested against majorInterval.
     */
    public int multiplier;
    public int tickDivisor;

    public RulerView(Context context) {
        super(context);
        this.rangeMax = 100.0f;
        this.rangeMin = 0.0f;
        this.measuredHeight = 0;
        this.measuredWidth = 0;
        this.multiplier = 1;
        this.mode = 1;
        this.majorInterval = 5;
        this.tickDivisor = 10;
        this.labelDivisor = 5;
        this.scaleFactor = 3;
        this.linePaint = new Paint();
        this.linePaint.setColor(Color.parseColor("#ffffff"));
        this.linePaint.setStrokeWidth(5.0f);
        this.linePaint.isAntiAlias();
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.isAntiAlias();
        this.textPaint.setTextSize(ViewUtils.toPixels(context, 14.0f));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        invalidate();
    }

    // Short ticks everywhere; long labelled ticks every fifth step, or every majorInterval value in mode 2
    @Override
    public void onDraw(Canvas canvas) {
        this.measuredHeight = getMeasuredHeight();
        this.measuredWidth = getMeasuredWidth();
        // Pixels per unit of range; for example, width 1000 over the range 0 to 100 gives 10 px
        // between ticks.
        float u = ((float) this.measuredWidth) / (this.rangeMax - this.rangeMin);
        // The height math uses integers: height 300 / 10 * 3 gives 90 px for a short tick, and 300
        // / 5 * 3 gives 180 px for a labelled one.
        canvas.drawLine(0.0f, 0.0f, 0.0f, (float) ((this.measuredHeight / this.tickDivisor) * this.scaleFactor), this.linePaint);
        int i = 1;
        // Indices run from 1 up to but not including the range size, because the two end ticks are
        // drawn separately at 0 and at the full width.
        while (((float) i) < this.rangeMax - this.rangeMin) {
            float f;
            if (this.mode == 2) {
                // The value is truncated to int before multiplying, so with rangeMin 0, multiplier
                // 10 and majorInterval 50, indices 5, 10 and 15 are labelled 50, 100 and 150.
                if (((int) (this.rangeMin + ((float) i))) * this.multiplier % this.majorInterval != 0) {
                    f = ((float) i) * u;
                    canvas.drawLine(f, 0.0f, f, (float) ((this.measuredHeight / this.tickDivisor) * this.scaleFactor), this.linePaint);
                } else {
                    f = ((float) i) * u;
                    canvas.drawLine(f, 0.0f, f, (float) ((this.measuredHeight / this.labelDivisor) * this.scaleFactor), this.linePaint);
                    // The label sits under the long tick, pushed down by ViewUtils.toPixels of 14,
                    // the same value used for the text size.
                    canvas.drawText(new StringBuilder().append("").append(((int) (((float) i) + this.rangeMin)) * this.multiplier).toString(), f, ((float) ((this.measuredHeight / this.labelDivisor) * this.scaleFactor)) + ViewUtils.toPixels(getContext(), 14.0f), this.textPaint);
                }
            } else if (i % 5 != 0) {
                f = ((float) i) * u;
                canvas.drawLine(f, 0.0f, f, (float) ((this.measuredHeight / this.tickDivisor) * this.scaleFactor), this.linePaint);
            } else {
                f = ((float) i) * u;
                canvas.drawLine(f, 0.0f, f, (float) ((this.measuredHeight / this.labelDivisor) * this.scaleFactor), this.linePaint);
                canvas.drawText(new StringBuilder().append("").append(((int) (((float) i) + this.rangeMin)) * this.multiplier).toString(), f, ((float) ((this.measuredHeight / this.labelDivisor) * this.scaleFactor)) + ViewUtils.toPixels(getContext(), 14.0f), this.textPaint);
            }
            i++;
        }
        // The closing tick at the right edge is short and unlabelled in every mode.
        canvas.drawLine((float) this.measuredWidth, 0.0f, (float) this.measuredWidth, (float) ((this.measuredHeight / this.tickDivisor) * this.scaleFactor), this.linePaint);
        super.onDraw(canvas);
    }

    /**
     * Nothing here calls invalidate, so the new mode shows only on the next onDraw.
     */
    public void setMultipleTypeValue(int i) {
        this.mode = 2;
        this.majorInterval = i;
    }
}
