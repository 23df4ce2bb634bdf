/*
 * A View that hands all drawing to a pluggable ICustomCanvasPainter; with no painter set, onDraw
 * draws nothing.
 */
package com.zenrivik.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class CustomCanvasView extends View {

	

	/**
	 * Called from onDraw with the view's canvas on every draw pass.
	 */
	public interface ICustomCanvasPainter {
		public void drawOnCanvas(Canvas canvas);
	}
	
	public ICustomCanvasPainter mPainter;
	
	/**
	 * Does not invalidate, so a new painter takes effect on the next draw pass; passing null stops
	 * drawing.
	 */
	public void setPainter(ICustomCanvasPainter painter){
		this.mPainter = painter;
	}
	public CustomCanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	/**
	 * The four-argument View constructor exists only from API 21.
	 */
	@TargetApi(21)
	public CustomCanvasView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle,defStyleRes);
    }

    public CustomCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCanvasView(Context context) {
        super(context);
    }


	@Override
	public void onDraw(Canvas canvas) {
		if (this.mPainter != null) {
			this.mPainter.drawOnCanvas(canvas);
		}
	}
}
