/*
 * Dispatches a touch event by its masked action to onTouchDown, onTouchMove, onTouchUp or
 * onTouchCancel, which all return false here until a subclass overrides them.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class PieChartTouchModifierBase extends PieChartModifierBase {

	@Override
	public void onTouch(final ModifierTouchEventArgs receiver) {
		// The handler result is ORed with the incoming flag, so an event already marked handled
		// stays handled; other actions leave the flag unchanged.
		boolean isHandled = receiver.isHandled;
		MotionEvent event = receiver.e;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			isHandled |= onTouchDown(receiver);
			break;
		case MotionEvent.ACTION_MOVE:
			isHandled |= onTouchMove(receiver);
			break;
		case MotionEvent.ACTION_UP:
			isHandled |= onTouchUp(receiver);
			break;
		case MotionEvent.ACTION_CANCEL:
			isHandled |= onTouchCancel(receiver);
			break;
		}
		receiver.isHandled = isHandled;
	}

	/**
	 * By default a cancel is handled exactly like a touch up.
	 */
	public boolean onTouchCancel(ModifierTouchEventArgs receiver) {
		return onTouchUp(receiver);
	}

	public boolean onTouchDown(ModifierTouchEventArgs receiver) {
		return false;
	}

	public boolean onTouchMove(ModifierTouchEventArgs receiver) {
		return false;
	}

	public boolean onTouchUp(ModifierTouchEventArgs receiver) {
		return false;
	}
}
