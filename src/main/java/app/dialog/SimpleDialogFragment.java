/*
 * Shows a title, a text message and at most one button, with the content layout chosen by a
 * DialogFormat. The newInstance overloads pack everything into the arguments, and onCreate reads
 * them back after the base class has read its own keys. setupContent fills the center layout.
 * onClick runs the ButtonAction for the close and main buttons, then calls the host's
 * DialogCallback if the host implements it.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@Deprecated
public class SimpleDialogFragment extends BaseDialogFragment {
	
	public String message;
	public ButtonAction buttonAction;
	public DialogCallback listener2;
	public DialogFormat dialogFormat;
	
	public interface DialogCallback {
		
		/**
		 * Called on the host activity when the close button or the dialog button is clicked
		 * @param tag the tag given to the dialog
		 */
		void onDialogResult(String tag);
	}
	
	public static enum ButtonAction {
		
		/**
		 * Goes back to the previous view, and dispatches the callback to the host activity
		 */
		BACK,
		
		/**
		 * Finishes the host activity, and dispatches the callback to it
		 */
		FINISH;
	}
	
	public static enum DialogFormat {
		
		/**	Usual simple dialog fragment with a notification */
		NOTIFICATION,
		HELP,
		SCROLLABLE_CONTENT;
	}
	
	public static SimpleDialogFragment newInstance(String tag, String title, String data) {
		
		// The empty button text makes the base class hide the main button, so this dialog can only
		// be closed through its close button.
		return newInstance(tag, title, data, "", ButtonAction.BACK);
	}

	public static SimpleDialogFragment newInstance(String tag, String title, String data, String buttonName, ButtonAction buttonAction) {
		
		return newInstance(tag, title, data, buttonName, buttonAction, DialogFormat.NOTIFICATION);
	}
	
	public static SimpleDialogFragment newInstance(String tag, String title, String data, String buttonName, ButtonAction buttonAction, DialogFormat dialogFormat) {
		
		SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString(BaseDialogFragment.TAG_KEY, tag);
		bundle.putString(BaseDialogFragment.TITLE_KEY, title);
		bundle.putString("message", data);
		bundle.putString(BaseDialogFragment.BUTTON_TEXT_KEY, buttonName);
		bundle.putSerializable("buttonAction", buttonAction);
		bundle.putSerializable("dialogFormat", dialogFormat);
		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// super runs first, so base fields such as tag and title are already set from the same
		// bundle.
		super.onCreate(savedInstanceState);
		
		Bundle extras = getArguments();
		
		if (extras != null) {
			
			message = extras.getString("message");
			buttonAction = (ButtonAction) extras.getSerializable("buttonAction");
			dialogFormat = (DialogFormat) extras.getSerializable("dialogFormat");
		}
	}

	@Override
	public void setupContent() {
		
		FibiFontTextView message = null;
		
		// inflate with a root attaches the layout and returns centerLayout, so findViewById
		// searches all of centerLayout.
		switch (dialogFormat) {
			case NOTIFICATION:
				message = (FibiFontTextView) layoutInflater.inflate(
						R.layout.simple_dialog_fragment, centerLayout).findViewById(R.id.dialogTextView);
				break;
			case HELP:
				message = (FibiFontTextView) layoutInflater.inflate(
						R.layout.simple_help_dialog_fragment, centerLayout).findViewById(R.id.dialogTextView);
				break;
			case SCROLLABLE_CONTENT:
				// Both layouts are added to centerLayout, and the lookup returns the first
				// dialogTextView found in it.
				layoutInflater.inflate(R.layout.simple_scorllable_content_dialog, centerLayout);
				message = (FibiFontTextView) layoutInflater.inflate(
						R.layout.simple_dialog_fragment, centerLayout).findViewById(R.id.dialogTextView);
				break;
		}
		
		message.setText(this.message);
	}
	
	@Override
	public void onAttach(Activity activity) {
		
		if (activity instanceof DialogCallback) {
			
			listener2 = (DialogCallback) activity;
		}
		
		super.onAttach(activity);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the base class has set the title text; an empty title is hidden from
		// accessibility services.
		if (titleView.getText().toString().isEmpty())
		{
			titleLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		}

	}

	@Override
	public void onClick(View view) {
		
		int id = view.getId();
		
		// Only the close and main buttons act here; the base DialogDismissListener is not called,
		// only DialogCallback.
		if (id == R.id.BaseAlertDialog_closeButton
			|| id == R.id.dialogButton) {
			
			switch (buttonAction) {
				case BACK:
				
					// The callback comes after going back and receives the tag read from TAG_KEY.
					getActivity().onBackPressed();
					
					if (listener2 == null) {
						break;
					}
					
					listener2.onDialogResult(tag);
					break;
					
				case FINISH:
					
					getActivity().finish();
					
					if (listener2 == null) {
						break;
					}
					
					listener2.onDialogResult(tag);
					break;
			}
		}
	}
}
