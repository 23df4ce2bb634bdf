package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;

import app.databinding.BaseFibiActivity;
import app.ui.accessibility.AccessibilityUtils;
import app.ui.base.PermissionFragment;

/**
 * This class is the base for dialogs shown as fragments. The layout of the
 * dialogFragment is composed of an upperLayout with the title, a centerLayout
 * filled by the subclasses and the buttons below it. <br>
 * <br>
 * The dialog may get a {@link Bundle} with the following values set:
 * <ul>
 * <li>{@link BaseDialogFragment#TITLE_KEY} - the title of the dialog</li>
 * <li>{@link BaseDialogFragment#TAG_KEY} - a tag to identify the current dialog
 * fragment</li>
 * <li>{@link BaseDialogFragment#BUTTON_TEXT_KEY} - the button text for a single
 * button</li>
 * <br>
 * <b>OR</b><br>
 * <br>
 * <li>{@link BaseDialogFragment#BUTTON_TEXT_KEY} - the button text for a left
 * side button</li>
 * <li>{@link BaseDialogFragment#BUTTON2_TEXT_KEY} - the button text for a right
 * side button</li>
 * </ul>
 * 
 * @see DialogDismissListener
 */

@SuppressLint("NewApi")
@Deprecated
public abstract class BaseDialogFragment extends PermissionFragment implements View.OnClickListener {

	/**
	 * Argument key for the dialog's title, used unless the title was already
	 * set before {@link #onCreate(Bundle)}.
	 */
	public static final String TITLE_KEY = "title";
	public static final String TITLE_SUB_KEY = "titleSub";
	public static final String BUTTON_TEXT_KEY = "buttonText";
	public static final String BUTTON2_TEXT_KEY = "button2Text";
	public static final String TAG_KEY = "tag";
	public static final String IS_2_LINES_MAIN_TITLE_KEY = "is2LinesMainTitleKey";
	public String tag;
	public RelativeLayout upperLayout;
	/**
	 * The layout into which the subclasses inflate their content in
	 * {@link #setupContent()}.
	 */
	public RelativeLayout centerLayout;
	public ImageView closeButton;
	public Button primaryButton;
	public Button leftButton;
	public Button rightButton;
	public View buttonsLayout;
	public TextView titleView;
	public String title;
	public String subtitle;
	public String buttonText;
	public String button2Text;
	public boolean is2LinesTitle;
	public LayoutInflater layoutInflater;
	public View dialogLayout;
	public View rootView;
	public View progressLayout;
	public View errorLayout;
	public TextView errorText;
	public DialogDismissListener listener;
	public View titleLayout;

	/**
	 * rootView is only set in onViewCreated, so it is null if no view was created.
	 */
	@Override
	public void onDestroy() {
		if (rootView != null) {
			rootView.setBackground(null);
		}
		super.onDestroy();
	}

	/**
	 * Abstract method to be used by the subclasses, an easy method to use in
	 * the process of inflating the centerLayout
	 * 
	 * @see #centerLayout
	 */
	public abstract void setupContent();

	/**
	 * May be overridden. An empty or null result hides the buttons in onViewCreated.
	 */
	public String getButtonText() {
		return buttonText;
	}

	/**
	 * 
	 * @return a resource id for the icon of the title
	 */
	public int getTitleIconRes() {
		// 0 means the title has no icon.
		return 0;
	}

