/*
 * A two-button dialog on BaseDialogFragment with the same body layout as the recommendation-cancel
 * dialog, but its own title, subtitle message and a "yes" confirm button. The host activity must
 * implement CancelRegisterDialogListener. onAttach checks this and keeps the host as listener
 * until onDetach. A tap on the first button is passed on as a Back press. A tap on the second
 * button calls onCancelRegisterConfirmed on the host.
 */
package app.oblania.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.dialog.BaseDialogFragment;
import app.intent.ViewUtils;

public class CancelRegisterDialog extends BaseDialogFragment {
	/**
	 * Valid only between onAttach and onDetach; the second button's click dereferences it.
	 */
	public CancelRegisterDialogListener listener;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void setupContent() {
		// The body is attached to the base centre layout; only the subtitle text differs from the
		// sibling dialog.
		final View contentView = layoutInflater.inflate(R.layout.oblania_cancel_recommendation_dialog_fragment, centerLayout);
		((FibiFontTextView) contentView.findViewById(R.id.oblania_cancel_recomm_dialog_subtitle)).setText(getString(R.string.oblania_cancel_register_msg));
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);

		// Rejects a host without the callback as soon as it is attached.
		if (activity instanceof CancelRegisterDialogListener) {
			listener = (CancelRegisterDialogListener) activity;
		} else {
			throw new RuntimeException(activity + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.dialogButton1:
				// Back-press semantics are left to the activity.
				getActivity().onBackPressed();
				break;
			case R.id.dialogButton2:
				listener.onCancelRegisterConfirmed();
				break;
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
	                         final ViewGroup container,
	                         final Bundle savedInstanceState) {

		ViewUtils.setupRootView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), getActivity());

		// Labels must be set before the base onCreateView builds the dialog frame.
		title = getString(R.string.oblania_cancel_register_title);
		buttonText = getString(R.string.back);
		button2Text = getString(R.string.yes);

		final View view = super.onCreateView(inflater, container, savedInstanceState);

		return view;
	}

	public interface CancelRegisterDialogListener {
		void onCancelRegisterConfirmed();
	}


}
