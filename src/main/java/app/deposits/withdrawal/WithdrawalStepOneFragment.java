/*
 * Drives the first step of withdrawing from a deposit. onCreate reads the DepositResponse from the
 * arguments and onCreateView inflates the layout. onViewCreated then fills the styled title, the
 * detail rows, the current value, the amount input and the notes, and wires the listeners.
 * AmountChangeListener checks every typed count against the deposit's limit and toggles the submit
 * button and error view through showError and hideError. ContinueClickListener submits the count.
 * The button's enabled state is saved and restored across recreation, and the details link opens
 * an info dialog whose button goes back.
 */
package app.deposits.withdrawal;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.account.DepositResponse;
import app.databinding2.NewDepositReviewBinding;
import app.dialog.TwoButtonDialog;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsAmountDetailsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;
import java.util.HashMap;

public final class WithdrawalStepOneFragment extends PermissionFragment {

    /**
     * Set in onCreate and read by onViewCreated and AmountChangeListener, so it must be present
     * before the view is built.
     */
    public DepositResponse depositData;
    /**
     * Assigned in onCreateView. showError, hideError and getBinding dereference it, so they work
     * only while a view exists.
     */
    public NewDepositReviewBinding binding;
    /**
     * ContinueClickListener submits only when this is non-null, and it casts it to the activity's
     * FragmentCallbacks.
     */
    public WithdrawalStepOneListener listener;

    /**
     * Cleared in onDestroyView when it is non-null.
     */
    public HashMap viewCache;

    public WithdrawalStepOneFragment() {
    }

    /**
     * Shows a close-only dialog with the info text. Its primary button routes through
     * BackClickListener.
     */
    public final void showInfoDialog() {
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
        dialog.setContent(getString(R.string.new_deposits_info_text));
        dialog.primaryClickListener = new BackClickListener(this);
        dialog.setCloseOnly(true);

                FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.add(R.id.activityMainLayout, dialog);
        // The back-stack entry lets the back press triggered from the dialog's button pop this
        // transaction and remove the dialog again.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
                Bundle extras = getArguments();

        // The key must match the one newInstance stores. A missing value throws
        // NullPointerException, and so does a fragment created without arguments.
        Parcelable parcelable = extras.getParcelable("newDepositFreezeDepositData");
        if (parcelable == null) {
            throw new NullPointerException();
        }

        depositData = (DepositResponse) parcelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_one_layout, container, false);
        binding = (NewDepositReviewBinding) inflated;
        ViewDataBinding mainBinding = binding;

        return mainBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // marks the superclass call as done
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Button continueButton = binding.submitButton;
        boolean enabled = continueButton.isEnabled();
        // Keeps the validation result across recreation, because onViewCreated reads this key
        // back.
        outState.putBoolean("ContinueButtonState", enabled);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Defaults to false, so a fresh screen starts with submit disabled until a valid count is
        // typed.
        boolean state = savedInstanceState != null ? savedInstanceState.getBoolean("ContinueButtonState", false) : false;

        NewDepositReviewBinding bindingRef = binding;

        bindingRef.submitButton.setEnabled(state);

        TextView footerText = binding.footerText;
        Object[] nameArgs = new Object[1];
        nameArgs[0] = depositData.getDepositName();
        String depositName = getString(R.string.new_deposits_to_deposit_format, nameArgs);
        String title = getString(R.string.new_deposits_freeze_deposit_title, depositName);
        SpannableTextBuilder titleBuilder = new SpannableTextBuilder(title);
        // Locates the first occurrence of the formatted name in the title, starting at index 0, so
        // only that part receives the larger font, typeface and colour below.
        SpannableTextBuilder.SpanRange range = titleBuilder.findRange(depositName, 0);
        FragmentActivity activity = ViewUtils.bindResourceToActivity(this, range, R.dimen.font_size_24);
        // The activity is needed to resolve the font resource, and a null result stops with
        // NullPointerException.
        if (activity == null) {
            throw new NullPointerException();
        }
        range.addStringRes(activity, R.string.reforma_medium);
        range.addColor(getResources().getColor(R.color.gto_yellow_line));
        footerText.setText(titleBuilder.text);
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        String monthlyDepositTitle = getString(R.string.new_deposits_freeze_deposit_monthly_deposit);
        StringBuilder builder = new StringBuilder();
        // Joins the monthly deposit, a space and the shekel sign, so for example "500" becomes
        // "500 ₪".
        String monthlyDepositValue = ViewUtils.appendThreeStrings(builder, ((DepositResponse.DepositInfo) depositData.message).monthlyDeposit, " ", "\u20aa");
        items.add(new DetailView.DetailItem(monthlyDepositTitle, monthlyDepositValue, DetailView.RowType.HALF_BOLD));
        String dayOfDepositTitle = getString(R.string.new_deposits_freeze_deposit_day_of_deposit);
        Object[] dayArgs = new Object[1];
        dayArgs[0] = ((DepositResponse.DepositInfo) depositData.message).dayOfDeposit;
        String dayOfDepositText = getString(R.string.new_deposits_freeze_deposit_day_of_deposit_text, dayArgs);
        items.add(new DetailView.DetailItem(dayOfDepositTitle, dayOfDepositText, DetailView.RowType.HALF_BOLD));

