/*
 * getItemOffsets reserves space after each item, below it for VERTICAL and to its right for
 * HORIZONTAL. onDraw then paints the divider into that space for each attached child, taking
 * padding and child translation into account. The constructor reads the divider from the theme,
 * and setDrawable can replace it. A missing drawable turns off both the offsets and the drawing.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that draws the theme's list divider between RecyclerView items. The divider of the last
 * item can be skipped and its size can be adjusted per item through a {@link DividerSizeProvider}.
 */
@SuppressWarnings("WeakerAccess")
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single attribute, read at index 0 in the constructor.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };

    // RecyclerView.HORIZONTAL or RecyclerView.VERTICAL
    private int orientation;
    private Drawable divider;
    /**
     * Reused for every child during drawing, so no Rect is allocated per frame.
     */
    private final Rect bounds = new Rect();

    /**
     * Optional; it changes only the reserved space, not the size of the drawn divider.
     */
    public DividerSizeProvider sizeProvider;

    /**
     * When true, the last adapter item gets no offset and the last attached child gets no drawn
     * divider.
     */
    public boolean showLastDivider;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // May be null when the theme defines no listDivider; onDraw and getItemOffsets both check
        // for that.
        Drawable divider = a.getDrawable(0);

        this.divider = divider;

        // TypedArray must be recycled after use; the drawable has already been read.
        a.recycle();

        // Only HORIZONTAL and VERTICAL are accepted; any other value throws after the drawable is read.
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

	 @Override
	 public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		  // Nothing can be laid out or drawn until a layout manager is attached.
		  if (parent.getLayoutManager() == null || divider == null)
			   return;
		  if (orientation == RecyclerView.VERTICAL) {
			   drawVertical(canvas, parent);
		  } else {
			   drawHorizontal(canvas, parent);
		  }
	 }
	
	 private void drawVertical(Canvas canvas, RecyclerView parent) {
		  final int left;
		  final int right;
	
		  canvas.save();
		  // With padding clipping on, dividers span only the padded width and are clipped to the
		  // padded area; otherwise they span the full width.
		  if (parent.getClipToPadding()) {
			   left = parent.getPaddingLeft();
			   right = parent.getWidth() - parent.getPaddingRight();
			   canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
		  } else {
			   right = parent.getWidth();
			   left = 0;
		  }
	
		  // For example, with 5 attached children and showLastDivider on, dividers are drawn under
		  // the first 4.
		  final int childCount = showLastDivider ? parent.getChildCount() - 1 : parent.getChildCount();
		  for (int i = 0; i < childCount; i++) {
			   View child = parent.getChildAt(i);
			   parent.getDecoratedBoundsWithMargins(child, bounds);
			   // The divider sits at the bottom of the decorated bounds, inside the space that
			   // getItemOffsets reserved, and shifts with the child's translation so it follows
			   // animations.
			   final int bottom = bounds.bottom + Math.round(child.getTranslationY());
			   final int top = bottom - divider.getIntrinsicHeight();
			   divider.setBounds(left, top, right, bottom);
			   divider.draw(canvas);

		  }
		  canvas.restore();
	 }
	
	 private void drawHorizontal(Canvas canvas, RecyclerView parent) {
		  final int top;
		  final int bottom;
	
		  canvas.save();
		  if (parent.getClipToPadding()) {
			   top = parent.getPaddingTop();
			   bottom = parent.getHeight() - parent.getPaddingBottom();
			   canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
		  } else {
			   top = 0;
			   bottom = parent.getHeight();
		  }
	
		  final int childCount = showLastDivider ? parent.getChildCount() - 1 : parent.getChildCount();
		  for (int i = 0; i < childCount; i++) {
			   View child = parent.getChildAt(i);
			   parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
			   // The horizontal case places the divider at the right edge of the decorated bounds,
			   // shifted by translationX.
			   final int right = bounds.right + Math.round(child.getTranslationX());
			   final int left = right - divider.getIntrinsicWidth();
			   divider.setBounds(left, top, right, bottom);
			   divider.draw(canvas);
		  }
		  canvas.restore();
	 }

	 @Override
	 public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		  int position = parent.getChildAdapterPosition(view);
		  // For example, with 10 items and showLastDivider on, position 9 gets an empty offset and
		  // no space is reserved after it.
		  boolean isLastItem = showLastDivider && position == parent.getAdapter().getItemCount() - 1;
	
		  if (divider == null || isLastItem) {
			   outRect.setEmpty();
			   return;
		  }
	
		  int size;
		  if (orientation == RecyclerView.VERTICAL) {
			   size = divider.getIntrinsicHeight();
		  } else {
			   size = divider.getIntrinsicWidth();
		  }
	
		  // The provider gets the intrinsic size and the adapter position, so it can return 0 to
		  // remove the gap after chosen items.
		  if (sizeProvider != null)
			   size = sizeProvider.getDividerSize(parent, size, position);
	
		  if (orientation == RecyclerView.VERTICAL) {
			   // The space goes under the item when vertical and to its right when horizontal,
			   // matching where onDraw paints.
			   outRect.set(0, 0, 0, size);
		  } else {
			   outRect.set(0, 0, size, 0);
		  }
	 }
	
	 public void setDrawable(@NonNull Drawable drawable) {
		  // Checks at run time as well, for callers that ignore the annotation.
		  if (drawable == null)
			   throw new IllegalArgumentException("Drawable cannot be null.");
		  this.divider = drawable;
	 }

	 /**
	  * Returns the gap in pixels to reserve after the item at childPosition, given the drawable's
	  * intrinsic size.
	  */
	 public interface DividerSizeProvider {
		  int getDividerSize(RecyclerView parent, int currentSize, int childPosition);
	 }

}
