/*
 * Push-registration terms dialog built on the general register dialog. It sets its own title,
 * hides the checkbox row, and renders the terms message with one clickable, colored link. It
 * labels its buttons back and OK. setupContent calls the base setup before it changes the
 * inherited title, checkbox and terms views.
 */
package levent.guest.register;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.GeneralRegisterDialogFragment;
import app.navigation.SpanUtils;

import com.evnenix.R;

public class PushTermsFragment extends GeneralRegisterDialogFragment
{
	@Override
	public String getEventName() { return ""; }

	@Override
	public void setupContent()
	{
		super.setupContent();
		
		titleMessage.setText(getString(R.string.levent_register_to_push_title_msg));
		checkboxContainer.setVisibility(View.GONE);
		
		String totalTextString = getString(R.string.levent_register_push_terms_message);
		String clickablePartString = getString(R.string.levent_register_push_terms_link_message);
		
		//First create the span text
		SpannableStringBuilder ssb = new SpannableStringBuilder(totalTextString);
		
		//Set the first span - the link
		int firstIndexOfSpan = totalTextString.indexOf(clickablePartString);
		// Example: if the link text starts at index 10 and has 8 characters, both spans cover [10,
		// 18). The link text must occur inside the message, since indexOf returns -1 when it does
		// not.
		int lastIndexOfSpan =
			firstIndexOfSpan + clickablePartString.length();
		
		// The fragment itself is passed as the click target of the link.
		SpanUtils.setClickableSpan(ssb, firstIndexOfSpan, lastIndexOfSpan, this);
		
		//Set the second span as regular span, adding different colour
		ForegroundColorSpan greenSpan =
				new ForegroundColorSpan(
						getActivity().getResources().getColor(R.color.t13));
		// The color span uses the same range as the clickable span, with flags 0.
		ssb.setSpan(
				greenSpan, firstIndexOfSpan, lastIndexOfSpan,
				0);
		
		//Set the text
		serviceTermsText.setText(ssb);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View to_ret = super.onCreateView(inflater, container, savedInstanceState);

		// Set after the base onCreateView returns: back on the first button, OK on the second.
		buttonText = getString(R.string.back);
		button2Text = getString(R.string.general_ok);

		return to_ret;
	}
}
