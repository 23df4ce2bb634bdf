/*
 * Adds a fixed left inset before the first adapter item only, with no right inset; other items
 * keep their default offsets.
 */
package app.strategy.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpacing;

    public SpacingItemDecoration(int leftSpacing) {
        this.leftSpacing = leftSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftSpacing;
            outRect.right = 0;
        }
    }

}
