/*
 * Sets the dialog's top margin once the root view has a height, for the case where the fragment's
 * view is created before layout has run.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class MarginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final BaseDialogFragment dialog;
	public final View rootView;

	public MarginLayoutListener(BaseDialogFragment dialog,
			View rootView) {
		
		this.dialog = dialog;
		this.rootView = rootView;
	}

	@Override
	public void onGlobalLayout() {
		
		// Removed first so the margin is set only once.
		rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		
		ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) dialog.dialogLayout.getLayoutParams();
		// One sixth of the root height; for example, a 1200 px root gives a 200 px top margin.
		p.setMargins(0, rootView.getHeight() / 6, 0, 0);
		dialog.dialogLayout.setLayoutParams(dialog.dialogLayout.getLayoutParams());
	}
}
