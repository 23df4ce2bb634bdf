/*
 * Spirit-level indicator drawn on an ImageView: a rounded outer rectangle, a rounded inner
 * rectangle over the middle three-fifths, and a circle offset from the inner rectangle's centre by
 * two values from updateLevelerLocation. All three shapes use the pass colours when the last
 * update marked the orientation valid, and the fail colours otherwise. The rectangles are computed
 * on the first draw from the view size and then reused. The circle position is recomputed on every
 * draw, scaled from the outer rectangle's bottom edge and limited by checkCircleSize.
 */
package com.zenrivik.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zenrivik.R;

public class OneUnitLeveler extends ImageView{

	public Context context;
	public Paint circlePaint, rectanglePaintContainer, rectanglePaintInner;
	public float xValue = 0;
	public float yValue = 0;
	public float convertPixelsToAccelerometerValues;
	/**
	 * Pixels the circle moves per input unit, as a fraction of the outer rectangle's bottom. With
	 * bottom 293 that is about 4.07 px per unit.
	 */
	public float levelerTrashold = 0.01389f; // 1/72
	public RectF validationRectangle, mainRectangle;
	public boolean isValidOrintation = false;
	/**
	 * Only the two-argument constructor fills these, with fixed green for pass and red for fail;
	 * they are not read from XML.
	 */
	public int colorOrientationPassContainer, colorOrientationFailContainer, colorOrientationPassInner, colorOrientationFailInner, colorOrientationPassCircle, colorOrientationFailCircle;
	public boolean isFadeAnimationEnable = false;
	public boolean isDraggingEnable = false;
	/**
	 * Both strokes default to 7 px; the XML thickness, when given, sets both.
	 */
	public int strokeWidthContainer = 7, strokeWidthInner=7;
	
	public boolean isFadeAnimationEnable() {
		return isFadeAnimationEnable;
	}

	public boolean isDraggingEnable() {
		return isDraggingEnable;
	}
	

	public OneUnitLeveler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public OneUnitLeveler(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.context = context;
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.OneUnitsLeveler);
		colorOrientationPassContainer = Color.GREEN;
		colorOrientationFailContainer = Color.RED;
		colorOrientationPassInner = Color.GREEN;
		colorOrientationFailInner = Color.RED;
		colorOrientationPassCircle = Color.GREEN;
		colorOrientationFailCircle = Color.RED;
		// One levelerThickness value drives the strokes of both rectangles.
		strokeWidthContainer = styledAttrs.getInteger(R.styleable.OneUnitsLeveler_levelerThickness, strokeWidthContainer);
		strokeWidthInner = strokeWidthContainer;
		
