/*
 * Edits an amount field: on focus gain it reapplies the length limit and strips formatting, and
 * while typing it keeps at most two decimal digits. On an IME send, done or next action, the back
 * key, or focus loss it calls finishEditing. finishEditing formats digit-and-dot text through
 * AmountFormatter, drops the length filters, clears focus and shows the hint again.
 */
package app.ui.listeners2;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.ui.widgets.listeners.input.EditTextCallback;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;

public class DecimalInputWatcher extends EditTextCallback {

    public FibiFontEditText amountField;
    /**
     * A value of -1 or less means the resource default amount_text_view_max_length; applyMaxLength
     * reads it in the constructor and on each focus gain.
     */
    public int maxLength = -1;
    // The screen's action button, for the screens that hand theirs to the watcher.
    public View actionButton;

    public DecimalInputWatcher(FibiFontEditText amountField) {
        super(null);
        this.amountField = amountField;
        applyMaxLength();
    }
	
    @Override
    public boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT) {
        	InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        	manager.hideSoftInputFromWindow(amountField.getWindowToken(), 0);
        	finishEditing();
        }
        // Returning false leaves the action unhandled, so the editor's default handling still
        // runs.
        return false;
    }
    
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	finishEditing();
            // Only the back key returns true.
            return true;
        }
        return false;
    }
    
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			String data = amountField.getText().toString();
			
			// Restores the length filters that finishEditing cleared, before the cleaned text is
			// put back; the cursor then goes to its end.
			applyMaxLength();
			
			if (data != null && data.length() > 0) {
				String dataToFormat = AmountFormatter.cleanAmount(data);
				amountField.setText(dataToFormat.toString());
				amountField.setSelection(dataToFormat.length());
			}
		} else {
			finishEditing();
		}
		
		super.onFocusChange(v, hasFocus);
	}
	
	

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (amountField.hasFocus()) {
			amountField.setHintVisibility(false);
		}

        String changedText = s.toString();

        int separatorIndex = changedText.indexOf(".");
        // Example: "12.345" has its point at 2 and length 6, so 6 - 2 > 3 and text from index 5 is
        // cut, leaving "12.34"; the edit fires this watcher again, which finds nothing more to
        // cut.
        if(separatorIndex > -1 && (s.length() - separatorIndex) > 3) {
            s.delete(separatorIndex + 3, s.length());
        }
	}
	
	public void finishEditing() {
		String data = amountField.getText().toString();
		
		if (data != null && data.length() > 0 && data.matches("[0-9.]+")) {
			// Filters go first, so no length limit applies to the formatted text; onFocusChange
			// restores them later.
			amountField.setFilters(new InputFilter[] {});
			String dataToFormat = AmountFormatter.formatAmount(data);
			amountField.setText(dataToFormat);
		}
		
		amountField.clearFocus();
		amountField.setHintVisibility(true);
	}

    public final void applyMaxLength() {
        int length = maxLength <= -1 ?
                amountField.getResources().getInteger(R.integer.amount_text_view_max_length)
                : maxLength;
        AmountFormatter.setMaxLength(amountField, length);
    }
}
