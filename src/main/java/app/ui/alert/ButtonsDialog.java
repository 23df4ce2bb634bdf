/*
 * Alert fragment with an optional header, title, subtitle, main image, success or failure
 * indicator and one or two buttons. The newInstance overloads put resource ids and flags into the
 * arguments bundle. onViewCreated reads them back, and for the title and subtitle it falls back to
 * the public text fields when the id is 0. Clicks go to a ButtonsDialogListener that the caller
 * sets in a public field. A touch listener on the root consumes every touch that reaches it, so
 * touches on empty parts of the dialog stop there.
 */
package app.ui.alert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DashboardBaseBinding;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

public class ButtonsDialog extends PermissionFragment implements View.OnClickListener {
	public DashboardBaseBinding binding;
	public ButtonsDialogListener listener;
	public boolean showCloseButton = true;
	public boolean hasMainImage;
	public Context context;
	public SpannableStringBuilder subtitleText;
	public String title;
	public SpannableTextBuilder titleValue;

	/**
	 * Always returns true. ConsumeTouchListener calls this and then returns true itself.
	 */
	public static boolean consumeTouch(View view, MotionEvent event) {
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This sets the binding that onViewCreated uses throughout, so onCreateView must run
		// first, which the fragment lifecycle provides.
		binding = (DashboardBaseBinding) DataBindingUtil.inflate(inflater, R.layout.buttons_alert_fragment, container, false);
		return binding.getRoot();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ConstraintLayout mainDialogLayout = view.findViewById(R.id.mainDialogLayout);

		view.setBackgroundColor(getResources().getColor(R.color.transmit_alert_backgroung));

		//region Init header
		int headerTitle = getArguments().getInt("HEADER_KEY");
		// getInt returns 0 for a missing key. The overloads without a header therefore leave 0,
		// and the else branch blanks the header in white with empty text instead of hiding it.
		if (headerTitle != 0) {
			binding.firstContainer.setVisibility(View.VISIBLE);
			binding.firstTitle.setVisibility(View.VISIBLE);
			binding.firstTitle.setText(headerTitle);
		} else {
			binding.firstContainer.setBackgroundColor(getContext().getResources().getColor(R.color.white900));
			binding.firstIcon.setBackgroundColor(getContext().getResources().getColor(R.color.white900));
			binding.firstTitle.setText("");
		}
		//endregion

		//region Init title
		int titleId = getArguments().getInt("TITLE_KEY");
		// The title comes from the resource id first, then the title string, then titleValue, and
		// is hidden if none is set. For example, a title id of 0 with title set to a string shows
		// that string.
		if (titleId != 0) {
			binding.thirdTitle.setText(titleId);
			setAccessibleText(binding.thirdTitle, getResources().getString(titleId));
		} else {
			if (title != null) {
				binding.thirdTitle.setText(title);
				setAccessibleText(binding.thirdTitle, title);
			} else if (titleValue != null) {
				binding.thirdTitle.setText(titleValue.text);
				setAccessibleText(binding.thirdTitle, titleValue.toString());
			} else {
				binding.thirdTitle.setVisibility(View.GONE);
			}
		}
		//endregion

		//region Init subtitle
		int subtitleId = getArguments().getInt("SUBTITLE_KEY");
		// The subtitle follows the same order as the title: the resource id, then subtitleText,
		// otherwise hidden.
		if (subtitleId != 0) {
			binding.secondTitle.setText(subtitleId);
			setAccessibleText(binding.secondTitle, getResources().getString(subtitleId));
		} else {
			if (subtitleText != null) {
				binding.secondTitle.setText(subtitleText);
				setAccessibleText(binding.secondTitle, String.valueOf(subtitleText));
			} else {
				binding.secondTitle.setVisibility(View.GONE);
			}
		}
		//endregion

		//region Init main image
		if (hasMainImage) {
			// The margins and, further down, the padding are raw pixel values, not dp. New layout
			// params replace the icon's previous ones.
			ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 100, 0, 100);
			binding.thirdIcon.setLayoutParams(layoutParams);

			ConstraintLayout constraintLayout = binding.rootLayout;
			androidx.constraintlayout.widget.ConstraintSet mainConstraintSet = new androidx.constraintlayout.widget.ConstraintSet();
			// clone copies the layout's current constraints, so applyTo keeps every constraint
			// except the three changed here.
			mainConstraintSet.clone(constraintLayout);

			// The ConstraintSet side constants are LEFT 1, RIGHT 2, TOP 3 and BOTTOM 4. So
			// mainImage's top goes below titleTV's bottom, and its left and right are pinned to
			// the parent, which centers it horizontally.
			mainConstraintSet.connect(R.id.mainImage, 3, R.id.titleTV, 4);
			mainConstraintSet.connect(R.id.mainImage, 1, ConstraintLayout.LayoutParams.PARENT_ID, 1);
			mainConstraintSet.connect(R.id.mainImage, 2, ConstraintLayout.LayoutParams.PARENT_ID, 2);
			mainConstraintSet.applyTo(constraintLayout);

			binding.nestedBinding.getRoot().setPadding(0, 100, 0, 100);
		}
		//endregion