	/**
	 * Returns the dialog's title, by default the one given under
	 * {@link #TITLE_KEY}. The deriving classes may override this method in
	 * order to set the title
	 */
	public String getTitle() {
		return title;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof DialogDismissListener) {
			listener = (DialogDismissListener) activity;
		}
	}

	/**
	 * Handles only the close button. The listener is notified after the back navigation, and only
	 * when the host implements DialogDismissListener.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.BaseAlertDialog_closeButton:
			getActivity().onBackPressed();
			if (listener == null) {
				break;
			}
			listener.onDialogClosed(tag);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getArguments();
		if (extras != null) {
			tag = extras.getString(TAG_KEY);
			// A title set before onCreate takes precedence over the argument.
			if (title == null) {
				title = extras.getString(TITLE_KEY);
			}
			subtitle = extras.getString(TITLE_SUB_KEY);
			buttonText = extras.getString(BUTTON_TEXT_KEY);
			button2Text = extras.getString(BUTTON2_TEXT_KEY);
			is2LinesTitle = extras.getBoolean(IS_2_LINES_MAIN_TITLE_KEY, false);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Subclasses inflate their content through this inflater in setupContent.
		layoutInflater = inflater;
		View view = inflater.inflate(R.layout.base_dialog_fragment, null);
		// This is the activity's content view, not the rootView field, which holds the dialog
		// view.
		View rootView = getActivity().findViewById(android.R.id.content);
		dialogLayout = view.findViewById(R.id.dialogLayout);
		// set the top margin now if the height is known, otherwise once the layout is done
		if (rootView.getHeight() > 0) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
			p.setMargins(0, rootView.getHeight() / 6, 0, 0);
		} else {
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new MarginLayoutListener(this, rootView));
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		rootView = view;
		titleView = (TextView) view.findViewById(R.id.dialogTitleTextView);
		upperLayout = (RelativeLayout) view.findViewById(R.id.dialogUpperLayout);
		centerLayout = (RelativeLayout) view.findViewById(R.id.dialogCenterLayout);
		closeButton = (ImageView) view.findViewById(R.id.BaseAlertDialog_closeButton);
		primaryButton = (Button) view.findViewById(R.id.dialogButton);
		leftButton = (Button) view.findViewById(R.id.dialogButton1);
		rightButton = (Button) view.findViewById(R.id.dialogButton2);
		buttonsLayout = view.findViewById(R.id.dialogDoubleButtonsLayout);
		ScrollView scrollView = (ScrollView) view.findViewById(R.id.adialog_scrollView);
		FibiErrorView errorView = (FibiErrorView) view.findViewById(R.id.aDialog_errorView);
		progressLayout = view.findViewById(R.id.dialogProgressLayout);
		errorLayout = view.findViewById(R.id.dialogErrorLayout);
		errorText = (TextView) view.findViewById(R.id.dialogErrorText);
		// The two-line title replaces the main and subtitle layout, so the subtitle is not shown
		// in that mode.
		if (is2LinesTitle) {
			view.findViewById(R.id.dialogMainTitleAndSubTitleLayout).setVisibility(View.GONE);
			titleView = (TextView) view.findViewById(R.id.dialog2LinesTitleTextView);
			titleView.setVisibility(View.VISIBLE);
		} else if (subtitle != null) {
			TextView subtitleView = (TextView) view.findViewById(R.id.dialogSubTitleTextView);
			subtitleView.setText(subtitle);
			subtitleView.setVisibility(View.VISIBLE);
		}
		titleView.setText(getTitle());
		if (getTitleIconRes() != 0) {
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(getTitleIconRes()), null);
		}
		buttonText = getButtonText();
		// With no button text, the buttons are hidden and the center area takes the rounded bottom
		// background.
		if (buttonText == null || buttonText.length() <= 0) {
			primaryButton.setVisibility(View.GONE);
			centerLayout.setBackgroundResource(R.drawable.bg_white_radius_bottom);
		} else {
			if (button2Text == null || buttonText.isEmpty()) {
				primaryButton.setText(buttonText);
			} else {
				// With a second button text, the two-button row replaces the primary button. Both
				// buttons report to onClick.
				primaryButton.setVisibility(View.GONE);
				buttonsLayout.setVisibility(View.VISIBLE);
				leftButton.setText(buttonText);
				rightButton.setText(button2Text);
				leftButton.setOnClickListener(this);
				rightButton.setOnClickListener(this);
			}
		}
		closeButton.setOnClickListener(this);
		primaryButton.setOnClickListener(this);
		view.setBackgroundColor(getResources().getColor(R.color.popup_dark_blue_background));
		// Runs after the title and buttons are configured, so subclasses can adjust them here.
		setupContent();
		titleLayout = view.findViewById(R.id.dialogMainTitleAndSubTitleLayout);
		AccessibilityUtils.runSafely(titleLayout, (BaseFibiActivity) getActivity());
	}

	/**
	 * The progress indicator is hidden before the error is shown, so the two never appear
	 * together.
	 */
	public void setError(CharSequence errorMessage) {
		setProgress(false);
		errorLayout.setVisibility(View.VISIBLE);
		errorText.setText(errorMessage);
	}

	public void setProgress(boolean show) {
		progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Implemented by the host activity in order to be notified when the
	 * dialog is closed with its close button.
	 */
	public interface DialogDismissListener {
		/**
		 * Notifies the host activity that this fragment had been closed
		 * 
		 * @param tag
		 *            - the original tag given to the closing fragment
		 */
		void onDialogClosed(String tag);
	}
}
