/*
 * Draws the scan frame overlay. Each onDraw dims the whole view, clears a centred rectangle sized
 * from the view, framePercent and aspectRatio, and then outlines it either fully or with corner
 * marks only, depending on the box style. The frame edges are computed during drawing and stored
 * in fields, so the getters return the values from the last draw and zeros before the first. The
 * view size comes from onSizeChanged. Stroke width and line length arrive in dp and are converted
 * with the display density captured at construction.
 */
package nornemex.control.views.scanframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ocrcore.ui.views.scanframe.ScanFrameDrawListener;
import ocrcore.ui.views.scanframe.ScanFrameView;
import app.annotation.Annotation;

public class SNOCRScanFrameViewDefaultImpl extends View implements ScanFrameView{
    public static final String TAG = SNOCRScanFrameViewDefaultImpl.class.getName();
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Holds pixels; setStrokeWidth multiplies its dp argument by density, and lineLength is
     * converted the same way.
     */
    public float strokeWidth;
    public float aspectRatio;
    public int viewWidth;
    public int viewHeight;
    public float scanFrameLeft;
    public float scanFrameTop;
    public float scanFrameRight;
    public float scanFrameBottom;
    /**
     * Percentage (0-100) of the view height the frame may use, also the cap on its share of the
     * view width; initView sets 79.
     */
    public float framePercent;
    public float cornerRadius;
    public int scanFrameColorRes;
    public boolean initialized;
    public Annotation.BoxStyle frameType;
    public float lineLength;
    public float density;
    public Context context;
    public Paint.Cap strokeCap;
    public Paint.Join strokeJoin;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints are rebuilt on every draw, so values changed through the setters take effect at
        // the next redraw.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        if(strokeJoin != null){
            strokePaint.setStrokeJoin(strokeJoin);
        }
        if(strokeCap != null){
            strokePaint.setStrokeCap(strokeCap);
        }
        // 0 leaves the new Paint's default black. Any other value is first tried as a colour
        // resource; if that lookup throws, the value is used directly as a colour int.
        if (scanFrameColorRes != 0) {
            try {
                strokePaint.setColor(getResources().getColor(scanFrameColorRes));
            } catch (Exception ex) {
                strokePaint.setColor(scanFrameColorRes);
                ex.printStackTrace();
            }
        }

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 161 + 51 = 212 gives a black dimming layer about 83% opaque.
        fillPaint.setColor(Color.argb(161 + 51, 0, 0, 0));
        fillPaint.setStyle(Paint.Style.FILL);
        if(strokeCap != null){
            fillPaint.setStrokeCap(strokeCap);
        }
        if(strokeJoin != null){
            fillPaint.setStrokeJoin(strokeJoin);
        }

        float borderWidth = 0;
        // Example for a 1080x1920 view at 79% and ratio 1.63: the height 1516.8 gives a width of
        // 2472.4, which exceeds the maximum of 853.2. The width is therefore clamped to 853.2 and
        // the height becomes 523.4, which puts the left edge at 113.4 and the top at 698.3.
        float borderHeight = viewHeight * framePercent / 100 - borderWidth;
        float borderMaxWidth = viewWidth * framePercent / 100;
        float borderNewWidth = borderHeight * aspectRatio;
        float borderNewHeight;

        // When the ratio is 0, the clamp is skipped and the frame has zero width at 79% of the
        // height.
        if (borderNewWidth > borderMaxWidth && aspectRatio != 0.0f) {
            borderNewWidth = borderMaxWidth;
            borderNewHeight = borderNewWidth / aspectRatio;
        } else {
            borderNewHeight = borderHeight;
        }

        scanFrameLeft = viewWidth / 2f - borderNewWidth / 2;
        scanFrameTop = viewHeight / 2f - borderNewHeight / 2;
        scanFrameRight = scanFrameLeft + borderNewWidth;
        scanFrameBottom = scanFrameTop + borderNewHeight;

        // CORNERS forces square corners on the cutout. The radius is capped at half the view
        // height, so 250 becomes 200 in a 400px-high view, and the capped value stays in the
        // field.
        if(frameType == Annotation.BoxStyle.CORNERS){
            setCornerRadius(0f);
        }
        if(cornerRadius * 2 > getHeight()){
            cornerRadius = getHeight() / 2f;
        }
        String tag = TAG;
        String message = "target drawer: " + toString();
        // clear the frame area out of the dimmed overlay
        PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        RectF r = new RectF();
        // The hole extends half a stroke width past each frame edge, so it reaches the outer edge
        // of the stroke drawn later.
        r.set(scanFrameLeft - strokeWidth/2, scanFrameTop - strokeWidth/2, scanFrameRight + strokeWidth/2, scanFrameBottom + strokeWidth/2);
        // Dims the whole canvas, punches the rounded hole with CLEAR, then removes the transfer
        // mode so fillPaint draws normally again.
        canvas.drawPaint(fillPaint);
        fillPaint.setXfermode(clearMode);
        canvas.drawRoundRect(r, cornerRadius, cornerRadius, fillPaint);
        fillPaint.setXfermode(null);

        // Pushes the outline out by half the stroke width so its inner edge lies on the frame
        // edges; a 12px stroke moves each side out by 6px.
        float paintCorrector = strokePaint.getStrokeWidth() / 2;
        if (frameType != null) {
            // frame types in declaration order: full outline, then corner lines only
            switch (frameType.ordinal()) {
                case 0:
                    RectF rect = new RectF(scanFrameLeft - paintCorrector, scanFrameTop - paintCorrector, scanFrameRight + paintCorrector, scanFrameBottom + paintCorrector);
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
                    break;
                // Each corner gets an L made of two segments of lineLength that meet at the outer
                // corner of the stroke. Each L starts with moveTo, so the four marks are not
                // joined, and other box styles draw no outline.
                case 1:
                    float widthF = strokePaint.getStrokeWidth();
                    float leftF = scanFrameLeft - widthF / 2;
                    float topF = scanFrameTop - widthF / 2;
                    float rightF = scanFrameRight + widthF / 2;
                    float bottomF = scanFrameBottom + widthF / 2;
                    float vert = lineLength;
                    Path cp = new Path();
                    cp.moveTo(leftF, topF + vert);
                    cp.lineTo(leftF, topF);
                    cp.lineTo(leftF + vert, topF);
                    cp.moveTo(rightF - vert, topF);
                    cp.lineTo(rightF, topF);
                    cp.lineTo(rightF, topF + vert);
                    cp.moveTo(leftF, bottomF - vert);
                    cp.lineTo(leftF, bottomF);
                    cp.lineTo(leftF + vert, bottomF);
                    cp.moveTo(rightF - vert, bottomF);
                    cp.lineTo(rightF, bottomF);
                    cp.lineTo(rightF, bottomF - vert);
                    canvas.drawPath(cp, strokePaint);
            }
        }
    }

    public SNOCRScanFrameViewDefaultImpl(Context context) {
        super(context);
        this.context = context;
        if (!initialized) {
            initView();
        }
    }

    public SNOCRScanFrameViewDefaultImpl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        if (!initialized) {
            initView();
        }
    }

    public void initView() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Density is read only here; setStrokeWidth and setLineLength rely on it. The default
        // aspect ratio is width over height.
        density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.TRANSPARENT);
        initialized = true;
        aspectRatio = 1.63f;
        framePercent = 79f;

    }

    public void setOnScanFrameDrawListener(ScanFrameDrawListener onScanFrameDrawListener) {
    }

    @Override
    public void setStrokeWidth(float width) {
        // For example, 2dp at density 3 gives 6px.
        strokeWidth = width * density;
    }

    @Override
    public void setCornerRadius(float radius){
        this.cornerRadius = radius;
    }

    public int getScanFrameTopMargin() {
        // Truncates toward zero, so 698.3 becomes 698.
        return (int) scanFrameTop;
    }

    @Override
    public void setScanFrameColorRes(int resourceId) {
        this.scanFrameColorRes = resourceId;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public float getScanFrameLeft() {
        return scanFrameLeft;
    }

    @Override
    public float getScanFrameTop() {
        return scanFrameTop;
    }

    @Override
    public float getScanFrameRight() {
        return scanFrameRight;
    }

    @Override
    public float getScanFrameBottom() {
        return scanFrameBottom;
    }

    @Override
    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public int getScanFrameColorRes() {
        return scanFrameColorRes;
    }

    @Override
    public void setScanFrameType(Annotation.BoxStyle boxStyle) {
        this.frameType = boxStyle;
    }

    @Override
    public void setLineLength(float lineLength) {
        this.lineLength = lineLength * density;
    }

    @Override
    public void setFrameStrokeCap(Paint.Cap strokeCap) {this.strokeCap = strokeCap;}

    @Override
    public void setFrameStrokeJoin(Paint.Join strokeJoin) {this.strokeJoin = strokeJoin;}
}
