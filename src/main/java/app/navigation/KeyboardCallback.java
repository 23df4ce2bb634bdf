/*
 * Receives keyboard visibility changes. onKeyboardShown gets the visible frame's bottom edge in
 * pixels.
 */
package app.navigation;

public interface KeyboardCallback {
	void onKeyboardHidden();
	void onKeyboardShown(int y);
}