		//region Init second icon
		binding.firstIcon.setOnClickListener(this);

		// setAccessibleText adds ", " after the text, so the description reads as the close label
		// followed by a comma.
		setAccessibleText(binding.firstIcon, getString(R.string.conDesc_close));

		// The SHOW_TWO_BUTTONS flag drives whether the second button shows, and IS_SUCCESS picks
		// the indicator drawable.
		boolean success = getArguments().getBoolean("SHOW_TWO_BUTTONS");
		boolean showIndicator = getArguments().getBoolean("SHOW_INDICATOR");
		int mainImage = getArguments().getInt("MAIN_IMAGE");

		// Without a MAIN_IMAGE argument, getInt gives 0, and setImageResource(0) leaves the icon
		// with no drawable.
		binding.thirdIcon.setImageResource(mainImage);

		if (!showIndicator) {
			binding.secondIcon.setVisibility(View.GONE);
		} else {
			// IS_SUCCESS true picks the success indicator, and false or a missing key picks the
			// fail one.
			int indicatorResId = (getArguments().getBoolean("IS_SUCCESS")) ? R.drawable.transmit_success_indicator : R.drawable.transmit_fail_indicator;
			binding.secondIcon.setImageResource(indicatorResId);
		}
		//endregion

		//region Init first button
		binding.nestedBinding.secondaryButton.setText(getString(getArguments().getInt("FIRST_BUTTON_TEXT")));
		binding.nestedBinding.secondaryButton.setOnClickListener(this);

		if (!success)
			binding.nestedBinding.primaryButton.setVisibility(View.GONE);
		//endregion

		//region Init second button
		else {
			// SECOND_BUTTON_TEXT is read only when two buttons are shown. The four-int overload
			// never sets SHOW_TWO_BUTTONS, so this branch is not reached for it.
			binding.nestedBinding.primaryButton.setText(getString(getArguments().getInt("SECOND_BUTTON_TEXT")));
			binding.nestedBinding.primaryButton.setOnClickListener(this);
		}

		// This handler calls listener.onExitClicked() directly, so listener must be set before any
		// tap while showCloseButton is true, which is its default.
		if (showCloseButton)
			binding.secondContainer.setOnClickListener(view1 -> listener.onExitClicked());

