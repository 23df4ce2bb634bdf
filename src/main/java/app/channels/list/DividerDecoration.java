/*
 * Draws a divider along the bottom of collapsed group rows and of child rows, and reserves the
 * divider's height below those same rows. getItemOffsets makes the room and onDraw paints into it,
 * so both must pick the same holders.
 */
package app.channels.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    /**
     * Reused for every child in onDraw; its contents hold only the last child's bounds filled by
     * getDecoratedBoundsWithMargins.
     */
    public Rect bounds;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        // Clipping to the padded area keeps dividers out of the padding; the matching restore
        // undoes the clip for later drawing.
        canvas.save();
        Pair<Integer, Integer> ranges = new Pair<>(
                parent.getPaddingLeft(),
                parent.getWidth() - parent.getPaddingRight()
        );
        canvas.clipRect(ranges.first,
                parent.getPaddingTop(),
                ranges.second,
                parent.getHeight() - parent.getPaddingBottom());

        // n is one less than the attached child count, so the last attached child gets no divider
        // drawn here, though getItemOffsets still reserves space for it.
        for (int i = 0, n = parent.getChildCount() - 1; i < n; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // Dividers are drawn under collapsed groups and under children only
            boolean shouldDraw = false;
            if (holder instanceof ChannelsAdapter.GroupViewHolder) {
                boolean expanded = ((ChannelsAdapter.GroupViewHolder) holder).expanded;
                shouldDraw = !expanded;
            }
            if (holder instanceof ChannelsAdapter.ChildViewHolder) {
                shouldDraw = true;
            }
            if (shouldDraw) {
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);

                // Adding the translation makes the divider follow animating rows: bottom 200 with
                // translation 10.4 gives y 210, and a 2-pixel divider spans 208 to 210.
                int y = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
                int top = y - divider.getIntrinsicHeight();

                divider.setBounds(ranges.first, top, ranges.second, y);
                divider.draw(canvas);
            }
        }
        canvas.restore();
    }

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
        this.bounds = new Rect();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        boolean hasDivider = false;
        if (holder instanceof ChannelsAdapter.GroupViewHolder) {
            boolean expanded = !((ChannelsAdapter.GroupViewHolder) parent.getChildViewHolder(view)).expanded;
            hasDivider = expanded;
        }
        if (holder instanceof ChannelsAdapter.ChildViewHolder) {
            hasDivider = true;
        }
        outRect.set(0,
                0,
                0,
                hasDivider ? divider.getIntrinsicHeight() : 0);
    }
}
