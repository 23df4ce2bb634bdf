package app.ui.alert;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDelegateListener implements View.OnTouchListener {
	public static final TouchDelegateListener INSTANCE = new TouchDelegateListener();

	private TouchDelegateListener() {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		CreditCardsAlertFragment.consumeTouch(view, event);
		return true;
	}
}
