/*
 * Detects the soft keyboard on each global layout by comparing the root view's height with the
 * window's visible frame. It reports to a KeyboardCallback only when that gap changes, and the dp
 * threshold decides whether the change means shown or hidden.
 */
package app.navigation;

import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final KeyboardCallback listener;
	public final View watchedView;
	public final int threshold;
	public final Rect visibleFrame;

	/**
	 * Last measured gap in pixels, starting at 0. Layout passes that leave the gap unchanged
	 * trigger no callback.
	 */
	public int lastHeightDiff;


	public KeyboardVisibilityListener(View v, KeyboardCallback listener) {
		this.watchedView = v;
		this.listener = listener;
		// minimum hidden height, in dp, that counts as an open keyboard
		this.threshold = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0) + 100;
		visibleFrame = new Rect();
	}

	@Override
	public void onGlobalLayout() {
		// Converts the dp threshold to pixels for the screen density. For example, 148 dp at
		// density 2.0 gives 296 px.
		int threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.threshold, watchedView.getResources().getDisplayMetrics());

		watchedView.getWindowVisibleDisplayFrame(visibleFrame);
		// Pixels of the root view not covered by the visible frame. For example, a root of 1920
		// and a visible height of 1100 give 820, which is at least 296, so the keyboard counts as
		// shown.
		int heightDiff = watchedView.getRootView().getHeight() - visibleFrame.height();

		int[] windowLocation = new int[2];
		watchedView.getLocationInWindow(windowLocation);

        if (heightDiff != lastHeightDiff) {
			lastHeightDiff = heightDiff;
			if (heightDiff >= threshold) {
				listener.onKeyboardShown(visibleFrame.bottom);
			} else {
				listener.onKeyboardHidden();
			}
        }

	}
}
