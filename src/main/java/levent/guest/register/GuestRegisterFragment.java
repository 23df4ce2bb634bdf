/*
 * Builds a single-button alert dialog that offers a guest user push registration. onCreate stores
 * the continue label in the arguments, and createCenterView inflates a two-paragraph message. When
 * the "EXTRA_FLAG_TNAY_SAF" argument is "1", it also appends a third paragraph that works as a
 * link. Each action casts the public listener field to the registration activity's
 * GuestRegisterListener: the button continues as guest, the close button dismisses, and the link
 * dismisses and opens step 2. While the listener is null, every action does nothing.
 */
package levent.guest.register;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseAlertDialogFragment;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

//Dialog used for push registration of guest users
public class GuestRegisterFragment extends BaseAlertDialogFragment
{
	/**
	 * Set by the host before the user interacts. It must be a
	 * FibiLeventRegisterActivity.GuestRegisterListener, because every handler casts it to that
	 * type.
	 */
	public RegistrationListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Writes into the existing arguments bundle, so the fragment must be created with
		// arguments set; without them this call fails.
		getArguments().putString("SINGLE_BUTTON_TEXT_KEY", getString(R.string.button_text_continue));
	}

	@Override
	public View.OnClickListener getSingleButtonListener()
	{
		return view ->
		{
			// The cast below assumes the listener is a GuestRegisterListener.
			if (listener != null)
			{
				((FibiLeventRegisterActivity.GuestRegisterListener) listener).continueAsGuest();
			}

		};
	}

	@Override
	public View createCenterView(FrameLayout centerDialogView,
			LayoutInflater layoutInflater)
	{
		View centerView = layoutInflater.inflate(
				R.layout.levent_register_guest_to_push_dialog_content, centerDialogView,
				false);

		TextView contentTextView = (FibiFontTextView) centerView
				.findViewById(R.id.leventRegisterAsVisitorDialog_contentTV);

		// text begins in paragraph1 + "\n\n" + paragraph2
		String paragraph1 = getString(R.string.levent_register_to_push_content_as_visitor_paragraph1_new);
		String paragraph2 = getString(R.string.levent_register_to_push_content_as_visitor_paragraph2_new);
		// Example: with paragraphs "A" and "B" the text is "A\n\nB"; the optional third paragraph
		// is joined after a single newline instead.
		String totalText = paragraph1 + "\n\n" + paragraph2;

		SpannableTextBuilder stb;

		// the third, clickable paragraph is only added when the flag is "1"
		if ("1".equals(getArguments().getString("EXTRA_FLAG_TNAY_SAF")))
		{
			String paragraph3 = getString(R.string.levent_register_to_push_content_as_visitor_paragraph3_new);
			String textWithParagraph3 = totalText + "\n" + paragraph3;

			stb = new SpannableTextBuilder(textWithParagraph3, new LinkClickListener());
			// findRange locates paragraph3 inside the combined text, so the font and the click
			// span cover only that paragraph.
			SpannableTextBuilder.SpanRange sr = stb.findRange(paragraph3);
			sr.addStringRes(getActivity(), R.string.reforma_medium);
			// Index 1 is the value LinkClickListener checks. Changing one without the other leaves
			// the link without effect.
			sr.addColoredClickSpan(1, getResources().getColor(R.color.t3), true);

			// Lets taps on the click span reach LinkClickListener. The plain-text branch sets no
			// movement method because it has no span to tap.
			contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		else
		{
			stb = new SpannableTextBuilder(totalText);
		}

		contentTextView.setText(stb.text);

		return centerView;
	}

	@Override
	public boolean hasTextContent()
	{
		// The message comes from createCenterView, not from a plain text body.
		return false;
	}

	@Override
	public boolean hasTwoButtons()
	{
		// Keeps the dialog in single-button mode, which getSingleButtonListener serves.
		return false;
	}

	@Override
	public void setupCloseButton(ImageView closeButton)
	{
		// The close button only dismisses through the listener; unlike the main button, it does
		// not continue as guest.
		closeButton.setOnClickListener(new ConfirmClickListener());
	}

	public static RegistrationListener getListener(GuestRegisterFragment x)
	{
		return x.listener;
	}

	public interface RegistrationListener {
	}

	private class ConfirmClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			if (getListener(GuestRegisterFragment.this) != null)
			{
				((FibiLeventRegisterActivity.GuestRegisterListener)getListener(GuestRegisterFragment.this)).dismissDialog();
			}
		}
	}

	private class LinkClickListener implements SpannableTextBuilder.OnSpanClickListener
	{
		@Override
		public void onSpanClick(View widget, int spanIndex)
		{
			if (getListener(GuestRegisterFragment.this) != null)
			{
				// Span 1 is the only click span createCenterView adds.
				if (spanIndex == 1)
				{
					FibiLeventRegisterActivity.GuestRegisterListener listener = (FibiLeventRegisterActivity.GuestRegisterListener)getListener(GuestRegisterFragment.this);
					listener.dismissDialog();
					// The dialog is dismissed before navigating, so step 2 opens without this
					// dialog still shown.
					FibiLeventRegisterActivity.navigateToStep2(listener.activity);
				}
			}
		}
	}
}
