/*
 * Draws the outline of a detected card as a quadrilateral over the camera preview.
 * setPointsFromJSON maps four corner coordinates from a 1280x720 video frame into this view's
 * size, which onSizeChanged records. onDraw then draws the four edges, green when detected is true
 * and red otherwise. Nothing here calls invalidate, so callers must request a redraw after
 * changing the points or the flag.
 */
package nornemex.control.views.scanframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import org.json.JSONArray;

public class SNOCRCardDetectionView extends View {
    /**
     * Both paints are reset at the start of each draw, so their settings exist only inside onDraw.
     */
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Point topLeft;
    public Point topRight;
    public Point bottomLeft;
    public Point bottomRight;
    public boolean detected;
    public boolean initialized;
    /**
     * Zero until the first layout, so corners mapped before then all land at (0, 0).
     */
    public int viewWidth;
    public int viewHeight;

    public SNOCRCardDetectionView (Context context){
        super(context);

        if (!initialized) {
            initView();
        }
    }

    public SNOCRCardDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!initialized) {
            initView();
        }
    }

    public void initView(){
        setLayerType (View.LAYER_TYPE_SOFTWARE, null);
        setBackgroundColor(Color.TRANSPARENT);
        initialized = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillPaint.reset();
        strokePaint.reset();
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);

        int color = detected ? Color.GREEN : Color.RED;
        // An alpha of 77 out of 255 makes the fill colour about 30% opaque, while the stroke
        // colour stays fully opaque.
        int alpha = 77;
        fillPaint.setColor(ColorUtils.setAlphaComponent(color, alpha));
        strokePaint.setColor(color);
        // Nothing is drawn until all four corners exist.
        if (topLeft != null && topRight != null && bottomRight != null && bottomLeft != null) {
            // Each edge is drawn twice: first with the translucent fill paint, then with the 3px
            // stroke paint on top.
            canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, fillPaint);
            canvas.drawLine(topRight.x, topRight.y, bottomRight.x, bottomRight.y, fillPaint);
            canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, fillPaint);
            canvas.drawLine(bottomLeft.x, bottomLeft.y, topLeft.x, topLeft.y, fillPaint);

            canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, strokePaint);
            canvas.drawLine(topRight.x, topRight.y, bottomRight.x, bottomRight.y, strokePaint);
            canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, strokePaint);
            canvas.drawLine(bottomLeft.x, bottomLeft.y, topLeft.x, topLeft.y, strokePaint);

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w,h,oldw,oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setPointsFromJSON(JSONArray frame){
        try {
            // Expects four [x, y] pairs in the order top-left, top-right, bottom-right,
            // bottom-left.
            JSONArray topLeft = frame.getJSONArray(0);
            JSONArray topRight = frame.getJSONArray(1);
            JSONArray bottomRight = frame.getJSONArray(2);
            JSONArray bottomLeft = frame.getJSONArray(3);

            // Scales each corner from video-frame pixels to view pixels; with a 1080x1920 view,
            // (640, 360) becomes (540, 960).
            final float VIDEO_FRAME_WIDTH = 1280.0f;
            final float VIDEO_FRAME_HEIGHT = 720.0f;

            int x1 = (int)(topLeft.getInt(0) / VIDEO_FRAME_WIDTH * viewWidth);
            int x2 = (int)(topRight.getInt(0) / VIDEO_FRAME_WIDTH * viewWidth);
            int x3 = (int)(bottomRight.getInt(0) / VIDEO_FRAME_WIDTH * viewWidth);
            int x4 = (int)(bottomLeft.getInt(0) / VIDEO_FRAME_WIDTH * viewWidth);
            int y1 = (int)(topLeft.getInt(1) / VIDEO_FRAME_HEIGHT * viewHeight);
            int y2 = (int)(topRight.getInt(1) / VIDEO_FRAME_HEIGHT * viewHeight);
            int y3 = (int)(bottomRight.getInt(1) / VIDEO_FRAME_HEIGHT * viewHeight);
            int y4 = (int)(bottomLeft.getInt(1) / VIDEO_FRAME_HEIGHT * viewHeight);

            // These assignments run only after every read has succeeded, so the four corners
            // update together or not at all.
            this.topLeft = new Point(x1, y1);
            this.topRight = new Point(x2, y2);
            this.bottomRight = new Point(x3, y3);
            this.bottomLeft = new Point(x4, y4);

        } catch (Exception e){
            // A missing pair or a non-numeric value lands here, and the previous corners stay in
            // place.
            e.printStackTrace();
        }
    }
}