		// Both flags default to true when the attribute is absent.
		isDraggingEnable = styledAttrs.getBoolean(R.styleable.OneUnitsLeveler_isDraggingEnable, true);
		isFadeAnimationEnable = styledAttrs.getBoolean(R.styleable.OneUnitsLeveler_isFadeOutEnable, true);
        styledAttrs.recycle();
        init();
    }
    
	private void init() {
		if(isInEditMode())
            return;
		int sdk = android.os.Build.VERSION.SDK_INT;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        // All paints start with the fail colours, which stay until a draw runs with a valid
        // orientation.
        circlePaint.setColor(colorOrientationFailCircle);
        
        
        rectanglePaintContainer = new Paint();
        rectanglePaintContainer.setColor(colorOrientationFailContainer);
        rectanglePaintContainer.setStyle(Paint.Style.STROKE);
        rectanglePaintContainer.setStrokeWidth(strokeWidthContainer);
        
        rectanglePaintInner = new Paint();
        rectanglePaintInner.setColor(colorOrientationFailInner);
        rectanglePaintInner.setStyle(Paint.Style.STROKE);
        rectanglePaintInner.setStrokeWidth(strokeWidthInner);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        
    	// Built lazily because the view has no size before layout, then cached, so later size
    	// changes are not reflected. A 300x300 view with stroke 7 gives an outer rectangle of
    	// (7,7,293,293) and an inner one of (60,60,240,240).
    	if(mainRectangle == null || validationRectangle == null){
        	int width = getWidth();
        	int height = getHeight();
        	mainRectangle = new RectF(strokeWidthContainer, strokeWidthContainer, width - strokeWidthContainer, height- strokeWidthContainer);
        	validationRectangle = new RectF(width / 5, height / 5, (width * 4) / 5, (height * 4) / 5);
        }
        
        if(isValidOrintation){
        	rectanglePaintContainer.setColor(colorOrientationPassContainer);
        	rectanglePaintInner.setColor(colorOrientationPassInner);
        	circlePaint.setColor(colorOrientationPassCircle);
        } else {
        	rectanglePaintContainer.setColor(colorOrientationFailContainer);
        	rectanglePaintInner.setColor(colorOrientationFailInner);
        	circlePaint.setColor(colorOrientationFailCircle);
        }
        
        //main rectangle
		canvas.drawRoundRect(mainRectangle, 20, 20, rectanglePaintContainer);
        //validation rectangle
		canvas.drawRoundRect(validationRectangle, 20, 20, rectanglePaintInner);
		
        // Recomputed on every draw from the cached rectangle. Continuing the example, 293 ×
        // 0.01389 ≈ 4.07.
        convertPixelsToAccelerometerValues = mainRectangle.bottom * levelerTrashold;
        // A quarter of the inner height, so 180 / 4 = 45 in the example.
        float radius = validationRectangle.height() / 4;
        float yValueConverted = yValue * convertPixelsToAccelerometerValues;
        float xValueConverted = xValue * convertPixelsToAccelerometerValues;
        
        // xValue 5 moves the centre from 150 to about 150 + 20.35 = 170.35.
        float newCircleCx = validationRectangle.centerX() + xValueConverted;
        newCircleCx = checkCircleSize(newCircleCx,true, mainRectangle,radius);
        
        // Subtracted because screen y grows downward, so a positive yValue moves the circle up.
        float newCircleCy = validationRectangle.centerY() - yValueConverted;
        newCircleCy = checkCircleSize(newCircleCy,false, mainRectangle,radius);
        //main circle
        canvas.drawCircle(newCircleCx, newCircleCy, radius, circlePaint);
        
        
    }
    
    /**
     * Values below left + radius become radius, and values above the far edge (right for x, bottom
     * for y) - radius become that edge - radius. With radius 45 and bottom 293 the y range is 45 to
     * 248.
     */
    private float checkCircleSize(float circleValue, boolean isCx, RectF rectangle, float radius){
    	
    	float retValue = circleValue;
    	if(circleValue < (rectangle.left + radius)){
    		retValue = 0 + radius;
    	}
    	// This check runs after the lower one, so when both apply the far-edge limit wins.
    	if(circleValue > ((isCx ? rectangle.right : rectangle.bottom) - radius)){
    		retValue = (isCx ? rectangle.right : rectangle.bottom) - radius;
    	}
		return retValue;
    }
    
    /**
     * update location of circle
     * @param callLocation
     * @param isValidOrientation
     * @param isForceXY
     */
    public void updateLevelerLocation(float[] callLocation, boolean isValidOrientation, boolean isForceXY){
    	isValidOrintation = isValidOrientation;
    	// By default x comes from index 1 and y from index 2; isForceXY swaps them. Index 0 is
    	// ignored, and the array needs at least three entries.
    	yValue = callLocation[2];
    	xValue = callLocation[1];
    	if(isForceXY){
    		xValue = callLocation[2];
        	yValue = callLocation[1];
    	}
    	invalidate();
    }
    
    /**
     * Redraws with the last stored position and validity.
     */
    public void showLeveler(){
    	setVisibility(View.VISIBLE);
    	invalidate();
    }

}
