/*
 * Shows the result of a credit-card change as an alert with an icon, a message and one close
 * button that finishes the host activity. newInstance stores the title, message and error flag in
 * the arguments, and onCreate adds the button label. The overridden hooks read the flag to pick
 * the icon and to either set up a link back to the cards screen or hide it.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.navigation.NativeAction;

public class ModifyCreditCardAlertDialog extends BaseAlertDialogFragment {

	public static ModifyCreditCardAlertDialog newInstance(String title, String content, boolean isError) {
	
		Bundle extras = new Bundle();
		extras.putString("TITLE_KEY", title);
		extras.putString("CONTENT", content);
		extras.putBoolean("IS_ERROR", isError);
		ModifyCreditCardAlertDialog dialog = new ModifyCreditCardAlertDialog();
		dialog.setArguments(extras);
		return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate and writes into the same arguments bundle that newInstance
		// filled.
		getArguments().putString("SINGLE_BUTTON_TEXT_KEY", getString(R.string.general_close2));
	}
	
	@Override
	public boolean hasTextContent() {
		return false;
	}

	@Override
	public View.OnClickListener getSingleButtonListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		};
	}
	
	@Override
	public boolean hasTwoButtons() {
		
		return false;
	}

	@Override
	public View createCenterView(FrameLayout container, LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.modify_credit_card_alert_dialog_content, container, false);
		ImageView icon = (ImageView) v.findViewById(R.id.modifyCreditCard_AlertDialog_icon);
		FibiFontTextView text = (FibiFontTextView) v.findViewById(R.id.modifyCreditCard_AlertDialog_text);
		// The error flag chooses between the x and v circle icons.
		icon.setImageResource(getArguments().getBoolean("IS_ERROR") ?
				R.drawable.alret_circle_x_icon : R.drawable.alret_circle_v_icon);
		text.setText(getArguments().getString("CONTENT"));
		return v;
	}

	@Override
	public void hideLinkView(LinkView linkView) {
		
		// On error the link gets a return-to-cards title and the fixed-payments action as
		// fallback; on success the link is hidden.
		if (getArguments().getBoolean("IS_ERROR")) {
			
			linkView.setTitle(getString(R.string.modify_credit_card_step3_return_to_cards));
			linkView.setFallbackLink(NativeAction.ACTION_CREDIT_CARD_FIXED_PAYMENTS);
			linkView.setListener(new LinkClickListener());
			
		} else {
			if (linkView != null) {
				linkView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void setupCloseButton(ImageView closeButton) {
		
		// INVISIBLE hides the button but keeps its space in the layout.
		closeButton.setVisibility(View.INVISIBLE);
	}
	
	private class LinkClickListener implements LinkView.LinkActionListener {

		@Override
		public void onLinkAction(String url, String fallbackLink) {
			// The link url is used as the intent action, and the host activity is finished right
			// after starting it.
			startActivity(new Intent(url));
			getActivity().finish();
		}
	}
}
