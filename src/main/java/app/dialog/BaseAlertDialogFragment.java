/*
 * Base for alert-style fragments that share one layout and fill it from argument keys.
 * onViewCreated binds the title, header color, info icon and content text, and chooses the button
 * area. Abstract and overridable hooks let each subclass pick two buttons or one, text or a custom
 * center view, the listeners, and vertical centering. The close button delegates to the activity's
 * back handling.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

public abstract class BaseAlertDialogFragment extends PermissionFragment {

	/** The blurred screenshot shown behind the dialog, or null for none. */
	public Drawable blurBackground;

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		ImageView closeButton = (ImageView) root.findViewById(R.id.BaseAlertDialog_closeButton);
		FibiFontButton button = (FibiFontButton) root.findViewById(R.id.BaseAlertDialog_singleButton);
		FibTwoButtonsView twoButtonsView = (FibTwoButtonsView) root.findViewById(R.id.BaseAlertDialog_TwoButtons);
		FrameLayout dialogCenterLayout = (FrameLayout) root.findViewById(R.id.BaseAlertDialog_dialogCenterLayout);
		FibiFontTextView dialogTitleView = (FibiFontTextView) root.findViewById(R.id.BaseAlertDialog_dialogTitle);
		FibiFontTextView centerTV = (FibiFontTextView) root.findViewById(R.id.BaseAlertDialog_centerTV);
		ConstraintLayout dialogLayout = (ConstraintLayout) root.findViewById(R.id.dialogLayout);
		LinkView linkView = (LinkView) root.findViewById(R.id.baseAlertFrag_LinkView);
		View header = root.findViewById(R.id.BaseAlertDialog_header);
		// The background must be assigned before the view is created, since it is read only here.
		if (blurBackground != null) {
			root.setBackground(blurBackground);
		}
		ImageView infoIcon = (ImageView) root.findViewById(R.id.infoIcon);
		// The argument holds a color resource id, not a color; a missing key reads as 0, which
		// keeps the layout's header color.
		int headerBackgroundColor = getArguments().getInt("HEADER_BACKGROUND_COLOR");
		if (headerBackgroundColor != 0) {
			header.setBackgroundColor(getResources().getColor(headerBackgroundColor));
		}

		dialogTitleView.setText(getArguments().getString("TITLE_KEY"));
		// Lets subclasses restyle the title after its text is set; the default does nothing.
		onTitleBound(dialogTitleView);

		setupCloseButton(closeButton);
		hideLinkView(linkView);
		// The layout may lack the icon. INFO_ICON is a drawable resource id, and 0 or a missing
		// key hides the icon.
		if (infoIcon != null) {
			int drawableResId = getArguments().getInt("INFO_ICON");
			if (drawableResId != 0) {
				infoIcon.setVisibility(View.VISIBLE);
				infoIcon.setImageResource(drawableResId);
			} else {
				infoIcon.setVisibility(View.GONE);
			}
		}

		// With two buttons, the listener comes from getTwoButtonsListener, which returns null
		// unless a subclass overrides it.
		if (hasTwoButtons()) {
			twoButtonsView.setLeftButtonText(getArguments().getString("LEFT_BUTTON_TEXT_KEY"));
			twoButtonsView.setRightButtonText(getArguments().getString("RIGHT_BUTTON_TEXT_KEY"));
			twoButtonsView.setOnClickListener(getTwoButtonsListener());
		} else {
			// When this flag is set, neither button area is shown and only the close button
			// remains.
			if (getArguments().getBoolean("SHOULD_USE_ONLY_CLOSE_BTNS")) {
				button.setVisibility(View.GONE);
				twoButtonsView.setVisibility(View.GONE);
			} else {
				button.setVisibility(View.VISIBLE);
				if (twoButtonsView != null) {
					twoButtonsView.setVisibility(View.GONE);
				}
				button.setText(getArguments().getString("SINGLE_BUTTON_TEXT_KEY"));
				button.setOnClickListener(getSingleButtonListener());
			}
		}

		if (hasTextContent()) {
			// SPAN_TEXT takes precedence over CONTENT_KEY; the link movement method is what makes
			// clickable spans in it respond to taps.
			if (!getArguments().containsKey("SPAN_TEXT")) {
				centerTV.setText(getArguments().getString("CONTENT_KEY"));
			} else {
				centerTV.setText(getArguments().getCharSequence("SPAN_TEXT"));
				centerTV.setMovementMethod(LinkMovementMethod.getInstance());
			}
		} else {
			if (centerTV != null) {
				centerTV.setVisibility(View.GONE);
			}
			// A subclass reporting no text content must override createCenterView to return a
			// view, because the default returns null.
			dialogCenterLayout.addView(createCenterView(dialogCenterLayout, LayoutInflater.from(getContext())));
		}

		if (shouldCenterContent()) {
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dialogLayout.getLayoutParams();
			// A bias of 0.5 places the dialog midway between its vertical constraints.
			params.verticalBias = 0.5f;
			dialogLayout.setLayoutParams(params);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_alert_fragment, container, false);
	}

	public void setupCloseButton(ImageView closeButton) {
		closeButton.setOnClickListener(new BaseAlertDialogFragment.CloseButtonListener());
	}

	public void hideLinkView(LinkView linkView) {
		if (linkView != null) {
			linkView.setVisibility(View.GONE);
		}
	}

	public abstract boolean hasTwoButtons();

	public abstract boolean hasTextContent();


	/**
	 * Default hooks; subclasses override only the ones they need.
	 */
	public boolean shouldCenterContent() {
		return false;
	}

	@Nullable
	public View createCenterView(FrameLayout parent, LayoutInflater inflater) {
		return null;
	}

	@Nullable
	public FibTwoButtonsView.TwoButtonsListener getTwoButtonsListener() {
		return null;
	}

	@Nullable
	public View.OnClickListener getSingleButtonListener() {
		return null;
	}

	public void onTitleBound(FibiFontTextView dialogTitleView) {
		// Empty for default optional implementation
	}

	private class CloseButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Closing is handled by the host activity's back handling, not by removing the
			// fragment here.
			getActivity().onBackPressed();

		}
	}


}
