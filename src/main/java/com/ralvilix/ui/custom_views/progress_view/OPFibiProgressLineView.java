/*
 * Draws a horizontal step-progress line: a thin track and, once past the first step, a thicker
 * progress line that grows leftward from the right edge. configure must be called first, because
 * it creates both paints and sets running; onDraw draws nothing until then. width comes from
 * onSizeChanged and total from configure, while setCurrentIndex moves the step and redraws.
 */
package com.ralvilix.ui.custom_views.progress_view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.intent.ViewUtils;

import com.evnenix.R;

public class OPFibiProgressLineView extends View {
    public int currentIndex = 0;
    public boolean running = false;

    /**
     * These are color resource IDs, resolved only inside configure, so changes made after
     * configure take effect only on the next configure call.
     */
    public int progressColor = R.color.gold;
    public int trackColor = R.color.white_main_50;
    public Paint progressPaint, trackPaint;

    public OPFibiProgressLineView(Context context) {
        super(context);
    }

    public OPFibiProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OPFibiProgressLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void configure(int index,int total) {

        // The progress stroke is 4dp and the track stroke is 2dp, both with square ends.
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        Resources res =  getContext().getResources();
        progressPaint.setColor(res.getColor(progressColor));
        progressPaint.setStrokeWidth(ViewUtils.dpToPx(4, getContext()));
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(res.getColor(trackColor));
        trackPaint.setStrokeWidth(ViewUtils.dpToPx(2, getContext()));
        trackPaint.setStrokeCap(Paint.Cap.SQUARE);

        // running is set only when the view is visible at configure time; a view configured while
        // hidden or gone draws nothing until configure runs again while it is visible.
        if(this.getVisibility()==View.VISIBLE){
            this.running = true;
        }
        this.total = total;
        this.currentIndex = index;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(this.running){
            float startX = 0;
            float startY = 0;
            float stopX;
            float stopY = 0;
            // A fixed 3-pixel offset used for the track's y position, independent of the paint
            // stroke widths.
            int strokeWidth = 3;
            if(this.currentIndex == 0){
                //Draw the back Track line
                startY = startY + strokeWidth;
                stopX = this.width;
                stopY = stopY+ strokeWidth;
                canvas.drawLine(startX, startY, stopX, stopY, this.trackPaint);
            }
            else{
                //Draw the back Track line
                startX = 0;
                startY = startY + strokeWidth;
                // Each step length uses integer division; width 300, total 4 and index 1 give a
                // track from 0 to 225 and a progress line from 300 back to 225. total must be
                // non-zero here, or the int division throws.
                stopX = startX + (this.width/this.total)*(this.total-currentIndex);
                stopY = stopY + strokeWidth;
                canvas.drawLine(startX, startY, stopX, stopY, this.trackPaint);
                //Draw The progress line
                startX = this.width;
                startY =  0;
                stopX = this.width - this.width/this.total*this.currentIndex;
                stopY =  0;
                canvas.drawLine(startX, startY, stopX, stopY, this.progressPaint);
            }
        }
    }

    public int total;
    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);


        // Any positive height spec is replaced by 25dp converted to pixels, while a zero height
        // stays zero; width is always the spec size.
        if(parentHeight>0){
            float dpHeight = 25;
            float densityHeight = Resources.getSystem().getDisplayMetrics().density;
            parentHeight = (int)(dpHeight*densityHeight);
        }

        setMeasuredDimension(parentWidth, parentHeight);
    }

    public int width;
    @Override
    public void onSizeChanged(int new_width, int h, int oldw, int oldh) {
        super.onSizeChanged(new_width, h, oldw, oldh);
        // width is 0 until the first size change, so draws before then produce zero-length lines.
        this.width = new_width;
    }

    /**
     * Changes only the step; total and the paints stay as last configured.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        this.invalidate();
    }


    
}
