/*
 * Shows the second forgot-user screen from a data-bound layout and routes its three taps to the
 * hosting activity through listener. The underlined back link finishes the activity, and a tap on
 * the form container calls onContinue. Submit sends an analytics event and then shows a new step 3
 * fragment. The host must set listener before taps; it is cleared on detach, so every handler
 * skips navigation when it is null.
 */
package app.forgotuser.step3;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;
import app.session.AnalyticsTracker;
import app.databinding2.ForgotUserBinding;

import com.evnenix.R;
import com.evnenix.ui.entrance.new_login_forgot_user.NewForgotUserActivity;

import java.util.HashMap;

public final class ForgotUserStep2Fragment extends Fragment {

	public ForgotUserBinding mainBinding;
	public ForgotUserStep2Listener listener;
	public HashMap viewCache;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToParent is false because the fragment manager adds the returned root itself.
		this.mainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_forgot_user_step2, container, false);
		return this.mainBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// viewCache may never have been created, so it is only cleared when non-null.
		if (this.viewCache != null) this.viewCache.clear();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the listener here is what makes the click handlers below do nothing once the
		// fragment is detached.
		this.listener = null;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		// onViewCreated runs after onCreateView, so mainBinding is already set when the listeners
		// are wired.
		this.mainBinding.backToStartBtn.setOnClickListener(ForgotUserStep2Fragment.this.new BackToStartClickListener());

		// The fragment is attached during onViewCreated, so getActivity is non-null here.
		final Activity activity = getActivity();
		String startText = activity.getString(R.string.new_forgot_user_back_to_start_login_button);
		final SpannableString text = new SpannableString(startText);
		// The span runs from 0 to the full length, underlining the whole label; for a 12-character
		// label that is the range 0 to 12.
		text.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		this.mainBinding.backToStartBtn.setText(text);
		ViewUtils.setLinkableText(this.mainBinding.backToStartBtn, "mainBinding.backToStartBtn");

		this.mainBinding.formBinding.containerLayout.setOnClickListener(ForgotUserStep2Fragment.this.new ContinueClickListener());

		this.mainBinding.submitButton.setOnClickListener(ForgotUserStep2Fragment.this.new SubmitClickListener());
	}

	private final class BackToStartClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			// The listener must be a NewForgotUserActivity.ForgotUserCallbacks; any other
			// implementation throws ClassCastException on tap.
			if (listener != null) ((NewForgotUserActivity.ForgotUserCallbacks) listener).activity.finish();
		}
	}

	private final class ContinueClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			if (listener != null) ((NewForgotUserActivity.ForgotUserCallbacks) listener).onContinue();
		}
	}

	private final class SubmitClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			//piwik
			String pwik = getString(R.string.piwik_forgot_user_present_user_name_step_2);
			// The event is sent before the null check, so it is logged even when navigation is
			// skipped.
			AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Button", pwik, 0F);

			if (listener != null) {
				final NewForgotUserActivity.ForgotUserCallbacks callbacks = (NewForgotUserActivity.ForgotUserCallbacks) listener;
				final ForgotUserStep3Fragment fragment1 = new ForgotUserStep3Fragment();
				// The step 3 fragment gets a new callbacks object built on the same activity
				// rather than this fragment's listener instance.
				fragment1.listener = callbacks.activity.new ForgotUserCallbacks();
				NewForgotUserActivity.showFragment(callbacks.activity, R.id.mainLayout, NewForgotUserActivity.getStep3FragmentTag(callbacks.activity), fragment1, false);
			}
		}
	}



	public interface ForgotUserStep2Listener {

	}

}
