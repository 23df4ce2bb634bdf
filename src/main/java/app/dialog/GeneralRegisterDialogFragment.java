/*
 * Base for "register" prompts that fill the center area with a service-terms link, a title message
 * and a "do not show again" checkbox. The title and the no/yes labels are set before the base view
 * is created. Each click first records the do-not-show choice for the subclass's event name and
 * the current user code when the box is ticked. It then reports the click to listener3 and passes
 * it on to the base handler.
 */
package app.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.navigation.SpanUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GeneralRegisterDialogFragment extends BaseDialogFragment {

	public FibiFontTextView serviceTermsText;
	public FibiFontTextView titleMessage;
	public FibiFontCheckBox doNotShowCheckbox;
	/**
	 * Must be set before any click is handled; it is cleared in onDetach.
	 */
	public GeneralRegisterDialogFragment.RegisterDialogListener listener3;
	public RelativeLayout checkboxContainer;

	public GeneralRegisterDialogFragment() {
	}

	@Override
	@CallSuper
	public void setupContent() {
		View root = layoutInflater.inflate(R.layout.general_register_dialog_fragment, centerLayout);

		serviceTermsText = (FibiFontTextView) root.findViewById(R.id.generalRegisterDialogsServiceTermsText);
		serviceTermsText.setMovementMethod(LinkMovementMethod.getInstance());

		SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.general_register_dialog_service_terms));
		// The whole terms string, from index 0 to its length, becomes one clickable span.
		SpanUtils.setClickableSpan(builder, 0, builder.length(), this);
		serviceTermsText.setText(builder);

		titleMessage = (FibiFontTextView) root.findViewById(R.id.generalRegisterDialogTitleMessage);
		doNotShowCheckbox = (FibiFontCheckBox) root.findViewById(R.id.generalRegisterDialogDoNotShowCheckbox);

		checkboxContainer = (RelativeLayout) root.findViewById(R.id.generalRegisterCheckbox);
	}

	public abstract String getEventName();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		SpanUtils.setupContentView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
				getActivity());

		// Assigned before super.onCreateView is called.
		title = getString(R.string.oblania_register_to_push_title);
		buttonText = getString(R.string.no);
		button2Text = getString(R.string.yes);

		return super.onCreateView(inflater, container, savedInstanceState);

	}

	@Override
	public void onClick(View v) {
		// The preference is recorded on every click while the box is ticked, including a tap on
		// the terms link.
		if (this.doNotShowCheckbox.isChecked()) {
			FibiApplication.instance.getAuthManager().setDoNotShowAgain(getEventName(),
					((FibiApplication) getActivity().getApplication()).getAuthManager().getUserCode());
		}


		switch (v.getId()) {
			// The close button only notifies the listener, while the "no" button also triggers the
			// activity's back handling.
			case R.id.closeDialogButton:
				listener3.onDismiss();
				break;
			case R.id.dialogButton1:
				listener3.onDismiss();
				getActivity().onBackPressed();
				break;
			case R.id.dialogButton2:
				listener3.onConfirm();
				getActivity().onBackPressed();
				break;
			case R.id.generalRegisterDialogsServiceTermsText:
				listener3.onTermsClicked();
				break;
		}
		// The base handler runs after the listener has been notified.
		super.onClick(v);
	}

	@Override
	@CallSuper
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to the host after detaching.
		listener3 = null;
	}

	public interface RegisterDialogListener {
		void onDismiss();

		void onConfirm();

		void onTermsClicked();
	}
}
