/*
 * Simple dialog whose primary button stays disabled until the user ticks a checkbox, with the
 * checkbox label taken from the argument stored under checkboxTextKey.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CheckDialogFragment extends SimpleDialogFragment {
	
	private String checkboxText;
	 /**
	  * Public so callers can put the label into the arguments under this key.
	  */
	 public static String checkboxTextKey = "CHECKBOX_TEXT_KEY";
	
	 @Override
	 @CallSuper
	 public void onCreate(@Nullable Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		
		  // Read once at creation, so the arguments must already hold the label.
		  checkboxText = getArguments().getString(checkboxTextKey);
	 }
	
	 @Override
	 public void setupContent() {
		  View root = layoutInflater.inflate(R.layout.check_dialog_fragment, centerLayout);
		
		  FibiFontTextView dialogText = (FibiFontTextView) root.findViewById(R.id.dialogTextView);
		  dialogText.setText(message);
		
		  ((FibiFontTextView) root.findViewById(R.id.checkboxText)).setText(checkboxText);
		
		  // Starts disabled; CheckChangeListener enables it when the box is ticked and disables it
		  // again when the box is cleared.
		  primaryButton.setEnabled(false);
		
		  ((CheckBox) root.findViewById(R.id.checkBox)).setOnCheckedChangeListener(new CheckChangeListener());
	 }
	
	 private class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
		
		  @Override
		  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			   primaryButton.setEnabled(isChecked);
		  }
	 }
}
