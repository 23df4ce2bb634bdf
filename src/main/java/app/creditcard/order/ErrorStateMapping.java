/*
 * At class load, builds a table from each ValidationState ordinal to case numbers 1 to 4 for the
 * four listed states; every other state stays 0. Each entry has its own try, so a state missing at
 * runtime (NoSuchFieldError) is simply skipped.
 */
package app.creditcard.order;

import app.ui.listeners2.AmountInputController;

/**
 * Maps amount validation states to switch case indexes.
 */
public class ErrorStateMapping
{
	public static final int[] VALIDATION_STATE_SWITCH_MAP = new int[AmountInputController.ValidationState.values().length];

	static {
		try {
			VALIDATION_STATE_SWITCH_MAP[AmountInputController.ValidationState.EMPTY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			VALIDATION_STATE_SWITCH_MAP[AmountInputController.ValidationState.BELOW_LIMIT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			VALIDATION_STATE_SWITCH_MAP[AmountInputController.ValidationState.BEYOND_LIMIT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			VALIDATION_STATE_SWITCH_MAP[AmountInputController.ValidationState.BEYOND_MAX_TO_TYPED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
