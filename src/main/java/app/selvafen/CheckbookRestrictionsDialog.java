/*
 * Explains checkbook restrictions in a dialog whose text, title, title icon and OK button label
 * come from overrides rather than from the arguments, and the base class builds the view from
 * these values.
 */
package app.selvafen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.dialog.BaseDialogFragment;

public class CheckbookRestrictionsDialog extends BaseDialogFragment {
	@Override
	public void setupContent() {
		// The close button is hidden, so the main button is the visible way out.
		closeButton.setVisibility(View.GONE);
		LayoutInflater inflater = layoutInflater;
		View view = inflater.inflate(R.layout.checkbook_explain_restrictions_center_dialog, centerLayout);
		FibiFontTextView dialogText = (FibiFontTextView) view.findViewById(R.id.dialogTextView);
		dialogText.setText(getString(R.string.checkbook_explain_restrictions));
	}

	@Override
	public String getButtonText() {
		return getActivity().getResources().getString(R.string.general_ok);
	}

	@Override
	public int getTitleIconRes() {
		return R.drawable.password_renewal_help_icon_white;
	}

	@Override
	public String getTitle() {
		return getActivity().getResources().getString(R.string.checkbook_explain_restrictions_dialog_title);
	}

	@Override
	public void onClick(View v) {
		// super handles the close button, and the main button goes back.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.dialogButton:
			getActivity().onBackPressed();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
