/*
 * Extends CheckBounderiesView with the detection state of the four card edges. updatedEdges stores
 * the flags and marks edge info as available. drawDocumentBoundaries counts the visible edges,
 * passes whether all four were found to showBounderies, then lets the parent draw.
 */
package com.zenrivik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

public class CreditCardBoundariesView extends CheckBounderiesView {
    public  static final int GUIDE_STROKE_WIDTH = 15;

    public boolean leftEdge;
    public boolean topEdge;
    public boolean rightEdge;
    public boolean bottomEdge;

    public boolean complete;

    public int guideColor = Color.GREEN;

    public boolean infoAvailable;

    /**
     * Returns the bounding box of the segment from (x0,y0) to (x1,y1), grown on every side by half
     * the guide stroke times mScale. GUIDE_STROKE_WIDTH / 2 is integer division giving 7, so with
     * mScale 1.5 the inset is (int) 10.5 = 10.
     */
    private Rect guideStrokeRect(int x0, int y0, int x1, int y1) {
        int strokeInset = (int)(GUIDE_STROKE_WIDTH / 2 * mScale);
        Rect r = new Rect();
        r.left = Math.min(x0, x1) - strokeInset;
        r.right = Math.max(x0, x1) + strokeInset;
        r.top = Math.min(y0, y1) - strokeInset;
        r.bottom = Math.max(y0, y1) + strokeInset;
        return r;
    }

    public int numVisibleEdges() {
        return (topEdge ? 1 : 0) + (bottomEdge ? 1 : 0) +
                (leftEdge ? 1 : 0) + (rightEdge ? 1 : 0);
    }

    public int mRotationFlip;

    public final boolean useRegularBoundaries = true;


    public CreditCardBoundariesView(Context context) {
        super(context);
    }

    public CreditCardBoundariesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditCardBoundariesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * isEdge is read in left, top, right, bottom order and needs at least four entries.
     */
    public void updatedEdges(boolean[] isEdge){
        infoAvailable = true;
        leftEdge = isEdge[0];
        topEdge = isEdge[1];
        rightEdge = isEdge[2];
        bottomEdge = isEdge[3];
    }

    public final Paint mGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void drawDocumentBoundaries(Canvas canvas) {
        // The first argument is true only when numVisibleEdges() is 4.
        showBounderies(numVisibleEdges() == 4, true);
        super.drawDocumentBoundaries(canvas);
    }

    public float mScale = 1.0f;
}
