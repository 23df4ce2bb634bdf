/*
 * Converts between View coordinate spaces through window coordinates from getLocationInWindow,
 * subtracting the reference view's window offset from the target's. The IHitTestable overloads
 * unwrap getView() and delegate to the View versions. Every bounds and translation method returns
 * true.
 */
package com.ixvevio.core.utility;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;

public final class ViewUtil {

	public static boolean getBoundsRelativeTo(final View view,
	        final View relativeTo, final Rect bounds) {

		int[] coord1 = new int[2], coord2 = new int[2];
		view.getLocationInWindow(coord1);
		relativeTo.getLocationInWindow(coord2);
		// If view sits at window (120, 300) and relativeTo at (20, 100), xdiff is 100 and ydiff is
		// 200. A 50x40 view then gives bounds (100, 200, 150, 240).
		int xdiff = coord1[0] - coord2[0];
		int ydiff = coord1[1] - coord2[1];

		bounds.set(xdiff, ydiff, xdiff + view.getWidth(), ydiff
		        + view.getHeight());
		return true;
	}

	public static boolean getBoundsRelativeTo(final View view,
	        final View relativeTo, final RectF bounds) {

		int[] coord1 = new int[2], coord2 = new int[2];
		view.getLocationInWindow(coord1);
		relativeTo.getLocationInWindow(coord2);
		int xdiff = coord1[0] - coord2[0];
		int ydiff = coord1[1] - coord2[1];

		bounds.set(xdiff, ydiff, xdiff + view.getWidth(), ydiff
		        + view.getHeight());
		return true;
	}
	
	public static boolean getBoundsRelativeTo(final View view,
			final IHitTestable relativeTo, final Rect bounds) {
		final View relativeToView = relativeTo.getView();
		return getBoundsRelativeTo(view, relativeToView, bounds);
	}

	public static boolean getBoundsRelativeTo(final View view,
			final IHitTestable relativeTo, final RectF bounds) {
		final View relativeToView = relativeTo.getView();
		return getBoundsRelativeTo(view, relativeToView, bounds);
	}

	public static boolean isPointWithinBounds(final View view, final float x,
			final float y) {
		// View-local coordinates are tested against a half-open range, so x equal to the width or
		// y equal to the height counts as outside.
		return x >= 0 && x < view.getWidth() && y >= 0 && y < view.getHeight();
	}

	public static boolean isPointWithinBounds(final View view, final float x,
			final float y, final View relativeTo) {
		int coord[] = new int[2];
		
		relativeTo.getLocationInWindow(coord);
		
		// x and y are given in relativeTo's local space and shifted to window space for comparison
		// with view's window rectangle. The coord array is reused for both lookups, so relX and
		// relY must be computed before the second call overwrites it.
		final float relX = x + coord[0];
		final float relY = y + coord[1];
		
		view.getLocationInWindow(coord);
		
		final int left = coord[0];
		final int top = coord[1];
		final int right = left + view.getWidth();
		final int bottom = top + view.getHeight();
	
		return relX >= left && relX < right && relY >= top && relY < bottom; 		
	}
	
	public static boolean isPointWithinBounds(final View view, final float x,
			final float y, final IHitTestable relativeTo) {
		
		return isPointWithinBounds(view, x, y, relativeTo.getView());
	}

	public static boolean translatePoint(final View oldView,
			final PointF point, final View newView) {		

		int coord[] = new int[2];
		
		oldView.getLocationInWindow(coord);
		
		int coordX = coord[0];
		int coordY = coord[1];
		
		// The point is changed in place: from local to oldView, to window space, then to local to
		// newView.
		point.x += coordX; 
		point.y += coordY;
		
		newView.getLocationInWindow(coord);
		
		coordX = coord[0];
		coordY = coord[1];
		
		point.x -= coordX; 
		point.y -= coordY;
	
		return true;		
	}
	
	public static boolean translatePoint(final View oldView,
			final PointF point, final IHitTestable newView) {
		
		final View view = newView.getView();
		translatePoint(oldView, point, view);
		return true;
	}
	
}
