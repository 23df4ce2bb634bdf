/*
 * Implements the editor action, pre-IME key, text watcher and focus change callbacks with empty
 * bodies, so a subclass overrides only the ones it needs.
 */
package app.ui.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public class NoOpEditorListener
	implements TextView.OnEditorActionListener,
		FibiFontEditText.KeyPreImeListener, TextWatcher,
		View.OnFocusChangeListener
{

	@Override
	public boolean onEditorAction(TextView v, int actionId,
								  KeyEvent event) {
		// False leaves the action unhandled, so default editor processing continues; onKeyPreIme
		// likewise returns false.
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
	}

	@Override
	public boolean onKeyPreIme(int p1, KeyEvent p2) {
		return false;
	}

	@Override
	public void onFocusChange(View view, boolean focused) {
	}

	@Override
	public void afterTextChanged(Editable editable) { }

	@Override
	public void onTextChanged(CharSequence string, int start, int before, int count) { }
}
