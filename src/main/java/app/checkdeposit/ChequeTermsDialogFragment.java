/*
 * Shows the cheque deposit terms in a web dialog that loads the terms page into a WebView. The
 * title and button label are set in onCreate, setUpWebView fills the content area, and onClick
 * handles the two buttons.
 */
package app.checkdeposit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.dialog.BaseWebDialogFragment;
import androidx.fragment.app.Fragment;

import com.evnenix.R;

public class ChequeTermsDialogFragment extends BaseWebDialogFragment
{
	public WebView termsWebView;
	private static final String KEY_BITMAP = "bitmap";

	public static ChequeTermsDialogFragment newInstance(String bitmap)
	{
		ChequeTermsDialogFragment fragment = new ChequeTermsDialogFragment();
		Bundle data = new Bundle();
		fragment.setArguments(data);
		// Stores the caller's captured screen string in the arguments under KEY_BITMAP.
		data.putString(KEY_BITMAP, bitmap);
		return fragment;
	}

	@Override
	public void onClick(View v)
	{
		// Both buttons leave through the activity's back press; only the main button first ticks
		// the terms checkbox of a CheckDepositDetailsFragment target.
		switch (v.getId())
		{
			case R.id.dialogButton:
				Fragment target = getTargetFragment();
				if (target instanceof CheckDepositDetailsFragment)
				{
					((CheckDepositDetailsFragment) target).termsCheckBox.setChecked(true);
				}
				// fall through: the dialog button also closes the dialog
			case R.id.BaseAlertDialog_closeButton:
				getActivity().onBackPressed();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		title = getString(R.string.check_deposit_terms_title);
		// With a target fragment the button reads continue, since pressing it also accepts the
		// terms; without one it only closes the dialog.
		buttonLabel = getString(getTargetFragment() != null ? R.string.general_continue : R.string.general_close);
	}

	@Override
	public void setUpWebView()
	{
		ViewGroup.LayoutParams lp = webContainer.getLayoutParams();
		// The web container is stretched to full height so the terms page fills the dialog.
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		webContainer.setLayoutParams(lp);
		termsWebView = new WebView(getActivity());
		termsWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		termsWebView.setVerticalFadingEdgeEnabled(false);
		termsWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		String url = getString(R.string.url_check_deposit_terms, "031");
		termsWebView.loadUrl(url);
		termsWebView.getSettings().setJavaScriptEnabled(true);
		contentLayout.addView(termsWebView);
	}
}
