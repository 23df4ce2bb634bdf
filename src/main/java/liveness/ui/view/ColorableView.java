/*
 * Base View for custom-drawn shapes. It records its latest size from onSizeChanged, returns itself
 * from getView, and recolors a subclass-provided Paint through setColor. The paint field starts
 * null, so setColor has no effect until a subclass assigns it.
 */
package liveness.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class ColorableView extends View {
    public int height;
    public Paint paint;
    public int width;

    public ColorableView(Context context) {
        super(context);
    }

    public ColorableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getView() {
        return this;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for drawing code; both stay 0 until the first size change.
        this.width = w;
        this.height = h;
    }

    // Treats the value as a color resource id first, falling back to a raw color.
    @SuppressLint({"ResourceType"})
    public void setColor(int color) {
        // Without a paint the color is dropped, not kept for later.
        if (this.paint != null) {
            try {
                // getResources().getColor throws Resources.NotFoundException for a value that is
                // not a color resource id, and that exception sends a raw ARGB value to the catch
                // branch.
                this.paint.setColor(getResources().getColor(color));
            } catch (Exception e) {
                this.paint.setColor(color);
            }
        }
    }
}