        // The list must be set before showDetails displays it.
        binding.amountDetails.setDataList(items);

        binding.amountDetails.showDetails();

        FibiNewDepositsAmountDetailsView amountDetails = binding.amountDetails;
        Object[] valueArgs = new Object[1];
        valueArgs[0] = depositData.getPresentValue();
        String currentValueText = getString(R.string.new_deposits_withdraw_current_value, valueArgs);
        String presentValue = depositData.getPresentValue();
        // Passes both the formatted label and the raw present value.
        amountDetails.setCurrentValue(currentValueText, presentValue);

        amountDetails = binding.amountDetails;
        String numOfDepositsTitle = getString(R.string.new_deposits_freeze_deposit_num_of_deposits);
        amountDetails.setAmountTitle(numOfDepositsTitle);

        binding.amountDetails.showAmountInput();

        amountDetails = binding.amountDetails;
        Object[] limitArgs = new Object[1];
        String depositNumber = ((DepositResponse.DepositInfo) depositData.message).depositsLimit;
        // Passing the parsed limit through String.valueOf shows it as a plain long, with no
        // grouping and no leading zeros.
        long numericDepositNumber = AmountFormatter.parseNumber(depositNumber);
        String formattedDepositAmount = String.valueOf(numericDepositNumber);
        limitArgs[0] = formattedDepositAmount;
        String numberOfDepositsLimitText = getString(R.string.new_deposits_freeze_deposit_num_of_deposits_limit, limitArgs);
        amountDetails.setTextOne(numberOfDepositsLimitText);

        amountDetails = binding.amountDetails;
        String noteText = getString(R.string.new_deposits_freeze_deposit_note);
        amountDetails.setTextTwo(noteText);

        binding.amountDetails.showTexts();

        // Validates the amount on every change, which is what keeps the submit button's state
        // current.
        binding.amountDetails.setViewListener(new AmountChangeListener());

        binding.comments.setDirectionalText(getString(R.string.new_deposits_suspension_renew_deposit_legal_note), 2);

        // The submit listener is wired last, after all the content is filled.
        binding.submitButton.setOnClickListener(new ContinueClickListener(this));
    }

    /**
     * Use this instead of the constructor, because onCreate requires the parcel stored here under
     * the same key.
     */
    public static final WithdrawalStepOneFragment newInstance(DepositResponse newDepositsUpdateDepositData) {
        Bundle args = ViewUtils.bundleParcelable("newDepositFreezeDepositData", newDepositsUpdateDepositData);
        WithdrawalStepOneFragment fragment = new WithdrawalStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Disables submit and shows the message. Together with hideError this toggles the button after
     * validation.
     */
    public static final void showError(WithdrawalStepOneFragment fragment, String errorMessage) {
        NewDepositReviewBinding mainBind = fragment.binding;

        FibiFontButton footerText = mainBind.submitButton;
        footerText.setEnabled(false);
        mainBind = fragment.binding;

        mainBind.errorView.showError(errorMessage);
    }

    /**
     * Re-enables submit and clears the error.
     */
    public static final void hideError(WithdrawalStepOneFragment fragment) {
        NewDepositReviewBinding mainBind = fragment.binding;

        FibiFontButton footerText = mainBind.submitButton;
        footerText.setEnabled(true);
        mainBind = fragment.binding;

        mainBind.errorView.hideError();
    }

    public static final NewDepositReviewBinding getBinding(WithdrawalStepOneFragment fragment) {
        return fragment.binding;
    }

    public static final DepositResponse getDepositData(WithdrawalStepOneFragment fragment) {
        return fragment.depositData;
    }

    public static final void openInfoDialog(WithdrawalStepOneFragment fragment) {
        fragment.showInfoDialog();
    }

    public interface WithdrawalStepOneListener {
    }

    /**
     * Validates the typed count and opens the info dialog when the details link is tapped.
     */
    public final class AmountChangeListener implements FibiNewDepositsAmountDetailsView.AmountDetailsListener {

        @Override
        public void onAmountChanged(String amount) {
            String errorMessage;
            // The checks run in order: above the limit, then zero, then valid. With a limit of
            // "5", the input "6" shows the limit error, "0" shows the no-amount error, and "3"
            // clears any error. Both sides go through parseAmount, unlike the parseNumber used for
            // display.
            if (AmountFormatter.parseAmount(amount) > AmountFormatter.parseAmount(((DepositResponse.DepositInfo) WithdrawalStepOneFragment.getDepositData(WithdrawalStepOneFragment.this).message).depositsLimit)) {
                errorMessage = getString(R.string.new_deposits_freeze_deposit_error_text);
                WithdrawalStepOneFragment.showError(WithdrawalStepOneFragment.this, errorMessage);
            } else if (AmountFormatter.parseAmount(amount) == 0.0) {
                errorMessage = getString(R.string.no_amount_to_transfer_error_message);
                WithdrawalStepOneFragment.showError(WithdrawalStepOneFragment.this, errorMessage);
            } else {
                WithdrawalStepOneFragment.hideError(WithdrawalStepOneFragment.this);
            }

        }

        @Override
        public void onDetailsClicked() {
            WithdrawalStepOneFragment.openInfoDialog(WithdrawalStepOneFragment.this);
        }

        public AmountChangeListener() {
        }

    }
}
