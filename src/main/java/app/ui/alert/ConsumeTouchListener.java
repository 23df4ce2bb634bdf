/*
 * Stateless singleton touch listener that reports every touch as handled, so the view it is set on
 * consumes all touches.
 */
package app.ui.alert;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
	public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

	private ConsumeTouchListener() {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		ButtonsDialog.consumeTouch(view, event);
		return true;
	}
}
