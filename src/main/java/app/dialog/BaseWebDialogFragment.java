package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evnenix.R;

/**
 * The base dialog (BaseDialogFragment) under the name of the web-page dialogs: its center layout
 * is also reached as webContainer, contentLayout and contentContainer, buttonLabel sets the
 * button's text, and the content is set up in setUpWebView.
 */
public abstract class BaseWebDialogFragment extends BaseDialogFragment {

	public String buttonLabel;
	public ViewGroup webContainer;
	public ViewGroup contentLayout;
	public ViewGroup contentContainer;

	@Override
	public String getButtonText() {
		return buttonLabel != null ? buttonLabel : super.getButtonText();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Found before the base class sets up the content, which fills this layout.
		contentContainer = (ViewGroup) view.findViewById(R.id.dialogCenterLayout);
		contentLayout = contentContainer;
		webContainer = contentContainer;
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void setupContent() {
		setUpWebView();
	}

	public void setUpWebView() {
	}
}
