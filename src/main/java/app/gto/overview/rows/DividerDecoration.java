/*
 * Paints a thin filled strip directly below each child currently attached to a RecyclerView, from
 * the child's left edge to its right edge. The constructor fixes the color and the height in
 * pixels. onDraw reuses both for every child on every pass, so a change to either public field
 * shows on the next redraw.
 */
package app.gto.overview.rows;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration
{
    public int dividerHeight;
    public final Paint dividerPaint;

    public DividerDecoration(Context context, int color)
    {
        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(color);
        final float height = 0.3f;
        // 0.3 dp is scaled by display density, and the int cast then truncates. At density 4 this
        // gives 1.2, which is stored as 1 pixel.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            final View view = parent.getChildAt(i);
            final int index = parent.getChildAdapterPosition(view);
            parent.getAdapter().getItemViewType(index);

            final int left = view.getLeft();
            final int right = view.getRight();
            final int top = view.getBottom();
            final int bottom = top + dividerHeight;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