		// The shared singleton consumes touches on the root.
		binding.rootLayout.setOnTouchListener(ConsumeTouchListener.INSTANCE);
		//endregion
	}

	/**
	 * The content description is the given text followed by ", ". For example, "Close" becomes
	 * "Close, ".
	 */
	public final void setAccessibleText(View view, String titleId) {
		Context context = this.context;
		view.setContentDescription(titleId + ", ");
	}

	/**
	 * No image, indicator or second button: SHOW_INDICATOR and SHOW_TWO_BUTTONS are absent, so
	 * both read as false, and MAIN_IMAGE reads as 0.
	 */
	public static ButtonsDialog newInstance(int headerTitle, int title, int subtitle, int buttonText) {
		Bundle bundle = new Bundle();
		bundle.putInt("HEADER_KEY", headerTitle);
		bundle.putInt("TITLE_KEY", title);
		bundle.putInt("SUBTITLE_KEY", subtitle);
		bundle.putInt("FIRST_BUTTON_TEXT", buttonText);
		ButtonsDialog fragment = new ButtonsDialog();
		fragment.setArguments(bundle);
		return fragment;
	}

	public static ButtonsDialog newInstance(
			int headerTitle, int mainImage, boolean showIndicator, boolean success, boolean showTwoButtons,
			int title, int subtitle, int firstButtonText, int secondButtonText) {
		// Builds on the overload without a header, then adds HEADER_KEY to its arguments.
		ButtonsDialog fragment = newInstance(mainImage, showIndicator, success, showTwoButtons, title, subtitle,
				firstButtonText, secondButtonText);
		// The called overload has already set the arguments, so requireArguments does not throw
		// here.
		fragment.requireArguments().putInt("HEADER_KEY", headerTitle);
		return fragment;
	}

	/**
	 * The success parameter is stored as IS_SUCCESS, which picks the indicator drawable, and
	 * showTwoButtons as SHOW_TWO_BUTTONS, which shows the second button.
	 */
	public static ButtonsDialog newInstance(
			int mainImage, boolean showIndicator, boolean success, boolean showTwoButtons,
			int title, int subtitle, int firstButtonText, int secondButtonText) {
		Bundle bundle = new Bundle();
		bundle.putInt("MAIN_IMAGE", mainImage);
		bundle.putBoolean("SHOW_INDICATOR", showIndicator);
		bundle.putBoolean("IS_SUCCESS", success);
		bundle.putBoolean("SHOW_TWO_BUTTONS", showTwoButtons);
		bundle.putInt("TITLE_KEY", title);
		bundle.putInt("SUBTITLE_KEY", subtitle);
		bundle.putInt("FIRST_BUTTON_TEXT", firstButtonText);
		bundle.putInt("SECOND_BUTTON_TEXT", secondButtonText);
		ButtonsDialog fragment = new ButtonsDialog();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * With no header, subtitle or image keys, onViewCreated blanks the header, hides the
	 * indicator, and takes the subtitle from subtitleText or hides it.
	 */
	public static ButtonsDialog newInstance(
			boolean showTwoButtons, int title, int firstButtonText, int secondButtonText) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("SHOW_TWO_BUTTONS", showTwoButtons);
		bundle.putInt("TITLE_KEY", title);
		bundle.putInt("FIRST_BUTTON_TEXT", firstButtonText);
		bundle.putInt("SECOND_BUTTON_TEXT", secondButtonText);
		bundle.putBoolean("IS_TITLE_POPUP", true);

		ButtonsDialog fragment = new ButtonsDialog();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onClick(View view) {
		// Each case checks listener for null before calling it. Clicks from views with any other
		// id do nothing.
		switch (view.getId()) {
			case R.id.exitBtn:
				if (listener != null) {
					listener.onExitClicked();
				}
				break;
			case R.id.lowerButton:
				if (listener != null) {
					listener.onLowerClicked();
				}
				break;
			case R.id.upperButton:
				if (listener != null) {
					listener.onUpperClicked();
				}
				break;
		}
	}

	/**
	 * Callbacks for the three button ids handled in onClick. Only onExitClicked is also called
	 * from the close container.
	 */
	public interface ButtonsDialogListener {
		void onExitClicked();

		void onLowerClicked();

		void onUpperClicked();
	}
}
