/*
 * Shows one loan and lets the user enter a partial repayment amount and pick one of two options
 * before going on to the next step. onViewCreated binds the views and sends a ChangeLoan request
 * built from the LoanItem in the arguments. LoanFetchCallback stores the returned ChangeLoanData
 * and posts UpdateViewsRunnable or ErrorMessageRunnable to the UI thread. The amount watcher and
 * both option listeners keep the continue button enabled only for a positive amount with an option
 * chosen. SubmitClickListener checks the amount against a fixed floor and a loaded ceiling, then
 * sends a second ChangeLoan whose SubmitResultCallback adds LoanModifyStep2Fragment on success or
 * posts ShowErrorTextRunnable on failure.
 */
package app.loan.repayment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.intent.ViewUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.loans.ChangeLoan;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.DecimalInputWatcher;
import app.ui.font.CustomFontSpan;
import app.navigation.AmountFormatter;

import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.ChangeLoanData;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class LoanModifyFragment extends PermissionFragment {

	/**
	 * Arguments key for the LoanItem. onViewCreated reads loanItem without a null check to build
	 * the fetch request, so callers must put a LoanItem under this key.
	 */
	public static String loanItemKey = "KEY_LOAN_ITEM";
	/**
	 * Stays null until UpdateViewsRunnable sets it to the loan_modify_only_next_date string, a
	 * space and the next charge date. Until then updateOptionLabels does nothing.
	 */
	public String nextDateNote;
	public LoansData.LoanItem loanItem;
	/**
	 * Null until the first fetch succeeds. SubmitClickListener ignores taps while it is null, and
	 * it also supplies the partial-pay ceiling used to check the amount.
	 */
	public ChangeLoanData changeLoanData;
	public FibiHeader header;
	public FibiFontTextView loanNumView;
	public FibiFontTextView loanNameView;
	public FibiFontTextView interestRate1View;
	public FibiFontTextView interestRate2View;
	public AmountTextView previousPaymentAmountView;
	public AmountTextView remainingAmountView;
	public FibiFontTextView nextPaymentDateView;
	public LinearLayout hiddenLayout;
	public AmountTextView originalAmountView;
	public FibiFontTextView repaymentDateView;
	public AmountTextView currentBalanceView;
	public FibiFontTextView loanDateView;
	public AmountTextView nextPaymentAmountView;
	public ImageView expandButton;
	public AmountTextView currentRepaymentSumView;
	public TextView loanTypeView;
	public FibiFontEditText amountEditText;
	public FibiFontCheckBox rightOptionCheckBox;
	public FibiFontCheckBox leftOptionCheckBox;
	public FibiFontButton continueButton;
	public TextView errorView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			loanItem = bundle.getParcelable(loanItemKey);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.loan_modify_fragment_step1, null);
	}

	@Override
	public void onViewCreated(final View rootView, Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			return;
		}

		header = (FibiHeader) rootView.findViewById(R.id.header);

		ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

		// set views

		loanNumView = (FibiFontTextView) rootView.findViewById(R.id.loanNum);
		loanNameView = (FibiFontTextView) rootView.findViewById(R.id.loanName);
		interestRate1View = (FibiFontTextView) rootView.findViewById(R.id.interestRateText1);
		interestRate2View = (FibiFontTextView) rootView.findViewById(R.id.interestRateText2);
		previousPaymentAmountView = (AmountTextView) rootView.findViewById(R.id.previousPaymentAmount);
		remainingAmountView = (AmountTextView) rootView.findViewById(R.id.remainingText);
		nextPaymentDateView = (FibiFontTextView) rootView.findViewById(R.id.nextPaymentDateText);
		hiddenLayout = (LinearLayout) rootView.findViewById(R.id.hiddenLayout);
		originalAmountView = (AmountTextView) rootView.findViewById(R.id.originalAmountText);
		repaymentDateView = (FibiFontTextView) rootView.findViewById(R.id.repaymentDate);
		currentBalanceView = (AmountTextView) rootView.findViewById(R.id.currentBalance);
		loanDateView = (FibiFontTextView) rootView.findViewById(R.id.loanDateText);
		nextPaymentAmountView = (AmountTextView) rootView.findViewById(R.id.nextPaymentAmount);
		expandButton = (ImageView) rootView.findViewById(R.id.buttonExpand);
		currentRepaymentSumView = (AmountTextView) rootView.findViewById(R.id.currentRepaymentSum);
		amountEditText = (FibiFontEditText) rootView.findViewById(R.id.amountEditText);
		rightOptionCheckBox = (FibiFontCheckBox) rootView.findViewById(R.id.buttonRight);
		leftOptionCheckBox = (FibiFontCheckBox) rootView.findViewById(R.id.buttonLeft);
		continueButton = (FibiFontButton) rootView.findViewById(R.id.buttonContinue);
		loanTypeView = (TextView) rootView.findViewById(R.id.loanTypeText);
		errorView = (TextView) rootView.findViewById(R.id.errorTextView);

		// Stays hidden until a validation failure in SubmitClickListener or ShowErrorTextRunnable
		// shows it.
		errorView.setVisibility(View.GONE);

		// set listeners

		expandButton.setOnClickListener(new ExpandClickListener());
		leftOptionCheckBox.setOnClickListener(new LeftOptionClickListener());
		rightOptionCheckBox.setOnClickListener(new RightOptionClickListener());
		continueButton.setOnClickListener(new SubmitClickListener());

		// Starts disabled. Only updateContinueButtonState enables it, after an amount edit or an
		// option tap.
		continueButton.setEnabled(false);

		// The progress bar stays on while the loan loads. UpdateViewsRunnable turns it off when
		// the fetch succeeds.
		header.setProgressBarVisibility(true);
		ChangeLoan changeLoan = new ChangeLoan(new LoanFetchCallback());

		// request parameters identifying the loan to load
		LoansData.LoanItem item = loanItem;
		RequestParams params = changeLoan.getRequestParams();
		params.values.put("IN-SUG-PEULA", "101");
		params.values.put("IN-HLV-NO", item.getNumber());
		params.values.put("IN-SCH", item.getSch());
		try {
			// Converts the LoanItem's taken date from day.month.two-digit-year form into eight
			// digits of day, month and four-digit year. If parsing fails, the stack trace is
			// printed and this parameter is left out of the request, which is still enqueued.
			params.values.put("IN-TR-HLV", new SimpleDateFormat("ddMMyyyy").format(new SimpleDateFormat("dd.MM.yy").parse(item.getTakenDate())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		params.values.put("IN-SHLVIBUD", "");
		((FibiApplication) getActivity().getApplication()).getSession().enqueue(changeLoan);

		// start EditText listener

		amountEditText.setEditTextListener(new DecimalInputWatcher(amountEditText));
		// Every edit re-evaluates the continue button, so clearing the field disables it again.
		amountEditText.addTextChangedListener(new AmountTextWatcher());
	}

	// static accessors used by the UI runnables

	public static ChangeLoanData setChangeLoanData(LoanModifyFragment fragment, ChangeLoanData changeLoanData) {
		fragment.changeLoanData = changeLoanData;
		return changeLoanData;
	}

	public static FibiHeader getHeader(LoanModifyFragment fragment) {
		return fragment.header;
	}

	public static FibiFontTextView getNextPaymentDateView(LoanModifyFragment fragment) {
		return fragment.nextPaymentDateView;
	}

	public static AmountTextView getOriginalAmountView(LoanModifyFragment fragment) {
		return fragment.originalAmountView;
	}

	public static FibiFontTextView getRepaymentDateView(LoanModifyFragment fragment) {
		return fragment.repaymentDateView;
	}

	public static AmountTextView getCurrentBalanceView(LoanModifyFragment fragment) {
		return fragment.currentBalanceView;
	}

	public static FibiFontTextView getLoanDateView(LoanModifyFragment fragment) {
		return fragment.loanDateView;
	}

	public static AmountTextView getNextPaymentAmountView(LoanModifyFragment fragment) {
		return fragment.nextPaymentAmountView;
	}

	public static TextView getLoanTypeView(LoanModifyFragment fragment) {
		return fragment.loanTypeView;
	}

	public static AmountTextView getCurrentRepaymentSumView(LoanModifyFragment fragment) {
		return fragment.currentRepaymentSumView;
	}

	public static LinearLayout getHiddenLayout(LoanModifyFragment fragment) {
		return fragment.hiddenLayout;
	}

	public static ImageView getExpandButton(LoanModifyFragment fragment) {
		return fragment.expandButton;
	}

	public static ChangeLoanData getChangeLoanData(LoanModifyFragment fragment) {
		return fragment.changeLoanData;
	}

	public static FibiFontCheckBox getLeftOptionCheckBox(LoanModifyFragment fragment) {
		return fragment.leftOptionCheckBox;
	}

	public static FibiFontCheckBox getRightOptionCheckBox(LoanModifyFragment fragment) {
		return fragment.rightOptionCheckBox;
	}

	public static FibiFontEditText getAmountEditText(LoanModifyFragment fragment) {
		return fragment.amountEditText;
	}

	public static TextView getErrorView(LoanModifyFragment fragment) {
		return fragment.errorView;
	}

	public static FibiFontTextView getLoanNumView(LoanModifyFragment fragment) {
		return fragment.loanNumView;
	}

	public static FibiFontTextView getLoanNameView(LoanModifyFragment fragment) {
		return fragment.loanNameView;
	}

	public static LoansData.LoanItem getLoanItem(LoanModifyFragment fragment) {
		return fragment.loanItem;
	}

	public static FibiFontTextView getInterestRate1View(LoanModifyFragment fragment) {
		return fragment.interestRate1View;
	}

	public static FibiFontTextView getInterestRate2View(LoanModifyFragment fragment) {
		return fragment.interestRate2View;
	}

	public static AmountTextView getPreviousPaymentAmountView(LoanModifyFragment fragment) {
		return fragment.previousPaymentAmountView;
	}

	public static AmountTextView getRemainingAmountView(LoanModifyFragment fragment) {
		return fragment.remainingAmountView;
	}

	class LoanFetchCallback implements ChangeLoan.ChangeLoanCallback {

		/**
		 * Captures the outer fragment so the runnables in other classes can reach its views
		 * through owner.fragment.
		 */
		final LoanModifyFragment fragment = LoanModifyFragment.this;

		@Override
		public void onSuccess(final ChangeLoanData changeLoanData) {

			// Stored before the isAdded check, so the data is kept even when the fragment is
			// detached. UpdateViewsRunnable relies on this field being set before it is posted.
			LoanModifyFragment.this.changeLoanData = changeLoanData;

			// Views are touched only while the fragment is attached, and only on the UI thread
			// through runOnUiThread.
			if (isAdded()) {

				getActivity().runOnUiThread(new UpdateViewsRunnable(this));
			}
		}

		@Override
		public void onError(final NetworkResult networkResult) {

			if (isAdded()) {
				getActivity().runOnUiThread(new ErrorMessageRunnable(this, networkResult));
			}
		}
	}

	class ExpandClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Toggles the details section. The icon is chosen after the change by reading the new
			// visibility: a visible section becomes GONE and gets the expand icon, while a hidden
			// one becomes VISIBLE and gets the minimized icon.
			hiddenLayout.setVisibility(hiddenLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			expandButton.setImageResource(hiddenLayout.getVisibility() == View.VISIBLE ? R.drawable.loans_minimized_btn : R.drawable.loans_expand_btn);
		}
	}

	class LeftOptionClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// The two checkboxes act as a single choice. The tapped one is checked, set to the
			// medium font and the t1 color, and the other is unchecked, set to the regular font
			// and the t1alpha50 color.
			leftOptionCheckBox.setChecked(true);
			rightOptionCheckBox.setChecked(false);
			leftOptionCheckBox.setFont(R.string.reforma_medium);
			rightOptionCheckBox.setFont(R.string.reforma_regular);
			leftOptionCheckBox.setTextColor(getResources().getColor(R.color.t1));
			rightOptionCheckBox.setTextColor(getResources().getColor(R.color.t1alpha50));
			// Labels are refreshed after the checked state changes because updateOptionLabels
			// reads leftOptionCheckBox.isChecked to decide on bold.
			updateOptionLabels();
			updateContinueButtonState();
		}
	}

	class RightOptionClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Mirror of the left listener: the right box becomes the checked, medium-font,
			// t1-colored one.
			leftOptionCheckBox.setChecked(false);
			rightOptionCheckBox.setChecked(true);
			leftOptionCheckBox.setFont(R.string.reforma_regular);
			rightOptionCheckBox.setFont(R.string.reforma_medium);
			rightOptionCheckBox.setTextColor(getResources().getColor(R.color.t1));
			leftOptionCheckBox.setTextColor(getResources().getColor(R.color.t1alpha50));
			updateOptionLabels();
			updateContinueButtonState();
		}
	}

	class SubmitClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// A tap before the loan has loaded does nothing, since the ceiling check needs
			// changeLoanData.
			if (changeLoanData == null) {
				return;
			}
			FragmentActivity activity = getActivity();
			if (activity != null) {
				ViewUtils.hideKeyboard(activity, amountEditText);
			}
			// The option and cleaned amount are captured now and handed to SubmitResultCallback,
			// so the next step gets the values the user submitted.
			final boolean leftChecked = leftOptionCheckBox.isChecked();
			final String amount = AmountFormatter.cleanAmount(amountEditText.getText().toString());
			ChangeLoan changeLoan = new ChangeLoan(new SubmitResultCallback(amount, leftChecked));
			// The amount must be at least 100 and below the loaded partial-pay amount. With a
			// partial-pay amount of 5000, for example, 50 shows the not-enough error, 5000 shows
			// the too-much error, and 2500 is sent.
			if (Double.parseDouble(amount) < 100) {
				errorView.setText(getString(R.string.amount_is_not_enough));
				errorView.setVisibility(View.VISIBLE);
			} else if (Double.parseDouble(amount) >= AmountFormatter.parseAmount(changeLoanData.getPartialPayAmount())) {
				errorView.setText(getString(R.string.amount_is_to_much));
				errorView.setVisibility(View.VISIBLE);
			} else {
				errorView.setVisibility(View.GONE);
				if (leftChecked) {
					RequestParams params = changeLoan.getRequestParams();
					params.values.put("IN-SUG-PEULA", "101");
					params.values.put("", "0");
					// Both branches set the same action parameter and then add the insert
					// parameters from the loaded data and the cleaned amount.
					changeLoan.fillInsertParams(changeLoanData, amount);
				} else {
					RequestParams params = changeLoan.getRequestParams();
					params.values.put("IN-SUG-PEULA", "101");
					params.values.put("", "1");
					changeLoan.fillInsertParams(changeLoanData, amount);
				}
				((FibiApplication) getActivity().getApplication()).getSession().enqueue(changeLoan);
				// The progress bar is turned on only when a request is actually enqueued.
				// ShowErrorTextRunnable turns it off on failure.
				header.setProgressBarVisibility(true);
			}
		}
	}

	class SubmitResultCallback implements ChangeLoan.ChangeLoanCallback {

		final LoanModifyFragment fragment = LoanModifyFragment.this;

		public String amount;
		public boolean leftChecked;

		/**
		 * Keeps the submitted amount and option so onSuccess can pass them to the next step.
		 */
		public SubmitResultCallback(String amount, boolean leftChecked) {
			this.amount = amount;
			this.leftChecked = leftChecked;
		}

		@Override
		public void onSuccess(ChangeLoanData changeLoanData) {

			if (isAdded()) {
				FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
				Fragment step2Fragment = new LoanModifyStep2Fragment();
				step2Fragment.setArguments(new Bundle());
				// Marks the response data with 1 when the left option was chosen and 0 otherwise.
				// That data and the amount become the step-2 arguments, so step 2 uses the submit
				// response rather than the fragment's stored data.
				changeLoanData.setIsChangeReturnKerenOnlyForNextCharge(leftChecked ? 1 : 0);
				step2Fragment.getArguments().putParcelable(LoanModifyStep2Fragment.dataKey, changeLoanData);
				step2Fragment.getArguments().putString(LoanModifyStep2Fragment.amountKey, amount);
				// add places step 2 over this fragment in mainLayout instead of replacing it.
				// commitAllowingStateLoss lets the commit go through even after the activity has
				// saved its state, where a plain commit would throw.
				transaction.add(R.id.mainLayout, step2Fragment, "fragment");
				transaction.commitAllowingStateLoss();
			}
		}

		@Override
		public void onError(final NetworkResult networkResult) {

			// A null result is ignored. Otherwise the error is shown only while the fragment is
			// attached to a live activity.
			if (networkResult != null) {
				final Activity activity = getActivity();
				if (activity != null && isAdded()) {
					activity.runOnUiThread(new ShowErrorTextRunnable(this, networkResult));
				}
			}
		}
	}

	private class AmountTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			updateContinueButtonState();
		}
	}

	/**
	 * Enables continue only when the text is non-empty, parses through parseAmountInt to more than
	 * 0, and one option is checked. For example, "0" with an option checked stays disabled, and
	 * "250" with no option checked stays disabled.
	 */
	public void updateContinueButtonState() {

		String amount = amountEditText.getText().toString();
		int amountValue = AmountFormatter.parseAmountInt(amount);

		boolean shouldEnable = amountEditText.getText().length() > 0 && (amountValue > 0) && (leftOptionCheckBox.isChecked() || rightOptionCheckBox.isChecked());
		continueButton.setEnabled(shouldEnable);
	}

	/**
	 * Rebuilds the left option's label from nextDateNote. Only the text after the prefix and its
	 * space is styled: it gets the regular Roboto font, the font_size_3 size, and bold when the
	 * left option is checked.
	 */
	public void updateOptionLabels() {

		if (nextDateNote == null) {
			return;
		}
		// One past the prefix length skips the space that UpdateViewsRunnable puts between the
		// prefix and the date. With a 10-character prefix, the spans start at index 11 and cover
		// only the date.
		int spanStart = getString(R.string.loan_modify_only_next_date).length() + 1;
		SpannableStringBuilder nextDateOption = new SpannableStringBuilder(nextDateNote);
		nextDateOption.setSpan(new CustomFontSpan(getActivity(), R.string.roboto_regular), spanStart, nextDateOption.length(), 0);
		nextDateOption.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_3)), spanStart, nextDateOption.length(), 0);
		if (leftOptionCheckBox.isChecked()) {
			nextDateOption.setSpan(new StyleSpan(Typeface.BOLD), spanStart, nextDateOption.length(), 0);
		}
		leftOptionCheckBox.setText(nextDateOption);
	}

}
