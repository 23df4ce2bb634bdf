/*
 * Help dialog for the user code field. It inflates a fixed layout into the base dialog's center
 * area and takes its button label, help icon and title from resources. The dialog button triggers
 * the activity's back handling, and on destroy the host's start fragment is reset.
 */
package app.selvafen.dialogs;

import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.release_password.SelvaFenActivity;

import app.dialog.BaseDialogFragment;

public class UserCodeInfoDialog extends BaseDialogFragment{
	@Override
	public void setupContent() {
		layoutInflater.inflate(R.layout.release_password_user_code_info_dialog, centerLayout);
	}

	@Override
	public String getButtonText() {
		return getActivity().getResources().getString(R.string.close_button);
	}

	@Override
	public int getTitleIconRes() {
		return R.drawable.password_renewal_help_icon_white;
	}

	@Override
	public String getTitle() {
		return getActivity().getResources().getString(R.string.release_password_personal_detail_user_code);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Only the dialog button triggers back handling; other ids are passed to the base class
		// alone.
		case R.id.dialogButton:
			getActivity().onBackPressed();
			break;
		}
	}

	/**
	 * The host must be a SelvaFenActivity. Its start fragment is reset on every destroy,
	 * before the base class cleans up.
	 */
	@Override
	public void onDestroy() {
		((SelvaFenActivity)getActivity()).resetStartFragment();
		super.onDestroy();
	}
}
