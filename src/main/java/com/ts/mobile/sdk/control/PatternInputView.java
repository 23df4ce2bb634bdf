package com.ts.mobile.sdk.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern input control: a grid of dots the user connects by dragging. The drawn pattern is the
 * list of touched dot indices (row by row, from 0), e.g. "0,1,2,5".
 */
public class PatternInputView extends View {

    public enum DisplayMode {
        Drawing,
        Correct,
        Wrong
    }

    public interface Listener {
        void onStartedPattern(PatternInputView view);

        void onDrawingComplete(PatternInputView view, Result result);
    }

    /** A completed pattern. */
    public static class Result {
        public final List<Integer> dots;

        public Result(List<Integer> dots) {
            this.dots = new ArrayList<>(dots);
        }

        public String getPattern() {
            StringBuilder pattern = new StringBuilder();
            for (int i = 0; i < dots.size(); i++) {
                if (i > 0) {
                    pattern.append(',');
                }
                pattern.append(dots.get(i));
            }
            return pattern.toString();
        }

        public int getLength() {
            return dots.size();
        }
    }

    public int dotsHorizontal = 3;
    public int dotsVertical = 3;
    public int dotSize = 24;
    public int dotOnTouchSize = 32;
    public int dotStrokeWidth = 2;
    public int connectorWidth = 6;
    public int dotFillColor = 0xFF888888;
    public int dotStrokeColor = 0xFF888888;
    public int dotFillOnTouchColor = 0xFF000000;
    public int dotStrokeOnTouchColor = 0xFF000000;
    public int connectorColor = 0xFF000000;
    public int successColor = 0xFF00AA00;
    public int failColor = 0xFFAA0000;
    public DisplayMode displayMode = DisplayMode.Drawing;
    public Listener listener;
    public final List<Integer> selected = new ArrayList<>();
    public float touchX = -1;
    public float touchY = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternInputView(Context context) {
        super(context);
    }

    public PatternInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatternInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PatternInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setDotsHorizontal(int dotsHorizontal) {
        this.dotsHorizontal = dotsHorizontal;
    }

    public void setDotsVertical(int dotsVertical) {
        this.dotsVertical = dotsVertical;
    }

    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public void setDotOnTouchSize(int dotOnTouchSize) {
        this.dotOnTouchSize = dotOnTouchSize;
    }

    public void setDotStrokeWidth(int dotStrokeWidth) {
        this.dotStrokeWidth = dotStrokeWidth;
    }

    public void setConnectorWidth(int connectorWidth) {
        this.connectorWidth = connectorWidth;
    }

    public void setDotFillColor(int dotFillColor) {
        this.dotFillColor = dotFillColor;
    }

    public void setDotStrokeColor(int dotStrokeColor) {
        this.dotStrokeColor = dotStrokeColor;
    }

    public void setDotFillOnTouchColor(int dotFillOnTouchColor) {
        this.dotFillOnTouchColor = dotFillOnTouchColor;
    }

    public void setDotStrokeOnTouchColor(int dotStrokeOnTouchColor) {
        this.dotStrokeOnTouchColor = dotStrokeOnTouchColor;
    }

    public void setConnectorColor(int connectorColor) {
        this.connectorColor = connectorColor;
    }

    public void setSuccessColor(int successColor) {
        this.successColor = successColor;
    }

    public void setFailColor(int failColor) {
        this.failColor = failColor;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Applies the grid settings and clears any pattern. */
    public void build() {
        resetPattern();
        requestLayout();
    }

    public void resetPattern() {
        selected.clear();
        touchX = -1;
        touchY = -1;
        displayMode = DisplayMode.Drawing;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public float dotX(int index) {
        float cell = (float) getWidth() / dotsHorizontal;
        return cell * (index % dotsHorizontal) + cell / 2;
    }

    public float dotY(int index) {
        float cell = (float) getHeight() / dotsVertical;
        return cell * (index / dotsHorizontal) + cell / 2;
    }

    /** The dot under the point, or -1. */
    public int dotAt(float x, float y) {
        for (int i = 0; i < dotsHorizontal * dotsVertical; i++) {
            float dx = x - dotX(i);
            float dy = y - dotY(i);
            if (dx * dx + dy * dy <= (float) dotOnTouchSize * dotOnTouchSize) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                if (listener != null) {
                    listener.onStartedPattern(this);
                }
                // fall through: the first dot may be under the finger
            case MotionEvent.ACTION_MOVE: {
                touchX = event.getX();
                touchY = event.getY();
                int dot = dotAt(touchX, touchY);
                if (dot >= 0 && !selected.contains(dot)) {
                    selected.add(dot);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
                touchX = -1;
                touchY = -1;
                invalidate();
                if (listener != null && !selected.isEmpty()) {
                    listener.onDrawingComplete(this, new Result(selected));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetPattern();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineColor = displayMode == DisplayMode.Correct ? successColor
                : displayMode == DisplayMode.Wrong ? failColor : connectorColor;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(connectorWidth);
        paint.setColor(lineColor);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(dotX(selected.get(i - 1)), dotY(selected.get(i - 1)),
                    dotX(selected.get(i)), dotY(selected.get(i)), paint);
        }
        if (!selected.isEmpty() && touchX >= 0) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(dotX(last), dotY(last), touchX, touchY, paint);
        }
        for (int i = 0; i < dotsHorizontal * dotsVertical; i++) {
            boolean touched = selected.contains(i);
            float radius = (touched ? dotOnTouchSize : dotSize) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(touched ? (displayMode == DisplayMode.Drawing ? dotFillOnTouchColor : lineColor) : dotFillColor);
            canvas.drawCircle(dotX(i), dotY(i), radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dotStrokeWidth);
            paint.setColor(touched ? dotStrokeOnTouchColor : dotStrokeColor);
            canvas.drawCircle(dotX(i), dotY(i), radius, paint);
        }
    }
}
