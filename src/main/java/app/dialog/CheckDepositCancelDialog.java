/*
 * Asks whether to cancel a check deposit in a two-button dialog. The title comes from the caller,
 * the left button shows the "no" string and the right button the "yes" string. Its own click
 * handling replaces the base close-button handling.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evnenix.R;

@Deprecated
public class CheckDepositCancelDialog extends SimpleDialogFragment {

	public static SimpleDialogFragment newInstance(String asset, String title, Context context) {
		
		CheckDepositCancelDialog dialogFragment = new CheckDepositCancelDialog();
		Bundle bundle = new Bundle();
		bundle.putString("bitmap", asset);
		bundle.putString(BaseDialogFragment.TITLE_KEY, title);
		bundle.putString(BaseDialogFragment.BUTTON_TEXT_KEY, context.getString(R.string.no));
		bundle.putString(BaseDialogFragment.BUTTON2_TEXT_KEY, context.getString(R.string.yes));
		
		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}

	@Override
	public void setupContent() {
		
		layoutInflater.inflate(R.layout.check_deposit_cancel_popup_layout, centerLayout);
	}

	@Override
	public void onClick(View view) {
		
		// The left button and the close button go back, and the right button finishes the host
		// activity; no dismiss listener is notified.
		switch (view.getId()) {
		case R.id.dialogButton1:
		case R.id.BaseAlertDialog_closeButton:
			getActivity().onBackPressed();
			break;
			
		case R.id.dialogButton2:
			getActivity().finish();
			break;
		}
	}
}
