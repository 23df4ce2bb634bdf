/*
 * Overlay that outlines one OpenCV rectangle, drawn gray and 3 px wide by default, or red and 4 px
 * wide when the show-found-rectangle flag is on and CameraManagerController is not in debug mode.
 * drawCheckRect stores the rectangle and invalidates, clearCheckRect removes it, and onDraw
 * strokes it in view coordinates.
 */
package com.zenrivik.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenrivik.R;
import com.zenrivik.controllers.imageanalyze.CameraConfigurationManager;
import com.zenrivik.controllers.imageanalyze.CameraController;
import com.zenrivik.controllers.imageanalyze.CameraManagerController;

import org.opencv.core.Rect;

public class DebugRectView extends View {

    
    public Paint rectPaint;
    public Rect rect;
    
    public DebugRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.captureOverlay);
        // Writes the XML flag, default false, into a static field of CameraController, so it is
        // shared with every other reader and instance.
        CameraController.drawFoundedRectangle = styledAttrs.getBoolean(R.styleable.captureOverlay_showCurrentRectangleFound, false);
        styledAttrs.recycle();
        init();
    }

    public DebugRectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    public DebugRectView(Context context) {
        super(context);
        init();
    }
    
    private void init() {
    	if(isInEditMode())
            return;
    	rectPaint = new Paint();
    	rectPaint.setColor(Color.GRAY);
    	rectPaint.setStyle(Paint.Style.STROKE);
    	rectPaint.setStrokeWidth(3f);
    	// init reads the static flag, so the one- and three-argument constructors pick up whatever
    	// value an earlier instance stored.
    	if(CameraController.drawFoundedRectangle && !CameraManagerController.isDebug){
    		rectPaint.setColor(Color.RED);
        	// Also sets a static delay on CameraConfigurationManager, a side effect beyond this
        	// view.
        	CameraConfigurationManager.SHOW_CHECK_RECT_BOUNDERIES_DELAY = 200;
        	rectPaint.setStrokeWidth(4);
    	}
    	
    }
    
    /**
     * Kept as an alias that forwards to drawCheckRect.
     */
    @Deprecated
    public void setRect(Rect rect) {
    	drawCheckRect(rect);
	}
    
    public void drawCheckRect(Rect v) {
        this.rect = v;
        this.invalidate();
    }
    
    public void clearCheckRect() {
        this.rect = null;
        this.invalidate();
    }
    
    public Rect getRect() {
          return this.rect;
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (null != this.rect) {
        	// The OpenCV rectangle is x, y, width, height; this converts it to left, top, right,
        	// bottom, so x 10, y 20, width 100, height 50 gives (10,20,110,70).
        	int keftX = this.rect.x;
        	int keftY= this.rect.y;
        	int laBottomX = keftX + this.rect.width;
        	int laBottomY = keftY + this.rect.height;
            canvas.drawRect(keftX, keftY, laBottomX, laBottomY, this.rectPaint);
        }
    }
}
